/*
 * List adapter that shows one string per row and marks the row at the selected position.
 */
package com.talvitia.sports.common.widget.dialog;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;

import java.util.List;

public class VideoTwitchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no row is marked.
     */
    private int selectedPst = -1;

    public VideoTwitchAdapter(@Nullable List<String> data) {
        super(R.layout.ym, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int pst) {

        helper.setText(R.id.m5, item + "");
        // The marker shows only on the row whose position equals selectedPst.
        helper.setVisibleGone(R.id.md, selectedPst == pst);
    }

    /**
     * Does not refresh rows; rows already bound change only when rebound.
     */
    public void setSelectedPst(int selectedPst) {

        this.selectedPst = selectedPst;
    }
}
