/*
 * Binds report photo beans to a grid of image cells and keeps a parallel list of picked media
 * items in step with it. A bean without a URI shows the placeholder stretched to fill the cell,
 * while one with a URI loads it center-cropped, with the same placeholder as fallback. Every cell
 * but the last gets a delete control, and cells from the sixth on are hidden.
 */
package com.talvitia.sports.user.ui.account.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.ReportPhotoBean;
import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

public class ReportPhotoAdapter extends BaseQuickAdapter<ReportPhotoBean, BaseViewHolder> {

    /**
     * Matched to the adapter data by index, so a delete at position n removes entry n here too; it
     * may be null.
     */
    List<Item> photeItemList;

    public void setNewData(@Nullable List<ReportPhotoBean> data, List<Item> photeItemList) {
        super.setNewData(data);
        this.photeItemList = photeItemList;
    }

    public ReportPhotoAdapter() {
        super(R.layout.z59);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportPhotoBean item, int pos) {
        ImageView imageView = helper.getView(R.id.sxk);
        if (item.getReportPhotoUri() == null) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(R.mipmap.yq);
        } else {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadUri(mContext, item.getReportPhotoUri(), imageView, R.mipmap.yq);
        }

        // With three items, positions 0 and 1 get a delete control and position 2 does not.
        if (pos < getItemCount() - 1) {
            helper.setVisible(R.id.sxr, true);
            helper.getView(R.id.sxr).setEnabled(true);
            helper.getView(R.id.sxr).setOnClickListener(v -> {
                if (photeItemList != null && photeItemList.size() > pos) {
                    photeItemList.remove(pos);
                }
                remove(pos);
                // Rebinds the new last row so its delete control and visibility follow the shorter
                // list.
                notifyItemChanged(mData.size() - 1);
            });
        } else {
            helper.setVisible(R.id.sxr, false);
            helper.getView(R.id.sxr).setEnabled(false);
        }

        if (pos < 5) {
            DensityUtils.setViewVisibility(helper.itemView, View.VISIBLE);
        } else {
            DensityUtils.setViewVisibility(helper.itemView, View.GONE);
        }
    }
}
