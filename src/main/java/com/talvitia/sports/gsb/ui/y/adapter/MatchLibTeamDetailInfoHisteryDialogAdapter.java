/*
 * Binds one tournament honour per row. The comma-separated years give a count shown beside the
 * tournament name, and they are laid out three per line in a nested vertical list that
 * MatchLibTeamDetailInfoHisteryDialogSubAdapter renders.
 */
package com.talvitia.sports.gsb.ui.y.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.api.data.HistoryHonor;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;

import java.util.LinkedList;
import java.util.List;

public class MatchLibTeamDetailInfoHisteryDialogAdapter  extends BaseQuickAdapter<HistoryHonor, BaseViewHolder>  {

    public MatchLibTeamDetailInfoHisteryDialogAdapter(@Nullable List<HistoryHonor> data) {
        super(R.layout.ztw, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HistoryHonor model, int i) {
        // Splitting "2001,2005,2010,2014" gives four parts, so the title reads the tournament name
        // followed by "-4".
        String[] years = model.getYears().split(",");
        ImageLoader.loadWithoutTransition(mContext, model.getTournamentLogo(), ((ImageView) holder.getView(R.id.m2)));
        ((TextView) holder.getView(R.id.s0z)).setText(model.getTournamentName() + "-" + years.length);


        // A new sub adapter and layout manager are attached on every bind, replacing whatever the
        // recycled view held before.
        MatchLibTeamDetailInfoHisteryDialogSubAdapter subAdapter = new MatchLibTeamDetailInfoHisteryDialogSubAdapter(null);
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.s09);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(subAdapter);

        // Group the years into rows of three
        List<String[]> dataList = new LinkedList<>();
        // Each year goes into slot i1 % 3, and the row closes at the third slot or at the last
        // year. A fresh array follows each add because the list keeps the reference. Four years
        // give [2001,2005,2010] and [2014,null,null], with spaces stripped.
        String[] strings = new String[3];
        for (int i1 = 0; i1 < years.length; i1++) {
            strings[i1 % 3] = years[i1].replace(" ","");
            if (i1 % 3 == 2 || i1 == years.length -1) {
                dataList.add(strings);
                strings = new String[3];
            }
        }
         subAdapter.setNewData(dataList);
    }
 
}
