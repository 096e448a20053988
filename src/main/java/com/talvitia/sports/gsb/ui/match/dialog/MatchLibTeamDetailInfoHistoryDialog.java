/*
 * Shows a vertical list of HistoryHonor entries under the team logo. The adapter starts empty in
 * initView and receives the constructor's list in initData.
 */
package com.talvitia.sports.gsb.ui.match.dialog;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.HistoryHonor;
import com.talvitia.sports.common.base.BaseDialogFragment;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.activity.MatchLibTeamDetailActivity;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibTeamDetailInfoHisteryDialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class MatchLibTeamDetailInfoHistoryDialog extends BaseDialogFragment {

   List<HistoryHonor> historyHonors;
   MatchLibTeamDetailInfoHisteryDialogAdapter adapter;
   RecyclerView rc_history;

   public MatchLibTeamDetailInfoHistoryDialog() {
   }

   /**
    * The list is held only in this field; the no-argument constructor leaves it null.
    */
   public MatchLibTeamDetailInfoHistoryDialog(List<HistoryHonor> li) {
      this.historyHonors = li;
   }

   @Override
   protected void initView() {
      adapter = new MatchLibTeamDetailInfoHisteryDialogAdapter(new ArrayList<>());
      rc_history = (RecyclerView) findView(R.id.s0i);
      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      layoutManager.setOrientation(RecyclerView.VERTICAL);
      rc_history.setLayoutManager(layoutManager);
      rc_history.setAdapter(adapter);
      // The logo URL comes from the host's view model. The dialog must therefore be shown from a
      // MatchLibTeamDetailActivity whose baseInfo already holds data; otherwise the cast or the
      // chained getters throw.
      ImageLoader.loadWithoutTransition(getContext(), ((MatchLibTeamDetailActivity) getActivity()).getVm().baseInfo.getData().getLogoUrl(), (ImageView) findView(R.id.s0f));
   }

   @Override
   protected int getLayoutId() {
      return R.layout.ztz;
   }

   @Override
   protected void initData() {
      adapter.setNewData(historyHonors);
   }

   @Override
   protected void setListener() {

   }

}
