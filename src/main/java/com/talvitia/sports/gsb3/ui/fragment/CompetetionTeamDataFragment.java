/*
 * A page of competition data for one league and sport: a list plus a header whose selector
 * switches between player and team views. newInstance puts leagueId and sportId into the
 * arguments, and getIntentData reads them back. initVM creates the view model, and initData asks
 * for the first page of data and for the tournament list. The tournament observer fills
 * teamtournamentBeanList and matchNameList. The data observer adds the header once and then
 * replaces the rows. A choice in the header's selector sends a new data request through the same
 * view model, so its result arrives through the same observer.
 */
package com.talvitia.sports.gsb3.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapternew.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.CompetetionDataBean;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRecyclerViewFragment;
import com.talvitia.sports.gsb3.model.TeamtournamentBean;
import com.talvitia.sports.gsb3.ui.adapter.CompetetionTeamDataFrgAdapter;
import com.talvitia.sports.gsb3.vm.CompetitionTeamVM;
import com.talvitia.sports.gsb3.widget.CompetetionTeamDataMemberHeadLayout;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class CompetetionTeamDataFragment extends BaseRecyclerViewFragment {

    /*        ------------------------      成员变量      ------------------------        */

    private CompetitionTeamVM teamVM;

    /**
     * Kept typed so setNewData can be called on it from the observers.
     */
    private CompetetionTeamDataFrgAdapter rcvAdapter;

    /**
     * Both come from the arguments; Bundle.getInt gives 0 if a key is missing.
     */
    private int leagueId, sportId;

    /**
     * Gets one name per TeamtournamentBean in the order received, so a position here lines up with
     * the same position in teamtournamentBeanList.
     */
    private List<String> matchNameList = new ArrayList<>();
    private List<TeamtournamentBean> teamtournamentBeanList;

    /*        ------------------------      实现父类方法      ------------------------        */

    @Override
    protected BaseQuickAdapter getAdapter() {
        // The same instance is both returned and kept in rcvAdapter. sportId is read at creation,
        // so it must already be set from the arguments.
        return rcvAdapter = new CompetetionTeamDataFrgAdapter(sportId);
    }

    @Override
    protected void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadMoreData() {

    }

    @Override
    protected void bindVM() {
        super.bindVM();
        teamVM.competetionTeamDataResult.observe(this, new LiveDataObserver<CompetetionDataBean>() {
            @Override
            public void onSuccess(CompetetionDataBean competetionDataBean) {
                // Clears the loading dialog that the header selector shows before it sends a
                // request.
                hideDialogLoading();
                // A null result shows the empty page without touching the header or rows.
                if (competetionDataBean == null) {
                    showPageEmpty();
                    return;
                }
                // addHeadView does nothing once a header exists, so later results only replace the
                // rows.
                addHeadView(competetionDataBean.getHeadViewData());
                rcvAdapter.setNewData(competetionDataBean.getRcvDataType(sportId));
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                super.onFailed(errorCode, errorMsg);
                hideDialogLoading();
                // No header means the first load failed, so the whole page shows empty ("no
                // data"). Otherwise the header stays so the user can pick again, the rows are
                // cleared and a toast is shown.
                if (adapter.getHeaderLayoutCount() == 0) {
                    showPageEmpty("暂无数据");
                } else {
                    rcvAdapter.setNewData(null);
                    ToastUtils.show(getContext(), "暂无数据");
                }
            }
        });


        teamVM.getTeamTournamentDataResult.observe(this, new LiveDataObserver<List<TeamtournamentBean>>() {
            @Override
            public void onSuccess(List<TeamtournamentBean> teamtournamentBeans) {
                // Stored even when null or empty; the header's selector checks for both before
                // indexing it.
                teamtournamentBeanList = teamtournamentBeans;
                if (teamtournamentBeans != null && teamtournamentBeans.size() > 0) {
                    for (TeamtournamentBean teamtournamentBean : teamtournamentBeans) {
                        matchNameList.add(teamtournamentBean.tournamentName);
                    }
                }
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // getArguments is assumed non-null, which holds when the fragment is created through
        // newInstance.
        leagueId = getArguments().getInt("leagueId");
        sportId = getArguments().getInt("sportId");
    }

    @Override
    protected void observeEvent() {

    }

    @Override
    protected void initData() {
        // A tournament id of -1 with a last argument of 1 is the same request the header sends in
        // player mode with nothing selected.
        teamVM.getCompetetionTeamData(sportId, leagueId, -1, 1);
        // The league id is sent as a String in this request.
        teamVM.getCompetetionTeamtournamentData(sportId, String.valueOf(leagueId));
    }

    @Override
    protected void initVM() {
        teamVM = getViewModel(CompetitionTeamVM.class);

    }

    @Override
    protected void initView() {
        super.initView();
        // Pull-to-refresh is turned off to match the empty refreshData.
        enableRefresh(false);
    }

    @Override
    protected void onPageErrorRetry() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }


    /*        ------------------------      自定义方法      ------------------------        */

    public static CompetetionTeamDataFragment newInstance(int leagueId, int sportId) {
        Bundle bundle = new Bundle();
        bundle.putInt("leagueId", leagueId);
        bundle.putInt("sportId", sportId);
        CompetetionTeamDataFragment fragment = new CompetetionTeamDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 添加headLayout
     */
    private void addHeadView(CompetetionDataBean.DataType headDataType) {
        // Returns early if the adapter is missing or a header was already added, so the header is
        // built at most once.
        if (adapter == null || adapter.getHeaderLayoutCount() > 0) {
            return;
        }
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.hi, null);
        CompetetionTeamDataMemberHeadLayout rankTeamDataMemberHeadLayout = headView.findViewById(R.id.xx);
        // Passes the shared matchNameList, which may still be empty if the tournament list has not
        // arrived yet.
        rankTeamDataMemberHeadLayout.setHeaderData(matchNameList, sportId);
        rankTeamDataMemberHeadLayout.setPlayers(sportId, headDataType != null ? headDataType.players : null);
        // Returns false when there is nothing to load, and true once a request has been sent.
        rankTeamDataMemberHeadLayout.getPlayerExt().setOnSelectListener((isPlayer, selectTournamentId, matchName) -> {
            // Player mode with no selection and no tournaments sends no request.
            if (selectTournamentId == -1 && isPlayer && matchNameList.size() == 0) {
                return false;
            }
            if (!isPlayer) {
                if (matchNameList == null || matchNameList.isEmpty()) {
                    showToastMsgShort("暂无数据");
                    return false;
                }
                // Team mode needs a tournament at position selectTournamentId, so that index must
                // be below the list size.
                if (teamtournamentBeanList == null || teamtournamentBeanList.isEmpty() || teamtournamentBeanList.size() <= selectTournamentId) {
                    showToastMsgShort("暂无数据");
                    return false;
                }
                rankTeamDataMemberHeadLayout.setHeaderData(matchNameList, sportId);
            }
            showDialogLoading();
            // Team mode with selectTournamentId 2 asks for the third bean's tournamentId with -1
            // as the last argument, and -1 falls back to the first bean. Player mode always sends
            // tournament -1 with selectTournamentId+1: 0 gives 1, and -1 also gives 1.
            teamVM.getCompetetionTeamData(sportId, leagueId, (!isPlayer) ? teamtournamentBeanList.get(selectTournamentId != -1 ? selectTournamentId : 0).tournamentId : -1, isPlayer ? (selectTournamentId != -1 ? selectTournamentId + 1 : 1) : -1);
            return true;
        });
        // Once the header is attached, getHeaderLayoutCount is above zero, which the failure
        // branch and the guard above both rely on.
        adapter.addHeaderView(headView);
    }

}
