/*
 * Shows a match's lineups as a flat list for MatchBattleArrayAdapter. MatchBattleArrayVM loads the
 * lineup for the match id from the arguments, and the observer in bindEvent shows an empty page
 * unless both teams have players. Otherwise convertData turns the lineup into rows in order: a
 * type 1 item with both coaches, type 3 rows pairing host and guest starters, a type 2 item, then
 * type 3 rows pairing substitutes. initVM must run before initData and bindEvent, which both use
 * the view model, and convertData needs the adapter that initData creates.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.MatchBattleArrayItem;
import com.talvitia.sports.baselib.api.data.MatchLineup;
import com.talvitia.sports.baselib.api.data.MatchLineupItemBean;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.adapter.MatchBattleArrayAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.MatchBattleArrayVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MatchBattleArrayFragment extends BaseRefreshFragment {


    private RecyclerView mRvBattleArray;
    private PlaceholderView mPlaceholder;
    private MatchBattleArrayAdapter mBattleArrayAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;


    private MatchBattleArrayVM matchBattleArrayVM;
    /**
     * Read from the arguments in initData; without arguments it stays 0, and retry and
     * pull-to-refresh then request match id 0.
     */
    private int matchId;
    /**
     * Handed to the adapter at construction; stays 0 without arguments.
     */
    private int sportType;

    /**
     * Each team's list is split by getSubstitute(): 0 goes to starters and any other value to
     * substitutes, keeping the server's order inside each group.
     */
    private void convertData(MatchLineup matchLineup) {
        List<MatchBattleArrayItem> dataList = new ArrayList<>();

        // The coach item is always first and is added whatever the coach fields contain.
        MatchBattleArrayItem matchBattleArrayItem1 = new MatchBattleArrayItem(1);
        String hostCoachPic = matchLineup.getHostCoachPic();
        String hostCoachName = matchLineup.getHostCoachName();
        String guestCoachPic = matchLineup.getGuestCoachPic();
        String guestCoachName = matchLineup.getGuestCoachName();
        matchBattleArrayItem1.setHostPicUrl(hostCoachPic);
        matchBattleArrayItem1.setHostName(hostCoachName);
        matchBattleArrayItem1.setGuestPicUrl(guestCoachPic);
        matchBattleArrayItem1.setGuestName(guestCoachName);
        dataList.add(matchBattleArrayItem1);


        List<MatchLineupItemBean> hostTeamMatchLineupList = matchLineup.getHostTeamMatchLineupList();
        List<MatchLineupItemBean> hostMatchLineupStartList = new ArrayList<>();
        List<MatchLineupItemBean> hostMatchLineupReservernList = new ArrayList<>();

        // A null or empty list leaves both of that team's groups empty.
        if (hostTeamMatchLineupList != null && hostTeamMatchLineupList.size() > 0) {
            for (int i = 0; i < hostTeamMatchLineupList.size(); i++) {
                MatchLineupItemBean item = hostTeamMatchLineupList.get(i);
                //0：首发；1：替补
                if (item.getSubstitute() == 0) {
                    hostMatchLineupStartList.add(item);
                } else {
                    hostMatchLineupReservernList.add(item);
                }
            }
        }
        List<MatchLineupItemBean> guestTeamMatchLineupList = matchLineup.getGuestTeamMatchLineupList();
        List<MatchLineupItemBean> guestMatchLineupStartList = new ArrayList<>();
        List<MatchLineupItemBean> guestMatchLineupReservernList = new ArrayList<>();
        if (guestTeamMatchLineupList != null && guestTeamMatchLineupList.size() > 0) {
            for (int i = 0; i < guestTeamMatchLineupList.size(); i++) {
                MatchLineupItemBean item = guestTeamMatchLineupList.get(i);
                //0：首发；1：替补
                if (item.getSubstitute() == 0) {
                    guestMatchLineupStartList.add(item);
                } else {
                    guestMatchLineupReservernList.add(item);
                }
            }
        }
        // Host and guest players are paired by position into one row; where one side runs out,
        // that half of the row is left unset. Example: 11 host and 10 guest starters give 11 rows,
        // the last with only host fields.
        if (hostMatchLineupStartList.size() > 0 || guestMatchLineupStartList.size() > 0) {
            List<MatchBattleArrayItem> matchBattleArrayItems1 = new ArrayList<>();
            int maxSize1 = Math.max(hostMatchLineupStartList.size(), guestMatchLineupStartList.size());
            for (int i = 0; i < maxSize1; i++) {
                MatchBattleArrayItem matchBattleArrayItem = new MatchBattleArrayItem(3);

                if (i < hostMatchLineupStartList.size()) {
                    MatchLineupItemBean matchLineupItem = hostMatchLineupStartList.get(i);
                    String hostPlayerName = matchLineupItem.getPlayerName();
                    String hostShirtPicUrl = matchLineupItem.getPicUrl();
                    String hostShirtNumber = matchLineupItem.getShirtNumber();
                    String hostPositionOften = matchLineupItem.getPositionOften();

                    matchBattleArrayItem.setHostName(hostPlayerName);
                    matchBattleArrayItem.setHostPicUrl(hostShirtPicUrl);
                    matchBattleArrayItem.setHostNum(hostShirtNumber);
                    matchBattleArrayItem.setHostPositionOften(hostPositionOften);
                }

                if (i < guestMatchLineupStartList.size()) {
                    MatchLineupItemBean guestMatchLineupItem = guestMatchLineupStartList.get(i);

                    String guestPlayerName = guestMatchLineupItem.getPlayerName();
                    String guestShirtPicUrl = guestMatchLineupItem.getPicUrl();
                    String guestShirtNumber = guestMatchLineupItem.getShirtNumber();
                    String guestPositionOften = guestMatchLineupItem.getPositionOften();

                    matchBattleArrayItem.setGuestName(guestPlayerName);
                    matchBattleArrayItem.setGuestPicUrl(guestShirtPicUrl);
                    matchBattleArrayItem.setGuestNum(guestShirtNumber);
                    matchBattleArrayItem.setGuestPositionOften(guestPositionOften);
                }
                matchBattleArrayItems1.add(matchBattleArrayItem);
            }
            dataList.addAll(matchBattleArrayItems1);
        }

        // The type 2 item is added even when neither team has substitutes, so it always sits
        // between the two groups.
        MatchBattleArrayItem footItem2 = new MatchBattleArrayItem(2);
        dataList.add(footItem2);

        // Same pairing as the starters; with 5 host and 7 guest substitutes there are 7 rows, and
        // rows 6 and 7 carry only guest fields.
        if (hostMatchLineupReservernList.size() > 0 || guestMatchLineupReservernList.size() > 0) {
            List<MatchBattleArrayItem> matchBattleArrayItems2 = new ArrayList<>();
            int maxSize2 = Math.max(hostMatchLineupReservernList.size(), guestMatchLineupReservernList.size());
            for (int i = 0; i < maxSize2; i++) {
                MatchBattleArrayItem matchBattleArrayItem = new MatchBattleArrayItem(3);

                if (i < hostMatchLineupReservernList.size()) {
                    MatchLineupItemBean matchLineupItem = hostMatchLineupReservernList.get(i);
                    String hostPlayerName = matchLineupItem.getPlayerName();
                    String hostShirtPicUrl = matchLineupItem.getPicUrl();
                    String hostShirtNumber = matchLineupItem.getShirtNumber();
                    String hostPositionOften = matchLineupItem.getPositionOften();

                    matchBattleArrayItem.setHostName(hostPlayerName);
                    matchBattleArrayItem.setHostPicUrl(hostShirtPicUrl);
                    matchBattleArrayItem.setHostNum(hostShirtNumber);
                    matchBattleArrayItem.setHostPositionOften(hostPositionOften);
                }

                if (i < guestMatchLineupReservernList.size()) {
                    MatchLineupItemBean guestMatchLineupItem = guestMatchLineupReservernList.get(i);

                    String guestPlayerName = guestMatchLineupItem.getPlayerName();
                    String guestShirtPicUrl = guestMatchLineupItem.getPicUrl();
                    String guestShirtNumber = guestMatchLineupItem.getShirtNumber();
                    String guestPositionOften = guestMatchLineupItem.getPositionOften();

                    matchBattleArrayItem.setGuestName(guestPlayerName);
                    matchBattleArrayItem.setGuestPicUrl(guestShirtPicUrl);
                    matchBattleArrayItem.setGuestNum(guestShirtNumber);
                    matchBattleArrayItem.setGuestPositionOften(guestPositionOften);
                }
                matchBattleArrayItems2.add(matchBattleArrayItem);
            }
            dataList.addAll(matchBattleArrayItems2);
        }


        // The whole list built above is handed to the adapter in one call.
        mBattleArrayAdapter.setNewData(dataList);

    }

    /**
     * Both ids travel in the arguments Bundle and are read back in initData.
     */
    public static MatchBattleArrayFragment newInstance(int matchId, int sportType) {
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        args.putInt("sportType", sportType);
        MatchBattleArrayFragment fragment = new MatchBattleArrayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zbg;
    }

    @Override
    protected void initView() {
        mRvBattleArray = (RecyclerView) findView(R.id.l69);
        mPlaceholder = (PlaceholderView) findView(R.id.l9);
        mSmartRefreshLayout = (SmartRefreshLayout) findView(R.id.zb1);

        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);
    }

    private void initReLoadEvent() {
        mPlaceholder.setPageErrorRetryListener(v -> {
            matchBattleArrayVM.loadMatchLineup(matchId);
        });
    }

    @Override
    protected void initData() {
        // Without arguments no load starts and both ids stay 0, yet the adapter is still created
        // and set.
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getInt("matchId");
            sportType = arguments.getInt("sportType");
            matchBattleArrayVM.loadMatchLineup(matchId);
        }

        List<MatchBattleArrayItem> dataList = new ArrayList<>();
        // sportType must already be read here because the adapter takes it at construction.
        mBattleArrayAdapter = new MatchBattleArrayAdapter(getContext(), dataList, sportType);
        mRvBattleArray.setAdapter(mBattleArrayAdapter);

        initReLoadEvent();

    }

    @Override
    protected void bindEvent() {
        // Both callbacks first stop the page loading view and the refresh animation. A null
        // lineup, or a null or empty list for either team, shows the empty page, so a lineup with
        // only one team's players is never drawn.
        matchBattleArrayVM.getMatchLineup().observe(this, new LiveDataObserver<MatchLineup>() {
            @Override
            public void onSuccess(MatchLineup matchLineup) {
                hidePageLoading();
                stopRefresh();
                if (matchLineup != null) {
                    List<MatchLineupItemBean> hostTeamMatchLineupList = matchLineup.getHostTeamMatchLineupList();
                    List<MatchLineupItemBean> guestTeamMatchLineupList = matchLineup.getGuestTeamMatchLineupList();
                    if ((hostTeamMatchLineupList == null || guestTeamMatchLineupList == null)
                            || (hostTeamMatchLineupList.size() == 0 || guestTeamMatchLineupList.size() == 0)) {
                        showPageEmpty("");
                    } else {
                        convertData(matchLineup);
                    }
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                hidePageLoading();
                stopRefresh();
                // Shows the error page with an empty message; its retry listener loads the lineup
                // again.
                showPageError("");

            }
        });
    }

    @Override
    public void initVM() {
        matchBattleArrayVM = getViewModel(MatchBattleArrayVM.class);
    }

    /**
     * Pull-to-refresh reloads the same match id without the page loading view.
     */
    @Override
    protected void onRefreshData() {
        matchBattleArrayVM.loadMatchLineup(matchId);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return mPlaceholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mSmartRefreshLayout;
    }
}
