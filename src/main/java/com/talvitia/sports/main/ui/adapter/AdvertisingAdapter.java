/*
 * Binds each banner entry to a row that shows its image at 60 by 60 dp and a close icon. Tapping
 * close removes the entry at the row's bound position from the adapter's own list and redraws the
 * whole list.
 */
package com.talvitia.sports.main.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.live.CommonBannerInfo;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.main.R;

import java.util.List;

public class AdvertisingAdapter extends BaseQuickAdapter<CommonBannerInfo, BaseViewHolder> {

    public AdvertisingAdapter(@Nullable List<CommonBannerInfo> data) {
        super(R.layout.item_advertising, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBannerInfo item, int position) {
        ImageView imgBg = helper.getView(R.id.img_bg);
        ImageView iconClose = helper.getView(R.id.icon_close);
        // Both sizes go through dpToPx, so the image is requested at the pixel size of 60dp on the
        // current screen.
        ImageLoader.loadSized(mContext,item.getImgUrl(),imgBg,DisplayUtils.dpToPx(60),DisplayUtils.dpToPx(60));
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound. The size check skips
                // the removal when the list is already no longer than that position.
                if(getData() != null && getData().size() > position ){
                    getData().remove(position);
                    // notifyDataSetChanged rebinds every row, so each close listener picks up its
                    // new position after a removal.
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        super.setOnItemClickListener(listener);
    }

}
