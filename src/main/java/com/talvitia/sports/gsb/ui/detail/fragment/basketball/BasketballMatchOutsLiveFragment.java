/*
 * Shows a basketball match's live detail screen. A header holds a per-period score table, team
 * stat bars and an optional trend web page, and below it a list switches between text play-by-play
 * phrases for one period and a team statistics table. Arguments choose the match, initData asks
 * BasketballMatchOutsVM for data, and the observers in bindEvent store each result in list,
 * showList or statisticList before calling showEvent, which picks what the adapter shows from the
 * checked radio button. LiveEventBus pushes drive live updates: score pushes reload the score
 * table, status pushes can start loading, and the 10-second refresh event runs intervalLoad, which
 * fetches phrases newer than the newest known id. headerView, rgEventSwitch and the adapter are
 * created in initView, so it has to run before bindEvent and loadTrenAnimUrl.
 */
package com.talvitia.sports.gsb.ui.detail.fragment.basketball;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.BasketballMatchStatistics;
import com.talvitia.sports.baselib.api.data.MatchPhraseBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemBean;
import com.talvitia.sports.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.im.entity.BasketballScore;
import com.talvitia.sports.common.im.entity.BasketballStatic;
import com.talvitia.sports.common.im.entity.EventPhraseBean;
import com.talvitia.sports.common.im.entity.PsScore;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.im.ImConfig;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.widget.MultTextView;
import com.talvitia.sports.common.widget.TableCell;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.data.DispatchMatchBean;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.ui.detail.activity.UnRegActivity;
import com.talvitia.sports.gsb.ui.detail.adapter.BasketballMatchPhraseAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.BasketballMatchOutsVM;
import com.talvitia.sports.gsb.ui.detail.widget.FootballMatchArcView;
import com.talvitia.sports.gsb.ui.detail.widget.LeftRightProgressView;
import com.talvitia.sports.skin.SkinManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.log.Logger;

import event.RefreshRateEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import skin.ColorUtils2;

/**
 * Lazy-loaded fragment whose header and footer are adapter views of one RecyclerView, so the score
 * table, stat bars and web page scroll with the list.
 */
public class BasketballMatchOutsLiveFragment extends BaseRefreshFragment {

    /**
     * Only page 1 with 20 phrases is ever requested; load-more is turned off in initView, so later
     * phrases arrive only through loadMatchPhraseIncrease.
     */
    private final static int matchPhrasePage = 1;
    private final static int matchPhrasePageSize = 20;

    private RecyclerView rvLiveMsg;
    private PlaceholderView placeholder;
    private LifecycleHandler mHandler = null;
    private BasketballMatchPhraseAdapter mMatchPhraseAdapter;
    private BasketballMatchOutsVM basketballMatchOutsVM;
    private View headerView;
    private MultTextView mtHeaderContrast;
    private MultTextView mtHostContrast;
    private MultTextView mtGuestContrast;
    private TextView tvHostContrastName;
    private TextView tvGuestContrastName;
    /**
     * Every phrase received so far. The code treats the first entry as the newest: its period is
     * selected on the first load and its id is sent as the increment's maxId.
     */
    private List<MatchPhraseBean> list = new ArrayList<>();
    /**
     * Phrases of selectPeriod only, with a selector item of type 1 at index 0 whenever at least
     * one phrase matches.
     */
    private List<MultiItemEntity> showList = new ArrayList<>();
    private int selectPeriod = 0;
    private RadioGroup rgEventSwitch;
    private View footerView;
    private View layoutEmpty;
    private FootballMatchArcView arcThrow;
    private FootballMatchArcView arcThrPnt;
    private FootballMatchArcView arcPnlTy;
    private View layoutListTitle;
    /**
     * Set to true from a non-zero status code outside the listed set, or from a status push of 2.
     * Set to false by a push of 3 or 4.
     */
    private boolean isLive = false;
    /**
     * Statistics rows from staticsData, with a type 4 header row kept at index 0 by showEvent.
     */
    private List<MultiItemEntity> statisticList = new ArrayList<>();
    /**
     * R.id.skm shows the text phrases and R.id.skp shows the statistics. The text tab is the
     * default.
     */
    private int mCurrentCheckedId = R.id.skm;
    private SmartRefreshLayout smartRefreshLayout;
    private WebView matchWebView;
    private String trendAnimUrl;
    /**
     * Counts reloads of the trend page after an error. Retries stop at 2 or once any page has
     * finished loading.
     */
    private int loadCount = 0;
    private boolean loadFinished = false;
    private boolean hasTextLive;
    private boolean hasStatics;
    private int mMatchId;
    private int matchStatusCode;
    private String mHostTeamName;
    private String mGuestTeamName;
    private String mHostTeamLogo;
    private String mGuestTeamLogo;
    private int mMatchStatus;
    /**
     * Makes sure the start-of-match loading in matchStatusChanged runs at most once, including
     * when initData has already started it.
     */
    private boolean gameStarted = false;

    /**
     * Pushes for other matches are ignored. Reloads go through getBasketballContrast, so a burst
     * of score pushes causes at most one request every 2000 ms.
     */
    private Observer scoreObserver = new Observer<PsScore>() {
        @Override
        public void onChanged(PsScore score) {
            if (score != null && score.getMatchId() == mMatchId) {
                getBasketballContrast();
            }
        }
    };
    /**
     * Turns a dispatch push into a PsStatus so both kinds of push are handled by
     * matchStatusChanged.
     */
    private Observer dispatchMatchObserver = new Observer<DispatchMatchBean>() {
        @Override
        public void onChanged(DispatchMatchBean statusPush) {
            if (statusPush != null) {
                PsStatus status = new PsStatus();
                status.setStatus(statusPush.getMatchStatus());
                status.setMatchId(statusPush.getMatchId());
                matchStatusChanged(status);
            }
        }
    };
    private Observer<PsStatus> statusObserver = new Observer<PsStatus>() {
        @Override
        public void onChanged(PsStatus status) {
            if (status != null)
                matchStatusChanged(status);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.zb7;
    }

    /**
     * 启用懒加载
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * The handler is tied to this fragment's lifecycle and is used only for the delayed WebView
     * retries.
     */
    @Override
    public void initVM() {
        mHandler = new LifecycleHandler(this);
        basketballMatchOutsVM = getViewModel(BasketballMatchOutsVM.class);
    }

    /**
     * The adapter starts with an empty LinkedList, and all content later arrives through
     * setNewData.
     */
    @Override
    protected void initView() {
        rvLiveMsg = (RecyclerView) findView(R.id.lyr);
        placeholder = (PlaceholderView) findView(R.id.l9);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.zb1);
        initRefreshView();//初始化刷新
        enableRefresh(true); //允许刷新
        enableLoadMore(false);
        mMatchPhraseAdapter = new BasketballMatchPhraseAdapter(new LinkedList<MultiItemEntity>());
        rvLiveMsg.setAdapter(mMatchPhraseAdapter);
        mMatchPhraseAdapter.setClickMenu(new Function1<Integer, Integer>() {
            @Override
            public Integer invoke(Integer integer) {
                // The period selector hands back the tapped period. showList is rebuilt for it and
                // given straight to the adapter, without going through showEvent. Returning null
                // only satisfies Function1.
                getShowDataFromList(integer);
                mMatchPhraseAdapter.setNewData(showList);
                return null;
            }
        });
        // The header must exist before bindEvent and loadTrenAnimUrl, because both look up views
        // in it.
        setHeader(rvLiveMsg);
        setFooter(rvLiveMsg);
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void initData() {
        placeholder.showLoading();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only the Parcelable path supplies trendAnimUrl and mMatchStatus. With plain
            // arguments the URL stays null, so loadTrenAnimUrl returns early and mMatchStatus
            // stays 0.
            MatchItemBean matchItemBean = arguments.getParcelable("matchItem");
            if (matchItemBean != null) {
                mMatchId = matchItemBean.getMatchId();
                matchStatusCode = matchItemBean.getMatchStatusCode();
                mHostTeamName = matchItemBean.getHostTeamName();
                mGuestTeamName = matchItemBean.getGuestTeamName();
                mHostTeamLogo = matchItemBean.getHostTeamLogo();
                mGuestTeamLogo = matchItemBean.getGuestTeamLogo();
                trendAnimUrl = matchItemBean.getTrendAnim();
                mMatchStatus = matchItemBean.getMatchStatus();
                Logger.debug("" + matchItemBean.toString());
            } else {
                mMatchId = arguments.getInt("matchId");
                matchStatusCode = arguments.getInt("matchStatusCode");
                mHostTeamName = arguments.getString("hostTeamName");
                mGuestTeamName = arguments.getString("guestTeamName");
                mHostTeamLogo = arguments.getString("hostTeamLogo");
                mGuestTeamLogo = arguments.getString("guestTeamLogo");
            }
        }
        // With code 0 there is a single load. Any other code also sets gameStarted, so a later
        // status push of 2 or 3 does not load a second time.
        if (matchStatusCode == 0) {
            //未直播，需要请求数据
            loadData();
        } else {
            //已经直播，需要轮训
            gameStarted = true;
            loadData();
            intervalLoad();

            // Any non-zero code except 100, 40, 41, 42 and 43 marks the match live.
            if (matchStatusCode != 100
                    && matchStatusCode != 40
                    && matchStatusCode != 41
                    && matchStatusCode != 42
                    && matchStatusCode != 43) {
                isLive = true;
            }
        }
        addLiveEventBusObserve();

        loadTrenAnimUrl();
    }

    private void addLiveEventBusObserve() {
        // Passes this match id to ImConfig, with the fixed first argument 2, before the push
        // observers are added.
        ImConfig.setCodes(2, mMatchId);
        // The observers are bound to this fragment's lifecycle, so pushes stop reaching it when it
        // is destroyed.
        LiveEventBus.get("status_basketball_single", PsStatus.class).observe(this, statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class).observe(this, dispatchMatchObserver);
        LiveEventBus.get("score_basketball_single", PsScore.class).observe(this, scoreObserver);
    }

    /**
     * With no URL nothing is set up and matchWebView stays null. The visibility and retry checks
     * in the client rely on that.
     */
    void loadTrenAnimUrl() {

        if (TextUtils.isEmpty(trendAnimUrl))
            return;
        matchWebView = headerView.findViewById(R.id.s3n);
        WebSettings webViewSettings = matchWebView.getSettings();
        // JavaScript must be enabled for the evaluateJavascript call in onPageFinished to run.
        webViewSettings.setJavaScriptEnabled(true);
        webViewSettings.setLoadWithOverviewMode(true); // 自适应屏幕
        webViewSettings.setDomStorageEnabled(true); // 开启 DOM/LocalStorage 存储
        webViewSettings.setBlockNetworkImage(false); // 允许加载图片
        matchWebView.setBackgroundColor(Color.TRANSPARENT);
        webViewSettings.setUseWideViewPort(true);
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            if (matchWebView != null) {
                matchWebView.setBackgroundColor(Color.parseColor(""));
            }
        }
        matchWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {//页面加载完成
                super.onPageFinished(view, url);
                // Set before any styling, so errors that arrive after a successful page no longer
                // schedule retries.
                loadFinished = true;
                if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                    if (view != null) {
                        // The script sets the page body and every element with class box to
                        // background #2D2E30 with white text. The callback ignores the result.
                        String s = "javascript:document.body.style.background=\'#2D2E30\';document.body.style.color=\'#FFFFFF\';var boxs = document.getElementsByClassName('box');for(var i=0;i<boxs.length;i++){ boxs[i].style.background=\'#2D2E30\';boxs[i].style.color=\'#FFFFFF\';}";
                        view.evaluateJavascript(s, new ValueCallback<String>() {

                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {//页面开始加载
                super.onPageStarted(view, url, favicon);
                // The activity check avoids touching the view after the host is finishing. Status
                // 1 hides the page and every other status shows it.
                if (matchWebView != null && getActivity() != null && !getActivity().isFinishing()) {
                    matchWebView.setVisibility(mMatchStatus == 1 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {//加载错误
                super.onReceivedError(view, request, error);
                if (matchWebView != null && getActivity() != null && !getActivity().isFinishing()) {
                    matchWebView.setVisibility(View.GONE);
                    // The retry reloads the same URL 500 ms later. Example: first error, loadCount
                    // 0, retry runs and makes it 1; second error, retry makes it 2; a third error
                    // fails 2 < 2, so the view stays hidden.
                    if (mHandler != null && !loadFinished && loadCount < 2) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadCount++;
                                matchWebView.loadUrl(trendAnimUrl);
                            }
                        }, 500L);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                handler.cancel();
                if (matchWebView != null && getActivity() != null && !getActivity().isFinishing()) {
                    matchWebView.setVisibility(View.GONE);
                    if (mHandler != null && !loadFinished && loadCount < 2) {
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadCount++;
                                matchWebView.loadUrl(trendAnimUrl);
                            }
                        }, 500L);
                    }
                }
            }
        });
        // The initial visibility uses the same status rule as onPageStarted, so the view is
        // correct even before the first page event.
        matchWebView.setVisibility(mMatchStatus == 1 ? View.GONE : View.VISIBLE);
        matchWebView.loadUrl(trendAnimUrl);
    }

    /**
     * Three independent requests. Their results come back through the LiveData observers set up in
     * bindEvent, in any order, and each observer calls showEvent.
     */
    private void loadData() {
        basketballMatchOutsVM.loadBasketballContrast(mMatchId);
        basketballMatchOutsVM.loadMatchPhrase(mMatchId, matchPhrasePage, matchPhrasePageSize);
        basketballMatchOutsVM.loadBasketballTeamStat(mMatchId);
    }

    /**
     * Team stats are reloaded on every call, but the score request is throttled. New phrases are
     * only fetched once list holds a first page, because they are asked for relative to the newest
     * known id.
     */
    private void intervalLoad() {
        if (basketballMatchOutsVM == null)
            return;
        basketballMatchOutsVM.loadBasketballTeamStat(mMatchId);
        getBasketballContrast();
        if (this.list == null || this.list.isEmpty())
            return;
        MatchPhraseBean matchPhraseBean = null;
        // Skips the type 1 selector item and takes the first real phrase, which is treated as the
        // newest.
        for (MultiItemEntity scoreListItem : this.list) {
            if (scoreListItem instanceof MatchPhraseBean) {
                if (((MatchPhraseBean) scoreListItem).getItemType() == 1)
                    continue;
                matchPhraseBean = (MatchPhraseBean) scoreListItem;
                break;
            }
        }
        if (matchPhraseBean != null) {
            int maxId = matchPhraseBean.getId();
            basketballMatchOutsVM.loadMatchPhraseIncrease(mMatchId, maxId);
        }
    }

    /**
     * The footer holds layoutEmpty. showEvent does nothing until it has been found here.
     */
    private void setFooter(RecyclerView rv) {
        if (footerView != null) {
            rv.removeView(footerView);
        }
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.z0e, rv, false);
        if (footerView != null) {
            mMatchPhraseAdapter.removeFooterView(footerView);
        }
        mMatchPhraseAdapter.setFooterView(footerView);
        layoutEmpty = footerView.findViewById(R.id.s3u);

    }

    /**
     * Inflates the header and binds every header view that the score, stats and tab code later
     * use.
     */
    private void setHeader(RecyclerView rv) {
        if (headerView != null) {
            rv.removeView(headerView);
        }
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.z0a, rv, false);
        if (headerView != null) {
            mMatchPhraseAdapter.removeHeaderView(headerView);
        }
        mMatchPhraseAdapter.setHeaderView(headerView);

        tvHostContrastName = headerView.findViewById(R.id.s39);
        tvGuestContrastName = headerView.findViewById(R.id.s3i);
        mtHeaderContrast = headerView.findViewById(R.id.s3f);
        mtHostContrast = headerView.findViewById(R.id.s36);
        mtGuestContrast = headerView.findViewById(R.id.s3z);
        rgEventSwitch = headerView.findViewById(R.id.skq);
        arcThrow = headerView.findViewById(R.id.s3y);
        arcThrPnt = headerView.findViewById(R.id.s3x);
        arcPnlTy = headerView.findViewById(R.id.s37);
        layoutListTitle = headerView.findViewById(R.id.sk1);


    }

    @Override
    protected void bindEvent() {
        // The error page's retry button reloads all three data sets, not only the one that failed.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            loadData();
        });
        // Only the score request's failure switches the page to its error state. The other
        // requests just stop the loading indicator.
        basketballMatchOutsVM.getContrast().observe(this, new LiveDataObserver<BasketballScore>() {
            @Override
            public void onSuccess(BasketballScore score) {
                hideLoading();
                if (score != null) {
                    updateMatchScore(score);
                }
                showEvent();
            }

            @Override
            public void onFailed(int code, String error) {
                hideLoading();
                showPageError("");
            }
        });
        basketballMatchOutsVM.getMatchPhrase().observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                hideLoading();
                // A null result becomes an empty list so the emptiness checks in showEvent keep
                // working. An empty result leaves selectPeriod and showList as they were.
                list = data != null ? data : new ArrayList<>();
                if (data != null && data.size() > 0) {
                    hasTextLive = true;
                    selectPeriod = data.get(0).getPeriod();
                    getShowDataFromList(selectPeriod);
                }
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                showEvent();
            }

            @Override
            public void onFailed(int code, String error) {
                hideLoading();
            }
        });
        basketballMatchOutsVM.matchPhraseIncrease.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {

            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                // Empty increments are dropped, so the list and the adapter are left alone when
                // nothing new came in.
                if (data == null || data.isEmpty() || list == null)
                    return;
                increaseMatchPhraseData(data);
                if (getActivity() == null || getActivity().isFinishing())
                    return;
                showEvent();
            }
        });

        // The parameter list shadows the field. statisticList is only replaced by a non-empty
        // result, so an empty reply keeps the old rows on screen.
        basketballMatchOutsVM.staticsData.observe(this, new LiveDataObserver<List<BasketballMatchStatistics>>() {
            @Override
            public void onSuccess(List<BasketballMatchStatistics> list) {
                hideLoading();
                if (list != null && !list.isEmpty()) {
                    hasStatics = true;
                    if (statisticList != null && !statisticList.isEmpty())
                        statisticList.clear();
                    statisticList.addAll(list);
                }
                showEvent();
            }

            @Override
            public void onFailed(int code, String error) {
                hideLoading();
            }
        });
        basketballMatchOutsVM.getTeamStat().observe(this, new LiveDataObserver<BasketballStatic>() {
            @Override
            public void onSuccess(BasketballStatic data) {
                hideLoading();
                if (data != null) {
                    // Stat bars are filled only for a non-null result, but showEvent runs either
                    // way so the title and empty state stay current.
                    showTop3CompareData(data);
                }
                showEvent();
            }

            @Override
            public void onFailed(int code, String error) {
                hideLoading();
            }
        });

        // Switching tabs only records the chosen id. showEvent then swaps the adapter data between
        // the phrase list and the statistics rows.
        rgEventSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mCurrentCheckedId = checkedId;
                showEvent();
            }
        });
    }

    @Override
    protected void onRefreshData() {
        loadData();
    }

    /**
     * Example: with list periods [4,4,3,2,2,1] and period 2, showList gets the two period-2
     * phrases. Distinct periods are collected in first-seen order [4,3,2,1] and reversed to
     * [1,2,3,4]. A selector with index 2 and those items is then put first. If no phrase matches,
     * showList stays empty with no selector. The result is always null.
     */
    Integer getShowDataFromList(Integer period) {
        this.selectPeriod = period;
        showList = new LinkedList<>();
        List<Integer> selectedItem = new LinkedList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPeriod() == period) {
                showList.add(list.get(i));
            }
            if (!selectedItem.contains(list.get(i).getPeriod())) {
                selectedItem.add(list.get(i).getPeriod());
            }
        }
        Collections.reverse(selectedItem);
        if (showList.size() > 0) {
            MatchPhraseBean m = new MatchPhraseBean();
            m.setSelectIndex(period);
            m.setSelectItems(selectedItem);
            m.setItemType(1);
            showList.add(0, m);
        }
        return null;
    }

    private void showEvent() {
        if (layoutEmpty == null)
            return;
        // On the text tab the empty state follows the whole list rather than showList, so it stays
        // hidden as long as any period has phrases.
        if (R.id.skm == mCurrentCheckedId) {
            layoutEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            mMatchPhraseAdapter.setNewData((List) showList);
        } else if (R.id.skp == mCurrentCheckedId) {
            layoutEmpty.setVisibility(statisticList.isEmpty() ? View.VISIBLE : View.GONE);
            // The header row is removed before it is added again, so repeated calls leave exactly
            // one header at index 0.
            if (!statisticList.isEmpty()) {
                removeStatisticsHeader(statisticList);
                addStatisticsHeader(statisticList);
            }
            mMatchPhraseAdapter.setNewData((List) statisticList);
        }
        // With neither phrases nor statistics the list title is hidden and the empty layout is
        // forced visible, whichever tab is checked.
        layoutListTitle.setVisibility(!hasTextLive && !hasStatics ? View.GONE : View.VISIBLE);
        if (layoutListTitle.getVisibility() == View.GONE) {
            layoutEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes index 0 only when it is an EventPhraseBean of type 4, so real statistics rows are
     * never dropped.
     */
    private void removeStatisticsHeader(List<MultiItemEntity> list) {
        if (!list.isEmpty() && list.get(0) instanceof EventPhraseBean) {
            if (4 == ((EventPhraseBean) list.get(0)).getItemType()) {
                list.remove(0);
            }
        }
    }

    /**
     * The header row carries both team names and logos so the statistics table can label its two
     * columns.
     */
    private void addStatisticsHeader(List<MultiItemEntity> list) {
        EventPhraseBean header = new EventPhraseBean();
        header.setItemType(4);
        header.setHostTeamName(mHostTeamName);
        header.setHostTeamLogo(mHostTeamLogo);
        header.setGuestTeamName(mGuestTeamName);
        header.setGuestTeamLogo(mGuestTeamLogo);
        list.add(0, header);
    }

    /**
     * At most one score request per TIME_CAN ms; calls inside the window are dropped, not delayed.
     * Example: a request at 10000 ms, a push at 11500 is dropped (1500 < 2000), a push at 12000 is
     * sent. loadData and the first refresh observer call the view model directly, bypassing this
     * check and leaving lastTime unchanged.
     */
    private void getBasketballContrast() {
        if (System.currentTimeMillis() - lastTime >= TIME_CAN) {
            lastTime = System.currentTimeMillis();
            basketballMatchOutsVM.loadBasketballContrast(mMatchId);
        }
    }

    /**
     * The last cell, the current total, is always red. Earlier cells are muted when they are "-"
     * and use the normal skin text colour otherwise.
     */
    private List<TableCell> getStyleStrings(List<String> list) {
        List<TableCell> cellList = new ArrayList<>();
        int len = list.size();
        for (int i = 0; i < len; i++) {
            String item = list.get(i);
            if (i == len - 1) {
                cellList.add(new TableCell(item, getResources().getColor(R.color.color_ff4343)));
            } else {
                if ("-".equals(item)) {
                    cellList.add(new TableCell(item, ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_959db0_66ffffff)));
                } else {
                    cellList.add(new TableCell(item, ColorUtils2.getColor(AppUtils.getContext(), R.color.skin_333333_e6ffffff)));
                }
            }
        }
        return cellList;
    }

    /**
     * Builds one column per period: periods 1 and 2, then periods 3 and 4 only when
     * getPeriodType() is 4, then overtime if present, then the current total. Missing periods
     * become "-" but missing overtime adds no column. Example: period type 4 without overtime
     * gives 5 columns, with overtime 6; any other type gives 3 or 4.
     */
    private void updateMatchScore(BasketballScore score) {
        List<String> hostScore = new ArrayList<>();
        List<String> guestScore = new ArrayList<>();
        MatchScheduleTodayPeriodItemBean period1 = score.getPeriod1();
        if (period1 != null) {
            String host1Score = period1.getTeam1() + "";
            String guest1Score = period1.getTeam2() + "";
            hostScore.add(host1Score);
            guestScore.add(guest1Score);
        } else {
            hostScore.add("-");
            guestScore.add("-");
        }

        MatchScheduleTodayPeriodItemBean period2 = score.getPeriod2();
        if (period2 != null) {
            String host2Score = period2.getTeam1() + "";
            String guest2Score = period2.getTeam2() + "";
            hostScore.add(host2Score);
            guestScore.add(guest2Score);
        } else {
            hostScore.add("-");
            guestScore.add("-");
        }
        if (4 == score.getPeriodType()) {
            MatchScheduleTodayPeriodItemBean period3 = score.getPeriod3();
            if (period3 != null) {
                String host3Score = period3.getTeam1() + "";
                String guest3Score = period3.getTeam2() + "";
                hostScore.add(host3Score);
                guestScore.add(guest3Score);
            } else {
                hostScore.add("-");
                guestScore.add("-");
            }
            MatchScheduleTodayPeriodItemBean period4 = score.getPeriod4();
            if (period4 != null) {
                String host4Score = period4.getTeam1() + "";
                String guest4Score = period4.getTeam2() + "";
                hostScore.add(host4Score);
                guestScore.add(guest4Score);
            } else {
                hostScore.add("-");
                guestScore.add("-");
            }
        }

        MatchScheduleTodayPeriodItemScoreBean overtime = score.getOvertime();
        if (overtime != null) {
            String overtimeHostScore = overtime.getTeam1() + "";
            String overtimeGuestScore = overtime.getTeam2() + "";
            hostScore.add(overtimeHostScore);
            guestScore.add(overtimeGuestScore);
        }

        MatchScheduleTodayPeriodItemScoreBean current = score.getCurrent();
        if (current != null) {
            String currentTeam1 = current.getTeam1() + "";
            String currentTeam2 = current.getTeam2() + "";
            hostScore.add(currentTeam1);
            guestScore.add(currentTeam2);
        } else {
            hostScore.add("-");
            guestScore.add("-");
        }

        if (hostScore.size() > 0 || guestScore.size() > 0) {
            updateMatchScore(hostScore, guestScore, mHostTeamName, mGuestTeamName);
        }
    }

    /**
     * The column count picks the header labels: 6, 5, 4 or 3 titles. For 5 or 6 columns the
     * half-score view needs more than one filled leading column, otherwise just one.
     */
    private void updateMatchScore(List<String> hostScore, List<String> guestScore, String mHostTeamName, String mGuestTeamName) {
        List<TableCell> hostScores = getStyleStrings(hostScore);
        List<TableCell> guestScores = getStyleStrings(guestScore);
        if (hostScore.size() == 6) {
            mtHeaderContrast.setTexts(AppUtils.getString2(R.string.om), AppUtils.getString2(R.string.op),
                    AppUtils.getString2(R.string.ot), AppUtils.getString2(R.string.o8), AppUtils.getString2(R.string.o0), AppUtils.getString2(R.string.os));
            SetTopHalfScoerTVVisibility(hostScore, 2);

        } else if (hostScore.size() == 5) {

            mtHeaderContrast.setTexts(AppUtils.getString2(R.string.om), AppUtils.getString2(R.string.op),
                    AppUtils.getString2(R.string.ot), AppUtils.getString2(R.string.o8), AppUtils.getString2(R.string.os));
            SetTopHalfScoerTVVisibility(hostScore, 2);
        } else if (hostScore.size() == 4) {
            mtHeaderContrast.setTexts(AppUtils.getString2(R.string.oe), AppUtils.getString2(R.string.oa),
                    AppUtils.getString2(R.string.o0), AppUtils.getString2(R.string.os));
            SetTopHalfScoerTVVisibility(hostScore, 1);
        } else {
            mtHeaderContrast.setTexts(AppUtils.getString2(R.string.oe), AppUtils.getString2(R.string.oa), AppUtils.getString2(R.string.os));
            SetTopHalfScoerTVVisibility(hostScore, 1);
        }
        // The host widgets get the guest cells and guest name, and the guest widgets get the host
        // ones. Each name therefore stays beside its own scores, with the guest shown in the upper
        // row.
        mtHostContrast.setTexts(guestScores);
        mtGuestContrast.setTexts(hostScores);
        tvHostContrastName.setText(mGuestTeamName);
        tvGuestContrastName.setText(mHostTeamName + "");

    }

    /**
     * Throttle state for getBasketballContrast: time of the last sent score request and the
     * minimum gap between requests in ms.
     */
    long lastTime = 0;
    long TIME_CAN = 2000;

    /**
     * Clears both the placeholder's loading state and a running pull-to-refresh, so any response,
     * success or failure, ends both.
     */
    private void hideLoading() {
        hidePageLoading();
        stopRefresh();
    }

    /**
     * These views are looked up through findView rather than headerView, and the locals shadow the
     * arc fields of the same names. Any exception, for example a missing view, silently stops
     * filling the rest.
     */
    private void showTop3CompareData(BasketballStatic data) {
        try {
            TextView tvHostStanDunk = (TextView) findView(R.id.rp);
            tvHostStanDunk.setText(data.getHostThisFoul() == null ? "-" : data.getHostThisFoul() + "");
            TextView tvGuestStanDunk = (TextView) findView(R.id.r0);
            tvGuestStanDunk.setText(data.getGuestThisFoul() == null ? "-" : data.getGuestThisFoul() + "");
            TextView tvHostFowCord = (TextView) findView(R.id.sk2);
            tvHostFowCord.setText(data.getHostRemainingPause() == null ? "-" : data.getHostRemainingPause() + "");
            TextView tvGuestFowCord = (TextView) findView(R.id.skb);
            tvGuestFowCord.setText(data.getGuestRemainingPause() == null ? "-" : data.getGuestRemainingPause() + "");

            LeftRightProgressView arcThrow = (LeftRightProgressView) findView(R.id.s3g);
            // The first bar's width is used for all four bars. Before layout it is 0.
            int totalWidth = arcThrow.getWidth();
            // Made shots are turned into points. Example: a host with 5 three-pointers gets 15,
            // and 4 two-pointers give 8.
            arcThrow.setData(totalWidth, "", data.getHostThrPntMade() * 3, data.getGuestThrPntMade() * 3);
            LeftRightProgressView arcThrPnt = (LeftRightProgressView) findView(R.id.s3v);
            arcThrPnt.setData(totalWidth, "", data.getHostTwoPointMade() * 2, data.getGuestTwoPointMade() * 2);
            LeftRightProgressView arcInThr = (LeftRightProgressView) findView(R.id.skj);
            arcInThr.setData(totalWidth, "", data.getHostPnltyPoint(), data.getGuestPnltyPoint());
            LeftRightProgressView arcPnlTy = (LeftRightProgressView) findView(R.id.skl);
            if (data.getGuestPnlty() == 0 && data.getHostPnlty() == 0) {
                arcPnlTy.setData(totalWidth, "", 0, 0);
            } else {
                // The success rate in tenths of a percent. Example: getHostPnltyPoint() 7 and
                // getHostPnlty() 9 give 7*1000/9 = 777, labelled "77.7". A zero divisor gives 0
                // instead of dividing.
                int hostProgress = data.getHostPnlty() == 0 ? 0 : data.getHostPnltyPoint() * 1000 / data.getHostPnlty();
                int guestProgress = data.getGuestPnlty() == 0 ? 0 : data.getGuestPnltyPoint() * 1000 / data.getGuestPnlty();
                arcPnlTy.bindData(totalWidth, "", hostProgress, guestProgress, String.valueOf(hostProgress / 10f), String.valueOf(guestProgress / 10f));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Counts leading non-"-" entries starting from 1. Example: ["20","18","-","-","38"] with
     * halfItCount 2 counts 3 > 2, so the view is visible; a list starting with "-" counts 1 and
     * hides it. With halfItCount 1, only the first entry decides. This only has an effect when the
     * host is an UnRegActivity.
     */
    void SetTopHalfScoerTVVisibility(List<String> str, int halfItCount) {
        int visiblecnt = 1;
        for (int i = 0; i < str.size(); i++) {
            if (!str.get(i).equals("-")) {
                visiblecnt++;
            } else {
                break;
            }
        }
        if (visiblecnt <= halfItCount) {
            visiblecnt = 0;
        } else {
            visiblecnt = 1;
        }
        if (getActivity() instanceof UnRegActivity)
            ((UnRegActivity) getActivity()).tvMatchHalfScore.setVisibility(visiblecnt == 0 ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * Statuses for other matches are ignored. Status 4 clears isLive. Status 2 or 3 starts the
     * first loading once, then leaves isLive true for 2 and false for 3.
     */
    private void matchStatusChanged(PsStatus status) {
        if (mMatchId == status.getMatchId() && 4 == status.getStatus()) {
            isLive = false;
        } else if (mMatchId == status.getMatchId() && (2 == status.getStatus() || 3 == status.getStatus())) {
            isLive = false;
            if (!gameStarted) {
                gameStarted = true;
                loadData();
                intervalLoad();
            }
            if (2 == status.getStatus()) {
                isLive = true;
            }
        }
    }

    /**
     * Trace: walking backwards drops the type 1 selector items and collects the real phrases
     * reversed, and the reverse call restores their order. The new data is then put in front, so
     * the newest stay first. The selected period is kept, and the view is rebuilt for it.
     */
    private void increaseMatchPhraseData(List<MatchPhraseBean> data) {
        List<MatchPhraseBean> newList = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            MultiItemEntity scoreListItem = list.get(i);
            if (scoreListItem instanceof MatchPhraseBean) {
                if (((MatchPhraseBean) scoreListItem).getItemType() == 1) {
                    list.remove(i);
                } else {
                    newList.add((MatchPhraseBean) scoreListItem);
                }
            }
        }
        Collections.reverse(newList);
        newList.addAll(0, data);
        list = newList;
        getShowDataFromList(selectPeriod);
        showEvent();
    }

    /**
     * Plain arguments carry no trend URL or match status, so this form never shows the trend page.
     */
    public static BasketballMatchOutsLiveFragment newInstance(int matchId, int matchStatusCode, String hostLogo, String guestLogo, String hostName, String guestName) {
        BasketballMatchOutsLiveFragment fragment = new BasketballMatchOutsLiveFragment();
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        args.putInt("matchStatusCode", matchStatusCode);
        args.putString("hostTeamLogo", hostLogo);
        args.putString("guestTeamLogo", guestLogo);
        args.putString("hostTeamName", hostName);
        args.putString("guestTeamName", guestName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The whole MatchItemBean is passed, so the trend URL and match status reach initData too.
     */
    public static BasketballMatchOutsLiveFragment newInstance(MatchItemBean bean) {
        BasketballMatchOutsLiveFragment fragment = new BasketballMatchOutsLiveFragment();
        Bundle args = new Bundle();
        args.putParcelable("matchItem", bean);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Two observers listen to the same refresh key. The first reloads the score without the
     * throttle, and the second runs intervalLoad for stats, throttled score and new phrases. Both
     * run whatever the match status.
     */
    @Override
    protected void observeEvent() {
        super.observeEvent();
        LiveEventBus.get("KEY_REFRESH_RATE_10S", RefreshRateEvent.class).observe(this, new Observer<RefreshRateEvent>() {
            @Override
            public void onChanged(RefreshRateEvent event) {
                if (basketballMatchOutsVM != null) {
                    basketballMatchOutsVM.loadBasketballContrast(mMatchId);
                }
            }
        });
        LiveEventBus.get("KEY_REFRESH_RATE_10S", RefreshRateEvent.class).observe(this, new Observer<RefreshRateEvent>() {
            @Override
            public void onChanged(RefreshRateEvent rateEvent) {
                intervalLoad();
            }
        });
    }

    /**
     * Returns the placeholder and refresh layout found in initView; both are null before it runs.
     */
    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
