/*
 * Shows the live details of one football match in a single RecyclerView. The list's header holds
 * arc charts, a team comparison, an event progress bar and a radio group, and its footer holds
 * stadium and weather info. The match comes in through the fragment arguments. initView builds the
 * adapter over the shared mDatas list, initData starts the FootballMatchOutsVM requests and
 * subscribes to pushed status changes, and bindEvent feeds each LiveData result into the cached
 * lists eventBeanList, matchBeanList and statisticList. Whenever data arrives or the selected tab
 * changes, showEvent rebuilds mDatas from one cached list. Loading starts only once the match has
 * started, and later refreshes are driven by the KEY_REFRESH_RATE_60S bus event.
 */
package com.talvitia.sports.gsb.ui.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.api.data.FootballMatchEventProgress;
import com.talvitia.sports.baselib.api.data.FootballMatchEventProgressList;
import com.talvitia.sports.baselib.api.data.FootballMatchStatistics;
import com.talvitia.sports.baselib.api.data.MatchPhraseBean;
import com.talvitia.sports.baselib.widget.MatchCompareView;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.im.ImConfig;
import com.talvitia.sports.common.im.entity.EventPhraseBean;
import com.talvitia.sports.common.im.entity.FootballStatisticsSoccer;
import com.talvitia.sports.common.im.entity.PsStatus;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.component.widget.MatchEventView;
import com.talvitia.sports.gsb.data.DispatchMatchBean;
import com.talvitia.sports.gsb.data.MatchItemBean;
import com.talvitia.sports.gsb.data.WeatherInfoBean;
import com.talvitia.sports.gsb.ui.detail.adapter.FootballMatchMsgAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.FootballMatchOutsVM;
import com.talvitia.sports.gsb.ui.detail.widget.FootballMatchArcView;
import com.talvitia.sports.gsb.ui.detail.widget.FootballMatchContrastSoccerView;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import event.RefreshRateEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FootballMatchOutsFragment extends BaseRefreshFragment {

    /**
     * Row titles for the extra statistics bars. updateMoreStatisticsViews puts them, in this
     * order, into a LinkedHashMap, so this array order is the order the rows are displayed in.
     */
    private static final String[] statisticTitles = {"绝佳机会", "任意球", "边线球", "犯规", "传球", "传球成功",
            "传中", "传中成功", "长传", "长传成功", "争顶成功", "解围"};
    List<FootballMatchEventProgressList> listDianQiu = new LinkedList<>();
    View headerView = null;
    private View footerView;
    private FootballMatchContrastSoccerView mFootballContrastSoccerView;
    private LinearLayout llFootLogo;
    private ViewGroup layoutEmpty;
    public FootballMatchMsgAdapter mMatchEventAdapter;
    RadioGroup.OnCheckedChangeListener checkedChangeListener;
    private ImageView ivShowGoal;
    private LinearLayout llSwitch;
    private int loadCount = 0;
    private boolean loadFinished = false;
    private MatchItemBean matchItem;
    private List<MultiItemEntity> statisticList = new ArrayList<>();
    private FrameLayout progressContainerFl;
    private RadioGroup rgEventSwitch;
    private TextView tvField;
    private long timePlayed = 0;
    private boolean gameStarted = false;
    private RecyclerView mRvMatchEvent;
    private FootballMatchArcView mFootballGoalKicks;
    private FootballMatchArcView mFootballShootOnGoal;
    private FootballMatchArcView mFootballPossession;
    private RadioButton rbKey;
    private RadioButton rbAll;
    private View rgDivider1;
    private View rgDivider2;
    /**
     * The selected tab starts as the R.id.sku view. Every later showEvent call, from pushes,
     * polling or reloads, redraws whichever tab this field holds.
     */
    private int mCurrentCheckedId = R.id.sku;
    private String mHostTeamName;
    private String mGuestTeamName;
    private LinearLayout llRoot;
    private String mHostTeamLogo;
    private String mGuestTeamLogo;
    private RelativeLayout rlMsgTitle;
    private LifecycleHandler mHandler = null;
    /**
     * The adapter is built over this exact list, so the show* methods clear and refill it in place
     * and then notify the adapter. They never replace the list itself.
     */
    private List<MultiItemEntity> mDatas = new ArrayList<>();
    private PlaceholderView placeholderView;
    private SmartRefreshLayout smartRefreshLayout;
    private boolean isLive = false;
    private String trendAnimUrl;
    private boolean hasGoal = false;
    private boolean hasKey = false;
    private boolean hasEvent = false;
    private boolean hasStatistics = false;
    private int mMatchStatus;
    private MatchEventView eventProgressView;
    private FootballMatchOutsVM footballMatchOutsVM;
    /**
     * Created in initData, so it must exist before the first statistics result reaches
     * updateMoreStatisticsViews. Keys are the statisticTitles entries.
     */
    private Map<String, FootballStatisticsSoccer.FootballStatisticData> statisticsData;
    /**
     * Holds the last event list delivered by getLiveEvent. showKeyEvent and showGoalEvent cast it
     * back to List<MultiItemEntity>, and showKeyEvent edits it in place.
     */
    private List<? extends MultiItemEntity> eventBeanList = new ArrayList<>();
    /**
     * Holds text-live phrases. The matchPhrase result replaces its contents, and
     * matchPhraseIncrease results are added at the front, so index 0 is where the polling cursor
     * is read from.
     */
    private List<MultiItemEntity> matchBeanList = new ArrayList<>();
    private int mMatchStatusCode;
    private int mMatchId;
    private String weatherDesc;
    private WebView matchWebView;
    private Observer dispatchMatchObserver;
    private Observer<PsStatus> statusObserver;

    /**
     * The observers and the listener are built once here, so the same instances are registered
     * each time addLiveEventBusObserve or bindEvent uses them.
     */
    public FootballMatchOutsFragment() {
        // Turns a dispatched match push into a PsStatus. This lets both push channels go through
        // matchStatusChanged.
        dispatchMatchObserver = (Observer<DispatchMatchBean>) bean -> {
            if (bean != null) {
                PsStatus status = new PsStatus();
                status.setStatus(bean.getMatchStatus());
                status.setMatchId(bean.getMatchId());
                matchStatusChanged(status);
            }
        };
        statusObserver = status -> {
            if (status != null) {
                matchStatusChanged(status);
            }
        };
        checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The id is stored before redrawing so that later data callbacks redraw the same
                // tab.
                mCurrentCheckedId = checkedId;
                showEvent(checkedId);
            }
        };
    }

    private void addLiveEventBusObserve() {
        // Called before the bus subscriptions, passing 1 and this match's id.
        ImConfig.setCodes(1, mMatchId);
        LiveEventBus.get("status_football_single", PsStatus.class)
                .observe(this, statusObserver);
        LiveEventBus.get("KEY_DISPATCH_MATCH_PUSH_EVENT", DispatchMatchBean.class)
                .observe(this, dispatchMatchObserver);
    }

    private void hideLoading() {
        hidePageLoading();
        stopRefresh();
    }

    /**
     * Sends the five requests the page needs. Their results arrive through the LiveData observers
     * registered in bindEvent, and most of those observers end the loading indicator or refresh
     * through hideLoading.
     */
    private void loadData() {
        footballMatchOutsVM.loadMatchContrastSoccer(mMatchId);
        footballMatchOutsVM.loadMatchEvent(mMatchId);
        footballMatchOutsVM.loadMatchPhrase(mMatchId);
        footballMatchOutsVM.loadMatchEventProgressBar1(mMatchId);
        footballMatchOutsVM.loadMatchPlaceInfo("" + mMatchId);
    }

    /**
     * Only pushes carrying this fragment's match id can change anything here. Status 4 clears
     * isLive. Status 2 or 3 starts loading and polling the first time only, because gameStarted
     * guards that step. Status 2 then sets isLive. For example, a push of status 3 for a match not
     * yet loaded loads data, registers polling and leaves isLive false. Any other status, or any
     * other match id, changes nothing except that the adapter is notified again with the unchanged
     * isLive.
     */
    private void matchStatusChanged(PsStatus status) {
        if (mMatchId == status.getMatchId() && status.getStatus() == 4) {
            isLive = false;
        } else if (mMatchId == status.getMatchId() && (status.getStatus() == 2 || status.getStatus() == 3)) {
            isLive = false;
            // Without this guard, each repeated status 2 or 3 push would register another polling
            // observer and reload everything.
            if (!gameStarted) {
                gameStarted = true;
                loadData();
                intervalLoad();
            }

            //直播状态
            if (2 == status.getStatus()) {
                isLive = true;
            }
        }
        mMatchEventAdapter.notifyLiveStatus(isLive);
    }
    /**
     * Stores the match under the "matchItem" key, which is the key initView reads back.
     */
    public static FootballMatchOutsFragment newInstance(MatchItemBean matchItem) {

        Bundle args = new Bundle();
        args.putParcelable("matchItem", matchItem);
        FootballMatchOutsFragment fragment = new FootballMatchOutsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Removes the first element only when it is an EventPhraseBean of item type 4, which is the
     * header row the show* methods insert. The show methods call this before adding a new header
     * so headers don't pile up across redraws. A MatchPhraseBean or FootballMatchStatistics at
     * index 0 is left in place, and an empty list is a no-op.
     */
    private void removeKeyHeader(List<MultiItemEntity> list) {
        if (!list.isEmpty()) {
            if (list.get(0) instanceof EventPhraseBean) {
                if (4 == ((EventPhraseBean) list.get(0)).getItemType()) {
                    list.remove(0);
                }
            }
        }
    }

    /**
     * Inflates the footer and keeps references to its stadium text, logo row, empty view and root.
     * These views must exist before any show* method runs, because those methods set their
     * visibility without null checks.
     */
    private void setFooter(RecyclerView recyclerView) {
        if (footerView != null) {
            recyclerView.removeView(footerView);
        }
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.z0c, recyclerView, false);
        llRoot = footerView.findViewById(R.id.ch);
        llFootLogo = footerView.findViewById(R.id.sks);
        layoutEmpty = footerView.findViewById(R.id.s3u);
        tvField = footerView.findViewById(R.id.ske);

        if (footerView != null) {
            mMatchEventAdapter.removeFooterView(footerView);
        }
        mMatchEventAdapter.setFooterView(footerView);
        // The weather block goes into the footer unless the status is 1. setHeader handles the
        // status 1 case, so the block appears in only one of the two places.
        if (!isBeforePlaying(mMatchStatus)) {
            ViewGroup viewGroup = (ViewGroup) footerView.findViewById(R.id.sk0);
            setWeatherView(viewGroup);
        }
    }


    /**
     * Inflates the list header and looks up the chart views, radio group and dividers that the
     * statistics and tab code later updates. It needs mMatchEventAdapter to exist already, because
     * the header is attached to the adapter.
     */
    private void setHeader(RecyclerView recyclerView) {
        if (headerView != null) {
            recyclerView.removeView(headerView);
        }
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.z0h, recyclerView, false);
        mFootballGoalKicks = headerView.findViewById(R.id.lgy);
        mFootballShootOnGoal = headerView.findViewById(R.id.lgx);
        mFootballPossession = headerView.findViewById(R.id.lg7);
        mFootballContrastSoccerView = headerView.findViewById(R.id.skk);
        rlMsgTitle = headerView.findViewById(R.id.skr);
        rgEventSwitch = headerView.findViewById(R.id.skq);
        rbKey = headerView.findViewById(R.id.sku);
        rbAll = headerView.findViewById(R.id.skn);
        rgDivider1 = headerView.findViewById(R.id.skf);
        rgDivider2 = headerView.findViewById(R.id.ski);
        eventProgressView = headerView.findViewById(R.id.sk3);
        ImageView mHostTeamLogoIv = headerView.findViewById(R.id.skd);
        ImageView mGuestTeamLogoIv = headerView.findViewById(R.id.skh);

        if (headerView != null) {
            mMatchEventAdapter.removeHeaderView(headerView);
        }
        mMatchEventAdapter.setHeaderView(headerView);
        ImageLoader.loadMipmapPlaceholder(getContext(), mHostTeamLogo, mHostTeamLogoIv);
        ImageLoader.loadMipmapPlaceholder(getContext(), mGuestTeamLogo, mGuestTeamLogoIv);
        loadTrenAnimUrl();
        // When the status is 1 the weather is shown in the header; otherwise setFooter adds it to
        // the footer.
        if (isBeforePlaying(mMatchStatus)) {
            ViewGroup viewGroup = (ViewGroup) headerView.findViewById(R.id.sk0);
            setWeatherView(viewGroup);
        }

    }

    /**
     * Adds a weather row to viewGroup, but only when the match has weather info and its type is
     * not 0.
     */
    private void setWeatherView(ViewGroup viewGroup) {
        if (matchItem == null || matchItem.getWeatherInfo() == null) {
            return;
        }
        WeatherInfoBean weatherInfo = matchItem.getWeatherInfo();
        if (weatherInfo.type == 0) {
            return;
        }

        // With attachToRoot true, inflate adds the layout to viewGroup and returns viewGroup, so
        // the two lookups below search the whole container.
        View weatherView = LayoutInflater.from(getContext()).inflate(R.layout.z03, viewGroup, true);
        TextView tvWeather = weatherView.findViewById(R.id.skz);
        TextView tvStadium = weatherView.findViewById(R.id.skw);

        // A missing pressure shows as "-". The humidity gets the "湿度：" prefix only if it does not
        // already start with "湿度". For example "60%" becomes "湿度：60%", while "湿度60%" is kept as it
        // is.
        String sb = weatherInfo.sky +
                weatherInfo.humidity +
                ",南风" +
                weatherInfo.windSpeed +
                ",气压" +
                (TextUtils.isEmpty(weatherInfo.pressure) ? "-" : weatherInfo.pressure) +
                "," +
                ((weatherInfo.humidity != null && weatherInfo.humidity.startsWith("湿度")) ? weatherInfo.humidity : ("湿度：" + weatherInfo.humidity));

        tvWeather.setText(sb);
        tvStadium.setText(matchItem.getStadiumInfo());
    }

    /**
     * Only status code 1 counts here. It decides whether the weather goes into the header or the
     * footer.
     */
    private boolean isBeforePlaying(int code) {
        return 1 == code;
    }
    /**
     * Dispatches on the radio id to one of four views: key events (sku), goals only (sko), text
     * live (skn) or statistics (skp). It also sets the goal toggle and the two dividers. For
     * example, sku leaves divider1 invisible and divider2 visible, while skp shows divider1 and
     * hides divider2. Any other id changes nothing.
     */
    private void showEvent(int checkedId) {
        if (R.id.sku == checkedId) {
            showKeyEvent((List<MultiItemEntity>) eventBeanList);
            ivShowGoal.setVisibility(hasGoal ? View.VISIBLE : View.GONE);
            // The dividers and the goal toggle are reset for each tab, so switching tabs never
            // leaves a previous tab's state visible.
            rgDivider1.setVisibility(View.INVISIBLE);
            rgDivider2.setVisibility(View.VISIBLE);
        } else if (R.id.sko == checkedId) {
            showGoalEvent((List<MultiItemEntity>) eventBeanList);
            ivShowGoal.setVisibility(hasGoal ? View.VISIBLE : View.GONE);
            rgDivider1.setVisibility(View.INVISIBLE);
            rgDivider2.setVisibility(View.INVISIBLE);
        } else if (R.id.skn == checkedId) {
            showTextLive();
            ivShowGoal.setVisibility(View.GONE);
            rgDivider1.setVisibility(View.INVISIBLE);
            rgDivider2.setVisibility(View.INVISIBLE);
        } else if (R.id.skp == checkedId) {
            showStatistic();
            ivShowGoal.setVisibility(View.GONE);
            rgDivider1.setVisibility(View.VISIBLE);
            rgDivider2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds a new list, leaving the source list unchanged apart from its header being removed and
     * goal events being set to item type 3. Every element must be an EventPhraseBean, or the cast
     * fails. Only entries whose isGoalEvent is true are kept, and a team header of type 4 goes in
     * front when at least one goal is found.
     */
    private void showGoalEvent(List<MultiItemEntity> list) {
        removeKeyHeader(list);
        List<MultiItemEntity> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            EventPhraseBean eventPhraseBean = (EventPhraseBean) list.get(i);
            if (eventPhraseBean.isGoalEvent()) {//goal
                eventPhraseBean.setItemType(3);
                newList.add(eventPhraseBean);
            }
        }

        //头信息
        if (!newList.isEmpty()) {
            EventPhraseBean header = new EventPhraseBean();
            header.setItemType(4);
            header.setHostTeamName(mHostTeamName);
            header.setHostTeamLogo(mHostTeamLogo);
            header.setGuestTeamName(mGuestTeamName);
            header.setGuestTeamLogo(mGuestTeamLogo);
            newList.add(0, header);
        }

        mDatas.clear();
        mDatas.addAll(newList);
        mMatchEventAdapter.notifyDataSetChanged();
        // With no goals, the footer's empty view is shown and the header row is not added.
        layoutEmpty.setVisibility(newList.isEmpty() ? View.VISIBLE : View.GONE);
        llRoot.setBackgroundResource(R.drawable.lj8);
        llRoot.setVisibility(View.VISIBLE);
        llFootLogo.setVisibility(View.VISIBLE);
    }
    /**
     * Unlike showGoalEvent, this works directly on the cached event list. It sets every entry to
     * item type 3, drops entries with typeId 0, puts the team header at index 0 and, for status 2,
     * puts a type 8 row at index 1. The header is removed again by removeKeyHeader at the start of
     * the next call.
     */
    private void showKeyEvent(List<MultiItemEntity> list) {
        removeKeyHeader(list);
        // The iterator's remove is used so entries can be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<MultiItemEntity> it = list.iterator();
        while (it.hasNext()) {
            EventPhraseBean bean = (EventPhraseBean) it.next();
            bean.setItemType(3);
            if (bean.getTypeId() == 0) {
                it.remove();
            }
        }
        //头信息
        if (!list.isEmpty()) {
            EventPhraseBean header = new EventPhraseBean();
            header.setItemType(4);
            header.setHostTeamName(mHostTeamName);
            header.setHostTeamLogo(mHostTeamLogo);
            header.setGuestTeamName(mGuestTeamName);
            header.setGuestTeamLogo(mGuestTeamLogo);
            list.add(0, header);
        }

        // With status 2 and a non-empty list, the extra row goes right after the header. For
        // example [header, e1, e2] becomes [header, row8, e1, e2].
        if (2 == mMatchStatus && !list.isEmpty()) {
            if (list.size() > 0) {
                EventPhraseBean bean = new EventPhraseBean();
                bean.setItemType(8);
                bean.setContent("直播中");
                list.add(1, bean);
            }
        }
        mDatas.clear();
        mDatas.addAll(list);
        mMatchEventAdapter.notifyDataSetChanged();
        layoutEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        llRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Redraws the statistics tab from statisticList, which updateMoreStatisticsViews fills with
     * FootballMatchStatistics rows. The old header is removed and a fresh type 4 header is added
     * in front only when there are rows to show.
     */
    private void showStatistic() {
        removeKeyHeader(statisticList);
        //头信息
        if (!statisticList.isEmpty()) {
            EventPhraseBean header = new EventPhraseBean();
            header.setItemType(4);
            header.setHostTeamName(mHostTeamName);
            header.setHostTeamLogo(mHostTeamLogo);
            header.setGuestTeamName(mGuestTeamName);
            header.setGuestTeamLogo(mGuestTeamLogo);
            statisticList.add(0, header);
        }
        mDatas.clear();
        mDatas.addAll(statisticList);
        mMatchEventAdapter.notifyDataSetChanged();
        layoutEmpty.setVisibility(statisticList.isEmpty() ? View.VISIBLE : View.GONE);
        llRoot.setBackgroundResource(R.drawable.lj8);
        llRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Copies matchBeanList into a new list so the added title rows never enter the cached phrases.
     * Every element must be a MatchPhraseBean.
     */
    private void showTextLive() {
        List<MatchPhraseBean> list = new ArrayList<>();
        for (MultiItemEntity scoreListItem : matchBeanList) {
            MatchPhraseBean matchPhraseBean = (MatchPhraseBean) scoreListItem;
            list.add(matchPhraseBean);
        }

        // With phrases present, a type 13 title goes first when the match status is 2, a type 12
        // title when it is above 2, and no title otherwise. A type 11 row is always added at the
        // end. matchItem must be non-null on this path.
        if (list.size() > 0) {
            if (matchItem.getMatchStatus() == 2) {
                MatchPhraseBean headTitle = new MatchPhraseBean();
                headTitle.setItemType(13);
                list.add(0, headTitle);
            } else if (matchItem.getMatchStatus() > 2) {

                MatchPhraseBean headTitle = new MatchPhraseBean();
                headTitle.setItemType(12);
                list.add(0, headTitle);
            }

            MatchPhraseBean headTitle = new MatchPhraseBean();
            headTitle.setItemType(11);
            list.add(headTitle);
        }

        mDatas.clear();
        mDatas.addAll((List) Arrays.asList(list.toArray()));
        mMatchEventAdapter.notifyDataSetChanged();
        mMatchEventAdapter.notifyLiveStatus(isLive);
        // The empty view follows the cached phrases, not the copy, so the added title rows never
        // hide it.
        layoutEmpty.setVisibility(matchBeanList.isEmpty() ? View.VISIBLE : View.GONE);
        llRoot.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the tab title bar only when there are no key events, no text-live phrases and no
     * statistics. If any one of the three flags is true, the bar is shown.
     */
    private void showSwitchTab(boolean hasKey, boolean hasEvent, boolean hasStatis) {
        if (!hasKey && !hasEvent && !hasStatis) {
            rlMsgTitle.setVisibility(View.GONE);
            return;
        } else {
            rlMsgTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes all twelve map entries and rebuilds statisticList from them in the map's insertion
     * order. Because re-putting a key keeps its position, the order stays that of statisticTitles
     * on every refresh.
     */
    private void updateMoreStatisticsViews(FootballStatisticsSoccer footballStatistics) {
        statisticsData.put(statisticTitles[0], footballStatistics.getBigChances());
        statisticsData.put(statisticTitles[1], footballStatistics.getFreeKicks());
        statisticsData.put(statisticTitles[2], footballStatistics.getThrowIns());
        statisticsData.put(statisticTitles[3], footballStatistics.getFouls());
        statisticsData.put(statisticTitles[4], footballStatistics.getPass());
        statisticsData.put(statisticTitles[5], footballStatistics.getAccuratePasses());
        statisticsData.put(statisticTitles[6], footballStatistics.getCrosses());
        statisticsData.put(statisticTitles[7], footballStatistics.getCrossesSuccess());
        statisticsData.put(statisticTitles[8], footballStatistics.getLongBalls());
        statisticsData.put(statisticTitles[9], footballStatistics.getLongBallsSuccess());
        statisticsData.put(statisticTitles[10], footballStatistics.getAerialsWon());
        statisticsData.put(statisticTitles[11], footballStatistics.getClearances());
        // Clearing also drops any header showStatistic added earlier, so showStatistic must run
        // again to show a header.
        if (statisticList != null && !statisticList.isEmpty()) {
            statisticList.clear();
        }

        for (String key : statisticsData.keySet()) {
            FootballStatisticsSoccer.FootballStatisticData data = statisticsData.get(key);
            MatchCompareView compareView = new MatchCompareView(mContext);
            MatchCompareView.CompareData compareData = new MatchCompareView.CompareData();
            if (data != null) {
                compareData.title = key;
                // A null side counts as 0 and is shown as "0". For example, team1 null and team2 3
                // gives left "0"/0 and right "3"/3.
                compareData.leftName = data.getTeam1() == null ? "0" : data.getTeam1().toString();
                compareData.leftValue = data.getTeam1() == null ? 0 : data.getTeam1().intValue();
                compareData.rightName = data.getTeam2() == null ? "0" : data.getTeam2().toString();
                compareData.rightValue = data.getTeam2() == null ? 0 : data.getTeam2().intValue();
            } else {
                compareData.title = key;
                compareData.leftName = "0";
                compareData.leftValue = 0;
                compareData.rightName = "0";
                compareData.rightValue = 0;
            }

            // Statistics where neither team has a positive value are left out. For example 0 and 0
            // is skipped, while 0 and 3 is kept.
            if (compareData.leftValue <= 0 && compareData.rightValue <= 0) {
                continue;
            }

            compareView.setData(compareData);
            FootballMatchStatistics footballMatchStatistics = new FootballMatchStatistics(compareData);
            statisticList.add(footballMatchStatistics);
        }
    }


    private void showField(String stadiumInfo) {
    }


    /**
     * Pushes one statistics result into the header views. The comparison view is updated if any of
     * its ten yellow card, red card, corner, attack or dangerous attack values is non-null. Each
     * arc chart is updated only when both of its sides are non-null. The extra statistics are
     * rebuilt if any of their twenty-four values is non-null.
     */
    private void updateStatisticsSoccer(FootballStatisticsSoccer footballStatistics) {
        FootballStatisticsSoccer.FootballStatisticData yellowCard = footballStatistics.getYellowCards();
        Integer yellowCardLeft = null;
        Integer yellowCardRight = null;
        if (yellowCard != null) {
            yellowCardLeft = yellowCard.getTeam1();
            yellowCardRight = yellowCard.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData redCard = footballStatistics.getRedCards();
        Integer redCardLeft = null;
        Integer redCardRight = null;
        if (redCard != null) {
            redCardLeft = redCard.getTeam1();
            redCardRight = redCard.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData cornerKick = footballStatistics.getCornerKicks();
        Integer cornerKickLeft = null;
        Integer cornerKickRight = null;
        if (cornerKick != null) {
            cornerKickLeft = cornerKick.getTeam1();
            cornerKickRight = cornerKick.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData attack = footballStatistics.getAttack();
        Integer attackLeft = null;
        Integer attackRight = null;
        if (attack != null) {
            attackLeft = attack.getTeam1();
            attackRight = attack.getTeam2();
        }

        FootballStatisticsSoccer.FootballStatisticData dangerousAttack = footballStatistics.getDangerAttack();
        Integer dangerousAttackLeft = null;
        Integer dangerousAttackRight = null;
        if (dangerousAttack != null) {
            dangerousAttackLeft = dangerousAttack.getTeam1();
            dangerousAttackRight = dangerousAttack.getTeam2();
        }

        if (attackLeft != null
                || attackRight != null
                || dangerousAttackLeft != null
                || dangerousAttackRight != null
                || yellowCardLeft != null
                || yellowCardRight != null
                || redCardLeft != null
                || redCardRight != null
                || cornerKickLeft != null
                || cornerKickRight != null) {
            mFootballContrastSoccerView.setContrastSoccerBean(footballStatistics);
        }

        FootballStatisticsSoccer.FootballStatisticData goalKicks = footballStatistics.getGoalKicks();
        if (goalKicks != null) {
            Integer goalKicksLeft = goalKicks.getTeam1();
            Integer goalKicksRight = goalKicks.getTeam2();
            // Both sides are needed. For example, 5 and null leaves the goal kick arc at its
            // previous values.
            if (goalKicksLeft != null && goalKicksRight != null) {
                mFootballGoalKicks.setValues(goalKicksLeft, goalKicksRight);
            }
        }

        FootballStatisticsSoccer.FootballStatisticData shootOnGoal = footballStatistics.getShootOnGoal();
        if (shootOnGoal != null) {
            Integer shootOnGoalLeft = shootOnGoal.getTeam1();
            Integer shootOnGoalRight = shootOnGoal.getTeam2();
            if (shootOnGoalLeft != null && shootOnGoalRight != null) {
                mFootballShootOnGoal.setValues(shootOnGoalLeft, shootOnGoalRight);
            }
        }

        FootballStatisticsSoccer.FootballStatisticData possession = footballStatistics.getPossession();
        if (possession != null) {
            Integer possessionLeft = possession.getTeam1();
            Integer possessionRight = possession.getTeam2();
            if (possessionLeft != null && possessionRight != null) {
                mFootballPossession.setValues(possessionLeft, possessionRight);
            }
        }

        //更多数据柱状图
        FootballStatisticsSoccer.FootballStatisticData bigChance_d = footballStatistics.getBigChances();
        Integer bigChanceLeft = null;
        Integer bigChanceRight = null;
        if (bigChance_d != null) {
            bigChanceLeft = bigChance_d.getTeam1();
            bigChanceRight = bigChance_d.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData freeKicks_d = footballStatistics.getFreeKicks();
        Integer freeKickLeft = null;
        Integer freeKickRight = null;
        if (freeKicks_d != null) {
            freeKickLeft = freeKicks_d.getTeam1();
            freeKickRight = freeKicks_d.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData throwIns_d = footballStatistics.getThrowIns();
        Integer throwInsLeft = null;
        Integer throwInsRight = null;
        if (throwIns_d != null) {
            throwInsLeft = throwIns_d.getTeam1();
            throwInsRight = throwIns_d.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData fouls_d = footballStatistics.getFouls();
        Integer foulsLeft = null;
        Integer foulsRight = null;
        if (fouls_d != null) {
            foulsLeft = fouls_d.getTeam1();
            foulsRight = fouls_d.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData pass_d = footballStatistics.getPass();
        Integer passLeft = null;
        Integer passRight = null;
        if (pass_d != null) {
            passLeft = pass_d.getTeam1();
            passRight = pass_d.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData accuratePasses_d = footballStatistics.getAccuratePasses();
        Integer accuratePassesLeft = null;
        Integer accuratePassesRight = null;
        if (accuratePasses_d != null) {
            accuratePassesLeft = accuratePasses_d.getTeam1();
            accuratePassesRight = accuratePasses_d.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData crosses_d = footballStatistics.getCrosses();
        Integer crossesLeft = null;
        Integer crossesRight = null;
        if (crosses_d != null) {
            crossesLeft = crosses_d.getTeam1();
            crossesRight = crosses_d.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData crossesSuccess_d = footballStatistics.getCrossesSuccess();
        Integer crossesSuccessLeft = null;
        Integer crossesSuccessRight = null;
        if (crossesSuccess_d != null) {
            crossesSuccessLeft = crossesSuccess_d.getTeam1();
            crossesSuccessRight = crossesSuccess_d.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData longBalls_d = footballStatistics.getLongBalls();
        Integer longBallsLeft = null;
        Integer longBallsRight = null;
        if (longBalls_d != null) {
            longBallsLeft = longBalls_d.getTeam1();
            longBallsRight = longBalls_d.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData longBallsSuccess_d = footballStatistics.getLongBallsSuccess();
        Integer longBallsSuccessLeft = null;
        Integer longBallsSuccessRight = null;
        if (longBallsSuccess_d != null) {
            longBallsSuccessLeft = longBallsSuccess_d.getTeam1();
            longBallsSuccessRight = longBallsSuccess_d.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData aerialsWon_d = footballStatistics.getAerialsWon();
        Integer aerialsWonLeft = null;
        Integer aerialsWonRight = null;
        if (aerialsWon_d != null) {
            aerialsWonLeft = aerialsWon_d.getTeam1();
            aerialsWonRight = aerialsWon_d.getTeam2();
        }
        FootballStatisticsSoccer.FootballStatisticData clearances_d = footballStatistics.getClearances();
        Integer clearancesLeft = null;
        Integer clearancesRight = null;
        if (clearances_d != null) {
            clearancesLeft = clearances_d.getTeam1();
            clearancesRight = clearances_d.getTeam2();
        }

        // Any single non-null side is enough to rebuild the bars. Sides that are null are then
        // shown as 0 by updateMoreStatisticsViews.
        if (bigChanceLeft != null
                || bigChanceRight != null
                || freeKickLeft != null
                || freeKickRight != null
                || throwInsLeft != null
                || throwInsRight != null
                || foulsLeft != null
                || foulsRight != null
                || passLeft != null
                || passRight != null
                || accuratePassesLeft != null
                || accuratePassesRight != null
                || crossesLeft != null
                || crossesRight != null
                || crossesSuccessLeft != null
                || crossesSuccessRight != null
                || longBallsLeft != null
                || longBallsRight != null
                || longBallsSuccessLeft != null
                || longBallsSuccessRight != null
                || aerialsWonLeft != null
                || aerialsWonRight != null
                || clearancesLeft != null
                || clearancesRight != null) {
            updateMoreStatisticsViews(footballStatistics);
            // hasStatistics is only set to true here. The statistics tab is redrawn right away
            // only when it is the selected one.
            hasStatistics = true;
            if (mCurrentCheckedId == R.id.skp) {
                showStatistic();
            }
        }

        // Runs even when no statistics were found, so the title bar reflects the flags set by the
        // other results too.
        showSwitchTab(hasKey, hasEvent, hasStatistics);
    }

    @Override
    protected void bindEvent() {
        // While the list is dragged the goal toggle is hidden. When scrolling stops, it comes back
        // only on the key or goal tab, and only if a goal is known.
        mRvMatchEvent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mCurrentCheckedId == R.id.sku || mCurrentCheckedId == R.id.sko) {
                        ivShowGoal.setVisibility(hasGoal ? View.VISIBLE : View.GONE);
                    }
                    if (hasKey || hasEvent) {
                        showIvShowEventIcon(View.VISIBLE);
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ivShowGoal.setVisibility(View.GONE);
                    if (hasKey || hasEvent) {
                        showIvShowEventIcon(View.INVISIBLE);
                    }
                }
            }
        });

        ivShowGoal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching the goal filter on calls the listener directly with the goal id
                // without checking a radio button. Switching it off checks the key button and then
                // calls the listener itself, because check() does not fire the listener when that
                // button is already checked.
                ivShowGoal.setSelected(!ivShowGoal.isSelected());
                if (ivShowGoal.isSelected()) {
                    //只显示进球
                    checkedChangeListener.onCheckedChanged(rgEventSwitch, R.id.sko);
                } else {
                    rgEventSwitch.check(R.id.sku);
                    checkedChangeListener.onCheckedChanged(rgEventSwitch, R.id.sku);
                }
            }
        });

        TouchVibrationManager.INSTANCE.attachFeedback(ivShowGoal);
        rgEventSwitch.setOnCheckedChangeListener(checkedChangeListener);
        // Each observer below returns early before the match has started and only updates the
        // title bar. Once gameStarted is set, the received data is applied.
        footballMatchOutsVM.getMatchContrastSoccer().observe(this, new LiveDataObserver<FootballStatisticsSoccer>() {
            @Override
            public void onSuccess(FootballStatisticsSoccer data) {
                hideLoading();
                if (!gameStarted) {
                    showSwitchTab(hasKey, hasEvent, hasStatistics);
                } else {
                    if (data != null) {
                        updateStatisticsSoccer(data);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                // Any failed request switches the whole page to the error placeholder, whose retry
                // reloads all five requests.
                showPageError("");
            }
        });

        footballMatchOutsVM.getLiveEvent().observe(this, new LiveDataObserver<List<EventPhraseBean>>() {
            @Override
            public void onSuccess(List<EventPhraseBean> data) {
                hideLoading();
                if (!gameStarted) {
                    showSwitchTab(hasKey, hasEvent, hasStatistics);
                } else {
                    if (data != null && data.size() > 0) {
                        int size = data.size();
                        // When the last event has typeId 0, it carries the stadium text rather
                        // than an event. Its content goes to the footer and it is removed before
                        // caching. For example, [e1, e2, s] shows s's content, or "暂无球场信息" if that
                        // is empty, and caches [e1, e2].
                        EventPhraseBean eventPhraseBean = data.get(size - 1);
                        if (eventPhraseBean.getTypeId() == 0) {
                            String content = eventPhraseBean.getContent();
                            tvField.setText(TextUtils.isEmpty(content) ? "暂无球场信息" : content);
                            data.remove(size-1);
                        }
                        eventBeanList = data;
                        showEvent(mCurrentCheckedId);
                        // Any event with typeId 9 sets hasGoal. Nothing in this document sets it
                        // back to false.
                        for (int i = 0, limit = data.size(); i < limit; i++) {
                            if (9 == data.get(i).getTypeId()) {
                                hasGoal = true;
                                break;
                            }
                        }
                        if (mCurrentCheckedId == R.id.sku || mCurrentCheckedId == R.id.sko) {
                            ivShowGoal.setVisibility(hasGoal ? View.VISIBLE : View.GONE);
                        }
                        hasKey = true;
                        showIvShowEventIcon(View.VISIBLE);
                        showSwitchTab(hasKey, hasEvent, hasStatistics);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                showPageError("");
            }
        });

        footballMatchOutsVM.matchPhrase.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {
                hideLoading();
                if (!gameStarted) {
                    showSwitchTab(hasKey, hasEvent, hasStatistics);
                } else {
                    if (data != null && data.size() > 0) {
                        if (matchBeanList == null) {
                            return;
                        }
                        // A full phrase load replaces the cached phrases rather than appending to
                        // them.
                        if (!matchBeanList.isEmpty()) {
                            matchBeanList.clear();
                        }
                        matchBeanList.addAll(data);
                        showEvent(mCurrentCheckedId);
                        hasEvent = true;
                        showIvShowEventIcon(View.VISIBLE);
                        showSwitchTab(hasKey, hasEvent, hasStatistics);
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hideLoading();
                showPageError("");
            }
        });

        footballMatchOutsVM.matchPhraseIncrease.observe(this, new LiveDataObserver<List<MatchPhraseBean>>() {
            @Override
            public void onSuccess(List<MatchPhraseBean> data) {

                // Unlike the other observers, this one does not call hideLoading, and it registers
                // no failure callback.
                if (!gameStarted) {
                    showSwitchTab(hasKey, hasEvent, hasStatistics);
                } else {
                    if (data != null && data.size() > 0) {
                        if (matchBeanList == null) {
                            return;
                        }
                        // New phrases go in front of the existing ones. This keeps index 0 as the
                        // entry whose id intervalLoad sends with the next increment request.
                        matchBeanList.addAll(0, data);
                        showEvent(mCurrentCheckedId);
                        hasEvent = true;
                        showIvShowEventIcon(View.VISIBLE);
                        showSwitchTab(hasKey, hasEvent, hasStatistics);
                    }
                }
            }

        });

        footballMatchOutsVM.matchEventProgressBar1.observe(this, new LiveDataObserver<FootballMatchEventProgress>() {
            @Override
            public void onSuccess(FootballMatchEventProgress matchEventProgress) {
                if (matchEventProgress == null) {
                    return;
                }
                // The progress data gets the match status as read from the arguments before it is
                // bound to the view.
                matchEventProgress.setMatchStatus(mMatchStatus);
                if (eventProgressView != null) {
                    eventProgressView.bindProgress(matchEventProgress, FootballMatchOutsFragment.this);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isLive && progressContainerFl != null) {
                    progressContainerFl.setVisibility(View.VISIBLE);
                }
            }
        });
        footballMatchOutsVM.matchPlaceInfo.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean matchItemBean) {
                // The stadium text is replaced only by a non-empty value, so a place-info result
                // without one keeps the text already set from the event list.
                if (!TextUtils.isEmpty(matchItemBean.getStadiumInfo())) {
                    tvField.setText(TextUtils.isEmpty(matchItemBean.getStadiumInfo()) ? "暂无球场信息" : matchItemBean.getStadiumInfo());
                }
            }
        });
    }

    /**
     * Before the match has started, meaning status code 0, only the stadium info is requested.
     * Otherwise the page loads with a spinner and starts polling. The push subscriptions are
     * registered in both cases, so a later status 2 or 3 push can start loading.
     */
    @Override
    protected void initData() {
        statisticsData = new LinkedHashMap<>();
        if (mMatchStatusCode == 0) {
            showSwitchTab(hasKey, hasEvent, hasStatistics);
            footballMatchOutsVM.loadMatchPlaceInfo("" + mMatchId);
        } else {
            gameStarted = true;
            showPageLoading();
            loadData();
            intervalLoad();
            // status codes outside this list count as live
            if (mMatchStatusCode != 100 && mMatchStatusCode != 40 && mMatchStatusCode != 41 && mMatchStatusCode != 42 && mMatchStatusCode != 43) {
                isLive = true;
            }
        }
        addLiveEventBusObserve();
    }

    @Override
    protected void initView() {
        mHandler = new LifecycleHandler(this);
        // Without arguments, or without a match, the ids and names keep their defaults, so
        // requests go out with match id 0.
        Bundle bundle = getArguments();
        if (bundle == null) {

        } else {
            matchItem = bundle.getParcelable("matchItem");
            if (matchItem != null) {
                mMatchId = matchItem.getMatchId();
                mMatchStatusCode = matchItem.getMatchStatusCode();
                mMatchStatus = matchItem.getMatchStatus();
                mHostTeamLogo = matchItem.getHostTeamLogo();
                mGuestTeamLogo = matchItem.getGuestTeamLogo();
                mHostTeamName = matchItem.getHostTeamName();
                mGuestTeamName = matchItem.getGuestTeamName();
                weatherDesc = matchItem.getWeatherDesc();
                timePlayed = matchItem.getTimePlayed();
                trendAnimUrl = matchItem.getTrendAnim();
            }
        }
        placeholderView = findView(R.id.l9);
        smartRefreshLayout = findView(R.id.zb1);
        initRefreshView();
        enableLoadMore(false);
        enableRefresh(true);
        initReLoadEvent();
        mRvMatchEvent = findView(R.id.lyw);
        // The adapter gets the shared mDatas list and both status values. Header and footer are
        // attached afterward because they need the adapter.
        mMatchEventAdapter = new FootballMatchMsgAdapter(mDatas, mMatchStatusCode, mMatchStatus);
        mRvMatchEvent.setAdapter(mMatchEventAdapter);


        llSwitch = findView(R.id.ly6);
        ivShowGoal = findView(R.id.lyx);
        setHeader(mRvMatchEvent);
        setFooter(mRvMatchEvent);

    }

    /**
     * A retry shows the page spinner again and repeats all five requests. The observers hide the
     * spinner as results arrive.
     */
    private void initReLoadEvent() {
        placeholderView.setPageErrorRetryListener(v -> {
            showPageLoading();
            loadData();
        });
    }

    /**
     * Each bus tick reloads the statistics, events and progress bar. For text live it asks only
     * for phrases newer than the first cached entry, using that entry's id, and only if the cache
     * is non-empty. Place info is not polled.
     */
    private void intervalLoad() {
        // 60秒的轮询
        LiveEventBus.get("KEY_REFRESH_RATE_60S", RefreshRateEvent.class).observe(this, rateEvent -> {
            footballMatchOutsVM.loadMatchContrastSoccer(mMatchId);
            footballMatchOutsVM.loadMatchEvent(mMatchId);
            footballMatchOutsVM.loadMatchEventProgressBar1(mMatchId);
            if (matchBeanList != null && !matchBeanList.isEmpty()) {
                MultiItemEntity item = matchBeanList.get(0);
                if (item instanceof MatchPhraseBean) {
                    MatchPhraseBean bean = (MatchPhraseBean) item;
                    footballMatchOutsVM.loadMatchPhraseIncrease(mMatchId, bean.getId());
                }
            }
        });
    }

    private void showIvShowEventIcon(int visibility) {
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1j;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    public void initVM() {
        footballMatchOutsVM = getViewModel(FootballMatchOutsVM.class);
    }

    void loadTrenAnimUrl() {
    }

    /**
     * Pull-to-refresh repeats the full load without the page spinner. hideLoading in the observers
     * stops the refresh animation.
     */
    @Override
    protected void onRefreshData() {
        loadData();
    }

    @Override
    protected void processClick(View v) {
    }
}
