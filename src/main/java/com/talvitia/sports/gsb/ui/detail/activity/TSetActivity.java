/*
 * A football match detail screen built on BaseMatchActivity. It binds the header views for teams,
 * ranks, scores, status and clock, and loads one MatchItemBean either through a preloader listener
 * or through the detail view model. It then keeps that bean current from four LiveEventBus
 * channels. Each push handler changes the shared matchItemBean in place and redraws parts of the
 * header, and the status, dispatch and ball-score handlers then refresh the base-class callbacks
 * and the title and check for the end of the match. The penalty field holds the last ScoreBean
 * compared by promptPop, which decides when to show an event through FootballScoreManager's score
 * view. initView must bind the views before any render or push handler runs, because those methods
 * use the views without null checks.
 */
package com.talvitia.sports.gsb.ui.detail.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.feature.FlagGroupE;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videocontroller.AnchorVideoController;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.google.gson.Gson;
import com.talvitia.sports.baselib.data.match.ConstantStatusCode;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.baselib.widget.FlickerClock;
import com.talvitia.sports.common.base.CommonFragmentLeakStateAdapter;
import com.talvitia.sports.common.im.ImConfig;
import com.talvitia.sports.common.im.entity.EventBean;
import com.talvitia.sports.common.im.entity.FootballScore;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.entity.ScoreBean;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.common.utils.LogUtils;
import com.talvitia.sports.common.webview.MatchWebView;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.DispatchMatchBean;
import com.talvitia.sports.gsb.data.IndexParams;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.fragment.AnchorThisFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.FootballAnalysisFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.FootballMatchBattleArrayFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.FootballMatchOutsFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.IndexFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.MatchLiveChatFragment;
import com.talvitia.sports.gsb.ui.detail.fragment.MatchTipsFragment;
import com.talvitia.sports.gsb.ui.match.widget.FootBallEventView;
import com.talvitia.sports.gsb5.entity.PreloaderResult;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Date;
import java.util.regex.Pattern;

import app.schedule.FootballScoreManager;

import app.function2.ValueConsumer;

import preload.PreloaderHelper;

import app.pip.FloatPlayerManager;

import app.helper.DisplayTextUtils;

import app.config2.TextHelper;

import app.config.AppConstants;

import app.log.Logger;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * The football variant of the match screen. The sport code 1 returned by getSportType is also
 * passed to ImConfig, checked against the sportId of status and score pushes, and sent as the
 * sportId extra when opening a team page.
 */
public class TSetActivity extends BaseMatchActivity{


    private final static String TAG = TSetActivity.class.getSimpleName();
    private static String REGEX_TIME="";
    /**
     * Compiled once when the class loads. isTime uses matches(), so the whole status text must fit
     * the pattern, not just a part of it.
     */
    private static Pattern pattern= Pattern.compile(REGEX_TIME);
    private ImageView ivHostLogo;
    private ImageView ivGuestLogo;
    private TextView tvHostName;
    private TextView tvGuestName;
    private TextView tvHostRank;
    private TextView tvGuestRank;
    private TextView tvMatchHostScore;
    private TextView tvMatchGuestScore;
    private TextView tvMatchHalfScore;
    private TextView tvMatchDQScore;
    private TextView matchStatusTv;
    private TextView tvSepLine02;
    private ConstraintLayout matchInfoContainer;

    private TextView matchDateTv;
    /**
     * Shown, and told to show, only when isTime accepts the current status text. isShowTimeTag
     * reports this visibility back to the base class.
     */
    private FlickerClock tvScoreTag;
    private LinearLayout tvMatchScoreLayout;



    /**
     * 直播按钮和动画按钮
     */
    private LinearLayout liveOrAnimBtnLayout;
    private TextView weatherTv; // 比赛天气
    private FrameLayout btnVideoLive;
    private FrameLayout btnAnimLive;
    /**
     * initView forces this view visible, and loadData calls setup with this activity and matchId.
     */
    private FootBallEventView footBallEventView;

    @Override
    public int getSportType() {
        // 足球
        return 1;
    }

    /**
     * Registered with this activity as lifecycle owner. Null payloads are ignored. updateStatus
     * runs first so that handlerMatchEnd reads the new timePlayed before it stores it as lastTime.
     */
    private Observer<PsStatus> statusObserver = status -> {
        if (status != null) {
            updateStatus(status);
            updateMatchDataCallback();
            updateTitleValue();
            handlerMatchEnd();
        }
    };

    /**
     * Only applies the score. Unlike the other three observers, it does not run
     * updateMatchDataCallback or handlerMatchEnd.
     */
    private Observer<PsScore> scoreObserver = score -> {
        if (score != null) {
            updateScore(score);
        }
    };

    /**
     * Needs a loaded matchItemBean, because updateDispatchMatch and the calls after it read it.
     * Any exception is printed and swallowed, so a failure part-way can leave the bean updated
     * while the views are not.
     */
    private Observer<DispatchMatchBean> dispatchMatchObserver = bean -> {
        try {
            if (bean != null && matchItemBean != null) {
                updateDispatchMatch(bean);
                updateMatchDataCallback();
                updateTitleValue();
                handlerMatchEnd();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    };

    /**
     * Applies only increases in score (see updateBallScore), then runs the same refresh chain as
     * the status observer.
     */
    private Observer<FootballScore> ballScoreObserver = score -> {
        if (score != null) {
            updateBallScore(score);
            updateMatchDataCallback();
            updateTitleValue();
            handlerMatchEnd();
        }
    };

    /**
     * The last ScoreBean that promptPop compared against. It is seeded in initView from the score
     * view's getPenaltyScore(matchId) when a score view exists, and replaced whenever promptPop
     * accepts a new value.
     */
    private ScoreBean penalty;

    /**
     * Scans the adapter pages in order and returns the first FootballMatchOutsFragment. It returns
     * null when the adapter is null or empty, or when no such tab was added, for example when
     * isOption18 is off.
     */
    private FootballMatchOutsFragment getFootBallOutsFragment() {
        if (viewPagerAdapter != null && viewPagerAdapter.getCount() > 0) {
            for (int i = 0; i < viewPagerAdapter.getCount(); i++) {
                Fragment fragment = viewPagerAdapter.getItem(i);
                if (fragment instanceof FootballMatchOutsFragment) {
                    return (FootballMatchOutsFragment) fragment;
                }
            }
        }
        return null;
    }



    /**
     * Returns the larger absolute value, so the played time kept in the bean does not move
     * backwards. For example, cached 2700 and new 2640 give 2700, and cached -300 and new 120 give
     * 300. Math.abs leaves Long.MIN_VALUE negative, which is the only input that reaches the else
     * branch.
     */
    private long getNormalTimePlayed(long cacheTimePlayed, long newTimePlayed) {
        long temp1 = Math.abs(cacheTimePlayed);
        long temp2 = Math.abs(newTimePlayed);
        if (temp1 >= 0 && temp2 >= 0) {
            return temp2 > temp1 ? temp2 : temp1;
        } else {
            return temp1;
        }
    }

    /**
     * 下半场结束通知
     */
    private long lastTime = 0;

    /**
     * Like lastTime, this stays 0 until the first handlerMatchEnd call, so the end-by-delay check
     * is skipped on that first call.
     */
    private long lastMatchTime = 0;

    /**
     * For a finished match, this leaves player mode unless the video is playing. For an unfinished
     * match that already has a stored snapshot, it may mark the match finished when the status
     * text qualifies and timePlayed has moved at least 1800 since the last call. For example,
     * lastTime 5400 and a new 7200 differ by 1800, which meets the condition. Because of Math.abs,
     * a backwards jump of 1800 also qualifies.
     */
    private void handlerMatchEnd() {
        if (matchItemBean != null && matchItemBean.isMatchFinished()) {
            if (!getDKPlayer().isPlaying()) {
                exitPlayerModel();
            }
        } else {
            if (matchItemBean != null && !matchItemBean.isMatchFinished()) {
                if (matchStatusTv != null && lastTime > 0 && lastMatchTime > 0) {
                    String textStatus = matchStatusTv.getText().toString();
                    // startCon also requires a non-empty status text and a bean that does not
                    // report the match as finished.
                    boolean startCon = !TextUtils.isEmpty(textStatus) && (textStatus.contains("90+") || textStatus.contains("")) && !matchItemBean.isMatchFinished();
                    boolean endCon = Math.abs(matchItemBean.timePlayed - lastTime) >= 1800; // 两次时间差>=1800，就说明延时已过
                    if (startCon && endCon) {
                        matchStatusTv.setText("");
                        // Sets only the local isMatchFinished flag. The bean's own finished state
                        // is not changed.
                        isMatchFinished = true;
                        if (!getDKPlayer().isPlaying()) {
                            exitPlayerModel();
                        }
                    }
                }
            }
        }
        // The snapshot is taken after the checks, so the next call compares against the values of
        // this call.
        if (matchItemBean != null) {
            lastTime = matchItemBean.timePlayed;
            lastMatchTime = matchItemBean.matchTime;
            Logger.log("" + matchItemBean.getMatchStatus() + "" + matchItemBean.getMatchStatusCode());
        }
    }

    /**
     * Changes the status text only for statuses 3 and 4. loadDataFinish calls this before
     * handlerSuccess renders the header.
     */
    void setMatchEnd(int matchStatus) {
        if (matchStatus == 3 || matchStatus == 4) {
            String content = matchStatus == 3 ? "" : "";
            matchStatusTv.setText(content);
        }
    }
    @Override
    @RequiresApi(api = 21)
    protected void initView() {
        super.initView();
        if (FootballScoreManager.getInstance().getScoreView()!=null){
            penalty = FootballScoreManager.getInstance().getScoreView().getPenaltyScore(matchId);
        }
        initVoteView();
        tvMatchScoreLayout = (LinearLayout) F(R.id.l3u);
        videoContainer = (FrameLayout) F(R.id.zwe);
        animationContainer = (FrameLayout) F(R.id.lkh);
        tvMatchHostScore = (TextView) F(R.id.l3o);
        tvMatchGuestScore = (TextView) F(R.id.l3f);
        tvMatchHalfScore = (TextView) F(R.id.lkt);
        tvMatchDQScore = (TextView) F(R.id.l3z);
        matchStatusTv = (TextView) F(R.id.lkb);
        ivHostLogo = (ImageView) F(R.id.lhc);
        ivGuestLogo = (ImageView) F(R.id.lh5);
        matchInfoContainer = (ConstraintLayout) F(R.id.l3e);
        tvHostName = (TextView) F(R.id.lkq);
        tvGuestName = (TextView) F(R.id.lkm);
        tvHostRank = (TextView) F(R.id.l35);
        tvGuestRank = (TextView) F(R.id.l33);
        liveOrAnimBtnLayout = (LinearLayout) F(R.id.lkk);
        btnAnimLive = (FrameLayout) F(R.id.lko);
        btnVideoLive = (FrameLayout) F(R.id.lku);
        tvSepLine02 = (TextView) F(R.id.l3n);
        matchDateTv = (TextView) F(R.id.l3r);
        tvScoreTag = (FlickerClock) F(R.id.lk1);

        footBallEventView=(FootBallEventView) F(R.id.lk5);
        footBallEventView.setVisibility(View.VISIBLE);
        rlMatchVoteContainer=(RelativeLayout)F(R.id.b1);
        initVideoController();
        if(params!=null&&params.isOpenFullScreen()){
            startVideoLive();
        }
    }

    @Override
    protected String getMatchStatus() {
        // Returns the rendered text, not a field of the bean, so callers see whatever status was
        // last drawn, including text set by setMatchEnd or handlerMatchEnd.
        return matchStatusTv.getText().toString();
    }

    @Override
    protected boolean isShowTimeTag() {
        return tvScoreTag.getVisibility() == View.VISIBLE;
    }


    /**
     * 初始化样式，（录制 OR 点播）
     */
    private void initVideoController() {
        //播放自定义样式
        standardVideoController = new AnchorVideoController(this);
        standardVideoController.setEnableOrientation(false);
        standardVideoController.setAdaptCutout(true);
        standardVideoController.setCanChangePosition(false);
        FloatPlayerManager.getInstance().close();
    }

    @Override
    protected DKVideoView getDKPlayer() {
        return dkVideoView;
    }

    /**
     * Gets the preloaded tip result. On success, the Integer payload goes to onMatchTipSuccess and
     * only the match info is requested. A null or failed result falls back to the same request
     * that loadData makes when there is no preloader.
     */
    ValueConsumer dataListener=new ValueConsumer<PreloaderResult<Integer>>() {
        @Override
        public void accept(PreloaderResult<Integer> act) {
            if(act!=null&&act.isSucceed()){
                onMatchTipSuccess(act.getData());
                matchDetailVM.loadMatchInfo(matchId);
            }else{
                matchDetailVM.getMatchItemWithTip(matchId);
            }
        }
    };

    @Override
    protected void loadData() {
        // A missing extra defaults to 0, so only a positive id attaches the preloader listener.
        int preloader_id = getIntent().getIntExtra("preloader_id",0);
        if(preloader_id>0){
            PreloaderHelper.addListener(preloader_id,dataListener);
        }else{
            matchDetailVM.getMatchItemWithTip(matchId);
        }
        // Runs in both branches, whatever the source of the match data.
        footBallEventView.setup(this,matchId);
    }

    @Override
    protected int getMatchBackGround() {
        return R.mipmap.u;
    }

    /**
     * Two streams feed the screen. The first-load stream sets the bean and goes through
     * loadDataFinish, and its failure shows the error state. The refresh stream re-renders only
     * the header, and its failures are only logged, so the last data shown stays on screen.
     */
    @Override
    protected void initData() {
        super.initData();

        matchDetailVM.getData().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                matchItemBean = data;
                loadDataFinish();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Logger.debug(TAG, "errCode:, errMsg:" + errMsg);
                showMatchInfoFail(errCode,errMsg);
            }
        });
        matchDetailVM.getDataRefresh().observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean data) {
                // The bean is replaced before handlerSuccess runs, so any exception it raises
                // still leaves the new bean in place.
                matchItemBean = data;
                try {
                    handlerSuccess(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                Logger.debug(TAG, "errCode:, errMsg:" + errMsg);
            }
        });
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.zjc;
    }

    @Override
    public int getMatchId() {
        return matchId;
    }

    @Override
    protected RelativeLayout getMatchTopLayout(){
        return (RelativeLayout) findViewById(R.id.lk3);
    }

    @Override
    protected MatchWebView getMatchWebView() {
        return matchWebView;
    }

    /**
     * Registers the IM codes for sport 1 and this match, and marks this match as current in
     * FootballScoreManager (finish resets it to 0). The four channels are observed with this
     * activity as lifecycle owner, so their delivery follows the activity's lifecycle.
     */
    @Override
    protected void addLiveEventBusObserve() {
        super.addLiveEventBusObserve();
        ImConfig.setCodes(1, matchId);
        FootballScoreManager.getInstance().setCurrentMatchId(matchId);
        LiveEventBus.get("status_football_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("score_football_single", PsScore.class).observe(this, scoreObserver);
        LiveEventBus.get("soccerScoreStatic_single", FootballScore.class).observe(this, ballScoreObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchMatchObserver);
    }

    /**
     * Titles and fragments are appended in pairs, so title i names page i, and getDefaultPage
     * relies on that pairing. Each tab depends on its flag. The lineup tab reads matchItemBean
     * without a null check, so the bean must be loaded before this runs while isOption05 is on.
     * The lineup tab needs hasLineup "1" or "2", and the tips tab needs hasMatchTip().
     */
    @Override
    protected void initTabPages() {
        titles.clear();
        viewPagerAdapter = new CommonFragmentLeakStateAdapter(getSupportFragmentManager(), titles);
        Logger.error("===>>>>  initTabPages");
        if (FlagGroupE.isOption18()) {
            titles.add(AppUtils.getString2(R.string.wc));
            viewPagerAdapter.addFragment(FootballMatchOutsFragment.newInstance(matchItemBean));
        }

        if(FlagGroupE.isOption06()){
            titles.add(AppUtils.getString2(R.string.wd));
            viewPagerAdapter.addFragment(MatchLiveChatFragment.newInstance(String.valueOf(getMatchId()), liveRoomParams));
        }
        if (FlagGroupE.isOption03()) {
            titles.add("");
            viewPagerAdapter.addFragment(AnchorThisFragment.newInstance(getMatchId(), ""));
        }
        if (FlagGroupE.isOption05() && ("1".equals(matchItemBean.getHasLineup()) || "2".equals(matchItemBean.getHasLineup()))) {
            titles.add(AppUtils.getString2(R.string.wk));
            viewPagerAdapter.addFragment(FootballMatchBattleArrayFragment.newInstance(matchItemBean, 1));
        }
        // 取指数
        if (FlagGroupE.isOption07()) {
            titles.add(AppConstants.INDEX_TITLE);
            // The index tab gets the match id as a string and type 1. Match time is added only
            // when the bean is present.
            IndexParams indexParams = new IndexParams();
            indexParams.setMatchId(matchId + "");
            indexParams.setMatchType(1);
            if (null != matchItemBean) {
                indexParams.setMatchTime(matchItemBean.matchTime);
            }
            viewPagerAdapter.addFragment(IndexFragment.newInstance(indexParams, matchItemBean));
        }
        if (FlagGroupE.isOption02()) {
            titles.add(AppUtils.getString2(R.string.wf));
            viewPagerAdapter.addFragment(FootballAnalysisFragment.newInstance(matchItemBean));
        }
        if (FlagGroupE.isOption19() && hasMatchTip()) {
            titles.add(AppUtils.getString2(R.string.wi));
            viewPagerAdapter.addFragment(MatchTipsFragment.newInstance(getMatchId(), matchItemBean.getHostTeamName(), matchItemBean.getGuestTeamName()));
        }

    }

    /**
     * Gate for both play buttons. When the status text equals one of the listed values, a short
     * toast is shown and false is returned, so processClick stops before it touches a player.
     */
    protected boolean checkTextStatus() {
        if ("".equals(matchStatusTv.getText().toString())){
            showToastMsgShort(getString(R.string.fp));
            return false;
        }
        if ("".equals(matchStatusTv.getText().toString())){
            showToastMsgShort(getString(R.string.fp));
            return false;
        }
        if ("".equals(matchStatusTv.getText().toString())){
            showToastMsgShort(getString(R.string.ft));
            return false;
        }
        if ("".equals(matchStatusTv.getText().toString())){
            showToastMsgShort(getString(R.string.ft));
            return false;
        }
        return true;
    }

    @Override
    protected void processClick(View view) {
        super.processClick(view);
        if (view.getId() == R.id.lko) {
            if (!checkTextStatus()) {
                return;
            }
            // If exactly one of the two animation URLs is empty, the other one is played. If
            // animUrl is empty the oblique URL is used, otherwise animUrl. When both are present,
            // a dialog lets the user choose. Bandwidth reporting is started after either path.
            if (TextHelper.orEmpty(matchItemBean.getAnimUrl()).equals("") || TextHelper.orEmpty(matchItemBean.getObliqueAnimUrl()).equals("")) {
                startAnimLive(TextHelper.orEmpty(matchItemBean.getAnimUrl()).equals("") ? matchItemBean.getObliqueAnimUrl() : matchItemBean.getAnimUrl(), matchItemBean.is45AnimUrl());
            } else {
                showAnimDialog();
            }
            initBandwidthReport(true);
        } else if (view.getId() == R.id.lku) {
            if (!checkTextStatus()) {
                return;
            }
            // Rejects the click with a toast when the bean has no video live, before
            // checkLiveStatus runs.
            if (!matchItemBean.isHasVideoLive()) {
                ToastUtils.show(AppUtils.getString2(R.string.w9));
                return;
            }
            if (checkLiveStatus(matchItemBean)) {
                if (matchItemBean.getVideoSources() > 1) {
                    videoChange(false);
                } else {
                    int videoType = matchItemBean.whichOneVideoSource();
                    if (videoType == 0) {
                        mVideoLine = 0;
                        startVideoLive();
                    } else if (videoType == 1) {
                        mVideoLine = 1;
                        if (!TextUtils.isEmpty(matchItemBean.getVid())) {
                            matchDetailVM.getVideoPlayUrl(matchItemBean.getVid(), matchItemBean.getM3u8Uri());
                        } else {
                            showToastMsgShort(AppUtils.getString2(R.string.wn));
                        }
                    } else {
                        showToastMsgShort(AppUtils.getString2(R.string.wn));
                    }
                }
            }
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        btnAnimLive.setOnClickListener(this);
        btnVideoLive.setOnClickListener(this);
        // The channel key includes the live room UUID, so only kick events for this room arrive
        // here. The Boolean value is not read, so any post shows the toast, sets isKickout and
        // closes the screen.
        LiveEventBus.get("KEY_LIVE_KICKKOUT_ROOM__" + liveRoomParams.getLiveUUID(), Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                showToastMsgShort("您已被踢出房间");
                isKickout = true;
                finish();
            }
        });
        ivHostLogo.setOnClickListener(v -> {
        });

        // Opens the team page with sportId 1. Integer.parseInt throws NumberFormatException if
        // hostTeamId is not a decimal integer, and the same applies to guestTeamId below.
        ivHostLogo.setOnClickListener(v -> {
            if(matchItemBean!=null) {
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(matchItemBean.hostTeamId))
                        .navigation(mContext);
            }
        });
        ivGuestLogo.setOnClickListener(v -> {
            if(matchItemBean!=null) {
                ARouter.getInstance()
                        .build("/SCORE/MatchLibDetailTeamActivity")
                        .withSerializable("sportId", 1)
                        .withSerializable("teamId", Integer.parseInt(matchItemBean.guestTeamId))
                        .navigation(mContext);
            }
        });
    }


    /**
     * Renders the whole header from one bean, so it is used both for the first load and for
     * refreshes. The status text comes from ConstantStatusCode and is stored back into the bean.
     * isCanPlay and the clock visibility both come from that text.
     */
    private void handlerSuccess(MatchItemBean result) {

        matchItemBean=result;
        tvSepLine02.setText("-");

        if (matchItemBean != null) {
            setFollowed(focus = matchItemBean.getFocus());
            // With no league nick, a fixed string is shown. Otherwise the nick and the round are
            // joined with no separator.
            if(TextUtils.isEmpty(matchItemBean.getLeagueNick())){
                tvMatchLeagueName.setText(getString(R.string.fs));
            }else{
                String sb = matchItemBean.getLeagueNick() + matchItemBean.getRound();
                tvMatchLeagueName.setText(sb);
            }

            String matchDate = DateUtils.formatTimestamp(result.getMatchTime(), "yyyy-MM-dd HH:mm");
            matchDateTv.setText(ValueUtils.nonNullString(matchDate));


            String guestTeamName = matchItemBean.getGuestTeamFullName();

            tvGuestName.setText(guestTeamName);
            tvGuestRank.setText(DisplayTextUtils.formatRankText("", String.valueOf(matchItemBean.getGuestRank()), ""));
            tvGuestRank.setVisibility(View.VISIBLE);
            String hostTeamName = matchItemBean.getHostTeamFullName();
            tvHostName.setText(hostTeamName);
            tvHostRank.setText(DisplayTextUtils.formatRankText("", String.valueOf(matchItemBean.getHostRank()), ""));
            tvHostRank.setVisibility(View.VISIBLE);
            ImageLoader.loadMipmapPlaceholder(this, matchItemBean.getGuestTeamLogo(), ivGuestLogo);
            ImageLoader.loadMipmapPlaceholder(this, matchItemBean.getHostTeamLogo(), ivHostLogo);


            // The played time is cast to int before formatting the status text.
            String String = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(), matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(), (int)matchItemBean.getTimePlayed(), 1);
            isCanPlay = ConstantStatusCode.isCanPlayVideo(String);
            matchItemBean.setMatchStatusDesc(String);
            setStatusValue();
            boolean isTime=isTime(String);
            setVisibility(tvScoreTag, isTime);
            tvScoreTag.show(isTime);
            if (matchItemBean.getMatchStatus() == 1 || matchItemBean.getMatchStatus() == 4) {

                long restTime = matchItemBean.getMatchTime() - new Date().getTime();
                // restTime is in milliseconds and the window is 86,400,000 ms (24 hours). For
                // example, a status-1 match starting in 3 hours has restTime 10,800,000, so the
                // countdown shows. A later kickoff, a past kickoff or status 4 hides the scores
                // instead.
                if (matchItemBean.getMatchStatus() == 1 && restTime > 0 && restTime < 24 * 60 * 60 * 1000) {
                    showCountDown(matchItemBean.getMatchTime());
                } else {
                    updateMatchScoreText(0, 0, false);
                    updateMatchHalfScoreText(0, 0, false);
                }
            } else {
                // Outside statuses 1 and 4, the normal-time scores are shown, and the half score
                // is shown only when canShowMid allows it.
                updateMatchScoreText(matchItemBean.getHostTeamNormalScore(), matchItemBean.getGuestTeamNormalScore(), true);
                if (canShowMid(matchItemBean.getMatchStatus(), matchItemBean.matchStatusCode)) {
                    updateMatchHalfScoreText(matchItemBean.getHostHalfScore(), matchItemBean.getGuestHalfScore(), true);
                }
            }

            // Animation needs isOption04 and an animation feed. Video needs the flag for this
            // league and a video feed. showLiveAndAnim may still hide video based on status.
            boolean canShowAnim=FlagGroupE.isOption04()&&matchItemBean.isHasAnimLive();

            boolean canShowLive=FlagGroupE.isKeyEnabled(matchItemBean.leagueId)&&matchItemBean.isHasVideoLive();

            showLiveAndAnim(canShowAnim,canShowLive);

            Logger.debug("", "" + result.getLiveFlvUrl() + "" + result.getLiveM3u8Url());
            vid = liveRoomParams.getAnchorId() + liveRoomParams.getRoomRecordId();
        }
    }

    /**
     * Video is hidden for any match status above 2, whatever the argument says. The divider lkr
     * shows only when both buttons show, and the container shows when either does. Bandwidth
     * reporting follows the animation flag only.
     */
    protected void showLiveAndAnim(boolean anim,boolean live) {

        setVisibility(btnAnimLive, anim);
        if (matchItemBean != null && matchItemBean.getMatchStatus() > 2) {
            live = false;
        }
        setVisibility(btnVideoLive, live);
        setVisibility(F(R.id.lkr), anim && live);

        setVisibility(liveOrAnimBtnLayout, anim || live);
        initBandwidthReport(anim);
    }

    /**
     * Scores count as showable for a live or finished match, and for a canceled one only when
     * canShow is true. updateMatchScoreText passes a nonzero goal total as canShow.
     */
    private boolean isShowScore(boolean canShow) {
        return matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished() || (matchItemBean.isMatchCanceled() && canShow));
    }

    /**
     * Shows the collect view only for unfinished matches. It never hides it.
     */
    private void isShowFollowed() {
        if (matchItemBean != null && !ConstantStatusCode.isFinish(matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode())) {
            showCollectView();
        }
    }

    /**
     * 更新正在比赛球队比分
     */
    private void updateDispatchMatch(DispatchMatchBean bean) {
        if(matchItemBean!=null) {
            if (bean != null && bean.updateTimestamp < matchItemBean.getUpdateTimestamp()) {
                return;
            }
            long normalTs = matchItemBean.getTimePlayed();

            if (bean.getMatchId() == matchId && (bean.getTimePlayed() >= normalTs || bean.getMatchStatusCode() != matchItemBean.getMatchStatusCode())) {
                matchItemBean.setTimePlayed(getNormalTimePlayed(normalTs, bean.getTimePlayed()));
                matchItemBean.setMatchStatus(bean.getMatchStatus());
                matchItemBean.setMatchStatusCode(bean.getMatchStatusCode());
                matchItemBean.setHostHalfScore(bean.getHostHalfScore());
                matchItemBean.setGuestHalfScore(bean.getGuestHalfScore());
                matchItemBean.setGuestTeamScore(bean.getGuestTeamScore());
                matchItemBean.setHostTeamScore(bean.getHostTeamScore());

                if(LogUtils.isDebug) {
                    LogUtils.logWarn("updateDispatchMatch:" + new Gson().toJson((bean)));
                }
                // The status text is built from the pushed played time, not from the merged value
                // stored just above.
                String sCString = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(), matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode(), (int) bean.getTimePlayed(), 1);
                isCanPlay = ConstantStatusCode.isCanPlayVideo(sCString);
                if (LogUtils.isDebug) {
                    LogUtils.logWarn("updateDispatchMatch, scString:" + sCString);
                }
                matchItemBean.setMatchStatusDesc(sCString);
                matchItemBean.getMatchStatusDesc();

                setStatusValue();
                Logger.log("" + matchItemBean.getMatchStatus() + "" + matchItemBean.getMatchStatusCode());
                if (matchItemBean.getMatchStatus() == 1 || matchItemBean.getMatchStatus() == 4) {
                    long restTime = matchItemBean.getMatchTime() - new Date().getTime();
                    if (matchItemBean.getMatchStatus() == 1 && restTime > 0 && restTime < 24 * 60 * 60 * 1000) {
                        showCountDown(matchItemBean.getMatchTime());
                    } else {
                        updateMatchScoreText(0, 0, false);
                        updateMatchHalfScoreText(0, 0, false);
                    }
                } else {
                    // In this method the clock visibility is refreshed only in the non-pre-match
                    // branch.
                    boolean isTime=isTime(matchItemBean.getMatchStatusDesc());
                    setVisibility(tvScoreTag, isTime);
                    tvScoreTag.show(isTime);
                    updateMatchScoreText(matchItemBean.getHostTeamScore(), matchItemBean.getGuestTeamScore(), true);
                    if (canShowMid(matchItemBean.getMatchStatus(), matchItemBean.matchStatusCode)) {
                        updateMatchHalfScoreText(matchItemBean.getHostHalfScore(), matchItemBean.getGuestHalfScore(), true);
                    }
                }
                isShowFollowed();
                // Compares the stored penalty ScoreBean with the push's corner-kicks ScoreBean. A
                // null second value makes promptPop return at once.
                promptPop(penalty,bean.getCornerKicks());
            }
        }

    }

    private boolean isTime(String s){
        return pattern.matcher(s).matches();
    }

    /**
     * With no previous value, the first ScoreBean is stored and an event is shown with eventType 0
     * and the flag false. Otherwise the old and new values are compared. For example, (2,1) to
     * (3,1) gives type 1, (2,1) to (2,2) gives type 2, and the event is shown with the flag true.
     */
    private void promptPop(ScoreBean oldScore,ScoreBean newScore){
        // A list row or push without corner counts brings no new score to compare.
        if(newScore==null){
            return;
        }
        //点球大战
        long paytime = newScore.getTime();
        // A missing or non-positive time falls back to the bean's played time.
        if(paytime<=0){
            paytime=matchItemBean.getTimePlayed();
        }
        int eventType=0;
        if(oldScore!=null) {
            if(oldScore.getTeam1()<newScore.getTeam1()){
                eventType=1;
            }else if(oldScore.getTeam2()<newScore.getTeam2()){
                eventType=2;
            }
            // A new team1 value of 0 forces type 2. So an unchanged (0,2) still replaces penalty,
            // but the inequality check below shows no event.
            if(newScore.getTeam1()==0){
                eventType=2;
            }
            // When eventType stays 0 and a previous value exists, penalty is kept as it was.
            if (eventType>0){
                penalty=newScore;
                if (oldScore.getTeam1()!=newScore.getTeam1()||oldScore.getTeam2()!=newScore.getTeam2()){
                    if(matchItemBean!=null){
                        EventBean eventBean=new EventBean(matchId,eventType,matchItemBean.getHostTeamName(), matchItemBean.getTcHostTeamName(), matchItemBean.getEnHostTeamName(), matchItemBean.getGuestTeamName(), matchItemBean.getTcGuestTeamName(), matchItemBean.getEnGuestTeamName(), newScore.getTeam1(), newScore.getTeam2(), paytime, matchItemBean.getMatchTime());
                        eventBean.setEventType(30);
                        if (FootballScoreManager.getInstance().getScoreView()!=null) {
                            FootballScoreManager.getInstance().getScoreView().showEvent(eventBean,true);
                        }
                    }
                }
            }
        }else{
            penalty=newScore;
            EventBean eventBean=new EventBean(matchId,eventType,matchItemBean.getHostTeamName(), matchItemBean.getTcHostTeamName(), matchItemBean.getEnHostTeamName(), matchItemBean.getGuestTeamName(), matchItemBean.getTcGuestTeamName(), matchItemBean.getEnGuestTeamName(), newScore.getTeam1(), newScore.getTeam2(), paytime, matchItemBean.getMatchTime());
            eventBean.setEventType(30);
            if (FootballScoreManager.getInstance().getScoreView()!=null) {
                FootballScoreManager.getInstance().getScoreView().showEvent(eventBean,false);
            }
        }

    }

    /**
     * While the countdown runs, nothing changes. canShow false shows placeholder l3i and makes the
     * score layout INVISIBLE, so it keeps its space. If canShow is true but isShowScore is false,
     * the previous display stays. Null scores count as 0.
     */
    private void updateMatchScoreText(Integer hostScore, Integer awayScore, boolean canShow) {
        if (isStartCountDown) {
            return;
        }
        if (canShow) {
            int score1 = hostScore == null ? 0 : hostScore.intValue();
            int score2 = awayScore == null ? 0 : awayScore.intValue();
            if (isShowScore(score1 + score2 > 0)) {
                setText(tvMatchHostScore, String.valueOf(score1));
                setText(tvMatchGuestScore, String.valueOf(score2));
                setVisibility(F(R.id.l3i), false);
                tvMatchScoreLayout.setVisibility(View.VISIBLE);
            }
        } else {
            setVisibility(F(R.id.l3i), true);
            tvMatchScoreLayout.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Scores only go up here. For example, a stored host score of 1 ignores a pushed 0 and takes a
     * pushed 2, so stale or out-of-order pushes cannot lower the display. isChanged is reset
     * between the half-time block and the current-score block, so each redraws only its own part.
     */
    protected void updateBallScore(FootballScore footballScore) {
        if (matchItemBean != null && !isStartCountDown && matchItemBean.getMatchId() == footballScore.getMatchId()) {
            boolean isChanged =false;
            if (footballScore.getHalfScore() != null) {
                if (footballScore.getHalfScore().getTeam1() > matchItemBean.getHostHalfScore()) {
                    matchItemBean.setHostHalfScore(footballScore.getHalfScore().getTeam1());
                    isChanged=true;
                }
                if (footballScore.getHalfScore().getTeam2() > matchItemBean.getGuestHalfScore()) {
                    matchItemBean.setGuestHalfScore(footballScore.getHalfScore().getTeam2());
                    isChanged=true;
                }
                if(isChanged) {
                    updateMatchHalfScoreText(matchItemBean.getHostHalfScore(), matchItemBean.getGuestHalfScore(), canShowMid(matchItemBean.getMatchStatus(), matchItemBean.getMatchStatusCode()));
                }
            }

            if (footballScore.getCurrentScore() != null) {
                isChanged=false;
                if (footballScore.getCurrentScore().getTeam1() > matchItemBean.getHostTeamScore()) {
                    matchItemBean.setHostTeamScore(footballScore.getCurrentScore().getTeam1());
                    isChanged=true;
                }
                if (footballScore.getCurrentScore().getTeam2() > matchItemBean.getGuestTeamScore()) {
                    matchItemBean.setGuestTeamScore(footballScore.getCurrentScore().getTeam2());
                    isChanged=true;
                }
                if(isChanged) {
                    updateMatchScoreText(matchItemBean.getHostTeamScore(), matchItemBean.getGuestTeamScore(), true);
                }
            }

            // Runs for every matching push, even when no score changed.
            promptPop(penalty,footballScore.getCornerKicks());
        }
    }

    /**
     * Status 3 or code 100 always allow the half score. Status 2 allows it except for codes 0, 1
     * and 10, and every other status denies it. For example, status 2 with code 10 gives false.
     */
    private boolean canShowMid(int status, int matchStatusCode) {
        if (status == 3 || matchStatusCode == 100) {
            return true;
        }
        return status == 2 && (!(matchStatusCode == 1 || matchStatusCode == 0 || matchStatusCode == 10));
    }

    /**
     * The overtime part is the overtime total minus the normal score. For example, host 3−2 and
     * guest 1−1 give "1-0". With penalties 4-3 added, the result is "1-0,4-3". The extra-time view
     * is hidden when neither part applies.
     */
    private void updateMatchHalfScoreText(Integer hostScore, Integer awayScore, boolean canShow) {
        if (canShow) {
            String scoreStr = "" + hostScore + "-" + awayScore;
            setText(tvMatchHalfScore, scoreStr);
            tvMatchHalfScore.setVisibility(View.VISIBLE);

            String dqStr="";
            if (matchItemBean.getFootballOvertime()) {
                dqStr="" + (matchItemBean.getHostOvertime()-matchItemBean.getHostTeamScore()) + "-" + (matchItemBean.getGuestOvertime()-matchItemBean.getGuestTeamScore());
            }
            if (matchItemBean.getFootballPenalties()) {
                if (!dqStr.equals("")) dqStr += ",";
                dqStr+= "" + matchItemBean.getHostPenalty() + "-" + matchItemBean.getGuestPenalty();
            }
            if (dqStr.equals("")) {
                tvMatchDQScore.setVisibility(View.GONE);
            }
            else {
                tvMatchDQScore.setText(dqStr);
                tvMatchDQScore.setVisibility(View.VISIBLE);
            }

        } else {
            tvMatchHalfScore.setVisibility(View.GONE);
            tvMatchDQScore.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same acceptance rule as updateDispatchMatch, checked against sport 1 and this
     * match. After redrawing, it passes the new status and code to the events adapter of the outs
     * tab, if that tab and its adapter exist.
     */
    private void updateStatus(final PsStatus ps) {
        if(matchItemBean!=null) {
            final long normalTs = matchItemBean.getTimePlayed();
            if (ps.getSportId() == 1 && ps.getMatchId() == matchId && (ps.getTimePlayed() >= normalTs || ps.getStatusCode() != matchItemBean.getMatchStatusCode())) {
                matchItemBean.setTimePlayed(getNormalTimePlayed(normalTs, ps.getTimePlayed()));
                matchItemBean.setMatchStatus(ps.getStatus());
                matchItemBean.setMatchStatusCode(ps.getStatusCode());

                String sCString = ConstantStatusCode.getSCString(matchItemBean.getMatchTime(), ps.getStatus(), ps.getStatusCode(), ps.getTimePlayed(), 1);
                isCanPlay = ConstantStatusCode.isCanPlayVideo(sCString);
                matchItemBean.setMatchStatusDesc(sCString);
                updateMatchStatusView(ps.getStatus(), sCString);

                Logger.log("" + matchItemBean.getMatchStatus() + "" + matchItemBean.getMatchStatusCode());
                if (getFootBallOutsFragment() != null && getFootBallOutsFragment().mMatchEventAdapter != null) {
                    getFootBallOutsFragment().mMatchEventAdapter.upDateMatchStatusValue(matchItemBean.matchStatusCode, matchItemBean.matchStatus);
                }
            }
        }
    }

    /**
     * Overwrites both scores with the normal-time values, with no check for increase, then
     * refreshes the title directly.
     */
    private void updateScore(final PsScore score) {
        if(score.getSportId() == 1 && score.getMatchId() == matchId && matchItemBean!=null) {
            matchItemBean.setHostTeamScore(score.getHostTeamNormalTimeScore());
            matchItemBean.setGuestTeamScore(score.getGuestTeamNormalTimeScore());
            updateMatchScoreText(score.getHostTeamNormalTimeScore(), score.getGuestTeamNormalTimeScore(), true);
            updateTitleValue();
        }
    }

    /**
     * Statuses 1 and 4 hide the score and half score. Otherwise the half score is shown when
     * canShowMid allows it, but it is not hidden when it does not.
     */
    private void updateMatchStatusView(int status, String sCString) {
        if (status == 1 || status == 4) {
            updateMatchScoreText(0, 0, false);
            updateMatchHalfScoreText(0, 0,false);
        } else {
            if (canShowMid(matchItemBean.getMatchStatus(), matchItemBean.matchStatusCode)) {
                updateMatchHalfScoreText(matchItemBean.getHostHalfScore(), matchItemBean.getGuestHalfScore(), true);
            }
        }
        setStatusValue();
        boolean isTime=isTime(sCString);
        setVisibility(tvScoreTag, isTime);
        tvScoreTag.show(isTime);
    }

    private void updateOtherMatchRedcard(EventBean msg) {
        scoreAnimationHelper.onEventUpdate(msg,false);
    }

    @Override
    public View getMatchInfoContainer() {
        return matchInfoContainer;
    }


    @Override
    public View getLiveOrAnimBtnLayout() {
        return liveOrAnimBtnLayout;
    }

    /**
     * Gives text such as "2 - 1" from the bean for live or finished matches, and the base value
     * otherwise.
     */
    @Override
    protected String getCenterMatchScore() {
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return new StringBuffer(String.valueOf(matchItemBean.getHostTeamScore())).append(" - ").append(String.valueOf(matchItemBean.getGuestTeamScore())).toString();
        }
        return super.getCenterMatchScore();
    }

    /**
     * Reads titles, so it must run after initTabPages. A tabName extra that matches a title wins.
     * Otherwise status codes 0, 40, 41, 42 and 43 select the analysis tab if it was added, and
     * anything else falls back to page 0.
     */
    @Override
    protected int getDefaultPage() {

        //功能：设置默认选中的 tab
        String defaultTabName = getIntent().getStringExtra("tabName");
        if (!TextUtils.isEmpty(defaultTabName) && titles.contains(defaultTabName)) {
            return titles.indexOf(defaultTabName);
        }
        //特定状态码时默认选中分析页
        if (matchItemBean != null && (matchItemBean.getMatchStatusCode() == 0 || matchItemBean.getMatchStatusCode() == 40 || matchItemBean.getMatchStatusCode() == 41 || matchItemBean.getMatchStatusCode() == 43 || matchItemBean.getMatchStatusCode() == 42)) {
            if (titles.contains(AppUtils.getString2(R.string.wf))) {
                return titles.indexOf(AppUtils.getString2(R.string.wf));
            }
        }
        return 0;
    }

    @Override
    protected void setPlayerModel() {
        super.setPlayerModel();
        matchInfoContainer.setVisibility(View.GONE);
        liveOrAnimBtnLayout.setVisibility(View.GONE);
    }

    /**
     * Sets both views to VISIBLE, whatever visibility showLiveAndAnim chose earlier.
     */
    @Override
    protected void exitPlayerModel() {
        super.exitPlayerModel();
        matchInfoContainer.setVisibility(View.VISIBLE);
        liveOrAnimBtnLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void manualUpdateMatchState() {
        super.manualUpdateMatchState();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected String getLeftTeamName() {
        if (matchItemBean != null) {
            return matchItemBean.getHostTeamFullName();
        }
        return super.getLeftTeamName();
    }

    @Override
    protected String getRightTeamName() {
        if (matchItemBean != null) {
            return matchItemBean.getGuestTeamFullName();
        }
        return super.getRightTeamName();
    }


    /**
     * Reads the rendered score text rather than the bean, so it returns whatever
     * updateMatchScoreText last drew.
     */
    @Override
    protected String getHostScore() {
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return tvMatchHostScore.getText().toString();
        }
        return super.getHostScore();
    }

    @Override
    protected String getGuestScore() {
        if (matchItemBean != null && (matchItemBean.isMatchLiving() || matchItemBean.isMatchFinished())) {
            return tvMatchGuestScore.getText().toString();
        }
        return super.getGuestScore();
    }

    /**
     * After super.finish, the current match id goes back to 0 and this match is removed from the
     * score view, if one exists.
     */
    @Override
    public void finish() {
        super.finish();
        FootballScoreManager.getInstance().setCurrentMatchId(0L);
        if (FootballScoreManager.getInstance().getScoreView()!=null) {
            FootballScoreManager.getInstance().getScoreView().removeMatch(matchId);
        }
    }

    /**
     * setMatchEnd reads matchItemBean without a null check, so this relies on the onSuccess
     * callback that set it just before. An exception in handlerSuccess is printed and swallowed,
     * and handlerSuccessEnd is then skipped.
     */
    @Override
    protected void loadDataFinish() {
        super.loadDataFinish();
        setMatchEnd(matchItemBean.getMatchStatus());
        try{
            handlerSuccess(matchItemBean);
            handlerSuccessEnd();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
