/*
 * Shows a team's match schedule for one season choice, filtered by home or away, as a list under a
 * header row that depends on the sport. The fragment takes its view model and starting season id
 * from the host MatchLibTeamDetailActivity and asks for the season tabs in initData. When the tab
 * list arrives, it builds one tab per entry, and the first tab sends the first schedule request.
 * The schedule observer rewrites each match's date and time fields before handing the list to the
 * adapter. Tab clicks and the three home/away buttons all request again with the current seasonId
 * and hostGuestType, and pull-to-refresh re-runs initData, which rebuilds the tabs and reloads
 * from the first one.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.MatchLibTeamTabSelect;
import com.talvitia.sports.baselib.api.data.ScheduleMatch;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.y.activity.MatchLibTeamDetailActivity;
import com.talvitia.sports.gsb.ui.y.adapter.ScheduleMatchRcvAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibTeamDetailVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConstants;
import app.route.MatchRouter;

import skin.ColorUtils2;

public class MatchLibTeamDetailScheduleFragment extends BaseRefreshIntervalFragment {
    
    private int selectLevel = 3;
    private int teamId;
    /**
     * Season id sent with every schedule request; replaced by the first tab's id when the tabs
     * arrive, and by the clicked tab's id on each tab click.
     */
    private String seasonId = "";
    /**
     * Name of the active tab; the schedule observer compares it with 全部 to decide whether the time
     * field shows a clock time or the league name.
     */
    private String seasonName = "";
    /**
     * 主客场 1  全部2主场3客场
     */
    private int hostGuestType = 1;
    /**
     * Passed to the adapter, the match detail route and every request; initView inflates layout
     * zs1 only for 2 and sets football header texts only for 1.
     */
    private int sportType = 1;
    private String selectGroupId = "";
    private String selectRoundName = "";
    private SmartRefreshLayout refreshLayout;
    private PlaceholderView placeholderView;
    private RecyclerView containerRcv;
    private View headerView;
    
    private MatchLibTeamDetailVM vm;
    /**
     * Read by the item click listener to turn a position into a match id; each successful schedule
     * result replaces it with the returned list, or with a new empty list when nothing came back.
     */
    private List<ScheduleMatch> matchList = new ArrayList<>();
    private ScheduleMatchRcvAdapter rcvAdapter;
    
    /**
     * Must run after headerView is inflated, because the header is attached here. The click
     * listener ignores positions at or past matchList's size and parses the match id string with
     * ParseUtils before opening the match detail screen.
     */
    private void initRecyclerView() {
        rcvAdapter = new ScheduleMatchRcvAdapter(matchList);
        rcvAdapter.setSportType(sportType);
        containerRcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        containerRcv.setAdapter(rcvAdapter);
        rcvAdapter.addHeaderView(headerView);
        rcvAdapter.setOnMatchItemClickListener(position -> {
            if (matchList.size() > position) {
                int matchId = ParseUtils.parseInt(matchList.get(position).getMatchId());
                MatchRouter.openMatchDetail(getActivity(), matchId, sportType);
            }
        });
    }
    
    /**
     * Marks each of the three filter buttons as selected, with white text, when the given code
     * equals that button's football or basketball code; otherwise it is unselected with grey text.
     * Because both codes are accepted, callers pass the football codes for either sport.
     */
    private void updateBtnSelectStatus(int onSelectPosition) {
        findView(R.id.s81).setSelected(onSelectPosition == MatchEnum.MATCH_FOOTBALL_ALL.code || onSelectPosition == MatchEnum.MATCH_BASKETBALL_ALL.code);
        
        ((Button) findView(R.id.s81)).setTextColor((onSelectPosition == MatchEnum.MATCH_FOOTBALL_ALL.code || onSelectPosition == MatchEnum.MATCH_BASKETBALL_ALL.code)
                ? Color.parseColor("#ffffff") : ColorUtils2.getColor(getContext(), R.color.color_AFAFAF));
        
        findView(R.id.s8q).setSelected(onSelectPosition == MatchEnum.MATCH_FOOTBALL_HOST.code || onSelectPosition == MatchEnum.MATCH_BASKETBALL_HOST.code);
        ((Button) findView(R.id.s8q)).setTextColor((onSelectPosition == MatchEnum.MATCH_FOOTBALL_HOST.code || onSelectPosition == MatchEnum.MATCH_BASKETBALL_HOST.code)
                ? Color.parseColor("#ffffff") : ColorUtils2.getColor(getContext(), R.color.color_AFAFAF));
        
        findView(R.id.s8m).setSelected(onSelectPosition == MatchEnum.MATCH_FOOTBALL_AWAY.code || onSelectPosition == MatchEnum.MATCH_BASKETBALL_AWAY.code);
        ((Button) findView(R.id.s8m)).setTextColor((onSelectPosition == MatchEnum.MATCH_FOOTBALL_AWAY.code || onSelectPosition == MatchEnum.MATCH_BASKETBALL_AWAY.code)
                ? Color.parseColor("#ffffff") : ColorUtils2.getColor(getContext(), R.color.color_AFAFAF));
    }
    
    /**
     * The seasonId given here is replaced in initData by the host activity's season id before any
     * request is made.
     */
    public static MatchLibTeamDetailScheduleFragment newInstance(int teamId, String seasonId, int sportType) {
        MatchLibTeamDetailScheduleFragment fragment = new MatchLibTeamDetailScheduleFragment();
        fragment.teamId = teamId;
        fragment.seasonId = seasonId;
        fragment.sportType = sportType;
        return fragment;
    }
    
    
    @Override
    protected void bindEvent() {
        // Rebuilds the season tab strip each time the tab list changes; container li3 is hidden
        // when there is one tab or none. Each tab's tag joins its season id and name with '&', and
        // the click handler splits them back apart.
        vm.tabSelect.observe(this, listResource -> {
            LinearLayout lik = findView(R.id.lik);
            lik.removeAllViews();
            
            if (listResource.getData().size() <= 1) {
                findView(R.id.li3).setVisibility(View.GONE);
            } else {
                findView(R.id.li3).setVisibility(View.VISIBLE);
            }
            
            for (int i = 0; i < listResource.getData().size(); i++) {
                MatchLibTeamTabSelect tab = listResource.getData().get(i);
                TextView tabView = new TextView(mContext);
                tabView.setText(tab.getSelectName());
                tabView.setTag(tab.getSeasonIdArray() + "&" + tab.getSelectName());
                tabView.setGravity(Gravity.CENTER);
                tabView.setTextSize(12);
                // The first tab becomes the active one and loads its schedule right away, so every
                // rebuild of the tabs also reloads the list.
                if (i == 0) {
                    tabView.setTextColor(ColorUtils2.getColor(mContext, R.color.skin_4c3b00));
                    tabView.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.c3));
                    seasonId = tab.getSeasonIdArray();
                    vm.getScheduleMatchList(teamId, seasonId, hostGuestType, sportType);
                    seasonName = tab.getSelectName();
                } else {
                    tabView.setTextColor(ColorUtils2.getColor(mContext, R.color.skin_a0a0a0));
                    tabView.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.nm));
                }
                
                
                // Zero width with weight 1 splits the row evenly, so three tabs each take a third
                // of the width at 32dp high.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, DensityUtils.dp2px(32.0f));
                lp.weight = 1.0f;
                lp.gravity = Gravity.CENTER;
                

                // Resets every tab in the strip to the unselected look, then highlights this one
                // and reloads with its season and the current home/away filter.
                tabView.setOnClickListener(v -> {
                    for (int j = 0; j < lik.getChildCount(); j++) {
                        ((TextView) lik.getChildAt(j)).setTextColor(ColorUtils2.getColor(mContext, R.color.color_ffFAFAFA));
                        lik.getChildAt(j).setBackground(ColorUtils2.getDrawable(mContext, R.drawable.nm));
                    }
                    tabView.setTextColor(Color.parseColor("#ffffff"));
                    tabView.setBackground(ColorUtils2.getDrawable(mContext, R.drawable.c3));
                    // The tag has the form seasonId&name, so index 0 is the id and index 1 is the
                    // name.
                    seasonId = tabView.getTag().toString().split("&")[0];
                    seasonName = tabView.getTag().toString().split("&")[1];
                    vm.getScheduleMatchList(teamId, seasonId, hostGuestType, sportType);
                });
                lik.addView(tabView, lp);
            }
            
        });
        
        // stopRefresh runs first so the refresh spinner ends on success and on failure alike. On a
        // non-empty success, each match gets an MM-dd start date and an HH:mm start time, except
        // under the 全部 tab, where the time field holds the league name. An empty or null result
        // shows the empty page instead.
        vm.scheduleMatch.observe(this, matchResource -> {
            stopRefresh();
            if (matchResource.isSuccess()) {
                matchList.clear();
                List<ScheduleMatch> matchDots = matchResource.getData();
                if (matchDots != null && !matchDots.isEmpty()) {
                    hidePage();
                    for (ScheduleMatch scheduleMatch : matchDots) {
                        if (seasonName.equals("全部")) {
                            scheduleMatch.setStartDate(DateUtils.formatMillis(scheduleMatch.getMatchTime(), "MM-dd"));
                            scheduleMatch.setStartTime(scheduleMatch.getLeagueName());
                        } else {
                            scheduleMatch.setStartDate(DateUtils.formatMillis(scheduleMatch.getMatchTime(), "MM-dd"));
                            scheduleMatch.setStartTime(DateUtils.formatMillis(scheduleMatch.getMatchTime(), "HH:mm"));
                        }
                    }
                    matchList = matchDots;
                } else {
                    showPageEmpty("");
                    matchList = new ArrayList<>();
                }
                // The adapter receives the result list itself, which is null or empty when the
                // empty page was shown.
                rcvAdapter.setNewData(matchDots);
                
            } else {
                showPageError(matchResource.getMessage());
            }
        });
        
        
        //主客状态切换
        findView(R.id.s81).setOnClickListener(v -> {
            TouchVibrationManager.instance.vibrate();
            // Each filter button stores its code so that later tab clicks reuse it, reloads the
            // current season, and highlights itself through the football code.
            hostGuestType = 1;
            vm.getScheduleMatchList(teamId, seasonId, 1, sportType);
            updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_ALL.code);
        });
        
        findView(R.id.s8q).setOnClickListener(v -> {
            TouchVibrationManager.instance.vibrate();
            hostGuestType = 2;
            vm.getScheduleMatchList(teamId, seasonId, 2, sportType);
            updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_HOST.code);
        });
        
        findView(R.id.s8m).setOnClickListener(v -> {
            TouchVibrationManager.instance.vibrate();
            hostGuestType = 3;
            vm.getScheduleMatchList(teamId, seasonId, 3, sportType);
            updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_AWAY.code);
        });
        
    }
    
    @Override
    protected void initData() {
        // The host must be MatchLibTeamDetailActivity or this cast throws; the tab result then
        // starts the first schedule load.
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();
        vm.tabSelect(teamId, seasonId, sportType);
    }
    
    @Override
    protected void initView() {
        refreshLayout = findView(R.id.ssc);
        placeholderView = findView(R.id.lkg);
        containerRcv = findView(R.id.se8);
        
        // Only sportType 2 gets the zs1 header layout; every other value uses zsb.
        if (sportType == 2) {
            headerView = View.inflate(getContext(), R.layout.zs1, null);
        } else {
            headerView = View.inflate(getContext(), R.layout.zsb, null);
        }
        TextView lo1TextView = headerView.findViewById(R.id.lo1);
        TextView loqTextView = headerView.findViewById(R.id.loq);
        TextView s4uTextView = headerView.findViewById(R.id.s4u);
        TextView ljTextView = headerView.findViewById(R.id.loj);
        TextView lobTextView = headerView.findViewById(R.id.lob);
        TextView lolTextView = headerView.findViewById(R.id.lol);
        
        initRefreshView();
        // Load-more stays off, which matches the empty onLoadMoreData.
        enableLoadMore(false);
        initRecyclerView();
        
        
        if (sportType == 1) {
            // For sportType 1, the two first column titles appear only when the stored riskFlag is
            // false. Its default is true, so with no stored value they are set to -- and hidden.
            if (!MmkvStore.getBooleanOrDefault("riskFlag", true)) {
                lo1TextView.setText(AppConstants.FOOTBALL_FIRST_COLUMN_TITLE);
                loqTextView.setText(AppConstants.FOOTBALL_SECOND_COLUMN_TITLE);
            } else {
                lo1TextView.setText("--");
                loqTextView.setText("--");
                lo1TextView.setVisibility(View.GONE);
                loqTextView.setVisibility(View.GONE);
            }
            
            s4uTextView.setText("角球");
        } else {
            lo1TextView.setText(AppConstants.BASKETBALL_FIRST_COLUMN_TITLE);
            loqTextView.setText("总分");
            s4uTextView.setText("");
        }
        // Starts with the all button highlighted, matching hostGuestType's starting value of 1.
        updateBtnSelectStatus(MatchEnum.MATCH_FOOTBALL_ALL.code);
    }
    
    @Override
    public boolean enableLazyData() {
        return true;
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.z8l;
    }
    
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }
    
    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }
    
    @Override
    public void initVM() {
        // Uses the host activity's view model instance instead of creating its own, so this
        // fragment observes the LiveData the activity holds.
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }
    
    @Override
    protected void onLoadMoreData() {
    
    }
    
    @Override
    protected void onRefreshData() {
        // A refresh fetches the tabs again, and the rebuilt first tab then reloads its schedule.
        initData();
    }
    
    @Override
    protected void processClick(View view) {
        
    }
}
