/*
 * Shows a season summary screen: a horizontal strip of fixtures, three ring charts with
 * leading-outcome labels, six side-by-side host-versus-guest average rows, and a block of champion
 * and roster figures. The season id comes from the fragment arguments or from a season-selection
 * bus event. Every first load, retry and pull-to-refresh passes it to the view model's
 * loadBasketballData, which feeds three LiveData streams. Observers registered in bindEvent send
 * each stream to its own update method, and each observer calls showPageStatus, which clears the
 * loading and refresh states only after the view model reports that all loads have finished.
 * Tapping a fixture's reserve button passes a login check and then sends a toggle request; its
 * result restyles the button and is broadcast on the event bus.
 */
package com.talvitia.sports.gsb.ui.y.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.talvitia.sports.baselib.api.data.TabTypeIndex;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.ConfirmDialog;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshIntervalFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.widget.FootballMatchArcView;
import com.talvitia.sports.gsb.ui.y.adapter.FootballHostAwayTongJiAdapter;
import com.talvitia.sports.gsb.ui.y.adapter.FootballMatchHeadAdapter;
import com.talvitia.sports.gsb.ui.y.presenter.MatchLibInfoBasketballVM;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;

import app.route.MatchRouter;

import http.HttpCallback;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import app.listener.BaseItemClickListener;

import com.talvitia.sports.baselib.utils.ToastUtils;

import skin.ColorUtils2;

/**
 * Builds on the refresh-interval base fragment, whose hooks are overridden below; the placeholder
 * and refresh layout returned by the two getters are the views that its loading and refresh
 * helpers act on.
 */
public class MatchLibInfoBasketballNewFragment extends BaseRefreshIntervalFragment {
    /**
     * Created in bindEvent rather than initView, so the fixtures list has no adapter until
     * bindEvent has run.
     */
    private FootballMatchHeadAdapter matchAdapter;
    private RecyclerView rv_match_list;
    private TextView tv_match_total_num;
    private FootballMatchArcView pie_chart_host;
    private TextView tv_wt_host;
    private TextView tv_host_win_num;
    private FootballMatchArcView pie_chart_away;
    private TextView tv_wt_away;
    private TextView tv_away_win_num;
    private FootballMatchArcView pie_chart_big_ball;
    private TextView tv_wt_big_ball;
    private TextView tv_big_ball_win_num;
    private RecyclerView rv_host_away_data_statistics;
    /**
     * Created in initView and given a fresh six-row list on every host/guest update, so
     * updateHostAwayTongJIUI must not run before initView.
     */
    private FootballHostAwayTongJiAdapter tongJiAdapter;
    /**
     * Hidden at setup, and every branch below that touches it sets it to GONE again.
     */
    private TextView tv_empty;
    /**
     * Read from the arguments and replaced by each season-selection event; each load, retry and
     * refresh sends the current value, so a later refresh reloads the most recently selected
     * season.
     */
    private String seasonId;
    /**
     * Assigned in initVM and then dereferenced by initData, bindEvent, showPageStatus and
     * onRefreshData, so initVM must have run before any of them.
     */
    private MatchLibInfoBasketballVM mPresenter;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;

    private ImageView iv_match_data_arrow_back, iv_team_logo_host, iv_team_logo_away;

    private TextView tv_team_name_host, tv_win_num_host, tv_team_name_away, tv_win_num_away;
    private TextView tv_match_team_num, tv_player_total_num, tv_avg_age, tv_avg_height, tv_avg_weight;

    /**
     * newInstance build fragment
     *
     * @param seasonId seasonId
     * @return MatchLibInfoBasketballNewFragment
     */
    public static MatchLibInfoBasketballNewFragment newInstance(String seasonId) {
        // The key written here must match the one read in getIntentData, or seasonId stays null.
        Bundle args = new Bundle();
        args.putString("MATCH_SEASON_ID", seasonId);
        MatchLibInfoBasketballNewFragment fragment = new MatchLibInfoBasketballNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z11;
    }

    @Override
    protected void getIntentData() {
        // Without arguments seasonId stays null, and the loads that follow are sent a null id.
        if (getArguments() == null) {
            return;
        }
        seasonId = getArguments().getString("MATCH_SEASON_ID");
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.zb1);
        placeholder = findView(R.id.l9);
        rv_match_list = findViewById(R.id.lid);
        tv_match_total_num = findViewById(R.id.l9x);
        pie_chart_host = findViewById(R.id.l9g);
        tv_wt_host = findViewById(R.id.l9v);
        tv_host_win_num = findViewById(R.id.l6j);
        pie_chart_away = findViewById(R.id.l6b);
        tv_wt_away = findViewById(R.id.l61);
        tv_away_win_num = findViewById(R.id.l6q);
        pie_chart_big_ball = findViewById(R.id.l6p);
        tv_wt_big_ball = findViewById(R.id.l6t);
        tv_big_ball_win_num = findViewById(R.id.l68);
        rv_host_away_data_statistics = findViewById(R.id.l6s);
        tv_empty = findViewById(R.id.zb2);
        // Starts hidden; no code path in this class shows it.
        tv_empty.setVisibility(View.GONE);


        iv_team_logo_host = findViewById(R.id.l6e);
        tv_team_name_host = findViewById(R.id.l6a);
        tv_win_num_host = findViewById(R.id.l64);
        iv_team_logo_away = findViewById(R.id.l6c);
        tv_team_name_away = findViewById(R.id.l65);
        tv_win_num_away = findViewById(R.id.l6d);
        tv_match_team_num = findViewById(R.id.l6h);
        tv_player_total_num = findViewById(R.id.l63);
        tv_avg_age = findViewById(R.id.l7f);
        tv_avg_height = findViewById(R.id.l7i);
        tv_avg_weight = findViewById(R.id.l7z);

        TextView tv_title_right_column = findViewById(R.id.h);
        // The right-hand title text comes from a shared constant rather than from the layout.
        tv_title_right_column.setText(AppConstants.TITLE_TEXT);
        TextView tv_name = findViewById(R.id.zkj);
        // The debounced listener only shows a fixed toast; it opens nothing.
        tv_name.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                ToastUtils.show("身价排名");
            }
        });

        // Vertical list for the six host/guest rows; the adapter is attached now so the
        // placeholder rows set in initData have somewhere to go.
        rv_host_away_data_statistics.setLayoutManager(new LinearLayoutManager(getContext()));
        tongJiAdapter = new FootballHostAwayTongJiAdapter();
        rv_host_away_data_statistics.setAdapter(tongJiAdapter);


        // Fixtures scroll horizontally; the adapter is attached later in bindEvent, once its click
        // listener exists.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rv_match_list.setLayoutManager(linearLayoutManager);

        initRefreshView();
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(MatchLibInfoBasketballVM.class);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initData() {
        // Shows the page spinner before the request, then fills the host/guest table with
        // placeholder rows at once, so the table is never blank while the response is pending.
        showPageLoading();
        mPresenter.loadBasketballData(seasonId);
        updateHostAwayTongJIUI(null);

    }

    @Override
    protected void bindEvent() {
        // Retry reloads the same seasonId; it does not re-read the arguments.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            mPresenter.loadBasketballData(seasonId);
        });

        // Bound to this fragment's lifecycle. A non-null selection replaces seasonId before
        // reloading, so later retries and pull-to-refresh use the new season; null events are
        // ignored.
        LiveEventBus.get("KEY_MATCH_LIB_SEASON_SELECT", MatchLibSeason.class).observe(this, matchLibSeason -> {
            if (matchLibSeason != null) {
                seasonId = matchLibSeason.getSeasonId();
                showPageLoading();
                mPresenter.loadBasketballData(seasonId);
            }
        });

        tv_match_total_num.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Posts TabTypeIndex(2) under the tab-switch key; what that index selects is up to
                // the subscriber.
                LiveEventBus.get("KEY_ToMatchList_Tab", TabTypeIndex.class).post(new TabTypeIndex(2));
            }
        });

        matchAdapter = new FootballMatchHeadAdapter(getContext(), new BaseItemClickListener<MatchPlanBean>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id rh reacts; clicks on any other child are ignored.
                if (R.id.rh == view.getId()) {
                    // getData returns untyped items, so the instanceof check guards the cast
                    // instead of trusting the adapter's type parameter.
                    Object bean = adapter.getData().get(position);
                    if (bean instanceof MatchPlanBean) {
                        MatchPlanBean contentBean = (MatchPlanBean) bean;
                        // Fixtures whose status is anything other than 1 return here, so the
                        // reserve toggle runs only for status 1.
                        if (1 != contentBean.getStatus()) {
                            return;
                        }

                        //点击预约或者取消预约
                        appointmentAction(contentBean, view);
                    }
                }
            }

            @Override
            public void onItemClick(MatchPlanBean data, int position) {
                // A whole-row tap opens the match screen with the fixture's id and sport type.
                if (data != null) {
                    MatchRouter.openMatchTab(getActivity(), data.getMatchId(), data.getSportType(), "直播");
                }
            }
        });
        rv_match_list.setAdapter(matchAdapter);
        //赛程列表
        mPresenter.matchPlanBeanList.observe(this, matchPlanBean -> {
            // Each stream's observer calls this first; the spinner only goes away once every load
            // has finished.
            showPageStatus();
            // A null or empty result leaves the previous fixtures and list visibility as they
            // were.
            if (matchPlanBean != null && matchPlanBean.getData() != null && matchPlanBean.getData().size() > 0) {
                matchAdapter.setNewData(matchPlanBean.getData());
                // Exactly one fixture hides the strip; two or more show it.
                if (matchPlanBean.getData().size() == 1) {
                    rv_match_list.setVisibility(View.GONE);
                } else {
                    rv_match_list.setVisibility(View.VISIBLE);
                }
            }
        });
        //本赛季的数据统计
        mPresenter.matchData.observe(this, new Observer<Resource<SoccerSurveyDigital>>() {
            @Override
            public void onChanged(Resource<SoccerSurveyDigital> soccerSurveyDigital) {
                showPageStatus();
                // A null resource resets only the host/guest table to placeholder rows; the ring
                // charts and their labels keep their last values.
                if (soccerSurveyDigital == null) {
                    tv_empty.setVisibility(View.GONE);
                    updateHostAwayTongJIUI(null);
                } else {
                    tv_empty.setVisibility(View.GONE);
                    // getData may still be null here; updateMatchDataUI then writes "-%" to the
                    // three percentage labels, and the table falls back to placeholder rows.
                    updateMatchDataUI(soccerSurveyDigital.getData());
                    updateHostAwayTongJIUI(soccerSurveyDigital);
                }
            }
        });
        //资料
        mPresenter.matchZiLiao.observe(this, new Observer<Resource<SoccerSurveyInfo>>() {
            @Override
            public void onChanged(Resource<SoccerSurveyInfo> soccerSurveyInfoResource) {
                showPageStatus();
                // A missing resource or payload returns early, so the profile block keeps its
                // previous contents.
                if (soccerSurveyInfoResource == null || soccerSurveyInfoResource.getData() == null) {
                    return;
                }
                updateZiLiaoUI(soccerSurveyInfoResource.getData());
            }
        });
    }

    private void appointmentAction(MatchPlanBean bean, View view) {
        // A logged-in user gets the toggle request right away; anyone else gets a confirm dialog
        // and no request.
        boolean isLoggedIn = UserSession.isLoggedIn();
        if (isLoggedIn) {
            postAppointment(view, bean);
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    confirmDialog.dismiss();
                    // Confirming opens the login screen with an appointment flag and a request
                    // code, so the result comes back to the host activity; the toggle is not
                    // retried from here.
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .withBoolean("appointment", true)
                            .navigation(getActivity(), 3000);
                }

                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    /**
     * 预约
     */
    private void postAppointment(View view, MatchPlanBean bean) {
        // The button is disabled for the whole request to block repeat taps, and both callbacks
        // turn it back on.
        view.setEnabled(false);
        // Captured before the request, so both callbacks pick their text relative to the state at
        // tap time: true means this call cancels, false means it reserves.
        final boolean isAppointed = bean.isUserIsAppointment();
        mPresenter.postAppointment(isAppointed, bean.getMatchId() + "", new HttpCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                view.setEnabled(true);
                showToastMsgShort(isAppointed ? "取消成功" : "预约成功");
                // The flag is flipped on the bean first, so the broadcast below reads the new
                // state. The cast assumes the clicked rh child is a TextView.
                bean.setUserIsAppointment(!isAppointed);
                ((TextView) view).setText(!isAppointed ? "已预约" : "预约");
                ((TextView) view).setTextColor(ColorUtils2.getColor(mContext, !isAppointed ? R.color.color_802E1200 : R.color.color_7C380B));
                ((TextView) view).setBackgroundResource(!isAppointed ? R.drawable.xi : R.drawable.xz);

                // Broadcasts the match id, its new reserved state and sport type 1 so other
                // screens can update the same fixture.
                Intent intent = new Intent();
                intent.putExtra("key_appointment_match_id", bean.getMatchId());
                intent.putExtra("key_appointment_match_state", bean.isUserIsAppointment());
                intent.putExtra("key_appointment_match_sport_type", 1);
                LiveEventBus.get("KEY_ANCHOR_REFRESH_APPOINTMENT_STATE", Intent.class).post(intent);
            }

            @Override
            public void onFailed(int code, String msg) {
                view.setEnabled(true);
                // This one code-and-message pair returns without a toast. Any other failure shows
                // the server message, or a cancel or reserve failure text picked by isAppointed
                // when the message is empty.
                if (9046 == code
                        && "预约失败:比赛不可重复预约!".equals(msg)) {
                    return;
                }

                showToastMsgShort(TextUtils.isEmpty(msg) ? (isAppointed ? "取消失败" : "预约失败") : msg);
            }
        });
    }

    @Override
    protected void onRefreshData() {
        // Pull-to-refresh reloads without showing the page spinner; showPageStatus later stops the
        // refresh animation.
        mPresenter.loadBasketballData(seasonId);
    }

    @Override
    protected void processClick(View view) {

    }

    private void showPageStatus() {
        //是否刷新和普通转载中
        if (mPresenter.isDataLoadFinished()) {
            stopRefresh();
            hidePageLoading();
        }
    }

    /**
     * 更新本赛季的数据统计，包括欧赔，亚盘和大小球
     */
    private void updateMatchDataUI(SoccerSurveyDigital soccerSurveyDigitalResource) {

        // Without data only the three percentage labels reset to "-%"; the total-games text and
        // the charts keep their previous state.
        if (soccerSurveyDigitalResource == null) {
            tv_wt_host.setText("-%");
            tv_wt_away.setText("-%");
            tv_wt_big_ball.setText("-%");
            return;
        }
        //总场次
        SpannableString spannableString = new SpannableString("已赛" +
                soccerSurveyDigitalResource.finishNum +
                "/" +
                soccerSurveyDigitalResource.totalNum + "场");
        // Colours the "已赛" prefix together with the finished count: for finishNum 12 the span
        // covers indices 0 to 4, leaving "/" and the total in the default colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#505B71")),
                0, String.valueOf(soccerSurveyDigitalResource.finishNum).length() + 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_match_total_num.setText(spannableString);

        //欧赔
        CommonSurveyDigitalOdStat odEuroOStat = soccerSurveyDigitalResource.adEuroOStat;
        //亚盘
        CommonSurveyDigitalOdStat adAsiaOStat = soccerSurveyDigitalResource.adAsiaOStat;
        //大小球
        CommonSurveyDigitalOdStat adDxOStat = soccerSurveyDigitalResource.adDxOStat;

        //主
        float winTotalPercent2 = odEuroOStat.drawPercent + odEuroOStat.losePercent;
        // By default the win share is highlighted and the other two shares are added into
        // winTotalPercent2. The two checks below can switch the highlight to loss or draw.
        float winPercent2 = odEuroOStat.winPercent;

        String rightStr2 = "主胜" + odEuroOStat.winNum + "场";
        int red = AppUtils.getColor2(R.color.color_ff5d5d);
        int value2 = 0;
        // Losses win out only when strictly more than wins; with equal wins and losses the win
        // label stays.
        if (odEuroOStat.winNum < odEuroOStat.loseNum) {
            //客胜比主胜多
            winTotalPercent2 = odEuroOStat.drawPercent + odEuroOStat.winPercent;
            winPercent2 = odEuroOStat.losePercent;

            // When losses tie with draws, the label and colour switch to the draw wording while
            // the percentages and value2 stay on the loss figures.
            if (odEuroOStat.loseNum == odEuroOStat.drawNum) {
                rightStr2 = "平局" + odEuroOStat.drawNum + "场";
                red = AppUtils.getColor2(R.color.color_66e58d);
            } else {
                rightStr2 = "客胜" + odEuroOStat.loseNum + "场";
                red = AppUtils.getColor2(R.color.color_647aef_);
            }
            value2 = 1;
        }

        // Runs after the loss check and needs draws strictly above both other counts, so it
        // overrides either earlier choice. With wins 3, draws 6, losses 4, the draw share is
        // highlighted, the total is loss plus win, and value2 is 2.
        if (odEuroOStat.drawNum > odEuroOStat.winNum && odEuroOStat.drawNum > odEuroOStat.loseNum) {
            //平局比客胜多
            winTotalPercent2 = odEuroOStat.losePercent + odEuroOStat.winPercent;
            winPercent2 = odEuroOStat.drawPercent;

            rightStr2 = "平局" + odEuroOStat.drawNum + "场";
            red = AppUtils.getColor2(R.color.color_66e58d);
            value2 = 2;

        }

        SpannableString spannableString2 = new SpannableString(rightStr2);
        // The colour span covers the first two characters, the outcome word at the front of the
        // label; the count and suffix keep the default colour.
        spannableString2.setSpan(new ForegroundColorSpan(red), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_host_win_num.setText(spannableString2);
        // Float concatenation keeps one decimal at least, so 45 displays as "45.0%".
        tv_wt_host.setText(winPercent2 + "%");
        pie_chart_host.setRightColor(red);
        // The int casts truncate, so 66.7 becomes 66. value2 tells the chart which slice to
        // highlight: 0 win, 1 loss, 2 draw.
        pie_chart_host.setValuesWithHighlight((int) winTotalPercent2, (int) winPercent2, value2);

        //客

        float winTotalPercent3 = adAsiaOStat.drawPercent + adAsiaOStat.losePercent;
        // Same selection as the block above but with no loss-equals-draw special case; the label
        // prefixes come from AppConstants.
        float winPercent3 = adAsiaOStat.winPercent;

        String rightStr3 = AppConstants.ASIA_WIN_PREFIX + adAsiaOStat.winNum + "场";
        int red3 = AppUtils.getColor2(R.color.color_ff5d5d);
        int value3 = 0;
        // Strictly more losses than wins switches to the loss share, its prefix and colour, and
        // index 1.
        if (adAsiaOStat.winNum < adAsiaOStat.loseNum) {
            //客胜比主胜多
            winTotalPercent3 = adAsiaOStat.drawPercent + adAsiaOStat.winPercent;
            winPercent3 = adAsiaOStat.losePercent;

            rightStr3 = AppConstants.ASIA_LOSE_PREFIX + adAsiaOStat.loseNum + "场";
            red3 = AppUtils.getColor2(R.color.color_647aef_);
            value3 = 1;
        }

        // A draw count strictly above both others wins over either earlier choice and sets index
        // 2.
        if (adAsiaOStat.drawNum > adAsiaOStat.winNum && adAsiaOStat.drawNum > adAsiaOStat.loseNum) {
            //平局比客胜多
            winTotalPercent3 = adAsiaOStat.losePercent + adAsiaOStat.winPercent;
            winPercent3 = adAsiaOStat.drawPercent;
            rightStr3 = AppConstants.DRAW_LABEL + adAsiaOStat.drawNum + "场";
            red3 = AppUtils.getColor2(R.color.color_66e58d);
            value3 = 2;
        }

        SpannableString spannableString3 = new SpannableString(rightStr3);
        spannableString3.setSpan(new ForegroundColorSpan(red3), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_away_win_num.setText(spannableString3);
        tv_wt_away.setText(winPercent3 + "%");
        pie_chart_away.setRightColor(red3);
        // Casts truncate here too, so the chart can show a slightly smaller share than the decimal
        // label next to it.
        pie_chart_away.setValuesWithHighlight((int) winTotalPercent3, (int) winPercent3, value3);


        //3.大小球
        float winTotalPercent4 = adDxOStat.drawPercent + adDxOStat.losePercent;
        // Third chart, same rule: win share by default, loss share if losses strictly exceed wins,
        // draw share if draws strictly exceed both.
        float winPercent4 = adDxOStat.winPercent;

        String rightStr4 = "大分" + adDxOStat.winNum + "场";
        int red4 = AppUtils.getColor2(R.color.color_ff5d5d);
        int value4 = 0;
        if (adDxOStat.winNum < adDxOStat.loseNum) {
            //客胜比主胜多
            winTotalPercent4 = adDxOStat.drawPercent + adDxOStat.winPercent;
            winPercent4 = adDxOStat.losePercent;

            rightStr4 = "小分" + adDxOStat.loseNum + "场";
            red4 = AppUtils.getColor2(R.color.color_647aef_);
            value4 = 1;
        }

        if (adDxOStat.drawNum > adDxOStat.winNum && adDxOStat.drawNum > adDxOStat.loseNum) {
            //平局比客胜多
            winTotalPercent4 = adDxOStat.losePercent + adDxOStat.winPercent;
            winPercent4 = adDxOStat.drawPercent;

            rightStr4 = AppConstants.DRAW_LABEL + adDxOStat.drawNum + "场";
            red4 = AppUtils.getColor2(R.color.color_66e58d);
            value4 = 2;
        }

        SpannableString spannableString4 = new SpannableString(rightStr4);
        spannableString4.setSpan(new ForegroundColorSpan(red4), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tv_big_ball_win_num.setText(spannableString4);
        tv_wt_big_ball.setText(winPercent4 + "%");
        pie_chart_big_ball.setRightColor(red4);
        // The percentages come straight from the stat object; nothing here checks that the three
        // shares add up to 100.
        pie_chart_big_ball.setValuesWithHighlight((int) winTotalPercent4, (int) winPercent4, value4);

    }

    /**
     * 主客的相关统计信息
     */
    private void updateHostAwayTongJIUI(Resource<SoccerSurveyDigital> soccerSurveyDigitalResource) {

        // Always filled with exactly six rows in a fixed order (points, rebounds, assists, field
        // goal, three-point, free throw), so the table keeps its shape with or without data.
        List<FootballHostAwayValueBean> list = new ArrayList<FootballHostAwayValueBean>();

        //固定的色值
        int line_color_light = Color.parseColor("#f2f4f9");
        // Each side has a strong colour and a translucent variant; the 4c alpha prefix gives the
        // light version of the same hue.
        int host_true_color = Color.parseColor("#ff5d5d");
        int host_light_color = Color.parseColor("#4cff5d5d");
        int guest_true_color = Color.parseColor("#647aef");
        int guest_light_color = Color.parseColor("#4c647aef");


        // With no data every row gets zero bar widths, "-" values and the neutral colour on all
        // three colour slots.
        if (soccerSurveyDigitalResource == null || soccerSurveyDigitalResource.getData() == null) {
            tv_empty.setVisibility(View.GONE);
            list.add(new FootballHostAwayValueBean(0, "-", "得分", 0, "-", line_color_light, line_color_light, line_color_light));
            list.add(new FootballHostAwayValueBean(0, "-", "篮板", 0, "-", line_color_light, line_color_light, line_color_light));
            list.add(new FootballHostAwayValueBean(0, "-", "助攻", 0, "-", line_color_light, line_color_light, line_color_light));
            list.add(new FootballHostAwayValueBean(0, "-", "投篮%", 0, "-", line_color_light, line_color_light, line_color_light));
            list.add(new FootballHostAwayValueBean(0, "-", "三分%", 0, "-", line_color_light, line_color_light, line_color_light));
            list.add(new FootballHostAwayValueBean(0, "-", "罚球%", 0, "-", line_color_light, line_color_light, line_color_light));
        } else {
            tv_empty.setVisibility(View.GONE);

            // Once getData is non-null, both average objects are dereferenced without a null
            // check.
            SoccerSurveyDigitalAvgStat hostAvgStat = soccerSurveyDigitalResource.getData().hostAvgStat;
            SoccerSurveyDigitalAvgStat guestAvgStat = soccerSurveyDigitalResource.getData().guestAvgStat;
            float HOST;
            float AWAY;
            int LEFT;
            int RIGHT;

            //得分
            if (hostAvgStat.point > guestAvgStat.point) {
                HOST = 1;
                AWAY = (float) (guestAvgStat.point / hostAvgStat.point);
                LEFT = host_true_color;
                RIGHT = guest_light_color;
            } else if (hostAvgStat.point == guestAvgStat.point) {
                HOST = 1;
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_light_color;
            } else {
                // Host trailing: only the host bar shrinks, e.g. host 90 and guest 100 give HOST
                // 0.9, with the strong colour on the guest side.
                HOST = (float) (hostAvgStat.point / guestAvgStat.point);
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_true_color;
            }

            // The displayed values are the raw fields turned into text; only the bar widths are
            // normalised.
            FootballHostAwayValueBean footballHostAwayValueBean = new FootballHostAwayValueBean(HOST, hostAvgStat.point + "", "得分", AWAY, guestAvgStat.point + "", line_color_light, LEFT, RIGHT);
            list.add(footballHostAwayValueBean);

            //篮板
            if (hostAvgStat.rebound > guestAvgStat.rebound) {
                HOST = 1;
                AWAY = (float) (guestAvgStat.rebound / hostAvgStat.rebound);
                LEFT = host_true_color;
                RIGHT = guest_light_color;
            } else if (hostAvgStat.rebound == guestAvgStat.rebound) {
                HOST = 1;
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_light_color;
            } else {
                HOST = (float) (hostAvgStat.rebound / guestAvgStat.rebound);
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_true_color;
            }

            FootballHostAwayValueBean footballHostAwayValueBean2 = new FootballHostAwayValueBean(HOST, hostAvgStat.rebound + "", "篮板",
                    AWAY, guestAvgStat.rebound + "", line_color_light, LEFT, RIGHT);
            list.add(footballHostAwayValueBean2);

            //助攻
            if (hostAvgStat.assist > guestAvgStat.assist) {
                HOST = 1;
                AWAY = (float) (guestAvgStat.assist / hostAvgStat.assist);
                LEFT = host_true_color;
                RIGHT = guest_light_color;
            } else if (hostAvgStat.assist == guestAvgStat.assist) {
                HOST = 1;
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_light_color;
            } else {
                HOST = (float) (hostAvgStat.assist / guestAvgStat.assist);
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_true_color;
            }


            FootballHostAwayValueBean footballHostAwayValueBean3 = new FootballHostAwayValueBean(HOST, hostAvgStat.assist + "", "助攻",
                    AWAY, guestAvgStat.assist + "", line_color_light, LEFT, RIGHT);
            list.add(footballHostAwayValueBean3);

            //投篮
            if (hostAvgStat.fieldGoalMadeRate > guestAvgStat.fieldGoalMadeRate) {
                HOST = 1;
                AWAY = (float) (guestAvgStat.fieldGoalMadeRate / hostAvgStat.fieldGoalMadeRate);
                LEFT = host_true_color;
                RIGHT = guest_light_color;
            } else if (hostAvgStat.fieldGoalMadeRate == guestAvgStat.fieldGoalMadeRate) {
                HOST = 1;
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_light_color;
            } else {
                HOST = (float) (hostAvgStat.fieldGoalMadeRate / guestAvgStat.fieldGoalMadeRate);
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_true_color;
            }


            FootballHostAwayValueBean footballHostAwayValueBean4 = new FootballHostAwayValueBean(HOST, hostAvgStat.fieldGoalMadeRate + "", "投篮%",
                    AWAY, guestAvgStat.fieldGoalMadeRate + "", line_color_light, LEFT, RIGHT);
            list.add(footballHostAwayValueBean4);

            //三分
            if (hostAvgStat.threePointerMadeRate > guestAvgStat.threePointerMadeRate) {
                HOST = 1;
                AWAY = (float) (guestAvgStat.threePointerMadeRate / hostAvgStat.threePointerMadeRate);
                LEFT = host_true_color;
                RIGHT = guest_light_color;
            } else if (hostAvgStat.threePointerMadeRate == guestAvgStat.threePointerMadeRate) {
                HOST = 1;
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_light_color;
            } else {
                HOST = (float) (hostAvgStat.threePointerMadeRate / guestAvgStat.threePointerMadeRate);
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_true_color;
            }

            FootballHostAwayValueBean footballHostAwayValueBean5 = new FootballHostAwayValueBean(HOST, hostAvgStat.threePointerMadeRate + "", "三分%",
                    AWAY, guestAvgStat.threePointerMadeRate + "", line_color_light, LEFT, RIGHT);
            list.add(footballHostAwayValueBean5);

            //罚球
            if (hostAvgStat.freeThrowRate > guestAvgStat.freeThrowRate) {
                HOST = 1;
                AWAY = (float) (guestAvgStat.freeThrowRate / hostAvgStat.freeThrowRate);
                LEFT = host_true_color;
                RIGHT = guest_light_color;
            } else if (hostAvgStat.freeThrowRate == guestAvgStat.freeThrowRate) {
                HOST = 1;
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_light_color;
            } else {
                HOST = (float) (hostAvgStat.freeThrowRate / guestAvgStat.freeThrowRate);
                AWAY = 1;
                LEFT = host_light_color;
                RIGHT = guest_true_color;
            }

            FootballHostAwayValueBean footballHostAwayValueBean6 = new FootballHostAwayValueBean(HOST, hostAvgStat.freeThrowRate + "", "罚球%",
                    AWAY, guestAvgStat.freeThrowRate + "", line_color_light, LEFT, RIGHT);
            list.add(footballHostAwayValueBean6);

        }
        if (list.size() == 0) {
            tv_empty.setVisibility(View.GONE);

        } else {
            tv_empty.setVisibility(View.GONE);
        }
        // setNewData replaces the whole list, so the six rows never pile up across updates.
        tongJiAdapter.setNewData(list);
    }


    /**
     * 更新资料的数据
     */
    private void updateZiLiaoUI(SoccerSurveyInfo soccerSurveyInfo) {
        if (soccerSurveyInfo == null) {
            return;
        }

        final CommonSurveyInfoTeam tournamentChampionTeam = soccerSurveyInfo.defendingChampionTeam;
        if (tournamentChampionTeam != null) {
            // The logo loads only for a non-empty URL; otherwise the image view keeps whatever it
            // showed before.
            if (null != tournamentChampionTeam.teamLogo && !tournamentChampionTeam.teamLogo.isEmpty()) {
                Glide.with(getContext())
                        .load(tournamentChampionTeam.teamLogo)
                        .placeholder(R.drawable.zax)
                        .into(iv_team_logo_host);
            }
            tv_team_name_host.setText("" + tournamentChampionTeam.teamName);
            tv_win_num_host.setText("卫冕冠军-" + tournamentChampionTeam.championNum + "次");
            // The click target is the logo's parent, and the cast requires that parent in the
            // layout to be a RelativeLayout.
            RelativeLayout parent = (RelativeLayout) iv_team_logo_host.getParent();
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Opens team details with sport id 2 and the team id captured in the final
                        // local.
                        ARouter.getInstance().build("/SCORE/MatchLibDetailTeamActivity")
                                .withSerializable("sportId", 2)
                                .withSerializable("teamId", tournamentChampionTeam.teamId)
                                .navigation(mContext);
                }
            });
        } else {
            // A missing team shows the no-data text and "-" in place of the name and title count.
            tv_team_name_host.setText("暂无数据");
            tv_win_num_host.setText("-");
        }

        // Second team card, filled by the same rules as the first: optional logo, name, title
        // count and a parent click to team details.
        final CommonSurveyInfoTeam mostChampionTeam = soccerSurveyInfo.mostChampionTeam;
        if (mostChampionTeam != null) {
            if (null != mostChampionTeam.teamLogo && !mostChampionTeam.teamLogo.isEmpty()) {
                Glide.with(getContext())
                        .load(mostChampionTeam.teamLogo)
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
                                .withSerializable("sportId", 2)
                                .withSerializable("teamId", mostChampionTeam.teamId)
                                .navigation(mContext);
                }
            });
        } else {
            tv_team_name_away.setText("暂无数据");
            tv_win_num_away.setText("-");
        }

        //球队总数

        if (soccerSurveyInfo.teamNum == 0) {
            // A zero count displays as "-" rather than "0队"; the player count and the three
            // averages below follow the same rule, keeping their units on the dash.
            tv_match_team_num.setText("-");
        } else {
            tv_match_team_num.setText(soccerSurveyInfo.teamNum + "队");
        }

        //球员总数
        if (soccerSurveyInfo.playerNum == 0) {
            tv_player_total_num.setText("-");
        } else {
            tv_player_total_num.setText(soccerSurveyInfo.playerNum + "人");
        }

        //平均年龄
        tv_avg_age.setText(soccerSurveyInfo.avgAge == 0 ? "-岁" : soccerSurveyInfo.avgAge + "岁");
        //平均身高
        tv_avg_height.setText(soccerSurveyInfo.avgHeight == 0 ? "-cm" : soccerSurveyInfo.avgHeight + "cm");
        //平均体重
        tv_avg_weight.setText(soccerSurveyInfo.avgWeight == 0 ? "-kg" : soccerSurveyInfo.avgWeight + "kg");
    }
}
