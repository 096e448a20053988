/*
 * Shows a basketball team's season averages and a sortable player-stats table, using the view
 * model of its host activity. initData asks that view model for season options and player data.
 * The season observer builds a row of buttons whose tags hold season ids and fetches team data for
 * the first or clicked one. Team data fills tagged TextViews by reflection. Player data and header
 * taps go through setNewData, which puts a header row and the sorted players into one list shared
 * by a left and a right RecyclerView whose scrolling is mirrored.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.MatchLibTeamTabSelect;
import com.talvitia.sports.baselib.api.data.TeamData;
import com.talvitia.sports.baselib.api.data.TeamDataPlayer;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.activity.MatchLibTeamDetailActivity;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibTeamDetailDataLeftAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibTeamDetailDataRightAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibTeamDetailVM;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resource.Resource;
import skin.ColorUtils2;

public class MatchLibTeamDetailDataBasketBallFragment extends BaseRefreshIntervalFragment {
    private int teamId;
    private int sportId;
    private String seasonId = "";
    private MatchLibTeamDetailVM vm;
    View iv_animation_view;
    RecyclerView rc_info;
    RecyclerView rc_player;

    MatchLibTeamDetailDataLeftAdapter leftAdapter = new MatchLibTeamDetailDataLeftAdapter(null);

    /**
     * Header taps report a sort direction and a column index. Storing them and calling setNewData
     * re-keys, re-sorts and redraws both lists. The callback returns null as its Integer result.
     */
    MatchLibTeamDetailDataRightAdapter rightAdapter = new MatchLibTeamDetailDataRightAdapter(null, new Function2<Integer, Integer, Integer>() {
        @Override
        public Integer invoke(Integer statue, Integer index) {
            orderIndex = index;
            orderStatue = statue;
            setNewData();
            return null;
        }

    });

    /**
     * Column the players are keyed by, 0 to 13 as mapped in orderList. Any other value gives every
     * player the same key.
     */
    int orderIndex = 0;
    /**
     * Sort direction: 2 sorts descending, 3 ascending, and any other value keeps the list's
     * current order.
     */
    int orderStatue = 2;
    private PlaceholderView placeholderView;

    /**
     * Sets the ids straight on the new instance. seasonId is replaced later in initData by the
     * host activity's season id.
     */
    public static Fragment newInstance(int teamId, String seasonId, int sportId) {
        MatchLibTeamDetailDataBasketBallFragment fragment = new MatchLibTeamDetailDataBasketBallFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportId = sportId;
        return fragment;
    }

    @Override
    public void initVM() {
        // The host must be MatchLibTeamDetailActivity or this cast throws. The fragment reads and
        // observes that activity's view model rather than its own.
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ztk;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initData() {
        // The assignment inside the argument list runs before tabSelect is called, so tabSelect
        // and getDataPlayer both receive the activity's current season id, not the one given to
        // newInstance.
        vm.tabSelect(teamId, seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId(), sportId);
        vm.getDataPlayer(teamId, seasonId);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return (SmartRefreshLayout) findView(R.id.ssc);
    }

    @Override
    protected void initView() {
        ((SmartRefreshLayout) findView(R.id.ssc)).setRefreshHeader(getRefreshHeader());
        placeholderView = findView(R.id.lkg);
        rc_player = findView(R.id.ssh);
        rc_player.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rc_player.setAdapter(leftAdapter);

        rc_info = findView(R.id.ssk);
        rc_info.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rc_info.setAdapter(rightAdapter);

        // Nested scrolling is off on both lists. Their scrolling is kept in step by the listeners
        // added in bindEvent.
        rc_player.setNestedScrollingEnabled(false);
        rc_info.setNestedScrollingEnabled(false);
        iv_animation_view = findView(R.id.ssr);
        // Starts in the empty state. The season observer hides it once at least one option
        // arrives.
        showPageEmpty("");
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    protected void bindEvent() {
        vm.tabSelect.observe(this, new Observer<Resource<List<MatchLibTeamTabSelect>>>() {
            @Override
            public void onChanged(Resource<List<MatchLibTeamTabSelect>> listResource) {
                // An empty list leaves the empty page showing, and the loop below then adds no
                // buttons.
                if (listResource.getData().size() > 0) {
                    hidePage();
                }
                LinearLayout lik = findView(R.id.lik);
                // Clears buttons from an earlier emission so repeated updates don't stack
                // duplicates.
                lik.removeAllViews();
                // With zero or one option there is nothing to choose, so the selector row is
                // hidden.
                if (listResource.getData().size() <= 1) {
                    findView(R.id.li3).setVisibility(View.GONE);
                } else {
                    findView(R.id.li3).setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < listResource.getData().size(); i++) {
                    MatchLibTeamTabSelect menu = listResource.getData().get(i);
                    final TextView textView = new TextView(mContext);
                    textView.setText(menu.getSelectName());
                    // The tag carries the season id that a click reads back later.
                    textView.setTag(menu.getSeasonIdArray());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(12);
                    // The first option starts selected and its team data is fetched at once, so
                    // each non-empty emission of this list triggers one getTeamData call before
                    // any click.
                    if (i == 0) {
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.cd));
                        seasonId = menu.getSeasonIdArray();
                        vm.getTeamData(teamId, seasonId, sportId);
                    } else {
                        textView.setTextColor(Color.parseColor("#959db0"));
                        textView.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.ch));
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(80), DensityUtils.dp2px(32));
                    layoutParams.setMargins(DensityUtils.dp2px(5), DensityUtils.dp2px(5), DensityUtils.dp2px(5), DensityUtils.dp2px(5));
                    layoutParams.gravity = Gravity.CENTER;
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Resets every button to the unselected look before marking this one,
                            // so only the clicked button stays highlighted.
                            for (int j = 0; j < lik.getChildCount(); j++) {
                                ((TextView) (lik.getChildAt(j))).setTextColor(Color.parseColor("#959db0"));
                                lik.getChildAt(j).setBackground(ColorUtils2.getDrawable(mContext, R.drawable.ch));
                            }
                            textView.setTextColor(Color.parseColor("#ffffff"));
                            textView.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.cd));
                            // Reading the tag back updates the fragment's seasonId, then refetches
                            // team data for that season.
                            seasonId = textView.getTag().toString();
                            vm.getTeamData(teamId, seasonId, sportId);
                        }
                    });
                    lik.addView(textView, layoutParams);
                }
            }
        });
        vm.teamData.observe(this, new Observer<Resource<TeamData>>() {
            @Override
            public void onChanged(Resource<TeamData> teamDataResource) {
                TeamData data = teamDataResource.getData();
                LinearLayout ss5 = findView(R.id.ss5);
                // The block is hidden while its TextViews are filled and shown again afterwards.
                ss5.setVisibility(View.GONE);
                // For sportId 1 the getters are looked up on the object returned by getAvgStat;
                // for other sports they are looked up on TeamData itself.
                if (sportId == 1) {
                    setAvgText(ss5, data.getAvgStat());
                } else {
                    setAvgText(ss5, data);
                }
                ss5.setVisibility(View.VISIBLE);
            }
        });
        vm.teamDataPlayer.observe(this, new Observer<Resource<List<TeamDataPlayer>>>() {
            @Override
            public void onChanged(Resource<List<TeamDataPlayer>> teamDataPlayerResource) {
                // Each new player list is re-keyed and re-sorted with the current column and
                // direction.
                setNewData();
            }
        });
        // Keep the player list and the stats list scrolling together
        rc_player.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a list that is itself dragging or settling forwards its offset. The other
                // list stays idle while it is moved by scrollBy, so its own listener does not send
                // the movement back.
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

    public void onResume() {
        super.onResume();
        // The tag marks the animation as started, so it runs once per view instance instead of on
        // every resume.
        if (iv_animation_view != null && iv_animation_view.getTag() == null) {
            iv_animation_view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    iv_animation_view.setTag("1");
                    // Slides the view 300 px to the right over 2 s. A repeat count of 2 plays it
                    // three times in total.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(iv_animation_view, "translationX", 0,300).setDuration(2000);
                    animator.setRepeatCount(2);
                    animator.start();
                }
            }, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Writes an order key into each player of the list returned by vm.teamDataPlayer.getData(),
     * then sorts that same list in place and returns it. Example with orderIndex 2 and orderStatue
     * 2: points 18, "-" and 25 get keys 18, -0 and 25, and come out as 25, 18, then the "-"
     * player.
     */
    List<TeamDataPlayer> orderList() {
        List<TeamDataPlayer> orderList = vm.teamDataPlayer.getData();
        for (int i = 0; i < orderList.size(); i++) {
            try {
                String value = "";
                if (orderIndex == 0) {
                    value = String.valueOf(orderList.get(i).getMatches());
                } else if (orderIndex == 1) {
                    value = String.valueOf(orderList.get(i).getMinutesPlayed());

                } else if (orderIndex == 2) {
                    value = String.valueOf(orderList.get(i).getPoints());
                } else if (orderIndex == 3) {
                    value = String.valueOf(orderList.get(i).getRebounds());
                } else if (orderIndex == 4) {
                    value = String.valueOf(orderList.get(i).getAssists());
                } else if (orderIndex == 5) {
                    value = String.valueOf(orderList.get(i).getBlocks());
                } else if (orderIndex == 6) {
                    value = String.valueOf(orderList.get(i).getSteals());
                } else if (orderIndex == 7) {
                    value = String.valueOf(orderList.get(i).getTurnovers());
                } else if (orderIndex == 8) {
                    value = String.valueOf(orderList.get(i).getPersonalFouls());
                } else if (orderIndex == 9) {
                    value = String.valueOf(orderList.get(i).getFieldGoalsMade());
                } else if (orderIndex == 10) {
                    value = String.valueOf(orderList.get(i).getThreePointersMade());
                } else if (orderIndex == 11) {
                    value = String.valueOf(orderList.get(i).getFreeThrowsMade());
                } else if (orderIndex == 12) {
                    value = String.valueOf(orderList.get(i).getDoubleDoubles());
                } else if (orderIndex == 13) {
                    value = String.valueOf(orderList.get(i).getTripleDoubles());
                }
                // Empty values, "-" and text that fails to parse (through the catch) get key -0.
                // That compares equal to 0, so these players tie with real zeros and sort among
                // them.
                if (!TextUtils.isEmpty(value) && !value.equals("-")) {
                    // A value such as "32:15" is keyed by its total seconds, 1935.0.
                    if (value.contains(":")) {
                        orderList.get(i).setOrder(Float.parseFloat(value.split(":")[0]) * 60 + Float.parseFloat(value.split(":")[1]));
                    } else {
                        orderList.get(i).setOrder(Float.parseFloat(value));
                    }
                } else {
                    orderList.get(i).setOrder(-0.f);
                }
            } catch (Exception e) {
                e.printStackTrace();
                orderList.get(i).setOrder(-0.f);
            }
        }
        if (orderStatue == 2) {
            // Descending: a larger key returns -1 and moves ahead. Collections.sort is stable, so
            // equal keys keep their earlier relative order.
            Collections.sort(orderList, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return -1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return 1;
                } else {
                    return 0;
                }
            });
        } else if (orderStatue == 3) {
            // Ascending: the same comparison with the signs reversed, so the smallest key comes
            // first.
            Collections.sort(orderList, (o1, o2) -> {
                if (o1.getOrder() > o2.getOrder()) {
                    return 1;
                } else if (o1.getOrder() < o2.getOrder()) {
                    return -1;
                } else {
                    return 0;
                }
            });
        }
        return orderList;
    }

    // Fills each tagged TextView with the value of the getter named by its tag
    void setAvgText(LinearLayout ll, Object object) {
        for (int i = 0; i < ll.getChildCount(); i++) {
            // Nested LinearLayouts are walked recursively, so tagged TextViews at any depth are
            // filled. A tag such as "Points" calls getPoints(). Untagged TextViews are left as
            // they are.
            if (ll.getChildAt(i) instanceof LinearLayout) {
                setAvgText((LinearLayout) ll.getChildAt(i), object);
            } else if (ll.getChildAt(i) instanceof TextView) {
                final TextView textView2 = ((TextView) ll.getChildAt(i));
                if (textView2.getTag() != null) {
                    try {
                        // A missing getter or a null result throws here. The catch shows "-" in
                        // that TextView.
                        String result = object.getClass().getMethod("get" + textView2.getTag().toString()).invoke(object).toString();
                        // The three made-shot tags get a percent sign, so a getter result of 45.5
                        // is shown as "45.5%".
                        if (textView2.getTag().equals("FieldGoalsMade") || textView2.getTag().equals("ThreePointersMade") || textView2.getTag().equals("FreeThrowsMade")) {
                            result = result + "%";
                        }
                        textView2.setText(result);
                    } catch (Exception e) {
                        textView2.setText("-");
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the rows from scratch: one header row of item type 1 carrying the current sort
     * column and direction, then the sorted players. Both adapters get the same list, so left and
     * right rows line up by position.
     */
    void setNewData() {
        List<TeamDataPlayer> data = new LinkedList<>();
        // With no players the separate placeholder shows an empty message. The header row is still
        // added below.
        if (vm.teamDataPlayer.getData().size() > 0) {
            findView(R.id.l9).setVisibility(View.GONE);
        } else {
            ((PlaceholderView) findView(R.id.l9)).showEmpty("暂无数据");
        }
        TeamDataPlayer headData = new TeamDataPlayer();
        headData.setItemType(1);
        headData.setOrderIndex(orderIndex);
        headData.setOrderStatue(orderStatue);
        data.add(headData);
        data.addAll(orderList());
        leftAdapter.setNewData(data);
        rightAdapter.setNewData(data);
    }
}
