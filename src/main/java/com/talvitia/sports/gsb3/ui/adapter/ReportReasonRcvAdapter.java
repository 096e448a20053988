/*
 * Binds report reason rows, putting each reason's text in one TextView and copying its selected
 * flag onto that view's selected state.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.ReportReason;

public class ReportReasonRcvAdapter extends BaseQuickAdapter<ReportReason, BaseViewHolder> {

    public ReportReasonRcvAdapter() {
        super(R.layout.b6);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportReason bean, int position) {
        if (bean == null) return;
        TextView tvReason = holder.getView(R.id.zuw);
        tvReason.setText(bean.getReason());
        // A changed selection shows only after the bean changes and the row is bound again.
        tvReason.setSelected(bean.isSelected());

    }
}
