/*
 * Shows one row of up to three years, one year per text view.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.gsb.R;

import java.util.List;

public class MatchLibTeamDetailInfoHisteryDialogSubAdapter extends BaseQuickAdapter<String[], BaseViewHolder> {
    public MatchLibTeamDetailInfoHisteryDialogSubAdapter(@Nullable List<String[]> data) {
        super(R.layout.zt9, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String[] strings, int i) {
        ((TextView) holder.getView(R.id.s06)).setText(strings[0]);
        // Rows built by the parent adapter always have length 3, so both checks pass. The null
        // slots of a short final row reach setText and display as empty text.
        if (strings.length > 1) {
            ((TextView) holder.getView(R.id.s0x)).setText(strings[1]);
        }

        if (strings.length > 2) {
            ((TextView) holder.getView(R.id.s0y)).setText(strings[2]);
        }
    }
}
