/*
 * Builds the two ranking lists shown on this screen, one from the view model's player rank data
 * and one from its FIFA rank data, and feeds them to a RecyclerView adapter. initData reads the
 * season and starts initDataSub, which asks the view model for extend data. The extend observer
 * sets the ranking label and requests both rank lists, and each rank observer marks its request
 * finished and calls changPage. changPage rebuilds the rows only once both requests have finished.
 * The fields pageIndex, index and statue are shared by the tab clicks, the adapter callback and
 * orderList, and they choose the tab, the sort column and the sort direction.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.MatchLibRankData;
import com.talvitia.sports.baselib.api.data.MatchLibRankDataModel;
import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.activity.WActivity;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibRankAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibRankVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import skin.ColorUtils2;

/**
 * 排行
 */
public class MatchLibRankFragment extends BaseRefreshIntervalFragment {

    MatchLibRankVM vm;
    RecyclerView mList;
    TextView tvCountry, tvPlayer;
    PlaceholderView placeholder;
    MatchLibRankAdapter adapter;
    private int sportType;
    /**
     * Column that orderList sorts by: 0 uses value1, 1 uses value2, 2 uses value3. The default of
     * 1 sorts by value2 until a tab click or the adapter callback changes it.
     */
    int index = 1;
    /**
     * Sort direction for orderList: 2 is descending, 3 is ascending, and any other value leaves
     * the built order as it is.
     */
    int statue = 2;

    private LinearLayout layoutHeader;

    /**
     * 创建fragment
     */
    public static Fragment newInstance(int type) {
        // The sport type goes into both the arguments bundle and the field, and initView reads it
        // back from the bundle, so the value is kept if the framework recreates the fragment from
        // its arguments.
        Bundle bundle = new Bundle();
        bundle.putInt("MATCH_LIB_SPORT_TYPE", type);
        MatchLibRankFragment fragment = new MatchLibRankFragment();
        fragment.sportType = type;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z8y;
    }

    @Override
    public void initVM() {
        // initView attaches observers to vm, so vm must exist before initView runs.
        vm = new MatchLibRankVM(getActivity().getApplication());
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initView() {
        // The bundle value wins when arguments exist, and the field value is only the fallback.
        sportType = getArguments() != null ? getArguments().getInt("MATCH_LIB_SPORT_TYPE", sportType) : sportType;
        mList = findView(R.id.lrw);
        tvCountry = findView(R.id.z50);
        tvPlayer = findView(R.id.s4c);
        placeholder = findView(R.id.l9);
        layoutHeader = findView(R.id.s44);

        // The adapter reports a sort change as (direction, column). For example, invoke(3, 0) sets
        // statue to 3 and index to 0, and changPage then rebuilds the list sorted ascending by
        // value1.
        adapter = new MatchLibRankAdapter(null, 2, new Function2<Integer, Integer, Integer>() {
            @Override
            public Integer invoke(Integer integer, Integer integer1) {
                index = integer1;
                statue = integer;
                changPage();
                return null;
            }
        });
        mList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mList.setAdapter(adapter);

        // With null extend data the rank requests are never sent, so changPage never fills the
        // list and the page stays on the empty placeholder.
        vm.extend.observe(this, listResource -> {
            if (vm.extend.getData() == null) {
                hidePageLoading();
                showPageEmpty("暂无数据");
                return;
            }

            // An isCountry value of 1 picks the national-team label, and any other value picks the
            // club label. The adapter gets the same text as the header.
            if (vm.extend.getData().getIsCountry() == 1) {
                tvCountry.setText("FIFA国家队排名");
                adapter.setRankingName("FIFA国家队排名");
            } else {
                tvCountry.setText("世界俱乐部排名");
                adapter.setRankingName("世界俱乐部排名");
            }

            // Both requests start together, and their completion is tracked by the two finish
            // flags that the observers below set.
            vm.getRankPlayer();
            vm.getRankFifa();
        });

        // Each observer sets its own finish flag before calling changPage. The first response to
        // arrive only clears the list, and the second one builds it.
        vm.fifaRankLiveDataWrap.observe(this, listResource -> {
            hidePageLoading();
            vm.setFifaRankFinish(true);
            changPage();
        });
        vm.playerRankDataWrap.observe(this, datas -> {
            hidePageLoading();
            vm.setPlayerRankFinish(true);
            changPage();
        });
    }

    /**
     * Selected tab: 1 shows the player rank list and 2 shows the FIFA rank list. changPage falls
     * back to the other list when the selected one is empty.
     */
    private int pageIndex = 1;

    @Override
    protected void bindEvent() {

        // Selecting a tab restyles both buttons and resets sorting to descending by the first
        // column (index 0, statue 2) before rebuilding.
        tvCountry.setOnClickListener(view -> {
            TouchVibrationManager.INSTANCE.vibrate();
            tvCountry.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.c3));
            tvCountry.setTextColor(Color.parseColor("#ffffff"));
            tvPlayer.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.nm));
            tvPlayer.setTextColor(ColorUtils2.getColor(mContext, R.color.color_9BA7BD));
            pageIndex = 2;
            index = 0;
            statue = 2;
            changPage();

        });

        tvPlayer.setOnClickListener(view -> {
            TouchVibrationManager.INSTANCE.vibrate();
            tvPlayer.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.c3));
            tvPlayer.setTextColor(Color.parseColor("#ffffff"));
            tvCountry.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.nm));
            tvCountry.setTextColor(ColorUtils2.getColor(mContext, R.color.color_9BA7BD));
            pageIndex = 1;
            index = 0;
            statue = 2;
            changPage();

        });

    }

    @Override
    protected void processClick(View view) {
    }

    void changPage() {
        // The adapter is emptied first, so nothing stale shows while a request is still pending.
        // The same list object is filled below and set again at the end.
        List<MatchLibRankDataModel> list = new LinkedList<>();
        adapter.setNewData(list);
        if (!vm.isFifaRankFinish() || !vm.isPlayerRankFinish())
            return;

        List<MatchLibRankData.PlayerRank> rankPlayerLiveData = vm.playerRankDataWrap.getData();
        List<MatchLibRankData.FifaRank> rankFifalLiveData1 = vm.fifaRankLiveDataWrap.getData();

        // A null list is treated as empty, so the size checks below are safe.
        if (rankPlayerLiveData == null) {
            rankPlayerLiveData = new ArrayList<>();
        }

        if (rankFifalLiveData1 == null) {
            rankFifalLiveData1 = new ArrayList<>();
        }

        // The tab header is hidden whenever both lists are empty, and when only one list has data,
        // because there is nothing to switch between.
        if (rankPlayerLiveData.size() == 0 && rankFifalLiveData1.size() == 0) {
            layoutHeader.setVisibility(View.GONE);
            showPageEmpty("暂无数据");
            return;
        }

        if (rankPlayerLiveData.size() > 0 && rankFifalLiveData1.size() > 0) {
            layoutHeader.setVisibility(View.VISIBLE);
        } else {
            layoutHeader.setVisibility(View.GONE);

        }

        // && binds tighter than ||, so this block runs when the player tab is selected and has
        // data, or when the FIFA tab is selected but only the player list has data. The two blocks
        // below never both run while pageIndex is 1 or 2. For example, pageIndex 2 with zero FIFA
        // rows and five player rows runs only this block.
        if (pageIndex == 1 && rankPlayerLiveData.size() > 0 || (pageIndex == 2 && rankFifalLiveData1.size() == 0 && rankPlayerLiveData.size() > 0)) {
            tvPlayer.setSelected(true);
            tvCountry.setSelected(false);

            // The row with item type 1 is the column header row. It carries the current sort
            // column and direction so the adapter can mark them.
            MatchLibRankDataModel model = new MatchLibRankDataModel();
            model.setItemType(1);
            model.setStatausIndex(index);
            model.setStatausValue(statue);
            list.add(model);

            List<MatchLibRankDataModel> list2 = new LinkedList<>();
            for (int i = 0; i < rankPlayerLiveData.size(); i++) {
                MatchLibRankDataModel model2 = new MatchLibRankDataModel();
                model2.setIndex(rankPlayerLiveData.get(i).rank);
                model2.setTeamId(rankPlayerLiveData.get(i).teamId);
                model2.setLogo(rankPlayerLiveData.get(i).teamLogo);
                model2.setName(rankPlayerLiveData.get(i).teamName);
                model2.setValue1(rankPlayerLiveData.get(i).playerNum + "");
                // The value and its unit are joined into one string. orderList later parses the
                // unit suffixes "b€", "m€" and "€" from this string to sort.
                model2.setValue2(rankPlayerLiveData.get(i).totalValue + rankPlayerLiveData.get(i).totalValueUnit);
                model2.setValue3(rankPlayerLiveData.get(i).avgValue + rankPlayerLiveData.get(i).avgValueUnit);
                model2.setItemType(3);
                model2.setSportId(sportType);
                list2.add(model2);
            }
            // orderList sorts the rows and renumbers them, so the rank set above is replaced by
            // the position after sorting.
            list.addAll(orderList(list2));


            // The closing row with item type 4 tells the adapter which tab is showing.
            MatchLibRankDataModel model2 = new MatchLibRankDataModel();
            model2.setItemType(4);
            model2.setPageIndex(pageIndex);
            list.add(model2);
        }


        if (pageIndex == 2 && rankFifalLiveData1.size() > 0 || (pageIndex == 1 && rankPlayerLiveData.size() == 0 && rankFifalLiveData1.size() > 0)) {
            tvCountry.setSelected(true);
            tvPlayer.setSelected(false);

            MatchLibRankDataModel model = new MatchLibRankDataModel();
            model.setItemType(2);
            model.setStatausIndex(index);
            model.setStatausValue(statue);
            list.add(model);

            List<MatchLibRankDataModel> list2 = new LinkedList<>();
            for (int i = 0; i < rankFifalLiveData1.size(); i++) {
                MatchLibRankDataModel model2 = new MatchLibRankDataModel();
                model2.setIndex(rankFifalLiveData1.get(i).rank);
                model2.setTeamId(rankFifalLiveData1.get(i).teamId);
                model2.setLogo(rankFifalLiveData1.get(i).teamLogo);
                model2.setName(rankFifalLiveData1.get(i).teamName);
                model2.setValue1(rankFifalLiveData1.get(i).point + "");
                model2.setValue2(rankFifalLiveData1.get(i).prePoint + "");
                model2.setValue3(rankFifalLiveData1.get(i).rankChange + "");

                // The color follows the sign of rankChange: positive, negative and zero each get a
                // different color.
                if (rankFifalLiveData1.get(i).rankChange > 0) {
                    model2.setValue3Color(R.color.color_ff6060);
                } else if (rankFifalLiveData1.get(i).rankChange < 0) {
                    model2.setValue3Color(R.color.color_16a854);
                } else if (rankFifalLiveData1.get(i).rankChange == 0) {
                    model2.setValue3Color(R.color.color_666666);
                }
                model2.setItemType(3);
                list2.add(model2);
            }
            list.addAll(orderList(list2));


            MatchLibRankDataModel model2 = new MatchLibRankDataModel();
            model2.setItemType(4);
            // The closing row of the FIFA list also carries the isCountry flag from the extend
            // data.
            model2.setIsCountry(vm.extend.getData().getIsCountry());
            model2.setPageIndex(pageIndex);
            list.add(model2);
        }
        adapter.setNewData(list);

    }

    @Override
    protected void initData() {
        // The season id comes from the host activity only when the host is a WActivity. Otherwise
        // the view model's parameters are left unset here.
        if (getActivity() != null && getActivity() instanceof WActivity) {
            seasonId = ((WActivity) getActivity()).getSeasonId();
            vm.setParams(seasonId);
        }
        // Picking a season elsewhere reloads every list for that season. Events with an empty
        // season id are ignored.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, new Observer<MatchLibSeason>() {
            @Override
            public void onChanged(MatchLibSeason matchLibSeason) {
                if (matchLibSeason != null && !TextUtils.isEmpty(matchLibSeason.getSeasonId())) {
                    seasonId = matchLibSeason.getSeasonId();
                    vm.setSeasonId(seasonId);
                    initDataSub();
                }

            }
        });

        initDataSub();

    }

    private String seasonId;

    /**
     * 初始化数据
     */
    void initDataSub() {
        showPageLoading();
        vm.getExtend();

    }


    /**
     * Gives each row a numeric sort key parsed from the column chosen by index, then sorts by
     * statue and renumbers from 1.
     */
    List<MatchLibRankDataModel> orderList(List<MatchLibRankDataModel> list) {
        for (int i = 0; i < list.size(); i++) {
            try {
                String str = "";
                if (index == 0) {
                    str = list.get(i).getValue1();
                }
                if (index == 1) {
                    str = list.get(i).getValue2();
                }
                if (index == 2) {
                    str = list.get(i).getValue3();
                }
                if (!TextUtils.isEmpty(str) && !str.equals("-")) {
                    if (str.contains(":")) {
                        // A "a:b" value is keyed by its sum. For example, "3:2" gives 5.
                        float aFloat0 = Float.parseFloat(str.split(":")[0]);
                        float aFloat1 = Float.parseFloat(str.split(":")[1]);
                        list.get(i).setOrder(aFloat0 + aFloat1);
                        continue;
                    }

                    // "b€" and "m€" must be checked before "€" because both contain it. Otherwise
                    // "450m€" would reach the "€" branch and "450m" would fail to parse. The keys
                    // are scaled so that "1.2b€" gives 1200, "450m€" gives 450 and "800€" gives
                    // 0.8.
                    if (str.contains("b€")) {
                        float aFloat0 = Float.parseFloat(str.replace("b€", ""));
                        list.get(i).setOrder(aFloat0 * 1000);
                        continue;
                    }

                    if (str.contains("m€")) {
                        float aFloat0 = Float.parseFloat(str.replace("m€", ""));
                        list.get(i).setOrder(aFloat0);
                        continue;
                    }

                    if (str.contains("€")) {
                        float aFloat0 = Float.parseFloat(str.replace("€", ""));
                        list.get(i).setOrder(aFloat0 / 1000);
                        continue;
                    }
                    list.get(i).setOrder(Float.parseFloat(str));
                } else {
                    // Blank or "-" cells get the key -0.0 and show "-". Because -0.0 is neither
                    // greater nor less than 0.0, these rows tie with zero values in the
                    // comparators.
                    list.get(i).setOrder(-0.0F);
                    if (index == 0) {
                        list.get(i).setValue1("-");
                    }
                    if (index == 1) {
                        list.get(i).setValue2("-");
                    }
                    if (index == 2) {
                        list.get(i).setValue3("-");
                    }

                }
            } catch (Exception e) {
                // When a value cannot be parsed, the exception is printed and that row keeps
                // whatever order value it already had.
                e.printStackTrace();
            }

        }

        // Collections.sort is stable, so rows with equal keys keep the order in which they were
        // built.
        if (statue == 2) {
            Collections.sort(list, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                } else {
                    return 0;
                }

            });
        } else if (statue == 3) {
            Collections.sort(list, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                } else {
                    return 0;
                }

            });
        }

        // The displayed rank is the position after sorting. For example, in an ascending sort the
        // smallest value is shown as rank 1.
        for ( int i = 0; i < list.size(); i++) {
            MatchLibRankDataModel model = list.get(i);
            model.setIndex(i + 1);
        }

        return list;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
