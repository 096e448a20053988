/*
 * Binds each selectable circle to a row with its logo and name. The row's divider is indented on
 * the left by dp_14, except on the last row, whose divider runs the full width.
 */
package com.talvitia.sports.circle.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.circle.model.entity.CircleHotItemBean;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;

import java.util.List;

public class CircleSelectAdapter extends BaseQuickAdapter<CircleHotItemBean, BaseViewHolder> {
    public CircleSelectAdapter( @Nullable List<CircleHotItemBean> data) {
        super(R.layout.vo, data);
       }

    @Override
    protected void convert(BaseViewHolder helper, CircleHotItemBean item, int position) {
        ImageView circleLogo = helper.getView(R.id.tc);

        ImageLoader.loadMipmapPlaceholder(mContext, item.icon, circleLogo);
        helper.setText(R.id.t5, item.circleName);
        View circleSelectDivider = helper.getView(R.id.d);
        // The cast requires the divider's parent in layout vo to be a LinearLayout; any other
        // parent throws ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) circleSelectDivider.getLayoutParams();
        // Both branches set margins because rows are recycled: a view last bound as the final row
        // must get its indent back when it is reused mid-list.
        if (position == getItemCount() - 1) {
            lp.setMargins(0, 0, 0, 0);
        } else {
            int margin = (int) mContext.getResources().getDimension(R.dimen.dp_14);
            lp.setMargins(margin, 0, 0, 0);
        }
        circleSelectDivider.setLayoutParams(lp);
    }
}
