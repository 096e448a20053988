/*
 * Shows a side-by-side comparison of the two opposing DOTA players for one match, with one tab per
 * in-game position. getIntentData reads the MatchInfo from the arguments, and initData shows the
 * loading page and asks DotaDetailVM for player info. The observer in bindVM copies the response
 * into dataList, rebuilds the tab titles and renders the entry at currentIndex. That entry's
 * avatars and names go into the list header, and its stat rows go into percentList, which the
 * adapter displays. Picking a tab re-renders from the cached dataList without a new request.
 */
package com.talvitia.sports.gsb3.ui.fragment.dota;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRefreshESportsFragment;
import com.talvitia.sports.gsb3.model.OptionPercent;
import com.talvitia.sports.gsb3.model.dota.DotaPlayer;
import com.talvitia.sports.gsb3.model.dota.DotaPlayerRes;
import com.talvitia.sports.gsb3.ui.adapter.OutsPercentListRcvAdapter;
import com.talvitia.sports.gsb3.vm.dota.DotaDetailVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.utils.TextFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

import skin.ColorUtils2;

@Route(path = "/E_MATCH/DOTA_PLAYER_FRAGMENT")
public class DotaPlayerESportsFragment extends BaseRefreshESportsFragment {

    private DotaDetailVM        dotaDetailVM;
    private RecyclerView        recyclerView;
    private PlaceholderView     placeholderView;
    private OutsPercentListRcvAdapter rcvAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    private final List<OptionPercent> percentList = new ArrayList<>();
    private SlidingTabLayout          tabLayout;
    private final List<String>        titleList   = new ArrayList<>();
    private MatchInfo                 matchInfo;
    private ImageView                 leftAvatarIv,rightAvatarIv;
    private TextView leftPlayerNameTv,rightPlayerNameTv;
    /**
     * Latest response, one entry per position; tab i always renders dataList.get(i) because titles
     * are built from this list in the same order.
     */
    private final List<DotaPlayerRes> dataList    = new ArrayList<>();
    /**
     * Index of the selected tab; it is not reset on refresh.
     */
    private int                       currentIndex= 0;
    /**
     * Empty-state view for a single position with no players, separate from the page-level
     * placeholderView.
     */
    private PlaceholderView           subPlaceholderView;
    private SmartRefreshLayout        refreshLayout;

    /**
     * Builds the comparison rows for one position, left value first, right value second; returns
     * an empty list for a null entry or one with no players.
     */
    private List<OptionPercent> getPercentList(DotaPlayerRes dotaPlayerRes) {
        List<OptionPercent> list = new ArrayList<>();
        if (dotaPlayerRes == null) {
            return list;
        }

        List<DotaPlayer> players = dotaPlayerRes.getPlayers();
        if (players == null || players.isEmpty()) {
            return list;
        }

        DotaPlayer leftPlayer  = null;
        DotaPlayer rightPlayer = null;
        // Side 1 goes left and any other side value goes right; if two players share a side the
        // later one wins. Example: sides [1, 2] fill both, while [2, 2] leaves left null, handled
        // below.
        for (DotaPlayer player : players) {
            if (player.getSide() == 1) {
                leftPlayer = player;
            } else {
                rightPlayer = player;
            }
        }
        // An empty DotaPlayer keeps the getter calls below from dereferencing null; the missing
        // side then shows whatever that object's default fields produce.
        if(leftPlayer == null){
            leftPlayer = new DotaPlayer();
        }

        if(rightPlayer == null){
            rightPlayer = new DotaPlayer();
        }

        // rcvAdapter is only created in initRecyclerView, hence the null check.
        if(rcvAdapter!= null){
            rcvAdapter.setParams(MatchEnum.DOTA.code,1,2);
        }
        // Rows are added in display order.
        list.add(new OptionPercent("平均击杀", String.valueOf(leftPlayer.getKpr()), String.valueOf(rightPlayer.getKpr())));
        list.add(new OptionPercent("平均阵亡", String.valueOf(leftPlayer.getDpr()), String.valueOf(rightPlayer.getDpr())));
        list.add(new OptionPercent("XPM", String.valueOf(leftPlayer.getXpm()), String.valueOf(rightPlayer.getXpm())));
        list.add(new OptionPercent("GPM", String.valueOf(leftPlayer.getGpm()), String.valueOf(rightPlayer.getGpm())));
        list.add(new OptionPercent("平均正补", String.valueOf(leftPlayer.getSoldier()), String.valueOf(rightPlayer.getSoldier())));
        list.add(new OptionPercent("平均反补", String.valueOf(leftPlayer.getSelfSoldier()), String.valueOf(rightPlayer.getSelfSoldier())));
        list.add(new OptionPercent("KDA", String.valueOf(leftPlayer.getKda()), String.valueOf(rightPlayer.getKda())));
        list.add(new OptionPercent("团队经济占比", String.valueOf(leftPlayer.getGoldPer()), String.valueOf(rightPlayer.getGoldPer())));
        list.add(new OptionPercent("经济伤害转化率", String.valueOf(leftPlayer.getGoldDamageRate()), String.valueOf(rightPlayer.getGoldDamageRate())));
        list.add(new OptionPercent("补刀经济占比", String.valueOf(leftPlayer.getSoldierGoldPer()), String.valueOf(rightPlayer.getSoldierGoldPer())));
        list.add(new OptionPercent("发育得分", String.valueOf(leftPlayer.getGrowthScore()), String.valueOf(rightPlayer.getGrowthScore())));
        list.add(new OptionPercent("参战得分", String.valueOf(leftPlayer.getWarScore()), String.valueOf(rightPlayer.getWarScore())));
        list.add(new OptionPercent("推进得分", String.valueOf(leftPlayer.getPushOnsScore()), String.valueOf(rightPlayer.getPushOnsScore())));
        list.add(new OptionPercent("生存得分", String.valueOf(leftPlayer.getAliveScore()), String.valueOf(rightPlayer.getAliveScore())));
        list.add(new OptionPercent("输出得分", String.valueOf(leftPlayer.getDamageScore()), String.valueOf(rightPlayer.getDamageScore())));
        list.add(new OptionPercent("参战率", String.valueOf(leftPlayer.getWarRate()), String.valueOf(rightPlayer.getWarRate())));
        list.add(new OptionPercent("先手次数", String.valueOf(leftPlayer.getActiveNum()), String.valueOf(rightPlayer.getActiveNum())));
        list.add(new OptionPercent("团队承受伤害占比", String.valueOf(leftPlayer.getTeamBearDamageRate()), String.valueOf(rightPlayer.getTeamBearDamageRate())));
        list.add(new OptionPercent("对线期英雄伤害", String.valueOf(leftPlayer.getBattleDamage()), String.valueOf(rightPlayer.getBattleDamage())));
        list.add(new OptionPercent("囤野数", String.valueOf(leftPlayer.getJungleNum()), String.valueOf(rightPlayer.getJungleNum())));
        list.add(new OptionPercent("辅助道具购买", String.valueOf(leftPlayer.getProp()), String.valueOf(rightPlayer.getProp())));
        list.add(new OptionPercent("排眼数", String.valueOf(leftPlayer.getClearEyes()), String.valueOf(rightPlayer.getClearEyes())));
        // Drop rows where both sides have no value
        for (int i = list.size() - 1; i >= 0; i--) {
            OptionPercent optionPercent = list.get(i);
            // Walking from the end means remove(i) only shifts rows already checked. Example: "0"
            // vs "0" is removed, while "0" vs "3.5" is kept.
            if (ParseUtils.parseFloat(optionPercent.getPercentA()) == 0 && ParseUtils.parseFloat(optionPercent.getPercentB()) == 0) {
                list.remove(i);
            }
        }
        return list;
    }

    /**
     * Needs rcvAdapter to exist and matchInfo to be set, so it runs after initRecyclerView and
     * getIntentData. Team logos and names are filled once here, while the player views are kept in
     * fields for updateHeaderView to change per tab.
     */
    private void initHeaderView() {
        View header = View.inflate(getContext(), R.layout.jn, null);
        rcvAdapter.addHeaderView(header);
        ImageView hostLogoIv         = header.findViewById(R.id.zic);
        TextView  hostNameTv         = header.findViewById(R.id.zzl);
        ImageView awayLogoIv         = header.findViewById(R.id.zid);
        TextView  awayNameTv         = header.findViewById(R.id.zzb);
        leftAvatarIv        = header.findViewById(R.id.zzr);
        leftPlayerNameTv         = header.findViewById(R.id.zzu);
        rightAvatarIv       = header.findViewById(R.id.zzo);
        rightPlayerNameTv        = header.findViewById(R.id.zzn);
        TextView  dataInfoTv         = header.findViewById(R.id.zzf);
        dataInfoTv.setVisibility(View.GONE);
        ImageLoader.loadPlaceholderBy(getBaseActivity(), matchInfo.getHostLogo(), hostLogoIv);
        hostNameTv.setText(matchInfo.getHostName());
        ImageLoader.loadPlaceholderBy(getBaseActivity(), matchInfo.getAwayLogo(), awayLogoIv);
        awayNameTv.setText(matchInfo.getAwayName());
    }

    private void initRecyclerView() {
        // The adapter is given percentList itself, so updateRcv only has to mutate that list and
        // notify.
        rcvAdapter = new OutsPercentListRcvAdapter(percentList);
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    protected void getIntentData(){
        // Without arguments the method returns early and matchInfo is left as it was.
        Bundle bundle = getArguments();
        if(bundle == null){
            return;
        }
        matchInfo = bundle.getParcelable("MATCH_INFO");
        if(matchInfo == null){
            // A bundle without a "MATCH_INFO" entry falls back to an empty MatchInfo.
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void initData(){
        // Also the target of the error page's retry listener, so a retry shows the loading page
        // again before refetching.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initView(){
        recyclerView = findView(R.id.z5t);
        refreshLayout = findView(R.id.z5p);
        placeholderView = findView(R.id.z58);
        tabLayout = findView(R.id.zdo);
        subPlaceholderView = findView(R.id.zfp);
        // Order matters: initHeaderView adds its header to rcvAdapter, which initRecyclerView
        // creates.
        initRefreshLayout();
        initRecyclerView();
        initHeaderView();
        // The whole player list comes in one response, so paging is turned off.
        enableLoadMore(false);
        refreshLayout.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_white_transparent));
    }

    @Override
    public void initVM() {
        dotaDetailVM = getViewModel(DotaDetailVM.class);
    }

    public static DotaPlayerESportsFragment newInstance(MatchInfo matchInfo){
        DotaPlayerESportsFragment dotaPlayerESportsFragment = new DotaPlayerESportsFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in getIntentData.
        bundle.putParcelable("MATCH_INFO",matchInfo);
        dotaPlayerESportsFragment.setArguments(bundle);
        return dotaPlayerESportsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j8;
    }

    @Override
    protected void observeEvent(){
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void onRefreshData() {
        // No value is returned here; the result arrives through getPlayerInfoResult, which bindVM
        // observes.
        dotaDetailVM.getPlayerInfo(matchInfo.getMatchId(), matchInfo.getHostId(), matchInfo.getAwayId());
    }

    @Override
    protected void setListener(){
        placeholderView.setPageErrorRetryListener(v -> initData());
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // position indexes dataList directly, since updateTabLayout makes one title per
                // entry.
                TouchVibrationManager.INSTANCE.vibrate();
                currentIndex = position;
                updateHeaderView(dataList.get(currentIndex));
                updateRcv(dataList.get(currentIndex));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void bindVM(){
        dotaDetailVM.getPlayerInfoResult.observe(this, new LiveDataObserver<List<DotaPlayerRes>>() {

            @Override
            public void onSuccess(List<DotaPlayerRes> dotaPlayerRes) {
                stopRefresh();
                hidePageLoading();
                // A null or empty response shows the page-level empty state and hides the tabs.
                if (dotaPlayerRes == null || dotaPlayerRes.isEmpty()) {
                    showPageEmptyMatch();
                    tabLayout.setVisibility(View.GONE);
                    return;
                }
                tabLayout.setVisibility(View.VISIBLE);
                dataList.clear();
                // Copied into the field so tab switches can re-render without another request.
                dataList.addAll(dotaPlayerRes);
                updateTabLayout(dataList);
                // currentIndex is kept when new data arrives, so the tab picked before a refresh
                // stays selected. It falls back to the first entry if the new dataList is shorter.
                if (currentIndex >= dataList.size()) {
                    // Example: with tab 3 selected and a new response of two entries, index 3 is
                    // out of range, so the first tab is shown instead.
                    currentIndex = 0;
                }
                updateHeaderView(dataList.get(currentIndex));
                updateRcv(dataList.get(currentIndex));
            }

            @Override
            public void onFailed(int code, @Nullable String msg) {
                stopRefresh();
                // Only the refresh indicator is stopped here; the page moves to its error state,
                // whose retry reruns initData.
                showPageError(NetworkErrorUtils.valueOrNetworkError(msg));
            }
        });
    }

    @Override
    protected void loadOnResume(){
        // Refetches whenever the base class calls this; the answer goes through the same observer,
        // so the selected tab is kept if it still exists.
        onRefreshData();
    }

    private void updateRcv(DotaPlayerRes dotaPlayerRes){
        // Guards against calls made before initView has created the adapter.
        if(rcvAdapter == null){
            return;
        }
        percentList.clear();
        percentList.addAll(getPercentList(dotaPlayerRes));
        // A full rebind is used because the number of rows changes from one position to another
        // once all-zero rows are dropped.
        rcvAdapter.notifyDataSetChanged();
    }

    private void updateHeaderView(DotaPlayerRes dotaPlayerRes){
        // A null entry leaves the header and list exactly as they were.
        if(dotaPlayerRes == null){
            return;
        }
        List<DotaPlayer> players = dotaPlayerRes.getPlayers();
        if (players == null || players.isEmpty()) {
            // A position with no players hides the stat list and shows the sub-placeholder. The
            // header itself stays visible with the previous player's avatar and name.
            subPlaceholderView.showEmpty("暂无比赛数据");
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        subPlaceholderView.hide();

        DotaPlayer leftPlayer  = null;
        DotaPlayer rightPlayer = null;
        // Same side rule as getPercentList, so the header names match the left and right columns
        // of the rows.
        for (DotaPlayer player : players) {
            if (player.getSide()==1) {
                leftPlayer = player;
            } else {
                rightPlayer = player;
            }
        }

        if(leftPlayer == null){
            leftPlayer = new DotaPlayer();
        }

        if(rightPlayer == null){
            rightPlayer = new DotaPlayer();
        }

        ImageLoader.loadPlaceholderC2(getContext(), leftPlayer.getPlayerPicUrl(),leftAvatarIv);
        leftPlayerNameTv.setText(leftPlayer.getPlayerName());
        ImageLoader.loadPlaceholderC2(getContext(), rightPlayer.getPlayerPicUrl(), rightAvatarIv);
        rightPlayerNameTv.setText(rightPlayer.getPlayerName());
    }

    /**
     * Each title is the entry's position converted by TextFormatUtils.toChineseNumeral followed by
     * a fixed suffix. Up to five tabs share the width equally, and more than five take their
     * natural widths. Example: positions 1 to 5 give five titles and equal spacing.
     */
    private void updateTabLayout(List<DotaPlayerRes> positionDataBeans) {
        titleList.clear();
        for (DotaPlayerRes pos : positionDataBeans) {
            titleList.add(TextFormatUtils.toChineseNumeral(pos.getPosition()) + "号位");
        }
        if (titleList.size() <= 5) {
            tabLayout.setTabSpaceEqual(true);
        } else {
            tabLayout.setTabSpaceEqual(false);
        }
        tabLayout.setTitles(titleList);
    }
}
