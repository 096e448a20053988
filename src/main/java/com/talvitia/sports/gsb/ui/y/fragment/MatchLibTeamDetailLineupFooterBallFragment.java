/*
 * Shows a team's lineup as a sortable statistics table, with season tabs and a coach card. The
 * ViewModel comes from the host MatchLibTeamDetailActivity. initData requests the season tabs and
 * the coach. The first real tab then requests lineup players, and each lineup result is sorted and
 * pushed into two RecyclerViews. The left list and the right list share one row list and mirror
 * each other's scrolling, so the rows stay aligned. The right adapter's header callback changes
 * orderIndex and orderStatue and re-sorts the same data in place.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.Coach;
import com.talvitia.sports.baselib.api.data.LineupPlayer;
import com.talvitia.sports.baselib.api.data.MatchLibTeamTabSelect;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.activity.MatchLibTeamDetailActivity;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibTeamDetailLineupLeftAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibTeamDetailLineupRightAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibTeamDetailVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;
import skin.ColorUtils2;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class MatchLibTeamDetailLineupFooterBallFragment extends BaseRefreshIntervalFragment {


    /**
     * Shared with the host activity through initVM, so tab, coach and lineup results arrive
     * through the same LiveData-style fields observed in bindEvent.
     */
    private MatchLibTeamDetailVM vm;

    private int teamId;
    private int sportId;

    @Override
    protected int getLayoutId() {
        return R.layout.zt6;
    }

    RecyclerView rc_player;
    RecyclerView rc_info;
    PlaceholderView placeholderView;

    /**
     * The ids are stored both as fields and in the arguments Bundle; getIntentData reads the
     * Bundle back, falling back to the field values when a key is absent, while seasonId is only
     * kept as a field and is refreshed from the activity in initData.
     */
    public static MatchLibTeamDetailLineupFooterBallFragment newInstance(int teamId, String seasonId, int sport_id) {
        MatchLibTeamDetailLineupFooterBallFragment fragment = new MatchLibTeamDetailLineupFooterBallFragment();
        Bundle args = new Bundle();
        args.putInt("teamId", teamId);
        args.putInt("sportId", sport_id);
        fragment.setArguments(args);
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportId = sport_id;
        return fragment;
    }

    private String seasonId = "";

    @Override
    protected void initData() {
        // Casts the host to MatchLibTeamDetailActivity, so this fragment only works inside that
        // activity; the lineup request itself waits until the tab result picks a season.
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        vm.tabSelect(teamId, seasonId, sportId);
        vm.getCoach(teamId, sportId);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindEvent() {
        vm.tabSelect.observe(this, listResource -> {
            // The page is only hidden when at least one tab arrived; an empty tab list leaves the
            // current page state as it is.
            if (listResource.getData().size() > 0) {
                hidePage();
            }
            LinearLayout layout = findView(R.id.lik);
            layout.removeAllViews();
            // Counts tabs other than "全部"; with, say, "全部" plus one season the count is 1 and the
            // tab row li3 is hidden, since there is nothing to switch between.
            int tabCount = 0;
            for (MatchLibTeamTabSelect tab : listResource.getData()) {
                if (!tab.getSelectName().equals("全部")) tabCount++;
            }
            if (tabCount <= 1) {
                findView(R.id.li3).setVisibility(View.GONE);
            } else {
                findView(R.id.li3).setVisibility(View.VISIBLE);
            }
            boolean isFirst = true;
            for (int j = 0; j < listResource.getData().size(); j++) {
                MatchLibTeamTabSelect matchLibTeamTabSelect = listResource.getData().get(j);
                // The "全部" entry never gets a TextView, so the first non-"全部" tab is the one
                // selected by default.
                if (matchLibTeamTabSelect.getSelectName().equals("全部")) continue;
                final TextView textView = new TextView(mContext);
                textView.setText(matchLibTeamTabSelect.getSelectName());
                textView.setTag(matchLibTeamTabSelect.getSeasonIdArray());
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(12);
                // Only the first shown tab starts a lineup request here; the other tabs only
                // request when tapped.
                if (isFirst) {
                    isFirst = false;
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.c3));
                    seasonId = matchLibTeamTabSelect.getSeasonIdArray();
                    vm.getLineupPlayers(teamId, matchLibTeamTabSelect.getSeasonIdArray(), sportId);
                } else {
                    textView.setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
                    textView.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.nm));
                }
                LinearLayout.LayoutParams tabTextViewParam = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(32));
                tabTextViewParam.weight = 1;
                tabTextViewParam.gravity = Gravity.CENTER;
                // Each tab's season id travels in its view tag, so the click handler needs no
                // index into the tab list.
                textView.setOnClickListener(v -> {
                    TouchVibrationManager.INSTANCE.vibrate();
                    // Switching season resets the sort to column 0, descending.
                    orderIndex = 0;
                    orderStatue = 2;
                    // Every child of the row is restyled as unselected before the tapped one is
                    // highlighted, which assumes the row holds only these TextViews.
                    for (int i = 0; i < layout.getChildCount(); i++) {
                        ((TextView) layout.getChildAt(i)).setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
                        layout.getChildAt(i).setBackground(ColorUtils2.getDrawable(mContext, R.drawable.nm));
                    }
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.c3));
                    seasonId = textView.getTag().toString();
                    vm.getLineupPlayers(teamId, textView.getTag().toString(), sportId);
                });
                layout.addView(textView, tabTextViewParam);
            }
        });

        vm.coach.observe(this, coachResource -> {
            Coach coach = coachResource.getData();
            // The whole coach card is hidden when there is no coach or no name; the remaining
            // fields are then never touched.
            if (coach==null || TextUtils.isEmpty(coach.getCnName())){
                findView(R.id.s07).setVisibility(View.GONE);
                return;
            }
            findView(R.id.s07).setVisibility(View.VISIBLE);
            ImageView sivPhoto = findView(R.id.s0g);
            if (!TextUtils.isEmpty(coach.getPicUrl())) {
                ImageLoader.loadWithoutTransition(mContext, coach.getPicUrl(), sivPhoto);
            }
            TextView tvName = findView(R.id.s0v);
            tvName.setText(coach.getCnName());

            String string = "";
            // Builds age and nationality into one line: age 45 with nationality X gives "45岁、X",
            // and a missing age gives "-岁".
            if (coach.getAge() == null) {
                string = "-岁";
            } else {
                string = coach.getAge() + "岁";
            }
            if (coach.getNationality() != null) {
                string += ("、" + coach.getNationality());
            }
            TextView tvAge = findView(R.id.se2);
            tvAge.setText(string);

            if (coach.getStart() != null) {
                TextView tvStart = findView(R.id.sej);
                // Keeps only the text before the first space, so a value "A B" shows as "A起执教";
                // when start is null the TextView keeps whatever it showed before.
                tvStart.setText(coach.getStart().split(" ")[0] + "起执教");
            }

            TextView tvWRate = findView(R.id.sel);
            tvWRate.setText(AppConstants.winRateLabel + coach.getWRate() + "%");
        });

        vm.lineupPlayers.observe(this, listResource -> {
            // A null list hides the table and shows the empty placeholder; a non-null but empty
            // list is handled the same way inside setNewData.
            if (listResource.getData()!=null ) {
                setNewData();
            }else {
                findView(R.id.ssr).setVisibility(View.INVISIBLE);
                findView(R.id.seb).setVisibility(View.GONE);
                placeholderView.showEmpty("暂无数据");
            }
        });

        rc_player.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only the list being dragged or flung forwards its delta. The other list is moved
                // with scrollBy and stays idle, so it does not send the movement back and loop.
                if (rc_player.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rc_info.scrollBy(dx, dy);
                }
            }
        });

        rc_info.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (rc_info.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rc_player.scrollBy(dx, dy);
                }
            }
        });
    }

    @Override
    protected void initView() {
        ((SmartRefreshLayout) findView(R.id.ssc)).setRefreshHeader(getRefreshHeader());
        ((SmartRefreshLayout) findView(R.id.ssc)).setRefreshFooter(getRefreshFooter());

        // Both adapters are field initializers, so they already exist when initView attaches them.
        rc_player = findView(R.id.ssh);
        rc_player.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rc_player.setAdapter(leftAdapter);

        rc_info = findView(R.id.ssk);
        rc_info.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rc_info.setAdapter(rightAdapter);

        placeholderView = findView(R.id.l9);
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return findView(R.id.ssc);
    }

    //排序 位置 0 评分；1 进球数；2 助攻数；3 出场数；4 首发数；5 出场分钟；6 黄牌；7 红牌；8 射门；9 传球成功率；10 对抗；11 mvp；12 身价
    int orderIndex = 0;
    //2 倒序；3 升序
    int orderStatue = 2;


    MatchLibTeamDetailLineupLeftAdapter leftAdapter = new MatchLibTeamDetailLineupLeftAdapter(null);
    /**
     * Invoked with the chosen direction (statue) and column (index) from the right-hand table, and
     * rebuilds both lists with the new order.
     */
    MatchLibTeamDetailLineupRightAdapter rightAdapter = new MatchLibTeamDetailLineupRightAdapter(null, (statue, index) -> {
        orderIndex = index;
        orderStatue = statue;
        setNewData();
        return null;
    });

    @Override
    public void initVM() {
        // Reads the activity's ViewModel rather than creating one, so the data is shared with the
        // activity and its other fragments.
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }

    @Override
    protected void getIntentData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            teamId = bundle.getInt("teamId", teamId);
            sportId = bundle.getInt("sportId", sportId);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        /*
         * 左右滚动提示动画
         */
        View target = findView(R.id.ssr);
        // The tag marks that the hint animation has run for this view, so later resumes skip it.
        // It is set inside the delayed runnable, so a resume within the first second can post it a
        // second time.
        if (target != null && target.getTag() == null) {
            target.postDelayed(new Runnable() {
                @Override
                public void run() {
                    target.setTag("1");
                    ObjectAnimator translationX = ObjectAnimator.ofFloat(target,
                            "translationX", 0.0f, 300).setDuration(2000);
                    // Two repeats mean the 300 px slide, 2000 ms each, plays three times in total.
                    translationX.setRepeatCount(2);
                    translationX.start();
                }
            }, 1000);
        }
    }

    /**
     * Mutates and returns the ViewModel's own list. Every player gets a float order key from the
     * selected column, the list is sorted in place, and ranks are renumbered from 1.
     */
    List<LineupPlayer> orderList() {
        List<LineupPlayer> lineupPlayers = vm.lineupPlayers.getData();
        for (int i = 0; i < lineupPlayers.size(); i++) {
            try {
                String value = "";
                if (orderIndex == 0) {
                    value = lineupPlayers.get(i).getRating().toString();
                } else if (orderIndex == 1) {
                    value = lineupPlayers.get(i).getGoals().toString();
                } else if (orderIndex == 2) {
                    value = lineupPlayers.get(i).getAssist().toString();
                } else if (orderIndex == 3) {
                    value = lineupPlayers.get(i).getMatches().toString();
                } else if (orderIndex == 4) {
                    value = lineupPlayers.get(i).getStarted().toString();
                }else if (orderIndex == 5) {
                    value = lineupPlayers.get(i).getMinutesPlayed().toString();
                }else if (orderIndex == 6) {
                    value = lineupPlayers.get(i).getYellow().toString();
                }else if (orderIndex == 7) {
                    value = lineupPlayers.get(i).getRed().toString();
                }else if (orderIndex == 8) {
                    value = lineupPlayers.get(i).getTotalShots().toString();
                }else if (orderIndex == 9) {
                    value = lineupPlayers.get(i).getPassesPercent().toString();
                }else if (orderIndex == 10) {
                    value = lineupPlayers.get(i).getTotalDuels().toString();
                }else if (orderIndex == 11) {
                    value = lineupPlayers.get(i).getMvp().toString();
                }else if (orderIndex == 12) {
                    value = lineupPlayers.get(i).getMarketvalue().toString();
                }
                // An empty or "-" value sorts as -0.0. A ratio such as "2:2" sorts by the sum of
                // both sides, 4.0, and "7.5" sorts as 7.5.
                if (!TextUtils.isEmpty(value) && !value.equals("-")) {
                    if (value.contains(":")) {
                        //2:2
                        lineupPlayers.get(i).setOrder(Float.parseFloat(value.split(":")[0]) + Float.parseFloat(value.split(":")[1]));
                    } else {
                        lineupPlayers.get(i).setOrder(Float.parseFloat(value));
                    }
                } else {
                    lineupPlayers.get(i).setOrder(-0.0f);
                }
            } catch (Exception e) {
                e.printStackTrace();
                lineupPlayers.get(i).setOrder(-0.0f);
            }
        }
        //倒序
        if (orderStatue == 2) {
            // Descending order: keys 7.5, 6.0 and -0.0 come out in that order. Ties keep their
            // previous relative order because Collections.sort is stable.
            Collections.sort(lineupPlayers, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                }
                if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                }
                return 0;
            });
        } else if (orderStatue == 3) {
            //升序
            Collections.sort(lineupPlayers, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                }
                if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                }
                return 0;
            });
        }
        // Ranks follow list position after sorting. An orderStatue other than 2 or 3 skips sorting
        // but still renumbers ranks.
        for (int i = 0; i < lineupPlayers.size(); i++) {
            lineupPlayers.get(i).setRank(i + 1);
        }
        return lineupPlayers;
    }

    void setNewData() {
        // Calls size() without a null check, so callers must only reach this once lineup data is
        // non-null, as the lineupPlayers observer ensures.
        if (vm.lineupPlayers.getData().size()==0){
            findView(R.id.seb).setVisibility(View.GONE);
            placeholderView.showEmpty("暂无数据");
            findView(R.id.ssr).setVisibility(View.INVISIBLE);
        }else {
            placeholderView.hide();
            findView(R.id.seb).setVisibility(View.VISIBLE);
            findView(R.id.ssr).setVisibility(View.VISIBLE);
        }

        // A header row of item type 1 goes first and carries the current sort column and
        // direction. Player rows therefore sit one position below their rank index.
        List<LineupPlayer> list = new LinkedList<>();
        LineupPlayer titleTop = new LineupPlayer();
        //头部
        titleTop.setItmeType(1);
        titleTop.setOrderIndex(orderIndex);
        titleTop.setOrderStatue(orderStatue);
        list.add(titleTop);

        list.addAll(orderList());
        // Both adapters get the same list instance, so row i on the left and right always
        // describes the same player.
        leftAdapter.setNewData(list);
        rightAdapter.setNewData(list);
    }

}
