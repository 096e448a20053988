package com.talvitia.sports.gsb1.ui.personal.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb1.ui.personal.bean.community.ReportAuthorReason;

import java.util.List;

/**
 * The report reasons of the report popup, one line each; the owner handles the taps.
 */
public class TipOffAdapter extends BaseQuickAdapter<ReportAuthorReason, BaseViewHolder> {

    public TipOffAdapter(@Nullable List<ReportAuthorReason> data) {
        super(0, data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TextView line = new TextView(parent.getContext());
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        line.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (14 * parent.getResources().getDisplayMetrics().density);
        line.setPadding(pad, pad, pad, pad);
        line.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return createBaseViewHolder(line);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportAuthorReason item, int position) {
        ((TextView) helper.itemView).setText(item.getReason());
    }
}
