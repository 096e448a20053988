/*
 * Shows a team's summary tab: a header holding a horizontal match list, three result arcs, a
 * home/away comparison table, profile facts, honours, and either a transfer strip (sportId 1) or a
 * lineup strip (sportId 2). The header is attached to a RecyclerView. initVM borrows the
 * activity's view model and bindEvent subscribes to its LiveData fields. initData sends the
 * requests, and the observers write each result straight into views found by id or by child
 * position. teamId, seasonId and sportId are shared by every request, and seasonId is re-read from
 * the activity on each load, whether from a refresh, a placeholder retry or the season-select
 * event. The view model, the header views and the adapters must exist before any observer fires.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.api.data.CommonSurveyDigitalOdStat;
import com.talvitia.sports.baselib.api.data.FootballHostAwayValueBean;
import com.talvitia.sports.baselib.api.data.HistoryHonor;
import com.talvitia.sports.baselib.api.data.LineupPlayer;
import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.api.data.MatchLibTeamSeason;
import com.talvitia.sports.baselib.api.data.MatchPlanBean;
import com.talvitia.sports.baselib.api.data.PlayerTransferShort;
import com.talvitia.sports.baselib.api.data.SoccerSurveyDigital;
import com.talvitia.sports.baselib.api.data.SoccerSurveyDigitalAvgStat;
import com.talvitia.sports.baselib.api.data.TeamBasketSurveyInfo;
import com.talvitia.sports.baselib.api.data.TeamSoccerSurveyInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.ConfirmDialog;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballMatchArcView;
import com.talvitia.sports.gsb.ui.match.dialog.MatchLibTeamDetailInfoHistoryDialog;
import com.talvitia.sports.gsb.ui.y.activity.MatchLibTeamDetailActivity;
import com.talvitia.sports.gsb.ui.y.adapter.FootballHostAwayTongJiAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.FootballMatchHeadAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibFootballAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibTeamDetailVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;
import app.listener.BaseItemClickListener;
import app.route.MatchRouter;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import resource.Resource;

import skin.ColorUtils2;

/**
 * Hosted only by MatchLibTeamDetailActivity: several methods cast getActivity() to it to read the
 * season, the view model or the pager, so any other host fails with a ClassCastException.
 */
public class MatchLibTeamDetailInfoFragment extends BaseRefreshIntervalFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    /**
     * Obtained from the hosting activity in initVM and null until then; initHeaderView and every
     * observer read it, so it must be set before they run.
     */
    private MatchLibTeamDetailVM vm;

    /**
     * Ids sent with each view model request. sportId is tested against 1 and 2, and which branch
     * any other value reaches differs from method to method.
     */
    private int teamId;
    private String seasonId;
    private RecyclerView rv_football;
    private MatchLibFootballAdapter matchLibFootballAdapter;
    /**
     * Inflated once in initHeaderView and attached to matchLibFootballAdapter; most summary fields
     * below are looked up inside it.
     */
    View headView;
    private RecyclerView rv_match_list;
    private FootballMatchHeadAdapter matchHeadAdapter;
    private TextView tv_match_total_num, tv_had_finish_match_num;
    private TextView tv_host_win_num;
    private FootballMatchArcView pie_chart_host;
    private TextView tv_wt_host;
    private TextView tv_away_win_num;
    private FootballMatchArcView pie_chart_away;
    private TextView tv_wt_away;
    private FootballMatchArcView pie_chart_big_ball;
    private TextView tv_big_ball_win_num;
    private TextView tv_wt_big_ball;
    private RecyclerView rv_host_away_data_statistics;
    private FootballHostAwayTongJiAdapter tongJiAdapter;
    private TextView tv_empty;
    private LinearLayout ll_team_data, ll_showhistory;
    /**
     * Honour list from the last soccer profile result; the history dialog gets whatever is held
     * here at click time, which is null until a profile has loaded.
     */
    List<HistoryHonor> historyhonor;
    private LinearLayout ll_history_empty;
    private LinearLayout ll_histrotyhonor;
    private int sportId;
    private ImageView iv_match_data_arrow_back;


    /**
     * Stores the three ids directly on the instance rather than in an argument bundle;
     * getIntentData only looks for a season id in arguments, and initData replaces seasonId with
     * the activity's value on each load.
     */
    public static MatchLibTeamDetailInfoFragment newInstance(int teamId, String seasonId, int sportId) {
        MatchLibTeamDetailInfoFragment matchInfoFragment = new MatchLibTeamDetailInfoFragment();
        matchInfoFragment.teamId = teamId;
        matchInfoFragment.seasonId = seasonId;
        matchInfoFragment.sportId = sportId;
        return matchInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1b;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.zb1);
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());

        placeholder = findView(R.id.l9);
        rv_football = findView(R.id.l7o);

        // Order matters: the adapter from initRecycleView must exist before initHeaderView
        // attaches the header to it, and tongJiAdapter from initHeaderView must exist before the
        // next call sets rows.
        initRecycleView();
        initHeaderView();
        // Fills the home/away table with six dash rows before any data arrives.
        updateHostAwayTongJIUI(null);
    }

    @Override
    protected void bindEvent() {

        // Retrying from the error placeholder reruns the full load.
        placeholder.setPageErrorRetryListener(v -> {
            initData();
        });

        // A season picked elsewhere triggers a reload, and a null event is ignored; initData then
        // overwrites seasonId with the activity's getSeasonId(), so the requests use the
        // activity's value.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, matchLibSeason -> {

            if (matchLibSeason != null) {
                seasonId = matchLibSeason.getSeasonId();
                initData();
            }

        });

        vm.matchPlan.observe(this, new Observer<Resource<List<MatchPlanBean>>>() {
            @Override
            public void onChanged(Resource<List<MatchPlanBean>> listResource) {
                showPageStatus();

                // Null, missing or empty schedules return early, so the previous list and its
                // visibility stay as they were.
                if (listResource == null) return;
                if (listResource.getData() == null) return;
                if (listResource.getData().size() <= 0) return;

                matchHeadAdapter.setNewData(listResource.getData());

                if (listResource.getData() == null || listResource.getData().size() == 0) {
                    rv_match_list.setVisibility(View.GONE);
                } else {
                    rv_match_list.setVisibility(View.VISIBLE);
                }
            }
        });

        vm.soccerSurveryDigital.observe(this, new Observer<Resource<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(Resource<SoccerSurveyDigital> resource) {
                showPageStatus();
                // Both branches hide tv_empty. A null resource redraws the dash rows. Otherwise
                // the arcs and the table are rebuilt from the same result, and a resource with
                // null data gets "-%" labels from updateMatchDataUI and dash rows from
                // updateHostAwayTongJIUI.
                if (resource == null) {
                    tv_empty.setVisibility(View.GONE);
                    updateHostAwayTongJIUI(null);
                } else {
                    tv_empty.setVisibility(View.GONE);
                    updateMatchDataUI(resource.getData());
                    updateHostAwayTongJIUI(resource);
                }
            }
        });

        vm.soccerSurveryInfo.observe(this, data -> {
            showPageStatus();
            // A null resource or null payload leaves the soccer profile fields as they were.
            if (data == null || data.getData() == null) return;
            updateZiLiaoUI(data.getData());
        });

        vm.teamBasketSurveyInfo.observe(this, data -> {
            // updateZiLiaoUIBasketBall returns without change when the payload is null.
            updateZiLiaoUIBasketBall(data.getData());
        });

        // Soccer transfer strip. The ss9 container is read by position, child 1 holding the row
        // views and child 2 the empty view, so the layout's child order must stay as it is.
        vm.playerTransferShort.observe(this, data -> {
            ((TextView) findView(R.id.ssy)).setText("");
            if (data == null || data.getData().getList() == null || data.getData().getList().size() == 0) {
                ((LinearLayout) findView(R.id.ss9)).getChildAt(1).setVisibility(View.GONE);
                ((LinearLayout) findView(R.id.ss9)).getChildAt(2).setVisibility(View.VISIBLE);
                // With no transfers, a tap on ss6 or l9 opens the block list route with team id,
                // logo and sport id; the logo is read from vm.baseInfo at tap time, not now.
                Function0<Integer> click = () -> {
                    ARouter.getInstance().build("/SCORE/BlockListActivity").withSerializable("teamId", teamId).withSerializable("logo", vm.baseInfo.getData().getLogoUrl()).withSerializable("sportId", sportId).navigation(mContext);
                    return 0;
                };
                findView(R.id.ss6).setOnClickListener(v -> click.invoke());
                findView(R.id.l9).setOnClickListener(v -> click.invoke());
            } else {
                ((LinearLayout) findView(R.id.ss9)).getChildAt(1).setVisibility(View.VISIBLE);
                ((LinearLayout) findView(R.id.ss9)).getChildAt(2).setVisibility(View.GONE);
                ViewGroup playViewList = (LinearLayout) (((LinearLayout) findView(R.id.ss9)).getChildAt(1));
                List<PlayerTransferShort> playerBeans = data.getData().getList();

                // Fills as many fixed rows as the layout holds: rows beyond the data are hidden
                // with GONE and data beyond the rows is dropped, so five row views and three
                // transfers show rows 0 to 2 and hide rows 3 and 4.
                for (int i = 0; i < playViewList.getChildCount(); i++) {
                    LinearLayout itemView = (LinearLayout) playViewList.getChildAt(i);
                    if (playerBeans.size() > i) {
                        itemView.setVisibility(View.VISIBLE);
                    } else {
                        itemView.setVisibility(View.GONE);
                        continue;
                    }

                    PlayerTransferShort match = playerBeans.get(i);

                    // Images load only for non-empty URLs, so a row view that showed another
                    // player in an earlier update keeps that image when the new URL is empty.
                    if (!TextUtils.isEmpty(match.getPlayerPicUrl()))
                        ImageLoader.loadImage(getContext(), match.getPlayerPicUrl(), ((ImageView) itemView.getChildAt(0)));

                    if (!TextUtils.isEmpty(match.getTransferTeamLogoUrl()))
                        ImageLoader.loadImage(getContext(), match.getTransferTeamLogoUrl(), ((ImageView) ((LinearLayout) itemView.getChildAt(3)).getChildAt(1)));

                    String text = "";
                    // Child 3 of each row is a small LinearLayout whose child 0 is the direction
                    // label and child 1 the other club's logo.
                    TextView typeTv = ((TextView) ((LinearLayout) itemView.getChildAt(3)).getChildAt(0));
                    // Type 1 shows the fee in red with one label, and any other type shows it in
                    // green with the other. The sign is dropped, so -12.34 becomes "12.3" followed
                    // by the unit. A null fee leaves the fee text empty and the direction label
                    // unchanged from before.
                    if (match.getTransferFee() != null) {
                        if (match.getTransferType() == 1) {
                            text = "<font color=#ff4949>" + String.format("%.1f", Math.abs(match.getTransferFee().floatValue())) + match.getTransferFeeUnit() + "</font>";
                            typeTv.setText("来自");
                        } else {
                            text = "<font color=#009900>" + String.format("%.1f", Math.abs(match.getTransferFee().floatValue())) + match.getTransferFeeUnit() + "</font>";
                            typeTv.setText("去往");
                        }
                    }
                    ((TextView) itemView.getChildAt(2)).setText(Html.fromHtml(text));

                    ((TextView) itemView.getChildAt(1)).setText(match.getPlayerCnName());

                }

                // The summary reads fee, unit, "/" then count and 人, with "-" for a null fee or
                // count: fee 45.0 and 7 players give "45.0", the unit, then "/7人".
                String fee = data.getData().getTransferFee() == null ? "-" : String.format("%.1f", data.getData().getTransferFee());
                String num = data.getData().getPlayerNum() == null ? "-" : String.valueOf(data.getData().getPlayerNum());

                ((TextView) findView(R.id.ssy)).setText(fee + data.getData().getTransferFeeUnit() + "/" + num + "人");
                findView(R.id.ssy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Navigation happens only when base info has loaded with a non-empty logo.
                        if (vm.baseInfo != null && !TextUtils.isEmpty(vm.baseInfo.getData().getLogoUrl())) {
                            ARouter.getInstance().build("/SCORE/BlockListActivity").withSerializable("teamId", teamId).withSerializable("logo", vm.baseInfo.getData().getLogoUrl()).withSerializable("sportId", sportId).navigation(mContext);
                        }
                    }
                });

            }
        });

        // Basketball lineup strip, using the same ss9 child positions as the transfer strip; here
        // ss6 switches the activity's pager to index 3.
        vm.baskballPlayers.observe(this, data -> {
            Function0<Integer> unitFunction0 = () -> {
                ((MatchLibTeamDetailActivity) getActivity()).containerVp.setCurrentItem(3);
                return 0;
            };
            findView(R.id.ss6).setOnClickListener(v -> unitFunction0.invoke());

            ((TextView) findView(R.id.ssy)).setText("");
            if (data == null || data.getData() == null || data.getData().size() == 0) {
                ((LinearLayout) findView(R.id.ss9)).getChildAt(1).setVisibility(View.GONE);
                ((LinearLayout) findView(R.id.ss9)).getChildAt(2).setVisibility(View.VISIBLE);
                ((TextView) findView(R.id.so)).setText("暂无数据");
            } else {
                ((LinearLayout) findView(R.id.ss9)).getChildAt(2).setVisibility(View.GONE);
                ((LinearLayout) findView(R.id.ss9)).getChildAt(1).setVisibility(View.VISIBLE);
                ViewGroup playViewList = (LinearLayout) (((LinearLayout) findView(R.id.ss9)).getChildAt(1));
                List<LineupPlayer> player = data.getData();

                // Rows without data become INVISIBLE rather than GONE, so the strip keeps the
                // space of every row.
                for (int i = 0; i < playViewList.getChildCount(); i++) {
                    LinearLayout itemView = (LinearLayout) playViewList.getChildAt(i);
                    if (player.size() > i) {
                        itemView.setVisibility(View.VISIBLE);
                    } else {
                        itemView.setVisibility(View.INVISIBLE);
                        continue;
                    }

                    LineupPlayer match = player.get(i);

                    // Unlike the transfer rows, the picture loads on every update; below, child 3
                    // hides its logo slot and shows the league rank text instead.
                    ImageLoader.loadImage(getContext(), match.getPicUrl(), ((ImageView) itemView.getChildAt(0)));

                    ((LinearLayout) itemView.getChildAt(3)).getChildAt(1).setVisibility(View.GONE);
                    ((TextView) ((LinearLayout) itemView.getChildAt(3)).getChildAt(0)).setText("联盟第" + match.getRank());


                    String text = "";
                    // The four listed type ids map to their stat labels, and any other id shows
                    // the value alone; type 2121 with value 25.3 renders "25.3得分" in red.
                    int type = match.getTypeId();
                    switch (type) {
                        case 2121:
                            text = "得分";
                            break;
                        case 2131:
                            text = "篮板";
                            break;
                        case 2141:
                            text = "助攻";
                            break;
                        case 2144:
                            text = "盖帽";
                            break;
                        default:
                            text = "";
                    }
                    text = "<font color=#ff4949>" + match.getTypeValue() + text + "</font>";

                    ((TextView) itemView.getChildAt(2)).setText(Html.fromHtml(text));

                    ((TextView) itemView.getChildAt(1)).setText(match.getName());

                }

                ((TextView) findView(R.id.ssy)).setText("");
                // Tapping the summary jumps to pager index 3, like ss6.
                findView(R.id.ssy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((MatchLibTeamDetailActivity) getActivity()).containerVp.setCurrentItem(3);
                    }
                });

            }
        });

        // Writes the lineup count into ssy. The lineup observer clears ssy, so the count only
        // stays when this result arrives after the lineup result.
        vm.baskballPlayersSize.observe(this, data -> {
            // the size is a count, not a string resource id
            ((TextView) findView(R.id.ssy)).setText(String.valueOf(data.getData()));
        });

        // Puts the team name into the header whenever base info arrives; a resource whose data is
        // null is skipped.
        vm.baseInfo.observe(this, data -> {
            if (data.getData() != null) {
                ((TextView) headView.findViewById(R.id.luj)).setText(data.getData().getCnName());
            }
        });
    }

    @Override

    protected void getIntentData() {
        // Arguments are optional; without them seasonId keeps whatever newInstance set.
        if (getArguments() == null) return;
        seasonId = getArguments().getString("MATCH_SEASON_ID");
    }

    @Override
    protected void initData() {
        // seasonId always comes from the activity here, overriding newInstance, arguments and the
        // season-select event.
        seasonId = ((MatchLibTeamDetailActivity) getActivity()).getSeasonId();

        // Requests for the selected team and season; base info is fetched by team and sport only.
        vm.schedule(teamId, seasonId, sportId);
        vm.digital(teamId, seasonId, sportId);
        vm.info(teamId, seasonId, sportId);

        vm.getBaweInfo(teamId, sportId);

        // Only basketball asks for the lineup count.
        if (sportId == 2) {
            vm.getBasketBall_Survery_PlayerLineupSize(teamId, seasonId, sportId);
        }

        // Transfers or lineup load only when the activity has a selected season.
        MatchLibTeamSeason bean = ((MatchLibTeamDetailActivity) getActivity()).getSelectSeason();
        if (bean != null)

            loadPlayerTranfer(bean.getYear());
    }

    /**
     * sportId 1 loads transfers by the season's year; sportId 2 loads the lineup by seasonId and
     * does not use year; other ids load nothing.
     */
    public void loadPlayerTranfer(String year) {
        if (sportId == 1)
            vm.getPlayerTransferShort(teamId, year, sportId);
        else if (sportId == 2) {
            vm.getBasketBall_Survery_PlayerLineup(teamId, seasonId, sportId);
        }
    }

    private void initRecycleView() {
        rv_football.setLayoutManager(new LinearLayoutManager(getContext()));
        matchLibFootballAdapter = new MatchLibFootballAdapter(getContext());
        rv_football.setAdapter(matchLibFootballAdapter);
    }

    private void initHeaderView() {
        // Inflated with rv_football as parent but not attached, so layout params fit the
        // RecyclerView and attachment is left to setHeaderView further down.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.zti, rv_football, false);
        ((TextView) headView.findViewById(R.id.l62)).setText(AppConstants.HEADER_TITLE);
        rv_match_list = headView.findViewById(R.id.lid);
        ll_team_data = headView.findViewById(R.id.s0j);
        ll_showhistory = headView.findViewById(R.id.s0l);
        ll_history_empty = headView.findViewById(R.id.s01);
        ll_histrotyhonor = headView.findViewById(R.id.s02);

        ((TextView) headView.findViewById(R.id.l62)).setText(AppConstants.HEADER_TITLE);

        // Upcoming matches scroll horizontally inside the header.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_match_list.setLayoutManager(manager);
        matchHeadAdapter = new FootballMatchHeadAdapter(getContext(), new BaseItemClickListener<MatchPlanBean>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the rh child view is handled. For status 1, a tap books the match when the
                // user has no booking and the button reads "预约". Otherwise, and for every other
                // status, the tap goes to the adapter's item click listener when one is set.
                if (R.id.rh == view.getId()) {
                    Object object = adapter.getData().get(position);
                    if (object instanceof MatchPlanBean) {
                        MatchPlanBean planBean = (MatchPlanBean) object;
                        boolean isAppointment = planBean.isUserIsAppointment();
                        if (1 == planBean.getStatus()) {
                            if (isAppointment || !"预约".equals(((TextView) view).getText().toString())) {
                                if (adapter.getOnItemClickListener() != null) {
                                    adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                                }
                            } else {
                                appointmentAction(planBean, view);
                            }
                        } else {
                            if (adapter.getOnItemClickListener() != null) {
                                adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                            }
                        }
                    }
                }
            }

            @Override
            public void onItemClick(MatchPlanBean data, int position) {
                // Opens the match on its "直播" tab; a null item does nothing.
                if (data != null)
                    MatchRouter.openMatchTab(getActivity(), data.getMatchId(), data.getSportType(), "直播");
            }
        });
        rv_match_list.setAdapter(matchHeadAdapter);

        tv_had_finish_match_num = headView.findViewById(R.id.l96);
        tv_match_total_num = headView.findViewById(R.id.l9x);

        // Both match counters switch the activity's pager to index 1.
        tv_had_finish_match_num.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                ((MatchLibTeamDetailActivity) getActivity()).containerVp.setCurrentItem(1);
            }
        });
        tv_match_total_num.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                ((MatchLibTeamDetailActivity) getActivity()).containerVp.setCurrentItem(1);
            }
        });


        pie_chart_host = headView.findViewById(R.id.l9g);
        tv_wt_host = headView.findViewById(R.id.l9v);
        tv_host_win_num = headView.findViewById(R.id.l6j);
        pie_chart_away = headView.findViewById(R.id.l6b);
        tv_wt_away = headView.findViewById(R.id.l61);
        tv_away_win_num = headView.findViewById(R.id.l6q);
        pie_chart_big_ball = headView.findViewById(R.id.l6p);
        tv_wt_big_ball = headView.findViewById(R.id.l6t);
        tv_big_ball_win_num = headView.findViewById(R.id.l68);
        rv_host_away_data_statistics = headView.findViewById(R.id.l6s);
        tv_empty = headView.findViewById(R.id.zb2);

        tv_empty.setVisibility(View.GONE);
        rv_host_away_data_statistics.setLayoutManager(new LinearLayoutManager(getContext()));
        tongJiAdapter = new FootballHostAwayTongJiAdapter();
        rv_host_away_data_statistics.setAdapter(tongJiAdapter);

        // The dialog receives the current honour list, which is still null if no soccer profile
        // has loaded.
        headView.findViewById(R.id.s0b).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchLibTeamDetailInfoHistoryDialog matchLibTeamDetailInfoHistoryDialog = new MatchLibTeamDetailInfoHistoryDialog(historyhonor);
                matchLibTeamDetailInfoHistoryDialog.show(getFragmentManager(), "dialog");
            }
        });
        // From here the header belongs to matchLibFootballAdapter and is shown at the top of
        // rv_football.
        matchLibFootballAdapter.setHeaderView(headView);

        // sportId 2 hides the honour block, shows s05 instead of ssv and uses the lineup title;
        // every other id gets the transfer title and ssv.
        if (sportId == 2) {
            ll_histrotyhonor.setVisibility(View.GONE);
            ((TextView) headView.findViewById(R.id.ss7)).setText("球队阵容");
            headView.findViewById(R.id.ssv).setVisibility(View.GONE);
            headView.findViewById(R.id.s05).setVisibility(View.VISIBLE);
        } else {
            ((TextView) headView.findViewById(R.id.ss7)).setText("转会记录");
            headView.findViewById(R.id.s05).setVisibility(View.GONE);
            headView.findViewById(R.id.ssv).setVisibility(View.VISIBLE);
        }

        // Covers base info that loaded before the header existed; the baseInfo observer handles
        // later arrivals.
        if (vm.baseInfo != null && vm.baseInfo.getData() != null)
            ((TextView) headView.findViewById(R.id.luj)).setText(vm.baseInfo.getData().getCnName());

        ((TextView) headView.findViewById(R.id.ssz)).setText(AppConstants.HEADER_LABEL);

        // Basketball relabels three captions; this runs after the generic texts above, so it
        // overrides them.
        if (sportId == 2) {
            ((TextView) headView.findViewById(R.id.l62)).setText("胜负");
            ((TextView) headView.findViewById(R.id.ssz)).setText(AppConstants.HEADER_LABEL_BASKETBALL);
            ((TextView) headView.findViewById(R.id.ssw)).setText("总分");
        }

    }

    private void showPageStatus() {
    }


    /**
     * Logged-in users book at once; others get a confirm dialog whose confirm button closes it and
     * opens login.
     */
    private void appointmentAction(MatchPlanBean planBean, View view) {
        if (UserSession.isLoggedIn()) {
            postAppointment(view, planBean);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(getActivity());
            dialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    appointmentLogin();
                }

                @Override
                public void cancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * The button is disabled while the request runs and re-enabled in onSuccess. state is the
     * booking flag before the call and is passed to the view model.
     */
    private void postAppointment(View view, MatchPlanBean bean) {
        view.setEnabled(false);
        boolean state = bean.isUserIsAppointment();
        vm.postAppointment(state, "" + bean.getMatchId(), new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                view.setEnabled(true);
                showToastMsgShort(state ? "取消成功" : "预约成功");
                // The flag flips on success: false becomes true with the booked label, text colour
                // and background, and true becomes false with the bookable ones.
                bean.setUserIsAppointment(!state);
                ((TextView) view).setText(!state ? "已预约" : "预约");
                ((TextView) view).setTextColor(ColorUtils2.getColor(mContext, !state ? R.color.color_802E1200 : R.color.color_7C380B));
                ((TextView) view).setBackgroundResource(!state ? R.drawable.xi : R.drawable.xz);

                // Posts the match id and new booking state under
                // KEY_ANCHOR_REFRESH_APPOINTMENT_STATE for any observers of that key.
                Intent rt = new Intent();
                rt.putExtra("key_appointment_match_id", bean.getMatchId());
                rt.putExtra("key_appointment_match_state", bean.isUserIsAppointment());
                rt.putExtra("key_appointment_match_sport_type", bean.getSportType());
                rt.putExtra("key_appointment_match_sport_type", 1);
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(rt);
            }

            @Override
            public void onFailed(int code, String data) {

            }
        });
    }

    /**
     * Opens login with the appointment flag set, started from the activity with request code 3000.
     */
    private void appointmentLogin() {
        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .withBoolean("appointment", true)
                .navigation(getActivity(), 3000);
    }

    /**
     * Fills the soccer profile, starting with honours. Rows up to the layout's child count are
     * shown and extra rows hidden. A null or empty list shows ll_history_empty and hides
     * ll_team_data and ll_showhistory.
     */
    private void updateZiLiaoUI(TeamSoccerSurveyInfo data) {
        if (data == null) return;
        historyhonor = data.getHistoryhonor();
        if (historyhonor != null && historyhonor.size() != 0) {
            ViewGroup historyhonorGroup = (LinearLayout) (ll_histrotyhonor.getChildAt(0));

            for (int i = 0; i < historyhonorGroup.getChildCount(); i++) {
                LinearLayout itemView = (LinearLayout) historyhonorGroup.getChildAt(i);
                if (historyhonor.size() > i) {
                    itemView.setVisibility(View.VISIBLE);
                } else {
                    itemView.setVisibility(View.GONE);
                    continue;
                }
                HistoryHonor bean = historyhonor.get(i);
                ImageLoader.loadImage(getContext(), bean.getTournamentLogo(), ((ImageView) itemView.getChildAt(0)));
                ((TextView) itemView.getChildAt(1)).setText(bean.getTournamentName());
                ((TextView) itemView.getChildAt(2)).setText("冠军-" + bean.getTimes() + "次");
            }
        } else {
            ll_history_empty.setVisibility(View.VISIBLE);
            ll_team_data.setVisibility(View.GONE);
            ll_showhistory.setVisibility(View.GONE);
        }


        // put writes value plus unit, "-" plus unit when the value is empty, or "" when both are
        // empty: ("1899", "年") gives "1899年" and ("", "年") gives "-年".
        Function3<Integer, String, String, Integer> put = (id, wz, dw) -> {
            if (TextUtils.isEmpty(wz) == false) {
                ((TextView) findView(id)).setText(wz + dw);
            } else {
                if (!TextUtils.isEmpty(dw)) {

                    ((TextView) findView(id)).setText("-" + dw);
                } else {
                    ((TextView) findView(id)).setText("");
                }
            }
            return 0;
        };

        put.invoke(R.id.s0q, data.getCoachcnname(), "");
        put.invoke(R.id.s0m, data.getEstablishyear(), "年");
        put.invoke(R.id.s0p, data.getCitycnname(), "");

        // Stadium text is never empty: a missing name and capacity give "-/-", shown as "-/-人",
        // while a name with capacity 40000 shows the name then "/40000人".
        String text = TextUtils.isEmpty(data.getStadiumcnname()) ? "-" : data.getStadiumcnname();
        text += data.getStadiumcapacity() == null ? "/-" : "/" + data.getStadiumcapacity();

        put.invoke(R.id.s0t, text, "人");
        // A world rank of 0 leaves that view unchanged from any earlier value.
        if (data.getWorldrank() != 0)
            put.invoke(R.id.s08, "第" + data.getWorldrank() + "名", "");

        // A null unit and the literal string "null" both become empty; inuntily is the outcome
        // unit and outunitily the income unit, each paired with its own value below.
        String inuntily = data.getTransferoutcomevalueunit() == null ? "" : data.getTransferoutcomevalueunit().equals("null") ? "" : data.getTransferoutcomevalueunit();
        String outunitily = data.getTransferincomevalueunit() == null ? "" : data.getTransferincomevalueunit().equals("null") ? "" : data.getTransferincomevalueunit();


        // Outcome in green, a grey slash, then income in red, each to one decimal: 12.34 and 5.0
        // with empty units render as "12.3/5.0".
        String zhuanhui = "<font color=#009900>" + String.format("%.1f", data.getTransferoutcomevalue()) + inuntily + "</font>";

        zhuanhui += "<font color=#959db0>/</font>";
        zhuanhui += "<font color=#ff4949>" + String.format("%.1f", data.getTransferincomevalue()) + outunitily + "</font>";

        ((TextView) findView(R.id.s0s)).setText(Html.fromHtml(zhuanhui));

        // Player count and team value always give put a non-empty value, so they never fall back
        // to "-".
        put.invoke(R.id.s00, data.getPlayernum() + "", "人");

        put.invoke(R.id.s0e, String.format("%.1f", data.getTeamvalue()), data.getTeamvalueunit());

        // Fallbacks for a missing record holder; put prefixes "-" to them, so a null holder shows
        // "--/-场".
        String[] dw = {"-/-场", "-/-球", "-/-次"};

        //Players
        if (data.getMostmatchesplayed() != null) {
            // Each holder becomes name/count with a unit: an empty name shows "-", a count of 0
            // shows "-", and an empty unit falls back to 场, 球 or 次 for the three records.
            String player = TextUtils.isEmpty(data.getMostmatchesplayed().getPlayername()) ? "-" : data.getMostmatchesplayed().getPlayername();
            String num = (data.getMostmatchesplayed().getEventnum() == 0) ? "-" : String.valueOf(data.getMostmatchesplayed().getEventnum());
            String unit = TextUtils.isEmpty(data.getMostmatchesplayed().getEventnumunit()) ? "场" : data.getMostmatchesplayed().getEventnumunit();
            put.invoke(R.id.s0a, player + "/" + num, unit);
        } else {
            put.invoke(R.id.s0a, "", dw[0]);
        }

        if (data.getMostgoalplayed() != null) {
            String player = TextUtils.isEmpty(data.getMostgoalplayed().getPlayername()) ? "-" : data.getMostgoalplayed().getPlayername();
            String num = (data.getMostgoalplayed().getEventnum() == 0) ? "-" : String.valueOf(data.getMostgoalplayed().getEventnum());
            String unit = TextUtils.isEmpty(data.getMostgoalplayed().getEventnumunit()) ? "球" : data.getMostgoalplayed().getEventnumunit();
            put.invoke(R.id.s04, player + "/" + num, unit);
        } else {
            put.invoke(R.id.s04, "", dw[1]);
        }

        if (data.getMostassistplayed() != null) {
            String player = TextUtils.isEmpty(data.getMostassistplayed().getPlayername()) ? "-" : data.getMostassistplayed().getPlayername();
            String num = (data.getMostassistplayed().getEventnum() == 0) ? "-" : String.valueOf(data.getMostassistplayed().getEventnum());
            String unit = TextUtils.isEmpty(data.getMostassistplayed().getEventnumunit()) ? "次" : data.getMostassistplayed().getEventnumunit();
            put.invoke(R.id.s0c, player + "/" + num, unit);
        } else {
            put.invoke(R.id.s0c, "", dw[2]);
        }

    }

    /**
     * Basketball profile with the same put rule; an empty stadium name becomes "" rather than "-",
     * so a missing stadium with no capacity shows "/-人".
     */
    private void updateZiLiaoUIBasketBall(TeamBasketSurveyInfo data) {
        if (data == null) return;

        Function3<Integer, String, String, Integer> put = (id, wz, dw) -> {
            if (TextUtils.isEmpty(wz) == false) {
                ((TextView) findView(id)).setText(wz + dw);
            } else {
                if (!TextUtils.isEmpty(dw)) {
                    ((TextView) findView(id)).setText("-" + dw);
                } else {
                    ((TextView) findView(id)).setText("");
                }
            }
            return 0;
        };

        put.invoke(R.id.s0d, data.getCoachCnName(), "");
        put.invoke(R.id.s0h, data.getEstablishYear(), "年");
        put.invoke(R.id.s03, data.getCityCnName(), "");

        String text = TextUtils.isEmpty(data.getStadiumCnName()) ? "" : data.getStadiumCnName();
        text += data.getStadiumCapacity() == null ? "/-" : "/" + data.getStadiumCapacity();

        put.invoke(R.id.s0k, text, "人");

        put.invoke(R.id.s0r, data.getPlayerNum() + "", "人");

        // The int casts truncate rather than round, so an average of 27.8 shows "27岁".
        put.invoke(R.id.s0u, ((int) data.getAvgAge()) + "", "岁");
        put.invoke(R.id.s0o, ((int) data.getAvgHeight()) + "", "cm");
        put.invoke(R.id.s0n, ((int) data.getAvgWeight()) + "", "kg");

    }

    /**
     * Three passes of the same logic, for adEuroOStat, adAsiaOStat and adDxOStat, each feeding one
     * arc, a count label and a percent label. A null bean only sets the three percent labels to
     * "-%" and leaves the arcs and counts as they were.
     */
    private void updateMatchDataUI(SoccerSurveyDigital bean) {
        if (bean == null) {
            tv_wt_host.setText("-%");
            tv_wt_away.setText("-%");
            tv_wt_big_ball.setText("-%");
            return;
        }

        // The finished count label is set only from a non-null bean.
        tv_had_finish_match_num.setText("已赛" + bean.finishNum);

        CommonSurveyDigitalOdStat subWin = bean.adEuroOStat;
        CommonSurveyDigitalOdStat subAssia = bean.adAsiaOStat;
        CommonSurveyDigitalOdStat bottom = bean.adDxOStat;

        int itemTextColor = 0;
        String leftText = "";

        itemTextColor = AppUtils.getColor2(R.color.color_ff5d5d);
        // percent is the block's total of the three shares, truncated to int.
        int percent = (int) (subWin.drawPercent + subWin.losePercent + subWin.winPercent);
        int type = 0;
        float partFloat = 0;
        // Picks the largest count, with ties going to win, then draw, then lose; type is 0 for
        // win, 1 for lose and 2 for draw. With 5 wins, 3 draws and 2 losses at 50/30/20 percent,
        // the win text is chosen and the arc gets (50, 50, 0). Three wins and three draws still
        // choose win.
        if (subWin.winNum >= subWin.loseNum && subWin.winNum >= subWin.drawNum) {
            leftText = AppConstants.WIN_PREFIX + subWin.winNum + "场";
            itemTextColor = AppUtils.getColor2(R.color.color_ff5d5d);
            partFloat = subWin.winPercent;
            type = 0;
        } else {
            if (subWin.drawNum >= subWin.loseNum && subWin.winNum <= subWin.drawNum) {
                leftText = AppConstants.DRAW_PREFIX + subWin.drawNum + "场";
                itemTextColor = AppUtils.getColor2(R.color.color_66e58d);
                partFloat = subWin.drawPercent;
                type = 2;
            } else {
                leftText = AppConstants.LOSE_PREFIX + subWin.loseNum + "场";
                itemTextColor = AppUtils.getColor2(R.color.color_647aef);
                partFloat = subWin.losePercent;
                type = 1;
            }
        }
        SpannableString textSpan = new SpannableString(leftText);
        // Colours the first two characters; every label ends in a count and 场, so it always has at
        // least two.
        textSpan.setSpan(new ForegroundColorSpan(itemTextColor), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_host_win_num.setText(textSpan);
        // The float is printed as is, so a share of 50 shows as "50.0%".
        tv_wt_host.setText(partFloat + "%");

        pie_chart_host.setRightColor(itemTextColor);
        // The arc gets the remainder of the total and the chosen share, both truncated to int,
        // plus the highlight type.
        pie_chart_host.setValuesWithHighlight((int) (percent - partFloat), (int) partFloat, type);

        // Second pass, from adAsiaOStat, drives the away arc and labels with the _2 prefixes.
        percent = (int) (subAssia.drawPercent + subAssia.losePercent + subAssia.winPercent);
        leftText = "";
        itemTextColor = 0;


        if (subAssia.winNum >= subAssia.loseNum && subAssia.winNum >= subAssia.drawNum) {
            leftText = AppConstants.WIN_PREFIX_2 + subAssia.winNum + "场";
            itemTextColor = AppUtils.getColor2(R.color.color_ff5d5d);
            partFloat = subAssia.winPercent;
            type = 0;
        } else {
            if (subAssia.drawNum >= subAssia.loseNum && subAssia.winNum <= subAssia.drawNum) {
                leftText = AppConstants.DRAW_PREFIX_2 + subAssia.drawNum + "场";
                itemTextColor = AppUtils.getColor2(R.color.color_66e58d);
                partFloat = subAssia.drawPercent;
                type = 2;
            } else {
                leftText = AppConstants.LOSE_PREFIX_2 + subAssia.loseNum + "场";
                itemTextColor = AppUtils.getColor2(R.color.color_647aef);
                partFloat = subAssia.losePercent;
                type = 1;
            }
        }
        textSpan = new SpannableString(leftText);
        textSpan.setSpan(new ForegroundColorSpan(itemTextColor), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_away_win_num.setText(textSpan);
        tv_wt_away.setText(partFloat + "%");

        pie_chart_away.setRightColor(itemTextColor);
        pie_chart_away.setValuesWithHighlight((int) (percent - partFloat), (int) partFloat, type);


        // Third pass, from adDxOStat, drives the big-ball arc and labels.
        percent = (int) (bottom.drawPercent + bottom.losePercent + bottom.winPercent);
        leftText = "";
        itemTextColor = 0;


        if (bottom.winNum >= bottom.loseNum && bottom.winNum >= bottom.drawNum) {
            leftText = AppConstants.WIN_PREFIX_3 + bottom.winNum + "场";
            itemTextColor = AppUtils.getColor2(R.color.color_ff5d5d);
            partFloat = bottom.winPercent;
            type = 0;
        } else {
            if (bottom.drawNum >= bottom.loseNum && bottom.winNum <= bottom.drawNum) {
                leftText = AppConstants.DRAW_PREFIX_2 + bottom.drawNum + "场";
                itemTextColor = AppUtils.getColor2(R.color.color_66e58d);
                partFloat = bottom.drawPercent;
                type = 2;
            } else {
                leftText = AppConstants.LOSE_PREFIX_3 + bottom.loseNum + "场";
                itemTextColor = AppUtils.getColor2(R.color.color_647aef);
                partFloat = bottom.losePercent;
                type = 1;
            }
        }
        textSpan = new SpannableString(leftText);
        textSpan.setSpan(new ForegroundColorSpan(itemTextColor), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_big_ball_win_num.setText(textSpan);
        tv_wt_big_ball.setText(partFloat + "%");

        pie_chart_big_ball.setRightColor(itemTextColor);
        pie_chart_big_ball.setValuesWithHighlight((int) (percent - partFloat), (int) partFloat, type);
    }


    /**
     * Builds the six-row home/away table. Without data, each row shows dashes with zero widths and
     * the track colour, with soccer labels when sportId is 1 and basketball labels otherwise. Any
     * exception is caught and logged, and the adapter keeps its previous rows.
     */
    private void updateHostAwayTongJIUI(Resource<SoccerSurveyDigital> data) {
        try {
            List<FootballHostAwayValueBean> listBean = new ArrayList();

            int mHostShaowLayoutColor = Color.parseColor("#f2f4f9");
            int mHostStartColor = Color.parseColor("#ff5d5d");
            int mHostTextShuihongColor = Color.parseColor("#4cff5d5d");

            int mAwayStartColor = Color.parseColor("#647aef");
            int mAwayTextLingColor = Color.parseColor("#4c647aef");

            if (data == null || data.getData() == null) {
                tv_empty.setVisibility(View.GONE);
                if (sportId == 1) {
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "进球", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "角球", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "黄牌", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "红牌", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "射门", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "射正", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                } else {
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "得分", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "篮板", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "助攻", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "盖帽", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "抢断", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                    listBean.add(new FootballHostAwayValueBean(0f, "-", "失误", 0f, "-", mHostShaowLayoutColor, mHostShaowLayoutColor, mHostShaowLayoutColor));
                }

                tongJiAdapter.setNewData(listBean);
                return;
            }
            tv_empty.setVisibility(View.GONE);

            // w1 and w2 are bar widths relative to the larger side; c1 is the track colour and c2
            // and c3 the host and away colours.
            float w1 = 0, w2 = 0;
            int c1, c2, c3;

            SoccerSurveyDigitalAvgStat hostAvgStat = data.getData().hostAvgStat;
            SoccerSurveyDigitalAvgStat guestAvgStat = data.getData().guestAvgStat;

            c1 = mHostShaowLayoutColor;

            // Basketball rows use the three-argument constructor with the raw averages; no widths
            // or colours are computed here.
            if (sportId == 2) {
                listBean.add((new FootballHostAwayValueBean((float) hostAvgStat.point, "得分", (float) guestAvgStat.point)));
                listBean.add((new FootballHostAwayValueBean((float) hostAvgStat.rebound, "篮板", (float) guestAvgStat.rebound)));
                listBean.add((new FootballHostAwayValueBean((float) hostAvgStat.assist, "助攻", (float) guestAvgStat.assist)));
                listBean.add((new FootballHostAwayValueBean((float) hostAvgStat.blocks, "盖帽", (float) guestAvgStat.blocks)));
                listBean.add((new FootballHostAwayValueBean((float) hostAvgStat.steals, "抢断", (float) guestAvgStat.steals)));
                listBean.add((new FootballHostAwayValueBean((float) hostAvgStat.turnovers, "失误", (float) guestAvgStat.turnovers)));
            } else {
                //进球
                if (hostAvgStat.goal > guestAvgStat.goal) {
                    w1 = 1;
                    // The larger side gets width 1 and the smaller its ratio to it, so averages
                    // 1.5 and 0.75 give w1 = 1 and w2 = 0.5. The leading side ends with its solid
                    // colour and the trailing side with its faded one. Equal values give both
                    // sides full width in faded colours.
                    w2 = guestAvgStat.goal / hostAvgStat.goal;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                    c3 = mAwayTextLingColor;
                    c2 = mHostStartColor;
                } else if (hostAvgStat.goal == guestAvgStat.goal) {
                    w1 = 1;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayTextLingColor;
                } else {
                    w1 = hostAvgStat.goal / guestAvgStat.goal;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                }
                // Displayed values use two decimals, so 1.5 appears as "1.50".
                listBean.add((new FootballHostAwayValueBean(w1, toTwoDecimalPlaces(hostAvgStat.goal), "进球", w2, toTwoDecimalPlaces(guestAvgStat.goal),
                        c1, c2, c3)));


                //角球
                if (hostAvgStat.cornerKicks > guestAvgStat.cornerKicks) {
                    w1 = 1;
                    w2 = guestAvgStat.cornerKicks / hostAvgStat.cornerKicks;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                    c3 = mAwayTextLingColor;
                    c2 = mHostStartColor;
                } else if (hostAvgStat.cornerKicks == guestAvgStat.cornerKicks) {
                    w1 = 1;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayTextLingColor;
                } else {
                    w1 = hostAvgStat.cornerKicks / guestAvgStat.cornerKicks;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                }
                listBean.add((new FootballHostAwayValueBean(w1, toTwoDecimalPlaces(hostAvgStat.cornerKicks), "角球", w2, toTwoDecimalPlaces(guestAvgStat.cornerKicks),
                        c1, c2, c3)));

                //黄牌
                if (hostAvgStat.yellow > guestAvgStat.yellow) {
                    w1 = 1;
                    w2 = guestAvgStat.yellow / hostAvgStat.yellow;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                    c3 = mAwayTextLingColor;
                    c2 = mHostStartColor;
                } else if (hostAvgStat.yellow == guestAvgStat.yellow) {
                    w1 = 1;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayTextLingColor;
                } else {
                    w1 = hostAvgStat.yellow / guestAvgStat.yellow;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                }

                listBean.add((new FootballHostAwayValueBean(w1, toTwoDecimalPlaces(hostAvgStat.yellow), "黄牌", w2, toTwoDecimalPlaces(guestAvgStat.yellow),
                        c1, c2, c3)));


                //红牌
                if (hostAvgStat.red > guestAvgStat.red) {
                    w1 = 1;
                    w2 = guestAvgStat.red / hostAvgStat.red;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                    c3 = mAwayTextLingColor;
                    c2 = mHostStartColor;
                } else if (hostAvgStat.red == guestAvgStat.red) {
                    w1 = 1;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayTextLingColor;
                } else {
                    w1 = hostAvgStat.red / guestAvgStat.red;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                }

                listBean.add((new FootballHostAwayValueBean(w1, toTwoDecimalPlaces(hostAvgStat.red), "红牌", w2, toTwoDecimalPlaces(guestAvgStat.red),
                        c1, c2, c3)));


                //射门
                if (hostAvgStat.goalKicks > guestAvgStat.goalKicks) {
                    w1 = 1;
                    w2 = guestAvgStat.goalKicks / hostAvgStat.goalKicks;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                    c3 = mAwayTextLingColor;
                    c2 = mHostStartColor;
                } else if (hostAvgStat.goalKicks == guestAvgStat.goalKicks) {
                    w1 = 1;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayTextLingColor;
                } else {
                    w1 = hostAvgStat.goalKicks / guestAvgStat.goalKicks;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                }

                listBean.add((new FootballHostAwayValueBean(w1, toTwoDecimalPlaces(hostAvgStat.goalKicks), "射门", w2, "" + toTwoDecimalPlaces(guestAvgStat.goalKicks),
                        c1, c2, c3)));


                //射正
                if (hostAvgStat.shotsOnGoal > guestAvgStat.shotsOnGoal) {
                    w1 = 1;
                    w2 = guestAvgStat.shotsOnGoal / hostAvgStat.shotsOnGoal;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                    c3 = mAwayTextLingColor;
                    c2 = mHostStartColor;
                } else if (hostAvgStat.shotsOnGoal == guestAvgStat.shotsOnGoal) {
                    w1 = 1;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayTextLingColor;
                } else {
                    w1 = hostAvgStat.shotsOnGoal / guestAvgStat.shotsOnGoal;
                    w2 = 1;
                    c2 = mHostTextShuihongColor;
                    c3 = mAwayStartColor;
                }

                listBean.add((new FootballHostAwayValueBean(w1, toTwoDecimalPlaces(hostAvgStat.shotsOnGoal), "射正", w2, toTwoDecimalPlaces(guestAvgStat.shotsOnGoal),
                        c1, c2, c3)));
            }

            // Replaces all table rows in one call.
            tongJiAdapter.setNewData(listBean);

        } catch (Exception ex) {
            Log.d("打印报错", ex.getMessage());
        }

    }

    /**
     * String.format without a Locale uses the default locale, so the decimal separator follows the
     * device: 1.5 gives "1.50" in an English locale.
     */
    private String toTwoDecimalPlaces(float score) {
        return toTwoDecimalPlaces(score, 2);
    }

    /**
     * w is spliced into the pattern as the number of decimals: w = 1 builds "%.1f".
     */
    private String toTwoDecimalPlaces(float score, int w) {
        return String.format("%." + w + "f", score);
    }

    /**
     * Exposes the placeholder found in initView.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Exposes the refresh layout found in initView.
     */
    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Uses the activity's view model instance, so the LiveData observed in bindEvent and the
     * request results belong to the activity.
     */
    @Override
    public void initVM() {
        vm = ((MatchLibTeamDetailActivity) getActivity()).getVm();
    }

    /**
     * A refresh reruns the full load, the same as a retry from the placeholder.
     */
    @Override
    protected void onRefreshData() {
        initData();
    }
}
