/*
 * Shows a side-by-side player comparison for one match. It asks LolDetailVM for player data using
 * the match id and both team ids from the MatchInfo argument, and the observed result fills
 * dataList, one tab per entry, titled by position. For the selected tab, each side's home or away
 * list supplies a featured player and an optional substitute. These fill a header attached to the
 * adapter and a list of stat rows that compare the two featured players. Tab selection and the
 * exchange buttons only change indices and then redraw through updateHeaderView, so initView must
 * have run and matchInfo must be set before any data arrives.
 */
package com.talvitia.sports.gsb3.ui.fragment.lol;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.data.bean.MatchInfo;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseRefreshESportsFragment;
import com.talvitia.sports.gsb3.constant.PositionEnum;
import com.talvitia.sports.gsb3.model.OptionPercent;
import com.talvitia.sports.gsb3.model.lol.LolPlayer;
import com.talvitia.sports.gsb3.model.lol.LolPlayerRes;
import com.talvitia.sports.gsb3.ui.adapter.PercentListRcvAdapter;
import com.talvitia.sports.gsb3.vm.lol.LolDetailVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils2;

/**
 * LOL版本电竞详情 - 数据 - 用户
 */
@Route(path = "/E_MATCH/LOL_PLAYER_FRAGMENT")
public class LolPlayerESportsFragment extends BaseRefreshESportsFragment {

    private LolDetailVM lolDetailVM;
    private RecyclerView recyclerView;
    private PercentListRcvAdapter rcvAdapter;//列表数据
    /**
     * Rows shown under the header. This same list object is handed to the adapter at construction,
     * and updateHeaderView clears and refills it in place instead of replacing it.
     */
    private final List<OptionPercent> percentList = new ArrayList<>();
    /**
     * Tab titles, rebuilt on every successful load in the same order as dataList.
     */
    private final List<String> titleList = new ArrayList<>();
    private SlidingTabLayout tabLayout;
    /**
     * One entry per tab; a tab's position is used directly as an index into this list.
     */
    private final List<LolPlayerRes> dataList = new ArrayList<>();
    /**
     * Index of the selected tab in dataList. It is not reset when new data arrives, so
     * updateHeaderView guards against it being out of range.
     */
    private int currentIndex = 0;
    /**
     * Empty state for the selected tab only. It is separate from placeholderView, which the base
     * class receives and which carries the page retry listener.
     */
    private PlaceholderView subPlaceholderView;

    //头部
    private int leftBigPlayerIndex = 0;
    /**
     * leftBigPlayerIndex and rightBigPlayerIndex each hold 0 or 1: which of that side's first two
     * players is featured. The other of the two is shown as the substitute.
     */
    private int rightBigPlayerIndex = 0;
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private MatchInfo matchInfo;

    private TextView left0Tv;
    private TextView left1Tv;
    private TextView left2Tv;
    private TextView left3Tv;
    private ImageView leftAvatarIv;
    private TextView leftPlayerNameTv;

    private TextView right0Tv;
    private TextView right1Tv;
    private TextView right2Tv;
    private TextView right3Tv;
    private ImageView rightAvatarIv;
    private TextView rightPlayerNameTv;

    private ImageView leftExchangeIv;
    private ImageView leftSubstituteIv;
    private ImageView rightSubstituteIv;
    private ImageView rightExchangeIv;

    /**
     * Stores the match under the "MATCH_INFO" key, which getIntentData reads back.
     */
    public static LolPlayerESportsFragment newInstance(MatchInfo info) {
        LolPlayerESportsFragment lolPlayerESportsFragment = new LolPlayerESportsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("MATCH_INFO", info);
        lolPlayerESportsFragment.setArguments(arguments);
        return lolPlayerESportsFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j8;
    }

    @Override
    public void initVM() {
        lolDetailVM = getViewModel(LolDetailVM.class);
    }

    @Override
    protected void onRefreshData() {
        // The response arrives through getPlayerInfoResult, which bindVM observes. This needs
        // matchInfo to be non-null.
        lolDetailVM.getPlayerInfo(matchInfo.getMatchId(), matchInfo.getHostId(), matchInfo.getAwayId());
    }

    @Override
    protected void loadOnResume() {
        // Each resume sends a fresh request, and its result replaces dataList.
        onRefreshData();
    }

    @Override
    protected void getIntentData() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        // A missing MatchInfo parcel is replaced with an empty one, so later getters run on an
        // object rather than on null.
        matchInfo = arguments.getParcelable("MATCH_INFO");
        if (matchInfo == null) {
            matchInfo = new MatchInfo();
        }
    }

    @Override
    protected void initData() {
        // The full-page loading state shown here is cleared in onSuccess. The page retry listener
        // reruns this whole method.
        showPageLoading();
        onRefreshData();
    }

    @Override
    protected void initView() {
        recyclerView = findView(R.id.z5t);
        refreshLayout = findView(R.id.z5p);
        placeholderView = findView(R.id.z58);
        tabLayout = findView(R.id.zdo);
        subPlaceholderView = findView(R.id.zfp);
        // initRecyclerView must come before initHeaderView, because the header is added to
        // rcvAdapter, which is created there.
        initRefreshLayout();
        initRecyclerView();
        initHeaderView();
        // The page only pulls to refresh; it has no paging.
        enableLoadMore(false);
        refreshLayout.setBackgroundColor(ColorUtils2.getColor(getContext(), R.color.skin_white_transparent));
    }

    private void initHeaderView() {
        // The header is inflated without a parent and added to the adapter, so it scrolls together
        // with the stat rows.
        View headerView = View.inflate(getContext(), R.layout.jz, null);
        rcvAdapter.addHeaderView(headerView);

        // These locals show team logos and names, which are set once here. The fields below hold
        // the player views that updateHeaderView redraws.
        ImageView leftAvatarIv = headerView.findViewById(R.id.zic);
        TextView leftNameTv = headerView.findViewById(R.id.zzl);
        ImageView rightAvatarIv = headerView.findViewById(R.id.zid);
        TextView rightNameTv = headerView.findViewById(R.id.zzb);

        this.leftAvatarIv = headerView.findViewById(R.id.zzr);
        leftPlayerNameTv = headerView.findViewById(R.id.zzu);
        this.rightAvatarIv = headerView.findViewById(R.id.zzo);
        rightPlayerNameTv = headerView.findViewById(R.id.zzn);

        leftExchangeIv = headerView.findViewById(R.id.zwp);
        leftSubstituteIv = headerView.findViewById(R.id.zwt);
        rightExchangeIv = headerView.findViewById(R.id.zw8);
        rightSubstituteIv = headerView.findViewById(R.id.zws);

        TextView itemTv1 = headerView.findViewById(R.id.zzf);
        TextView itemTv2 = headerView.findViewById(R.id.zzi);
        TextView itemTv3 = headerView.findViewById(R.id.zzz);
        TextView itemTv4 = headerView.findViewById(R.id.zzw);

        left0Tv = headerView.findViewById(R.id.zz9);
        left1Tv = headerView.findViewById(R.id.zz6);
        left2Tv = headerView.findViewById(R.id.zzx);
        left3Tv = headerView.findViewById(R.id.zzy);
        right0Tv = headerView.findViewById(R.id.zz7);
        right1Tv = headerView.findViewById(R.id.zzg);
        right2Tv = headerView.findViewById(R.id.zzv);
        right3Tv = headerView.findViewById(R.id.zw2);

        // Labels for the four text rows. Their values go into left0Tv..left3Tv and
        // right0Tv..right3Tv, in order, from alias, full name, country and division.
        itemTv1.setText("战队简称");
        itemTv2.setText("战队全称");
        itemTv3.setText("所在地区");
        itemTv4.setText("所在赛区");

        // Team logos and names come from matchInfo, so getIntentData must already have run.
        ImageLoader.loadPlaceholderBy(getBaseActivity(), matchInfo.getHostLogo(), leftAvatarIv);
        leftNameTv.setText(matchInfo.getHostName());
        ImageLoader.loadPlaceholderBy(getBaseActivity(), matchInfo.getAwayLogo(), rightAvatarIv);
        rightNameTv.setText(matchInfo.getAwayName());
    }

    private void initRecyclerView() {
        this.rcvAdapter = new PercentListRcvAdapter(this.percentList);
        recyclerView.setAdapter(rcvAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void setListener() {
        // Retrying from the page error state repeats the loading display and the request.
        placeholderView.setPageErrorRetryListener(view -> initData());

        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                TouchVibrationManager.INSTANCE.vibrate();
                // Titles were built in dataList order, so the position is used directly as the
                // data index. Resetting both indices makes each tab start with the first player
                // featured on each side.
                currentIndex = position;
                leftBigPlayerIndex = 0;
                rightBigPlayerIndex = 0;
                updateHeaderView();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        leftExchangeIv.setOnClickListener(view -> {
            //交换左侧主力和替补
            leftBigPlayerIndex = 1 - leftBigPlayerIndex;
            updateHeaderView();
        });

        rightExchangeIv.setOnClickListener(view -> {
            // Same toggle for the away side.
            rightBigPlayerIndex = 1 - rightBigPlayerIndex;
            updateHeaderView();
        });

    }

    @Override
    protected void observeEvent() {

    }

    private void updateHeaderView() {
        // Returns without drawing if the tab index is beyond the loaded data or its entry is null.
        // This can happen after a refresh returns fewer entries than before.
        if (currentIndex >= dataList.size() || dataList.get(currentIndex) == null) {
            return;
        }
        LolPlayerRes playerRes = dataList.get(currentIndex);
        List<LolPlayer> leftPlayers = playerRes.getHome();
        List<LolPlayer> rightPlayers = playerRes.getAway();
        // The tab-level empty state is used only when both sides have no players. If one side is
        // empty, the other is still drawn against a fallback player.
        if ((leftPlayers == null || leftPlayers.isEmpty()) && (rightPlayers == null || rightPlayers.isEmpty())) {
            subPlaceholderView.showEmpty("暂无比赛数据");
            recyclerView.setVisibility(View.GONE);
            return;
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            subPlaceholderView.hide();
        }

        LolPlayer leftBigPlayer = null;
        LolPlayer leftSmallPlayer = null;
        LolPlayer rightBigPlayer = null;
        LolPlayer rightSmallPlayer = null;

        if (leftPlayers != null && !leftPlayers.isEmpty()) {
            // The size checks keep a get from going past the end. Only the first two players of a
            // list are ever used.
            if (leftPlayers.size() > leftBigPlayerIndex) {
                leftBigPlayer = leftPlayers.get(leftBigPlayerIndex);
            }

            // The substitute is the other of the first two. With big index 0 it is index 1, and in
            // a one-player list it stays null.
            int smallIndex = 1 - leftBigPlayerIndex;
            if (leftPlayers.size() > smallIndex) {
                leftSmallPlayer = leftPlayers.get(smallIndex);
            }
        }

        // An empty list needs no separate check here, because a size of 0 fails both size tests
        // below.
        if (rightPlayers != null) {
            if (rightPlayers.size() > rightBigPlayerIndex) {
                rightBigPlayer = rightPlayers.get(rightBigPlayerIndex);
            }

            int smallIndex = 1 - rightBigPlayerIndex;
            if (rightPlayers.size() > smallIndex) {
                rightSmallPlayer = rightPlayers.get(smallIndex);
            }
        }

        // A blank LolPlayer stands in for a missing featured player, so the header and the rows
        // are filled from its defaults instead of failing on null.
        if (leftBigPlayer == null) {
            //异常兜底数据
            leftBigPlayer = new LolPlayer();
        }

        if (rightBigPlayer == null) {
            //异常兜底数据
            rightBigPlayer = new LolPlayer();
        }

        ImageLoader.loadPlaceholderC2(getContext(), leftBigPlayer.getPlayerPicUrl(), leftAvatarIv);
        leftPlayerNameTv.setText(leftBigPlayer.getPlayerName());
        ImageLoader.loadPlaceholderC2(getContext(), rightBigPlayer.getPlayerPicUrl(), rightAvatarIv);
        rightPlayerNameTv.setText(rightBigPlayer.getPlayerName());

        // The substitute image and the exchange button are hidden together, so a toggle is only
        // possible when a second player exists. INVISIBLE keeps their layout space, so the header
        // does not shift.
        if (leftSmallPlayer == null) {
            leftSubstituteIv.setVisibility(View.INVISIBLE);
            leftExchangeIv.setVisibility(View.INVISIBLE);
        } else {
            leftSubstituteIv.setVisibility(View.VISIBLE);
            leftExchangeIv.setVisibility(View.VISIBLE);
            ImageLoader.loadPlaceholderC2(getContext(), leftSmallPlayer.getPlayerPicUrl(), leftSubstituteIv);
        }

        if (rightSmallPlayer == null) {
            rightSubstituteIv.setVisibility(View.INVISIBLE);
            rightExchangeIv.setVisibility(View.INVISIBLE);
        } else {
            rightSubstituteIv.setVisibility(View.VISIBLE);
            rightExchangeIv.setVisibility(View.VISIBLE);
            ImageLoader.loadPlaceholderC2(getContext(), rightSmallPlayer.getPlayerPicUrl(), rightSubstituteIv);
        }

        // Empty or null text is shown as "-".
        left0Tv.setText(getText(leftBigPlayer.getAlias()));
        left1Tv.setText(getText((leftBigPlayer.getFullName())));
        left2Tv.setText(getText(leftBigPlayer.getCountry()));
        left3Tv.setText(getText(leftBigPlayer.getDivision()));

        right0Tv.setText(getText(rightBigPlayer.getAlias()));
        right1Tv.setText(getText((rightBigPlayer.getFullName())));
        right2Tv.setText(getText(rightBigPlayer.getCountry()));
        right3Tv.setText(getText(rightBigPlayer.getDivision()));

        List<OptionPercent> optionPercentList = new ArrayList<>();
        // Each row holds a label and the left and right values turned into strings. The adapter
        // draws the two values as a comparison.
        optionPercentList.add(new OptionPercent("平均击杀", String.valueOf(leftBigPlayer.getKpr()), String.valueOf(rightBigPlayer.getKpr())));
        optionPercentList.add(new OptionPercent("平均阵亡", String.valueOf(leftBigPlayer.getDpr()), String.valueOf(rightBigPlayer.getDpr())));
        optionPercentList.add(new OptionPercent("场均助攻", String.valueOf(leftBigPlayer.getApr()), String.valueOf(rightBigPlayer.getApr())));
        optionPercentList.add(new OptionPercent("总杀人数", String.valueOf(leftBigPlayer.getKills()), String.valueOf(rightBigPlayer.getKills())));
        optionPercentList.add(new OptionPercent("总死亡数", String.valueOf(leftBigPlayer.getDeath()), String.valueOf(rightBigPlayer.getDeath())));
        optionPercentList.add(new OptionPercent("总助攻数", String.valueOf(leftBigPlayer.getAssists()), String.valueOf(rightBigPlayer.getAssists())));

        optionPercentList.add(new OptionPercent("伤害转化率", String.valueOf(leftBigPlayer.getDamageRate()), String.valueOf(rightBigPlayer.getDamageRate())));
        optionPercentList.add(new OptionPercent("伤害总数", String.valueOf(leftBigPlayer.getDamage()), String.valueOf(rightBigPlayer.getDamage())));
        optionPercentList.add(new OptionPercent("场均伤害", String.valueOf(leftBigPlayer.getDamageAvg()), String.valueOf(rightBigPlayer.getDamageAvg())));
        optionPercentList.add(new OptionPercent("分均伤害", String.valueOf(leftBigPlayer.getDamageMin()), String.valueOf(rightBigPlayer.getDamageMin())));
        optionPercentList.add(new OptionPercent("承伤总数", String.valueOf(leftBigPlayer.getBearDamage()), String.valueOf(rightBigPlayer.getBearDamage())));
        optionPercentList.add(new OptionPercent("场均承伤", String.valueOf(leftBigPlayer.getBearDamageAvg()), String.valueOf(rightBigPlayer.getBearDamageAvg())));
        optionPercentList.add(new OptionPercent("分均承伤", String.valueOf(leftBigPlayer.getBearDamageMin()), String.valueOf(rightBigPlayer.getBearDamageMin())));

        optionPercentList.add(new OptionPercent("场均补刀", String.valueOf(leftBigPlayer.getSoldierAvg()), String.valueOf(rightBigPlayer.getSoldierAvg())));
        optionPercentList.add(new OptionPercent("分均补刀", String.valueOf(leftBigPlayer.getSoldierMin()), String.valueOf(rightBigPlayer.getSoldierMin())));

        optionPercentList.add(new OptionPercent("经济总数", String.valueOf(leftBigPlayer.getGoldPer()), String.valueOf(rightBigPlayer.getGoldPer())));
        optionPercentList.add(new OptionPercent("场均经济", String.valueOf(leftBigPlayer.getGoldPerAvg()), String.valueOf(rightBigPlayer.getGoldPerAvg())));
        optionPercentList.add(new OptionPercent("分均经济", String.valueOf(leftBigPlayer.getGoldPerMin()), String.valueOf(rightBigPlayer.getGoldPerMin())));
        optionPercentList.add(new OptionPercent("参团率", String.valueOf(leftBigPlayer.getWarRate()), String.valueOf(rightBigPlayer.getWarRate())));

        optionPercentList.add(new OptionPercent("胜场数", String.valueOf(leftBigPlayer.getWin()), String.valueOf(rightBigPlayer.getWin())));
        optionPercentList.add(new OptionPercent("失败数", String.valueOf(leftBigPlayer.getLose()), String.valueOf(rightBigPlayer.getLose())));
        optionPercentList.add(new OptionPercent("游戏总场数", String.valueOf(leftBigPlayer.getGames()), String.valueOf(rightBigPlayer.getGames())));

        //移除双方都为0的数据
        for (int i = optionPercentList.size() - 1; i >= 0; i--) {
            // Walking backward means remove(i) never shifts a row that is still to be checked. For
            // example, a row whose sides both parse to 0 is dropped, while a row with 0 against
            // 2.5 is kept.
            OptionPercent percent = optionPercentList.get(i);
            if (ParseUtils.parseFloat(percent.getPercentA()) == 0 && ParseUtils.parseFloat(percent.getPercentB()) == 0) {
                optionPercentList.remove(i);
            }
        }

        if (rcvAdapter == null) {
            return;
        }
        // Refills the list shared with the adapter, then asks it to redraw all rows.
        percentList.clear();
        percentList.addAll(optionPercentList);
        rcvAdapter.notifyDataSetChanged();
    }

    private String getText(String value) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one becomes "-".
        return TextUtils.isEmpty(value) ? "-" : value;
    }

    @Override
    protected void bindVM() {
        lolDetailVM.getPlayerInfoResult.observe(this, new LiveDataObserver<List<LolPlayerRes>>() {
            @Override
            public void onSuccess(List<LolPlayerRes> players) {
                // The pull-to-refresh indicator is stopped on both outcomes. On an empty result
                // the page empty state is shown, and the previous dataList and tabs are left as
                // they were.
                stopRefresh();
                hidePageLoading();
                if (players == null || players.isEmpty()) {
                    showPageEmptyMatch();
                    return;
                }
                dataList.clear();
                // The tabs are rebuilt before the header so that titles and data share the same
                // order when currentIndex is applied.
                dataList.addAll(players);
                updateTabLayout(dataList);
                updateHeaderView();
            }

            @Override
            public void onFailed(int errorCode, @Nullable String errorMsg) {
                stopRefresh();
                // Uses the server message if there is one, otherwise a generic network error text.
                showPageError(NetworkErrorUtils.valueOrNetworkError(errorMsg));
            }
        });
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Gives the base class the page-level placeholder used for its loading, empty and error
        // states.
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private void updateTabLayout(List<LolPlayerRes> players) {
        titleList.clear();
        for (LolPlayerRes player : players) {
            // Titles are added in player order, which keeps each tab position matched to the same
            // index in dataList.
            titleList.add(PositionEnum.typeOfValue(player.getPosition(), true));
        }

        // Five or fewer tabs split the width equally. Six or more are sized by their content.
        if (titleList.size() <= 5) {
            //Tab均分宽度
            tabLayout.setTabSpaceEqual(true);
        } else {
            //Tab不均分宽度
            tabLayout.setTabSpaceEqual(false);
        }
        tabLayout.setTitles(titleList);
    }
}
