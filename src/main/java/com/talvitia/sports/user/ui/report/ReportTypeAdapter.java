/*
 * Binds report-category items into list rows and picks each row's background from the item's
 * status flag. It can also clear every item's flag and redraw the whole list in one step. The
 * selection state is stored on the items themselves, so code that changes a flag must still
 * trigger a redraw.
 */
package com.talvitia.sports.user.ui.report;

import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.data.CatalogListBean;

import java.util.List;

public class ReportTypeAdapter extends BaseQuickAdapter<CatalogListBean.CatalogListItemBean, BaseViewHolder> {
    public ReportTypeAdapter() {
        super(R.layout.z56);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void convert(BaseViewHolder helper, CatalogListBean.CatalogListItemBean item, int index) {
        LinearLayout layout = helper.getView(R.id.y2);
        TextView textView = helper.getView(R.id.sfq);
        // A true status picks the lqw background and false picks lq9. The text color comes from
        // the skin color lookup in both branches.
        if (item.isStatus()) {
            layout.setBackgroundResource(R.drawable.lqw);
            textView.setTextColor(AppUtils.getSkinColor(R.color.skin_B6BFCE_66FFFFFF));
        } else {
            layout.setBackgroundResource(R.drawable.lq9);
            textView.setTextColor(AppUtils.getSkinColor(R.color.skin_B6BFCE_66FFFFFF));
        }
        textView.setText(item.getCatalogName());
    }

    public void clearSelectedStatus() {
        List<CatalogListBean.CatalogListItemBean> mData = getData();
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setStatus(false);
        }
        // The flags are changed directly on the adapter's data list with no per-item notification,
        // so this full redraw is what makes the reset visible.
        notifyDataSetChanged();
    }
}
