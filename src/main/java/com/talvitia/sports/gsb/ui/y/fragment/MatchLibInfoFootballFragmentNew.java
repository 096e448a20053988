/*
 * Shows one football competition season's summary inside a list header: its match schedule,
 * win/draw/loss breakdowns for three odds types, host-versus-guest average statistics, and
 * champion and top-player facts. The season id comes from the fragment arguments or from a
 * season-select event. The view model then loads three live-data streams: the match plan list, the
 * digital survey and the info survey. Each stream has its own observer that redraws its part of
 * the header built in initHeaderView. Tapping a reserve button on an upcoming match sends an
 * appointment request, or first asks the user to log in. The result is pushed back into the button
 * and broadcast on an event bus.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.api.data.CommonSurveyDigitalOdStat;
import com.talvitia.sports.baselib.api.data.CommonSurveyInfoTeam;
import com.talvitia.sports.baselib.api.data.FootballHostAwayValueBean;
import com.talvitia.sports.baselib.api.data.MatchLibSeason;
import com.talvitia.sports.baselib.api.data.MatchPlanBean;
import com.talvitia.sports.baselib.api.data.SoccerSurveyDigital;
import com.talvitia.sports.baselib.api.data.SoccerSurveyDigitalAvgStat;
import com.talvitia.sports.baselib.api.data.SoccerSurveyInfo;
import com.talvitia.sports.baselib.api.data.SoccerSurveyInfoPlayer;
import com.talvitia.sports.baselib.api.data.TabTypeIndex;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.ConfirmDialog;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballMatchArcView;
import com.talvitia.sports.gsb.ui.y.activity.WActivity;
import com.talvitia.sports.gsb.ui.y.adapter.FootballHostAwayTongJiAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.FootballMatchHeadAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.MatchLibFootballAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibInfoFootballVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import app.listener.BaseItemClickListener;

import app.route.MatchRouter;

import http.HttpCallback;

import resource.Resource;

import skin.ColorUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on its base class to call initView and initVM before bindEvent and initData, because
 * those two methods use placeholder, the adapters and mPresenter without null checks.
 */
public class MatchLibInfoFootballFragmentNew extends BaseRefreshIntervalFragment {

    /**
     * View model that loads the three survey streams and sends appointment requests.
     * isDataLoadFinished decides when the refresh indicator stops.
     */
    private MatchLibInfoFootballVM mPresenter;

    /**
     * Adapter for the outer list. Its only visible content here is the header view that holds
     * every widget below.
     */
    private MatchLibFootballAdapter matchLibFootballAdapter;

    /**
     * Feeds the horizontal match plan strip in the header and routes its button clicks to the
     * appointment flow.
     */
    private FootballMatchHeadAdapter matchHeadAdapter;

    /**
     * Holds exactly six rows of host-versus-guest bars, filled either with placeholder values or
     * with real averages by updateHostAwayTongJIUI.
     */
    private FootballHostAwayTongJiAdapter tongJiAdapter;


    private SmartRefreshLayout smartRefreshLayout;

    private PlaceholderView placeholder;

    private RecyclerView rv_football;


    private RecyclerView rv_match_list;

    private TextView tv_had_finish_match_num, tv_match_total_num, tv_host_win_num, tv_away_win_num, tv_big_ball_win_num;

    private FootballMatchArcView pie_chart_host, pie_chart_away, pie_chart_big_ball;

    private TextView tv_wt_host, tv_wt_away, tv_wt_big_ball;

    private TextView tv_empty;

    private RecyclerView rv_host_away_data_statistics;

    private ImageView iv_team_logo_host;

    private TextView tv_team_name_host, tv_win_num_host;

    private ImageView iv_team_logo_away, iv_match_data_arrow_back;

    private TextView tv_team_name_away, tv_win_num_away;

    private TextView tv_match_team_num, tv_player_total_num, tv_team_worth,
            tv_join_most_match_player, tv_get_most_ball_player, tv_assist_most_player;


    /**
     * Season whose data is shown. It starts from the fragment arguments and is replaced whenever a
     * season-select event arrives, so retries and pull-to-refresh always reload the latest
     * selection.
     */
    private String seasonId;

    /**
     * Stores the season id in the arguments bundle rather than a field, so the framework restores
     * it when it recreates the fragment. getIntentData reads it back under the same key.
     */
    public static MatchLibInfoFootballFragmentNew newInstance(String seasonId) {

        Bundle bundle = new Bundle();
        bundle.putString("MATCH_SEASON_ID", seasonId);
        MatchLibInfoFootballFragmentNew fragment = new MatchLibInfoFootballFragmentNew();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void getIntentData() {
        // Without arguments seasonId stays null, and the load calls then receive null.
        if (getArguments() == null) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");

    }

    @Override
    protected void bindEvent() {

        // The error view's retry shows the loading state again and reloads the current season. The
        // observers below hide the loading state when results arrive.
        placeholder.setPageErrorRetryListener(view -> {
            showPageLoading();
            mPresenter.loadFootBallData(seasonId);
        });


        // The observer is tied to this fragment's lifecycle, so events only reach it while it is
        // active. A null event is ignored, leaving the current season in place.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, select -> {
            if (select != null) {
                seasonId = select.getSeasonId();
                showPageLoading();
                mPresenter.loadFootBallData(seasonId);
            }
        });

        // Match plan stream for the horizontal schedule strip in the header.
        mPresenter.matchPlanBeanList.observe(this, new Observer<Resource<List<MatchPlanBean>>>() {
            @Override
            public void onChanged(Resource<List<MatchPlanBean>> listResource) {
                showPageStatus();

                // A null or empty list leaves the strip's earlier data and visibility untouched.
                if (null != listResource && listResource.getData() != null && listResource.getData().size() > 0) {
                    matchHeadAdapter.setNewData(listResource.getData());

                    // The strip is visible only with two or more matches. With exactly one match
                    // the adapter still gets it, but the strip is hidden.
                    if (listResource.getData() != null && listResource.getData().size() > 1) {
                        rv_match_list.setVisibility(View.VISIBLE);
                    } else {
                        rv_match_list.setVisibility(View.GONE);
                    }
                }
            }
        });

        // A null resource resets the six statistic rows to dashes. Otherwise the odds pies get the
        // payload, and updateMatchDataUI shows "-%" labels if that payload is null.
        mPresenter.matchData.observe(this, new Observer<Resource<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(Resource<SoccerSurveyDigital> listResource) {
                showPageStatus();
                if (null == listResource) {
                    tv_empty.setVisibility(View.GONE);
                    updateHostAwayTongJIUI(null);
                } else {
                    tv_empty.setVisibility(View.GONE);
                    updateMatchDataUI(listResource.getData());
                    updateHostAwayTongJIUI(listResource);
                }
            }
        });


        // Info stream for champions, team counts and top players. A null resource or payload
        // leaves the previous values on screen.
        mPresenter.matchZiLiao.observe(this, new Observer<Resource<SoccerSurveyInfo>>() {
            @Override
            public void onChanged(Resource<SoccerSurveyInfo> listResource) {
                showPageStatus();

                if (null != listResource && listResource.getData() != null) {
                    updateZiLiaoUI(listResource.getData());
                }
            }
        });

    }

    @Override
    protected void initData() {
        // Starts the first load, then fills the statistics list with six dash rows so the section
        // has its full height before real data arrives.
        showPageLoading();
        mPresenter.loadFootBallData(seasonId);
        updateHostAwayTongJIUI(null);

    }

    /**
     * Fills the three odds pies from the digital survey. For each odds type the largest of win,
     * lose and draw picks the highlighted slice, its label, its color and a state passed to the
     * arc view: 0 for win, 1 for lose, 2 for draw.
     */
    private void updateMatchDataUI(SoccerSurveyDigital matchData) {
        // With no payload only the three percentage labels are reset. Match counts, pie values and
        // outcome labels keep whatever they showed before.
        if (matchData == null) {
            tv_wt_host.setText("-%");
            tv_wt_away.setText("-%");
            tv_wt_big_ball.setText("-%");
            return;
        }

        // Shows finished matches and the season total as two separate texts. The total text is
        // also the tap target that jumps to the match list tab.
        tv_had_finish_match_num.setText("已赛" + matchData.finishNum);
        tv_match_total_num.setText("/" + matchData.totalNum + "场");

        CommonSurveyDigitalOdStat adEuroOStat = matchData.adEuroOStat;
        CommonSurveyDigitalOdStat adAsiaOStat = matchData.adAsiaOStat;
        CommonSurveyDigitalOdStat adDxOStat = matchData.adDxOStat;

        int maxPieChart = 0;
        int maxH = 0;
        int colorPie = 0;

        // Win is the default highlighted outcome. range_h_1 holds the rest of the pie, the sum of
        // the other two percentages.
        float range_h_1 = adEuroOStat.drawPercent + adEuroOStat.losePercent;
        float range_W = adEuroOStat.winPercent;
        String win_s = "主胜" + adEuroOStat.winNum + "场";
        colorPie = AppUtils.getColor2(R.color.color_ff5d5d);

        int state = 0;
        // Example: win 5, lose 8, draw 3 switches to lose with state 1. If lose ties draw, for
        // example lose 8 and draw 8, the label and color switch to draw but the slice value stays
        // losePercent and state stays 1.
        if (adEuroOStat.winNum < adEuroOStat.loseNum) {
            range_h_1 = adEuroOStat.drawPercent + adEuroOStat.winPercent;
            range_W = adEuroOStat.losePercent;
            if (adEuroOStat.loseNum == adEuroOStat.drawNum) {
                win_s = "平局" + adEuroOStat.drawNum + "场";
                colorPie = AppUtils.getColor2(R.color.color_66e58d);
            } else {
                win_s = "客胜" + adEuroOStat.loseNum + "场";
                colorPie = AppUtils.getColor2(R.color.color_647aef_);
            }
            state = 1;
        }

        // Draw wins only when strictly above both other counts. It overrides the lose branch: win
        // 5, lose 4, draw 6 ends with drawPercent highlighted and state 2.
        if (adEuroOStat.drawNum > adEuroOStat.winNum && adEuroOStat.drawNum > adEuroOStat.loseNum) {
            range_h_1 = adEuroOStat.losePercent + adEuroOStat.winPercent;
            range_W = adEuroOStat.drawPercent;
            win_s = "平局" + adEuroOStat.drawNum + "场";
            colorPie = AppUtils.getColor2(R.color.color_66e58d);
            state = 2;
        }

        // Both values are cut down to whole numbers for the arc view. For example 55.6 becomes 55,
        // while the text label below still shows the unrounded float followed by "%".
        maxH = (int) range_h_1;
        maxPieChart = (int) range_W;

        SpannableString ss = new SpannableString(win_s);
        // Colors only the first two characters, the outcome prefix, in the slice color. The label
        // must be at least two characters long for setSpan not to throw.
        ss.setSpan(new ForegroundColorSpan(colorPie), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_host_win_num.setText(ss);
        tv_wt_host.setText(range_W + "%");

        // The arc view's highlight color is set before its values, so it draws the chosen slice in
        // the same color as the label prefix.
        pie_chart_host.setRightColor(colorPie);

        pie_chart_host.setValuesWithHighlight(maxH, maxPieChart, state);


        // Same selection for the second odds type, with prefixes from AppConstants. There is no
        // lose-equals-draw special case here, so a tie between lose and draw stays on lose.
        float range_h_2 = adAsiaOStat.drawPercent + adAsiaOStat.losePercent;
        float range_A = adAsiaOStat.winPercent;
        String A_s = AppConstants.ASIA_WIN_PREFIX + adAsiaOStat.winNum + "场";
        state = 0;
        colorPie = AppUtils.getColor2(R.color.color_ff5d5d);
        if (adAsiaOStat.winNum < adAsiaOStat.loseNum) {
            range_h_2 = adAsiaOStat.drawPercent + adAsiaOStat.winPercent;
            range_A = adAsiaOStat.losePercent;
            A_s = AppConstants.ASIA_LOSE_PREFIX + adAsiaOStat.loseNum + "场";
            colorPie = AppUtils.getColor2(R.color.color_647aef_);
            state = 1;
        }

        if (adAsiaOStat.drawNum > adAsiaOStat.winNum && adAsiaOStat.drawNum > adAsiaOStat.loseNum) {
            range_h_2 = adAsiaOStat.losePercent + adAsiaOStat.winPercent;
            range_A = adAsiaOStat.drawPercent;
            A_s = AppConstants.DRAW_PREFIX + adAsiaOStat.drawNum + "场";
            colorPie = AppUtils.getColor2(R.color.color_66e58d);
            state = 2;
        }

        maxH = (int) range_h_2;
        maxPieChart = (int) range_A;

        SpannableString A_ss = new SpannableString(A_s);
        A_ss.setSpan(new ForegroundColorSpan(colorPie), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_away_win_num.setText(A_ss);
        tv_wt_away.setText(range_A + "%");
        pie_chart_away.setRightColor(colorPie);
        pie_chart_away.setValuesWithHighlight(maxH, maxPieChart, state);


        // Same selection for the third odds type, which the fields call big ball, again with
        // AppConstants prefixes and no tie special case.
        float range_h_3 = adDxOStat.drawPercent + adDxOStat.losePercent;
        float range_dx = adDxOStat.winPercent;
        String dx_s = AppConstants.DX_WIN_PREFIX + adDxOStat.winNum + "场";
        state = 0;
        colorPie = AppUtils.getColor2(R.color.color_ff5d5d);
        if (adDxOStat.winNum < adDxOStat.loseNum) {
            range_h_3 = adDxOStat.drawPercent + adDxOStat.winPercent;
            range_dx = adDxOStat.losePercent;
            dx_s = AppConstants.DX_LOSE_PREFIX + adDxOStat.loseNum + "场";
            colorPie = AppUtils.getColor2(R.color.color_647aef_);
            state = 1;
        }

        if (adDxOStat.drawNum > adDxOStat.winNum && adDxOStat.drawNum > adDxOStat.loseNum) {
            range_h_3 = adDxOStat.losePercent + adDxOStat.winPercent;
            range_dx = adDxOStat.drawPercent;
            dx_s = AppConstants.DRAW_PREFIX + adDxOStat.drawNum + "场";
            colorPie = AppUtils.getColor2(R.color.color_66e58d);
            state = 2;
        }

        maxH = (int) range_h_3;
        maxPieChart = (int) range_dx;

        SpannableString dx_ss = new SpannableString(dx_s);
        dx_ss.setSpan(new ForegroundColorSpan(colorPie), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_big_ball_win_num.setText(dx_ss);
        tv_wt_big_ball.setText(range_dx + "%");
        pie_chart_big_ball.setRightColor(colorPie);
        pie_chart_big_ball.setValuesWithHighlight(maxH, maxPieChart, state);


    }


    /**
     * Builds the six host-versus-guest rows: goals, corners, yellow cards, red cards, shots and
     * shots on target. Each row gets two bar fractions between 0 and 1, two value texts and three
     * colors. The larger side gets a full bar, and the other side's bar is its value divided by
     * the larger one.
     */
    private void updateHostAwayTongJIUI(Resource<SoccerSurveyDigital> listResource) {
        List<FootballHostAwayValueBean> list = new ArrayList<>();
        FootballHostAwayValueBean bean = null;
        // The alpha byte 0x4C in the two faded colors makes them roughly 30 percent opaque
        // versions of the solid host red and guest blue.
        int bgColor = Color.parseColor("#f2f4f9");
        int start_color = Color.parseColor("#ff5d5d");
        int start_color_bg = Color.parseColor("#4Cff5d5d");
        int end_color = Color.parseColor("#647aef");
        int end_color_bg = Color.parseColor("#4C647aef");

        // No resource or no payload gives six rows with zero-length bars, dash values and the
        // neutral background color for every part.
        if (listResource == null || listResource.getData() == null) {
            tv_empty.setVisibility(View.GONE);
            bean = new FootballHostAwayValueBean(0, "-", "进球",
                    0, "-", bgColor, bgColor, bgColor);
            list.add(bean);
            bean = new FootballHostAwayValueBean(0, "-", "角球",
                    0, "-", bgColor, bgColor, bgColor);
            list.add(bean);
            bean = new FootballHostAwayValueBean(0, "-", "黄牌",
                    0, "-", bgColor, bgColor, bgColor);
            list.add(bean);
            bean = new FootballHostAwayValueBean(0, "-", "红牌",
                    0, "-", bgColor, bgColor, bgColor);
            list.add(bean);
            bean = new FootballHostAwayValueBean(0, "-", "射门",
                    0, "-", bgColor, bgColor, bgColor);
            list.add(bean);
            bean = new FootballHostAwayValueBean(0, "-", "射正",
                    0, "-", bgColor, bgColor, bgColor);
            list.add(bean);

            tongJiAdapter.setNewData(list);
            return;
        }

        tv_empty.setVisibility(View.GONE);

        SoccerSurveyDigitalAvgStat A = listResource.getData().hostAvgStat;
        SoccerSurveyDigitalAvgStat B = listResource.getData().guestAvgStat;

        // If either average block is missing the method returns before setting the adapter, so the
        // rows already in the list stay as they were.
        if (A == null || B == null) {
            return;
        }

        float hBar = 0.0f;

        float aBar = 0.0f;
        int start_bg2 = bgColor;
        int end_bg = bgColor;


        // goals
        if (A.goal > B.goal) {
            hBar = 1.0f;
            aBar = B.goal / A.goal;

            start_bg2 = start_color;
            end_bg = end_color_bg;
        } else {
            if (A.goal == B.goal) {
                hBar = 1.0f;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color_bg;
            } else {
                // This branch is reached only when the guest value is strictly larger. A larger
                // guest value that is positive keeps this division away from a zero divisor.
                hBar = A.goal / B.goal;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color;
            }
        }


        bean = new FootballHostAwayValueBean(hBar, A.goal + "", "进球",
                aBar, B.goal + "", bgColor, start_bg2, end_bg);
        list.add(bean);

        // corner kicks
        start_bg2 = bgColor;
        end_bg = bgColor;
        if (A.cornerKicks > B.cornerKicks) {
            hBar = 1.0f;
            aBar = B.cornerKicks / A.cornerKicks;

            start_bg2 = start_color;
            end_bg = end_color_bg;
        } else {
            if (A.cornerKicks == B.cornerKicks) {
                hBar = 1.0f;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color_bg;
            } else {
                hBar = A.cornerKicks / B.cornerKicks;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color;
            }
        }

        bean = new FootballHostAwayValueBean(hBar, A.cornerKicks + "", "角球",
                aBar, B.cornerKicks + "", bgColor, start_bg2, end_bg);
        list.add(bean);


        // yellow cards
        start_bg2 = bgColor;
        end_bg = bgColor;
        if (A.yellow > B.yellow) {
            hBar = 1.0f;
            aBar = B.yellow / A.yellow;

            start_bg2 = start_color;
            end_bg = end_color_bg;
        } else {
            if (A.yellow == B.yellow) {
                hBar = 1.0f;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color_bg;
            } else {
                hBar = A.yellow / B.yellow;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color;
            }
        }
        bean = new FootballHostAwayValueBean(hBar, A.yellow + "", "黄牌",
                aBar, B.yellow + "", bgColor, start_bg2, end_bg);

        list.add(bean);


        // red cards
        start_bg2 = bgColor;
        end_bg = bgColor;
        if (A.red > B.red) {
            hBar = 1.0f;
            aBar = B.red / A.red;

            start_bg2 = start_color;
            end_bg = end_color_bg;
        } else {
            if (A.red == B.red) {
                hBar = 1.0f;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color_bg;
            } else {
                hBar = A.red / B.red;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color;
            }
        }
        bean = new FootballHostAwayValueBean(hBar, A.red + "", "红牌",
                aBar, B.red + "", bgColor, start_bg2, end_bg);

        list.add(bean);

        // shots
        start_bg2 = bgColor;
        end_bg = bgColor;
        if (A.goalKicks > B.goalKicks) {
            hBar = 1.0f;
            aBar = B.goalKicks / A.goalKicks;
            start_bg2 = start_color;
            end_bg = end_color_bg;
        } else {
            if (A.goalKicks == B.goalKicks) {
                hBar = 1.0f;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color_bg;
            } else {
                hBar = A.goalKicks / B.goalKicks;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color;
            }
        }
        bean = new FootballHostAwayValueBean(hBar, A.goalKicks + "", "射门",
                aBar, B.goalKicks + "", bgColor, start_bg2, end_bg);
        list.add(bean);

        // shots on goal
        start_bg2 = bgColor;
        end_bg = bgColor;
        if (A.shotsOnGoal > B.shotsOnGoal) {
            hBar = 1.0f;
            aBar = B.shotsOnGoal / A.shotsOnGoal;
            start_bg2 = start_color;
            end_bg = end_color_bg;
        } else {
            if (A.shotsOnGoal == B.shotsOnGoal) {
                hBar = 1.0f;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color_bg;
            } else {
                hBar = A.shotsOnGoal / B.shotsOnGoal;
                aBar = 1.0f;
                start_bg2 = start_color_bg;
                end_bg = end_color;
            }
        }
        bean = new FootballHostAwayValueBean(hBar, A.shotsOnGoal + "", "射正",
                aBar, B.shotsOnGoal + "", bgColor, start_bg2, end_bg);

        list.add(bean);

        // Replaces the whole list, so the adapter always holds exactly these six rows in this
        // fixed order.
        tongJiAdapter.setNewData(list);

    }

    /**
     * 刷新资料
     *
     * @param info
     */
    private void updateZiLiaoUI(SoccerSurveyInfo info) {
        // Each block below handles its own missing part with dash or "暂无数据" text, so a partial
        // payload still fills the rest of the section.
        if (info == null) {
            return;
        }

        /**
         * 卫冕冠军
         */
        CommonSurveyInfoTeam defendingChampionTeam = info.defendingChampionTeam;
        // The host-side slot shows the defending champion.
        if (defendingChampionTeam != null) {
            String teamLogo = defendingChampionTeam.teamLogo;
            // An empty logo URL skips loading, so the image view keeps its previous drawable.
            if (teamLogo != null && !teamLogo.isEmpty()) {
                Glide.with(getContext()).load(defendingChampionTeam.teamLogo)
                        .placeholder(R.drawable.zax)
                        .into(iv_team_logo_host);
            }

            tv_team_name_host.setText("" + defendingChampionTeam.teamName);
            tv_win_num_host.setText("卫冕冠军-" + defendingChampionTeam.championNum + "次");

            // The cast assumes the logo's direct parent in the header layout is a RelativeLayout.
            // The whole parent becomes the tap target that opens the team detail page, with sport
            // id 1 and this team's id.
            RelativeLayout parent = (RelativeLayout) iv_team_logo_host.getParent();
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", 1)
                            .withSerializable("teamId", defendingChampionTeam.teamId)
                            .navigation(mContext);
                }
            });
        } else {
            tv_team_name_host.setText("暂无数据");
            tv_win_num_host.setText("-");
        }


        /**
         * 夺冠最多
         */
        CommonSurveyInfoTeam mostChampionTeam = info.mostChampionTeam;
        // The away-side slot shows the team with the most titles. It uses the same logo, text and
        // navigation handling as the defending champion.
        if (mostChampionTeam != null) {

            String teamLogo = mostChampionTeam.teamLogo;
            if (teamLogo != null && !teamLogo.isEmpty()) {
                Glide.with(getContext()).load(mostChampionTeam.teamLogo)
                        .placeholder(R.drawable.zax)
                        .into(iv_team_logo_away);
            }

            tv_team_name_away.setText("" + mostChampionTeam.teamName);
            tv_win_num_away.setText("夺冠最多-" + mostChampionTeam.championNum + "次");

            RelativeLayout parent = (RelativeLayout) iv_team_logo_away.getParent();
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                            .withSerializable("sportId", 1)
                            .withSerializable("teamId", mostChampionTeam.teamId)
                            .navigation(mContext);
                }
            });

        } else {
            tv_team_name_away.setText("暂无数据");
            tv_win_num_away.setText("-");
        }


        /**
         * 比赛数据
         */
        if (info.teamNum == 0) {
            tv_match_team_num.setText("-队");
        } else {
            tv_match_team_num.setText(info.teamNum + "队");
        }

        if (info.playerNum == 0) {
            tv_player_total_num.setText("-人");
        } else {
            tv_player_total_num.setText(info.playerNum + "人");
        }

        // When a value exists it is shown with its own unit string from the payload. The dash
        // fallback uses a fixed unit instead.
        if (info.teamValue == 0) {
            tv_team_worth.setText("-欧元");
        } else {
            tv_team_worth.setText(info.teamValue + info.teamValueUnit);
        }


        /**
         * 参赛最多 player
         */
        SoccerSurveyInfoPlayer mostMatchesPlayed = info.mostMatchesPlayed;
        // Each top-player line has the form name/count plus unit, and the fallback keeps the same
        // form with dashes.
        if (mostMatchesPlayed != null) {
            tv_join_most_match_player.setText(mostMatchesPlayed.playerName +
                    "/" + mostMatchesPlayed.eventNum + mostMatchesPlayed.eventNumUnit);
        } else {
            tv_join_most_match_player.setText("-/-场");
        }

        /**
         * 进球最多 player
         */
        SoccerSurveyInfoPlayer mostGoalPlayed = info.mostGoalPlayed;
        if (mostGoalPlayed != null) {
            tv_get_most_ball_player.setText(mostGoalPlayed.playerName +
                    "/" + mostGoalPlayed.eventNum + mostGoalPlayed.eventNumUnit);
        } else {
            tv_get_most_ball_player.setText("-/-球");
        }

        /**
         * 助攻最多 player
         */
        SoccerSurveyInfoPlayer mostAssistPlayed = info.mostAssistPlayed;
        if (mostAssistPlayed != null) {
            tv_assist_most_player.setText(mostAssistPlayed.playerName +
                    "/" + mostAssistPlayed.eventNum + mostAssistPlayed.eventNumUnit);
        } else {
            tv_assist_most_player.setText("-/-次");
        }
    }


    @Override
    protected int getLayoutId() {
        // Layout holding the refresh container, the placeholder and the outer list. Its ids are
        // looked up in initView.
        return R.layout.z1b;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.zb1);
        // The refresh header comes from the base class. onRefreshData runs on pull and reloads the
        // current season.
        smartRefreshLayout.setRefreshHeader(getRefreshHeader());

        placeholder = findView(R.id.l9);
        rv_football = findView(R.id.l7o);
        // The outer adapter must exist before initHeaderView, which attaches the header to it at
        // its end.
        initRecycleView();
        initHeaderView();
    }


    private void initRecycleView() {
        rv_football.setLayoutManager(new LinearLayoutManager(getContext()));
        matchLibFootballAdapter = new MatchLibFootballAdapter(getContext());
        rv_football.setAdapter(matchLibFootballAdapter);
    }


    private void initHeaderView() {
        // The header is inflated with the list as parent so it gets the list's layout parameters.
        // It isn't attached here, because setHeaderView adds it to the adapter.
        View headerView =
                LayoutInflater.from(getActivity()).inflate(R.layout.zb3, rv_football, false);

        TextView tv_match_date_width_title = (TextView) headerView.findViewById(R.id.lre);
        TextView tv_match_date_width_second_title = (TextView) headerView.findViewById(R.id.l62);
        // Only the first title is null-checked. The second title, the horizontal list and every
        // other view looked up below must exist in the header layout.
        if (tv_match_date_width_title != null) {
            tv_match_date_width_title.setText(AppConstants.MATCH_DATE_TITLE);
        }
        tv_match_date_width_second_title.setText(AppConstants.MATCH_DATE_SECOND_TITLE);
        rv_match_list = (RecyclerView) headerView.findViewById(R.id.lid);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rv_match_list.setLayoutManager(manager);
        matchHeadAdapter = new FootballMatchHeadAdapter(getContext(), new BaseItemClickListener<MatchPlanBean>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the button with this id is handled. The appointment flow starts for a match
                // with status 1 when the user has no appointment yet and the button still reads
                // "预约". Every other case is passed to the adapter's item click listener, if one is
                // set.
                if (R.id.rh == view.getId()) {
                    Object o = adapter.getData().get(position);
                    if (o instanceof MatchPlanBean) {
                        MatchPlanBean bean = (MatchPlanBean) o;
                        boolean userIsAppointment = bean.isUserIsAppointment();
                        if (1 == bean.getStatus()) {
                            // The button's current text is part of the decision, because
                            // postAppointment rewrites that text after a successful request.
                            String action = ((TextView) view).getText().toString();
                            if (!userIsAppointment && "预约".equals(action)) {
                                appointmentAction(bean, view);
                            } else {
                                if (adapter.getOnItemClickListener() != null) {
                                    adapter.getOnItemClickListener().onItemClick(adapter, view, position);
                                }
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
                // Opens the match page on its live tab for the match's id and sport type.
                if (data != null) {
                    MatchRouter.openMatchTab(getActivity(), data.getMatchId(), data.getSportType(), "直播");
                }
            }
        });
        rv_match_list.setAdapter(matchHeadAdapter);


        tv_had_finish_match_num = (TextView) headerView.findViewById(R.id.l96);
        tv_match_total_num = (TextView) headerView.findViewById(R.id.l9x);
        tv_match_total_num.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Posts tab index 1 on the match-list tab event so whatever observes that key
                // switches tabs.
                LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).post(new TabTypeIndex(1));
            }
        });
        pie_chart_host = (FootballMatchArcView) headerView.findViewById(R.id.l9g);
        tv_wt_host = (TextView) headerView.findViewById(R.id.l9v);
        tv_host_win_num = (TextView) headerView.findViewById(R.id.l6j);

        pie_chart_away = (FootballMatchArcView) headerView.findViewById(R.id.l6b);
        tv_wt_away = (TextView) headerView.findViewById(R.id.l61);
        tv_away_win_num = (TextView) headerView.findViewById(R.id.l6q);

        pie_chart_big_ball = (FootballMatchArcView) headerView.findViewById(R.id.l6p);
        tv_wt_big_ball = (TextView) headerView.findViewById(R.id.l6t);
        tv_big_ball_win_num = (TextView) headerView.findViewById(R.id.l68);


        rv_host_away_data_statistics = (RecyclerView) headerView.findViewById(R.id.l6s);
        tv_empty = (TextView) headerView.findViewById(R.id.zb2);
        tv_empty.setVisibility(View.GONE);

        rv_host_away_data_statistics.setLayoutManager(new LinearLayoutManager(getContext()));
        tongJiAdapter = new FootballHostAwayTongJiAdapter();
        rv_host_away_data_statistics.setAdapter(tongJiAdapter);


        iv_team_logo_host = (ImageView) headerView.findViewById(R.id.l6e);
        tv_team_name_host = (TextView) headerView.findViewById(R.id.l6a);
        tv_win_num_host = (TextView) headerView.findViewById(R.id.l64);

        iv_team_logo_away = (ImageView) headerView.findViewById(R.id.l6c);
        tv_team_name_away = (TextView) headerView.findViewById(R.id.l65);
        tv_win_num_away = (TextView) headerView.findViewById(R.id.l6d);

        tv_match_team_num = (TextView) headerView.findViewById(R.id.l6h);
        tv_player_total_num = (TextView) headerView.findViewById(R.id.l63);
        tv_team_worth = (TextView) headerView.findViewById(R.id.l6k);
        tv_join_most_match_player = (TextView) headerView.findViewById(R.id.l6r);
        tv_get_most_ball_player = (TextView) headerView.findViewById(R.id.l6u);
        tv_assist_most_player = (TextView) headerView.findViewById(R.id.l6o);

        TextView textView_wanbi = headerView.findViewById(R.id.zkj);
        textView_wanbi.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The cast requires the hosting activity to be WActivity, and page 5 of its pager
                // must exist.
                WActivity activity = (WActivity) getActivity();
                activity.containerVp.setCurrentItem(5);
            }
        });

        // Attaching the header last ensures every header field above is assigned before the
        // observers set up in bindEvent can use them.
        matchLibFootballAdapter.setHeaderView(headerView);

    }


    @Override
    public void initVM() {
        // Gets the view model from the base class, so the observers in bindEvent use whichever
        // instance the base class's scope provides.
        mPresenter = getViewModel(MatchLibInfoFootballVM.class);
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void onRefreshData() {
        mPresenter.loadFootBallData(seasonId);
    }

    /**
     * All three observers call this, so the first response already hides the loading views. The
     * pull-to-refresh indicator stops only once the view model reports that loading has finished.
     */
    private void showPageStatus() {
        hidePageLoading();
        hideDialogLoading();
        if (mPresenter.isDataLoadFinished()) {
            stopRefresh();
        }
    }


    /**
     * A logged-in user sends the request at once. Otherwise a confirm dialog appears: confirming
     * opens login, cancelling just closes the dialog, and in both cases the match stays
     * unreserved.
     */
    private void appointmentAction(MatchPlanBean bean, View view) {
        if (UserSession.isLoggedIn()) {
            postAppointment(view, bean);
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

    private void appointmentLogin() {
        // Opens the login screen for a result with request code 3000 and an appointment flag set
        // to true.
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .withBoolean("appointment", true)
                .navigation(getActivity(), 3000);
    }

    private void postAppointment(View view, MatchPlanBean bean) {
        // The button is disabled while the request is running so it can't be tapped again, and
        // both callbacks enable it again.
        view.setEnabled(false);
        // The state is captured before the request, so the callbacks know whether this call
        // reserved or cancelled, even though the bean is changed on success.
        boolean appointed = bean.isUserIsAppointment();
        mPresenter.postAppointment(appointed, bean.getMatchId() + "", new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String o) {
                view.setEnabled(true);
                showToastMsgShort(appointed ? "取消成功" : "预约成功");
                // On success the stored flag is flipped, then the text, color and background are
                // switched to match the new state.
                bean.setUserIsAppointment(!appointed);
                ((TextView) view).setText(!appointed ? "已预约" : "预约");
                ((TextView) view).setTextColor(ColorUtils2.getColor(mContext, !appointed ? R.color.color_802E1200 : R.color.color_7C380B));
                ((TextView) view).setBackgroundResource(!appointed ? R.drawable.xi : R.drawable.xz);
                // Broadcasts the match id, new state and sport type so other screens can update.
                // The second put of key_appointment_match_sport_type replaces the first, so
                // receivers read 1.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", bean.getMatchId());
                intent.putExtra("key_appointment_match_state", bean.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", bean.getSportType());
                intent.putExtra("key_appointment_match_sport_type", 1);
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int code, String error) {
                view.setEnabled(true);
                // This specific code and message combination fails without a toast. Any other
                // failure shows the server's message, or a generic reserve or cancel failure text
                // when the message is empty.
                if (9046 == code && "预约失败:比赛不可重复预约!".equals(error)) {
                    return;
                }
                showToastMsgShort(TextUtils.isEmpty(error) ? (appointed ? "取消失败" : "预约失败") : error);
            }
        });
    }


}
