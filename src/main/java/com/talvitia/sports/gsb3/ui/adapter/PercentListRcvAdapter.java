/*
 * Binds each OptionPercent with the same row layout as the left-right comparison list. It shows
 * the name, the two raw value strings, and a bar set from those same strings. No colors are set on
 * the bar and no normalization is done.
 */
package com.talvitia.sports.gsb3.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.model.OptionPercent;
import com.talvitia.sports.gsb3.widget.PercentLayout;

import java.util.List;

/**
 * 描述:    百分比列表
 */

public class PercentListRcvAdapter extends BaseQuickAdapter<OptionPercent, BaseViewHolder> {

    public PercentListRcvAdapter(List<OptionPercent> data) {
        super(R.layout.bq, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionPercent fieldModel, int posotion) {

        helper.setText(R.id.z3k, fieldModel.getPercentA());
        helper.setText(R.id.z3u, fieldModel.getPercentB());
        helper.setText(R.id.z3r, fieldModel.getName());
        PercentLayout percentLayout = helper.getView(R.id.z3o);
        // The bar receives the unparsed strings; PercentLayout does its own conversion.
        percentLayout.setPercentsFromStrings(fieldModel.getPercentA(), fieldModel.getPercentB());
    }
}
