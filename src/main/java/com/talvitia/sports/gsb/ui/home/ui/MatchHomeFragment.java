/*
 * Builds the home schedule screen: a tab strip and ViewPager of sport pages, with optional league
 * tabs from WorldCupDataCache placed before the football, basketball, esports and "其他" tabs that
 * the switches allow. It also keeps the IM chat room in step with the selected sport and drives a
 * bottom data-tracking panel fed by FootballMatchOutsVM and FollowedVM. Page changes flow through
 * onPageSelected into setTab, which updates the shared mPosition, the static postionType and
 * mRoomId/mLastRoomId, then persists the tab, posts refresh and analytics events and calls
 * joinChatRoom. Most cross-screen signalling goes through LiveEventBus keys that bindEvent both
 * posts and observes. initData uses the view models from initVM and the views found in initView,
 * so both must have run before it.
 */
package com.talvitia.sports.gsb.ui.home.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import switches.FeatureSwitches;
import switches.OtherTabSwitch;
import switches.SportTabSwitches;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.baselib.api.WorldCupDataCache;
import com.talvitia.sports.baselib.api.data.TeamDataTracking;
import com.talvitia.sports.baselib.api.data.WorldCupBean;
import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.utils.ListUtils;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.im.ImConfig;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.thirdparty.umeng.UmengUtil;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.detail.adapter.FlipperTextAdapter;
import com.talvitia.sports.gsb.ui.detail.vm.FootballMatchOutsVM;
import com.talvitia.sports.gsb.ui.match.filter.MobLiveActivity;
import com.talvitia.sports.gsb.ui.match.widget.ScoreModelSelectionView;
import com.talvitia.sports.gsb.ui.score.ui.LiveAnchorActivity;
import com.talvitia.sports.gsb.ui.score.ui.MatchOtherFragment;
import com.talvitia.sports.gsb.ui.r.ui.baseball.BaseballIndexFragment;
import com.talvitia.sports.gsb.ui.r.ui.basketball.BasketballIndexFragment;
import com.talvitia.sports.gsb.ui.r.ui.basketball.MatchTopBasketLeagueFragment;
import com.talvitia.sports.gsb.ui.r.ui.football.FootballDataTracking;
import com.talvitia.sports.gsb.ui.r.ui.football.FootballIndexFragment;
import com.talvitia.sports.gsb.ui.r.ui.football.MatchTopFootballLeagueFragment;
import com.talvitia.sports.gsb.ui.r.ui.tennis.TennisIndexFragment;
import com.talvitia.sports.gsb.ui.r.ui.worldcup.WorldCupFragmentFactory;
import com.talvitia.sports.gsb.ui.match.vm.FollowedVM;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.talvitia.sports.gsb.ui.y.adapter.DatatrackingListAdapter;
import com.talvitia.sports.gsb3.ui.MatchHomeESportsFragment;
import com.talvitia.sports.manager.NoticeConfigManager;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import app.config.AppConstants;

import app.config2.AppConfig;

import app.push.BraleRiaManager;

import app.helper.ViewAnimListener;

import app.schedule.ScheduleFilterState;

import app.schedule2.NavigationRouter;

import app.ui.ViewAnimHelper;

import java.util.ArrayList;
import java.util.List;

import match.data.IndexHolder;
import match.data.MatchCollectEvent;

import chatroom.ChatRoomManager;

import event.RefreshRateEvent;

import skin.ColorUtils2;

import com.talvitia.sports.utils.ScreenUtils;

/**
 * 首页赛事列表
 */
@Route(path = "/SCORE/MatchHomeFragment")
public class MatchHomeFragment extends BaseFragment {
    /**
     * Root layout that initView pads by the status bar height so the tabs sit below the status
     * bar.
     */
    private RelativeLayout rlSkinLayout;

    private SlidingTabLayout scoreTabLayout;
    private ViewPager viewPager;
    private FrameLayout rl_esport_guide;
    private ImageView ivMatchFilter;
    private ImageView ivSortFilter;
    private ImageView homeSearchIv;
    GestureDetector gestureDetector; //手势识别

    /**
     * Sort-mode popup: the sort icon shows it, and tapping the popup itself or choosing a mode
     * hides it.
     */
    private ScoreModelSelectionView scoreModelSelectionView;

    /**
     * Which data-tracking list the panel renders: 1 is all matches, 2 is followed matches. Only
     * bindAdapterData changes it, and only for a logged-in user. The collection observer and
     * onResume read it to decide which LiveData value to render.
     */
    private int selectAll = 1;//1全部 2收藏夹
    private FootballMatchOutsVM footballMatchOutsVM;
    private TextView tvMatchSchedule;
    private FollowedVM followedVM;

    /**
     * Static, so every instance shares one value and it outlives a single fragment. initView
     * resets it to 1. setTab and the KEY_MATCH_BASE_TENNIS handler change it. It is read for
     * attention events, the follow-list screen and the "回查" button visibility.
     */
    private static int postionType = 1;// 1=足球 2=篮球 3=棒球 5=网球 -1=热门 -2=电竞

    /**
     * Index of the currently selected pager page. It is compared against the *_pos indices
     * computed in initViewPagerInfo.
     */
    private int mPosition = 0;

    private int sportType;
    /**
     * Sport code derived for the selected page in onPageSelected. It stays 0 when the page index
     * matches none of the *_pos fields.
     */
    private int sportType1 = 1;

    /**
     * joinChatRoom quits this room when the new room differs from it. Callers copy mRoomId into it
     * before fetching a new id.
     */
    private String mLastRoomId = "0";//旧- Room
    private String mRoomId = "0";//新- Room

    /**
     * Page shown at startup. It is read from the "currentTab" argument, with 0 as the default.
     */
    private int currentPage = 0;//底部主页的当前tab下的viewpager的其他tab子页面 current tab

    private int count = 0;

    /**
     * fragments and titleList are parallel: title i labels fragment i. Both are rebuilt together
     * in initViewPagerInfo and handed to the same adapter, so they must always be added to in
     * pairs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private List<String> sportList = new ArrayList<>();

    private View container_bg;
    private View tv_empty;
    private View flDatatracking;
    private TextView tv_all_data1;
    private TextView tv_all_data2;
    private ImageView tv_collection_data1;
    private ImageView tv_collection_data2;
    private Banner tv_content;
    private RecyclerView recyclerView;
    private FrameLayout ll_banner_container;
    private FrameLayout fl_banner_bg;

    /**
     * Correct only after initViewPagerInfo has moved football_pos to the football tab's real
     * index.
     */
    private boolean isFootBallTab() {
        return mPosition == football_pos;
    }

    private FlipperTextAdapter flipperTextAdapter;
    /**
     * Set in initView to the inverse of the combined filter switches. The filter-icon branches
     * read it.
     */
    private boolean hideFootballFilter = false;//隐藏足球筛选按钮
    private boolean hideBasketballFilter = false;//隐藏篮球筛选按钮

    /**
     * Created in initView as a LifecycleHandler tied to this fragment. While it is null, the
     * delayed offscreen-limit post and the delayed room join are skipped.
     */
    private Handler handler = null;

    /**
     * Always the inverse of the last status passed to setFootballDataTracking. onHiddenChanged
     * reposts it so the main tab bar matches when this fragment reappears.
     */
    private boolean isShowTabShadow;//底部 tab 阴影是否显示
    /**
     * Updated from the KEY_change_esport_Typesetting event and persisted through
     * NoticeConfigManager in the same statement.
     */
    private boolean isHorizontalSport = true;//电竞横屏版

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z1m;
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void bindEvent() {
        // Payload 1 switches the "其他" tab to tennis (mode 5) and payload 2 to baseball (mode 3).
        // Setting baseAndTennisType makes later setTab calls on "其他" keep that choice. Any other
        // payload only re-saves the current postionType. The new mRoomId is joined the next time
        // joinChatRoom runs, because this handler does not call it.
        LiveEventBus.get("KEY_MATCH_BASE_TENNIS", Integer.class).observe(MatchHomeFragment.this, integer -> {
            String tag = "";
            if (integer == 1) {//网球
                ImConfig.setCurrentMode(5);
                mRoomId = ChatRoomManager.getInstance().getRoomId(5);
                ChatRoomManager.getInstance().setCurrentRoom(5);
                postionType = 5;
                baseAndTennisType = 5;
                tag = "首页-赛事-网球";
            } else if (integer == 2) {//棒球
                ImConfig.setCurrentMode(3);
                mRoomId = ChatRoomManager.getInstance().getRoomId(3);
                ChatRoomManager.getInstance().setCurrentRoom(3);
                postionType = 3;
                baseAndTennisType = 3;
                tag = "首页-赛事-棒球";
            }
            // Analytics fire only when one of the two payloads matched.
            if (!TextUtils.isEmpty(tag)) {
                UmengUtil.pageEvent1(getContext(), tag);
            }
            ScheduleFilterState.getInstance().setSettingsType(postionType);
        });

        // Maps the esports game code to an IM mode: CS gives 101, LOL 102, KOG 103, and any other
        // code falls back to 104, the mode setTab uses for the esports tab. mLastRoomId keeps the
        // old room before mRoomId changes, so joinChatRoom can quit it.
        LiveEventBus.get("MATCH_LIST_CHANGE", Integer.class).observe(MatchHomeFragment.this, i -> {
            int mode = 104;
            if (MatchEnum.CS.code == i) {
                mode = 101;
            } else if (MatchEnum.KOG.code == i) {
                mode = 103;
            } else if (MatchEnum.LOL.code == i) {
                mode = 102;
            }
            ImConfig.setCurrentMode(mode);
            mLastRoomId = mRoomId;
            mRoomId = ChatRoomManager.getInstance().getRoomId(mode);
            ChatRoomManager.getInstance().setCurrentRoom(mode);
            joinChatRoom();
        });

        homeSearchIv.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), SkinMActivity.class);
            startActivity(intent);
        });
        // The assignment both stores the new layout choice in the field and passes it to
        // NoticeConfigManager.
        LiveEventBus.get("KEY_change_esport_Typesetting", Boolean.class).observe(MatchHomeFragment.this, isHorizontalState -> {
            NoticeConfigManager.setListTypesetting(isHorizontalSport = isHorizontalState);
        });

        // The panel is shown only when all three hold: a football tab, the
        // "FOOTBALL_DATA_TRACKING" preference (default true), and overall tracking data already
        // loaded. Any other case hides it. onTabSelect and initViewPagerInfo post this key.
        LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class)
                .observe(MatchHomeFragment.this, isFootBall -> {
                    if (isFootBall && MmkvStore.getBooleanOrDefault("FOOTBALL_DATA_TRACKING", true) && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
                        setFootballDataTracking(true);
                    } else {
                        setFootballDataTracking(false);
                    }
                });

        // Any change to followed matches refetches the followed list. Its result flows through
        // attentionDataList into the collection tracking data.
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(MatchHomeFragment.this, matchCollectEvent -> {
            //赛程关注列表改变，刷新收藏夹
            followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);
        });

        scoreTabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // A tab counts as football when its title is "足球", or when its title names a
                // cached league whose sport type is 1.
                WorldCupBean worldCupBean = WorldCupDataCache.getInstance().findByLeagueName(titleList.get(position));
                if ((worldCupBean != null && worldCupBean.getSportType() == 1) || titleList.get(position).equals("足球")) {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
                } else {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                }
                changeTopBg(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the already selected tab asks the pages to reload through
                // KEY_DataRefresh.
                LiveEventBus.get("KEY_DataRefresh", Boolean.class).post(true);
            }
        });

        LiveEventBus.get("KEY_MatchFilterEvent1", Boolean.class).observe(this, openOrCloseFilterIconObserver);

        LiveEventBus.get("key_hide_filter_button", Boolean.class).observe(this, aBoolean -> {

            // A null payload is treated as false.
            aBoolean = null == aBoolean ? false : aBoolean;

            if (!aBoolean) {
                ivMatchFilter.setVisibility(View.GONE);
            } else {
                if (mPosition > 0 || football_pos == 0) {
                    ivMatchFilter.setVisibility(View.GONE);
                    if (1 == postionType) {
                        ivMatchFilter.setVisibility(hideFootballFilter ? View.GONE : View.VISIBLE);
                    } else if (2 == postionType) {
                        ivMatchFilter.setVisibility(hideBasketballFilter ? View.GONE : View.VISIBLE);
                    }
                } else {
                    ivMatchFilter.setVisibility(View.GONE);
                }
            }
            ivMatchFilter.setVisibility(View.GONE);
        });

        ivMatchFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the esports tab, filtering is delegated to the esports page through
                // MATCH_MATCH_FILTER with an empty string. Every other tab opens the filter screen
                // with the sport type, status and date saved in ScheduleFilterState plus the
                // current tab's label text.
                if ("电竞".equals(titleList.get(mPosition))) {
                    LiveEventBus.get("MATCH_MATCH_FILTER", String.class).post("");
                } else {
                    // 赛程筛选
                    MobLiveActivity.startToMatchFilter(getActivity(), getSportType(), getSportStatus(), getMatchDate(), geTipToastString());
                }
            }
        });

        ivSortFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scoreModelSelectionView.show();
            }
        });

        scoreModelSelectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scoreModelSelectionView.hide();
            }
        });

        // With the score-model feature off, model 0 is forced both in memory and in the
        // "f_score_model" preference before the icon is chosen, so the icon matches model 0.
        if (!FeatureSwitches.isScoreModelEnabled()) {
            AppConfig.bookConfig.setScoreModel(0);
            MmkvStore.putInt("f_score_model", 0);
        }
        // Models 0, 1 and 2 each have their own icon. Any other stored value keeps the layout's
        // default image.
        if (AppConfig.bookConfig.getScoreModel() == 0) {
            ivSortFilter.setImageResource(R.drawable.z5g);
        } else if (AppConfig.bookConfig.getScoreModel() == 1) {
            ivSortFilter.setImageResource(R.drawable.zd1);
        } else if (AppConfig.bookConfig.getScoreModel() == 2) {
            ivSortFilter.setImageResource(R.drawable.zdj);
        }

        scoreModelSelectionView.setOnScoreModeSelectionListener(new ScoreModelSelectionView.OnScoreModeSelectionListener() {

            @Override
            public void onSelectionChanged(ScoreModelSelectionView.Selection2 selection, boolean canSort) {

                // The popup closes first. The icon then uses the same mode-to-drawable mapping as
                // startup.
                scoreModelSelectionView.hide();

                // update ui
                int mode = selection.mode;
                if (mode == 0) {
                    ivSortFilter.setImageResource(R.drawable.z5g);
                } else if (mode == 1) {
                    ivSortFilter.setImageResource(R.drawable.zd1);
                } else if (mode == 2) {
                    ivSortFilter.setImageResource(R.drawable.zdj);
                }
                // Lists are re-sorted through key_home_sort_event only when the selection view
                // reports that sorting applies.
                if (canSort) {
                    LiveEventBus.get("key_home_sort_event", Boolean.class).post(true);
                }
            }
        });

        tvMatchSchedule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click acts only while the text is "回查". openOrCloseFilterIconObserver and
                // onPageSelected set that text.
                if (tvMatchSchedule.getText().equals("回查")) {
                    goMatchCollectionListActivity();
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // sportType1 is reset before matching, so an index that matches no *_pos field
                // leaves it at 0. The checks run in this order and the first match wins. Example:
                // with only the football, basketball and esports tabs, titles are 足球, 篮球, 电竞, so
                // esport_pos is 2 and page 2 yields sportType1 6.
                sportType1 = 0;

                mPosition = position;

                if (position == football_pos) {
                    // 足球
                    sportType1 = 1;
                } else if (position == basketball_pos) {
                    // 篮球
                    sportType1 = 2;
                } else if (position == tennisball_pos) {
                    // 网球
                    sportType1 = 5;
                } else if (position == esport_pos) {
                    // 电竞
                    sportType1 = 6;
                } else if (position == baseball_pos) {
                    // 棒球
                    sportType1 = 3;
                } else if (position == other_pos) {
                    // 其他单项，当做网球
                    sportType1 = 5;
                }
                // The esports page posts 6 on KEY_BAR_SCOLL_TOTAST. Other pages post their own tip
                // text through showToastTipBall.
                if (position == esport_pos) {
                    LiveEventBus.get("KEY_BAR_SCOLL_TOTAST").post(6);
                } else {
                    showToastTipBall();
                }

                WorldCupBean worldCupBean = WorldCupDataCache.getInstance().findByLeagueName(titleList.get(position));

                // The sort icon appears only for football: a plain football page with no cached
                // league of that title, or a cached league whose sport type is 1. Otherwise the
                // icon is hidden and any open sort popup is closed.
                if ((sportType1 == 1 && worldCupBean == null) || (worldCupBean != null && worldCupBean.getSportType() == 1)) {
                    ivSortFilter.setVisibility(View.VISIBLE);
                } else {
                    ivSortFilter.setVisibility(View.GONE);
                    scoreModelSelectionView.hide();
                }

                rl_esport_guide.setVisibility(View.GONE);
                // setTab runs later in this method, so the IndexHolder carries the sport type that
                // was current before this page change. Baseball (3) uses KEY_FAST_ATTENTION
                // instead of KEY_MATCH_ATTENTION_EVENT.
                if (3 != postionType) {
                    LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IndexHolder.class).post(new IndexHolder(postionType));
                } else {
                    LiveEventBus.get("KEY_FAST_ATTENTION").post(new IndexHolder(postionType));
                }
                // setTab updates postionType, the IM mode and the room, then rejoins. After that
                // the selected title is saved for the schedule filter.
                setTab(position);
                String tab = titleList.get(position);
                ScheduleFilterState.saveSelectedSport(tab);

                tvMatchSchedule.setVisibility(View.GONE);

                if (getSportStatus() != 4 && worldCupBean == null) {
                    ivMatchFilter.setVisibility(View.GONE);
                } else {
                    ivMatchFilter.setVisibility(View.GONE);
                }

                ivMatchFilter.setImageResource(R.drawable.z7s);

                if ("篮球".equals(tab)) {
                    if (hideBasketballFilter || isCurLeagueTab()) {
                        ivMatchFilter.setVisibility(View.GONE);
                    } else {
                        ivMatchFilter.setVisibility(View.GONE);
                    }
                } else if ("电竞".equals(tab)) {
                    ivMatchFilter.setVisibility(View.GONE);
                    // The esports guide appears only until the "MATCH_ESPORT_GUIDE" preference is
                    // true. It hides itself after 10000 ms (10 s) and sets the flag, so it is
                    // shown at most until dismissed or timed out once.
                    if (!MmkvStore.getBoolean("MATCH_ESPORT_GUIDE")) {

                        rl_esport_guide.setVisibility(View.VISIBLE);
                        rl_esport_guide.postDelayed(() -> {
                            rl_esport_guide.setVisibility(View.GONE);
                            MmkvStore.putBoolean("MATCH_ESPORT_GUIDE", true);
                        }, 10000);
                    }
                } else if ("热门".equals(tab)) {
                    // This is the only place homeSearchIv is made visible.
                    homeSearchIv.setVisibility(View.VISIBLE);
                    ivMatchFilter.setVisibility(View.GONE);
                    ivMatchFilter.setImageResource(R.drawable.zkf);

                } else {
                    // Football, league and "其他" pages restyle the schedule button as "回查". Its
                    // visibility stays GONE from the reset above until
                    // openOrCloseFilterIconObserver shows it.
                    tvMatchSchedule.setText("回查");
                    tvMatchSchedule.setBackgroundResource(R.drawable.e9);
                    tvMatchSchedule.setTextColor(ColorUtils2.getColor(mContext, R.color.color_skin_txt));

                    if (hideFootballFilter || isCurLeagueTab()) {
                        ivMatchFilter.setVisibility(View.GONE);
                    } else if (worldCupBean == null || football_pos == 0) {
                        ivMatchFilter.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Tapping the guide dismisses it and sets the same flag as the 10 s timeout. The debounced
        // listener ignores rapid repeat taps.
        rl_esport_guide.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                rl_esport_guide.setVisibility(View.GONE);
                MmkvStore.putBoolean("MATCH_ESPORT_GUIDE", true);
            }
        });

        // This observer is bound to the view lifecycle, unlike the others, which are bound to the
        // fragment. It stops when the view is destroyed.
        LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").observe(getViewLifecycleOwner(), o -> showToastTipBall());
    }

    private void changeTopBg(int position) {
    }

    //把当前 tab 的提示文字发给首页展示
    private void showToastTipBall() {
        // Posts to MAIN_TOAST_TIP only when the current tab has a non-empty label.
        // geTipToastString is evaluated twice, once for the check and once for the post.
        if (!StringFormatUtils.isNullOrEmpty(geTipToastString())) {
            LiveEventBus.get("MAIN_TOAST_TIP", String.class).post(geTipToastString());
        }
    }

    /**
     * Records whether the "其他" tab currently stands for tennis (5) or baseball (3). It is written
     * by the KEY_MATCH_BASE_TENNIS handler and read by setTab.
     */
    private int baseAndTennisType = 5;  // 3 = 棒球, 5 = 網球

    /**
     * Defaults for the tab indices. initViewPagerInfo overwrites football_pos, basketball_pos,
     * esport_pos and other_pos with each tab's real index when it is added. Example: two league
     * tabs followed by football and basketball give football_pos 2 and basketball_pos 3.
     * tennisball_pos and baseball_pos keep these defaults.
     */
    int football_pos = 0;
    int basketball_pos = 1;
    int tennisball_pos = 3;
    int baseball_pos = 4;
    int esport_pos = 2;
    int other_pos = 5;

    /**
     * 初始化默认加载的数据
     */
    private void initViewPagerInfo() {
        // Both lists are cleared together so a rebuild stays aligned. League tabs come first. A
        // bean is added only when it is non-null and the factory returns a fragment for it, so
        // skipped beans leave no gap between titles and fragments.
        titleList.clear();
        fragments.clear();
        List<WorldCupBean> worldCupBeans = WorldCupDataCache.getInstance().getDatas();
        if (worldCupBeans != null && worldCupBeans.size() > 0) {
            for (WorldCupBean item : worldCupBeans) {
                BaseFragment fragment = WorldCupFragmentFactory.createFragment(item);
                if (item != null && fragment != null) {
                    titleList.add(item.getLeagueName());
                    fragments.add(fragment);
                }
            }
            WorldCupBean value = worldCupBeans.get(0);

            // The first league bean decides the sort icon: visible for sport type 1, hidden
            // otherwise.
            if (value.getSportType() == 1) {
                ivSortFilter.setVisibility(View.VISIBLE);
            } else {
                ivSortFilter.setVisibility(View.GONE);
            }
            ivMatchFilter.setVisibility(View.GONE);

        }
        // Each enabled tab is appended, and its index is recorded as size minus one, so the
        // indices follow insertion order.
        if (SportTabSwitches.isFootballTabEnabled()) {
            titleList.add("足球");
            fragments.add(FootballIndexFragment.newInstance());
            football_pos = titleList.size() - 1;
        }
        if (SportTabSwitches.isBasketballTabEnabled()) {
            titleList.add("篮球");
            fragments.add(BasketballIndexFragment.newInstance());
            basketball_pos = titleList.size() - 1;
        }
        if (SportTabSwitches.isEsportsTabEnabled()) {
            titleList.add("电竞");
            fragments.add(new MatchHomeESportsFragment());
            esport_pos = titleList.size() - 1;
        }
        if (OtherTabSwitch.isOtherTabEnabled()) {
            titleList.add("其他");
            fragments.add(MatchOtherFragment.newInstance());
            other_pos = titleList.size() - 1;
        }

        // 传递fragment给viewpager
        CommonFragmentStateAdapter tabPagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titleList);
        viewPager.setAdapter(tabPagerAdapter);
        scoreTabLayout.setViewPager(viewPager, titleList);

        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle. currentPage must also be a valid title index, because it is used below
        // without a bounds check.
        currentPage = getArguments().getInt("currentTab", 0);

        WorldCupBean worldCupBean = WorldCupDataCache.getInstance().findByLeagueName(titleList.get(currentPage));
        if ((worldCupBean != null && worldCupBean.getSportType() == 1) || titleList.get(currentPage).equals("足球")) {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
        } else {
            LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
        }

        // Covers a start on a plain football first page, where no league bean has set the sort
        // icon.
        if (currentPage == 0 && football_pos == 0) {
            ivSortFilter.setVisibility(View.VISIBLE);
        }

        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The size check keeps an out-of-range "currentTab" from selecting a
                        // missing page. The selected title is saved for the schedule filter.
                        if(titleList != null && !titleList.isEmpty() && titleList.size() > currentPage){
                            scoreTabLayout.onPageSelected(currentPage);
                            viewPager.setCurrentItem(currentPage);

                            String sel = titleList.get(currentPage);
                            ScheduleFilterState.getInstance();
                            ScheduleFilterState.saveSelectedSport(sel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        // Keeps every page alive once the pager has settled. Example: 4 tabs give
                        // a limit of 3. With a single tab the limit is 0, which ViewPager raises
                        // to its minimum of 1.
                        viewPager.setOffscreenPageLimit(fragments.size() - 1);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }, 500);

        }

        scoreTabLayout.setCurrentTab(currentPage);

        changeTopBg(currentPage);

    }

    private boolean isCurLeagueTab() {
        // Only the two league fragment types can answer whether a league sub-tab is active. Any
        // other page type returns false.
        Fragment fragment = ListUtils.getOrNull(fragments, mPosition);
        if (fragment != null && fragment instanceof MatchTopBasketLeagueFragment) {
            return ((MatchTopBasketLeagueFragment) fragment).isCurLeagueTab();
        } else if (fragment != null && fragment instanceof MatchTopFootballLeagueFragment) {
            return ((MatchTopFootballLeagueFragment) fragment).isCurLeagueTab();
        }
        return false;
    }

    /**
     * 加入该赛事IM聊天室
     */
    private void joinChatRoom() {
        // With the default indices, football and basketball pages join the mode 1 and mode 2 rooms
        // together, and nothing is quitted. Later pages quit the previous room, then join mRoomId
        // after 300 ms through the lifecycle handler. That join is skipped while the handler is
        // null.
        if (mPosition <= basketball_pos) {//前两个版块 足球 篮球
            BraleRiaManager.getInstance().joinRoom(ChatRoomManager.getInstance().getRoomId(1));
            BraleRiaManager.getInstance().joinRoom(ChatRoomManager.getInstance().getRoomId(2));
        } else {//其他版块 网球 电竞 其他
            if (mRoomId != mLastRoomId) {
                BraleRiaManager.getInstance().quitRoom(mLastRoomId);
            }
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BraleRiaManager.getInstance().joinRoom(mRoomId);
                    }
                }, 300);
            }

        }
    }

    /**
     * false shows the "回查" button for football, basketball, baseball and tennis (1, 2, 3, 5) and
     * hides the sort icon. The hot (-1) and esports (-2) tabs keep the button hidden. true hides
     * the button and restores the sort icon only for football.
     */
    private Observer<Boolean> openOrCloseFilterIconObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (!aBoolean) {
                tvMatchSchedule.setText("回查");

                if (postionType == 5 || postionType == 3 || postionType == 1 || postionType == 2) {
                    tvMatchSchedule.setVisibility(View.VISIBLE);
                    ivSortFilter.setVisibility(View.GONE);
                } else {
                    tvMatchSchedule.setVisibility(View.GONE);
                }
            } else {
                tvMatchSchedule.setVisibility(View.GONE);
                if (postionType == 1) {
                    ivSortFilter.setVisibility(View.VISIBLE);
                }
            }

        }
    };
    /**
     * Open height of the tracking list, starting at 340 dp. Each drag's ACTION_DOWN replaces it
     * with the panel's current height. The open animation and the drag snap-back both target it.
     */
    int llListHeight = DisplayUtils.dpToPx(340);

    @Override
    protected void initData() {

        // Both room ids start at the football room, so the first joinChatRoom has no different
        // previous room. With mPosition 0, that call joins the football and basketball rooms.
        mLastRoomId = mRoomId = ChatRoomManager.getInstance().getRoomId(1);

        joinChatRoom();

        initViewPagerInfo();

        // Requests the overall tracking data with an empty id list. The followed list is fetched
        // only for a logged-in user.
        footballMatchOutsVM.loadDataTracking(new ArrayList<>());
        if (UserSession.getUserInfo() != null) {
            followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);
        }
        // Overall data is rendered whenever it arrives non-null and the "FOOTBALL_DATA_TRACKING"
        // preference is on.
        footballMatchOutsVM.bindTeamDataTracking.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking teamDataTracking) {
                if (teamDataTracking != null) {
                    if (footballMatchOutsVM.bindTeamDataTracking.getValue() != null && MmkvStore.getBooleanOrDefault("FOOTBALL_DATA_TRACKING", true)) {
                        covertBannerAdapter(teamDataTracking);
                    }
                }
            }
        });
        footballMatchOutsVM.bindTeamDataTrackingCollection.observe(this, new Observer<TeamDataTracking>() {
            @Override
            public void onChanged(TeamDataTracking teamDataTracking) {
                if (teamDataTracking != null) {
                    // Followed-match data is rendered only while the panel is on the followed list
                    // (selectAll 2).
                    if (selectAll == 2) {
                        covertBannerAdapter(teamDataTracking);
                    }
                }
            }
        });
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> data) {
                // The followed matches' ids drive the collection tracking request. An empty list
                // shows the empty view and gives the banner an empty adapter. A null list is
                // ignored.
                if (data != null) {
                    List<Integer> list = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        list.add(data.get(i).matchId);
                    }
                    if (list.size() > 0) {
                        footballMatchOutsVM.loadDataTrackingCollection(list);
                    } else {
                        tv_empty.setVisibility(View.VISIBLE);
                        tv_content.setAdapter(new FlipperTextAdapter(new ArrayList<>(), getContext()));
                    }
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
            }
        });

    }

    /**
     * Inflates the panel layout and attaches it to the bottom of its container at full width.
     * Tapping the dim background behind the panel closes it.
     */
    private void initFootBallDataTracking() {
        ll_banner_container = findView(R.id.lfi);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.zlu, null);
        tv_content = inflate.findViewById(R.id.mk);
        recyclerView = inflate.findViewById(R.id.ljs);
        fl_banner_bg = inflate.findViewById(R.id.z8m);
        tv_empty = inflate.findViewById(R.id.zb2);
        container_bg = findViewById(R.id.zez);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        findViewById(R.id.zez).setOnClickListener(view -> closeDatatrackingDialog());
        ll_banner_container.addView(inflate, layoutParams);
        tv_content.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each banner page picks its background from the item's type description. Text
                // containing "胜", AppConstants.DRAW or "大" gets one drawable, and anything else
                // gets the other. covertBannerAdapter applies the same rule to item 0.
                TeamDataTracking.TeamDataTrackingV3 value = (TeamDataTracking.TeamDataTrackingV3) tv_content.getAdapter().getData(position);
                if (value.getTypeDes().contains("胜") || value.getTypeDes().contains(AppConstants.DRAW) || value.getTypeDes().contains("大")) {
                    fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.zvg));
                } else {
                    fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.zv7));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        inflate.findViewById(R.id.w8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationRouter.openActivityByType(10, getContext());
            }
        });

        // The "all" and "followed" selectors each come as two views, and both views of a pair are
        // toggled together. Every tap vibrates before switching lists.
        tv_all_data1 = inflate.findViewById(R.id.ln0);
        tv_all_data1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TouchVibrationManager.instance.vibrate();
                bindAdapterData(1);
            }
        });
        tv_all_data2 = inflate.findViewById(R.id.lnh);
        tv_all_data2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TouchVibrationManager.instance.vibrate();
                bindAdapterData(1);
            }
        });
        tv_collection_data1 = inflate.findViewById(R.id.lne);
        tv_collection_data1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TouchVibrationManager.instance.vibrate();
                bindAdapterData(2);
            }
        });
        tv_collection_data2 = inflate.findViewById(R.id.ln3);
        tv_collection_data2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TouchVibrationManager.instance.vibrate();
                bindAdapterData(2);
            }
        });
        // Two separate views open the panel.
        findView(R.id.lna).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatatrackingDialog();
            }
        });
        findView(R.id.o3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatatrackingDialog();
            }
        });

        inflate.findViewById(R.id.lns).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDatatrackingDialog();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        flDatatracking = findView(R.id.lnk);
        // Drag-to-dismiss on the panel handle. ACTION_DOWN records the raw position and the
        // panel's current height. A downward move shrinks the height by the drag distance, floored
        // at 0: for example, 900 px dragged 300 px becomes 600 px. Upward moves are ignored.
        inflate.findViewById(R.id.lnc).setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录按下时的坐标
                        downX = event.getRawX();
                        downY = event.getRawY();

                        llListHeight = flDatatracking.getHeight();

                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 获取当前坐标
                        float currentY = event.getRawY();
                        float moveY = event.getRawY() - downY;
                        if (moveY > 0) {
                            ViewGroup.LayoutParams layoutParams1 = flDatatracking.getLayoutParams();
                            layoutParams1.height = (llListHeight - moveY) > 0 ? (int) (llListHeight - moveY) : 0;
                            flDatatracking.setLayoutParams(layoutParams1);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        float downX1 = event.getRawX() - downX;
                        float rawY = event.getRawY() - downY;
                        // 向下拖动足够距离且以竖直方向为主时关闭
                        if ((event.getRawY() - downY) > DisplayUtils.dpToPx(100) && Math.abs(rawY) > Math.abs(downX1)) {
                            closeDatatrackingDialog();
                        } else {
                            ViewAnimHelper.animateHeight(flDatatracking, flDatatracking.getHeight(), llListHeight, 200, null);
                        }
                        downX = 0;
                        downY = 0;
                        break;
                }
                // Returning true consumes every event, so the whole gesture stays with this
                // handle.
                return true;
            }
        });
        // The panel starts on the "all" list.
        bindAdapterData(1);
    }

    /**
     * 1全部  2收藏夹
     *
     * @param type
     */
    private void bindAdapterData(int type) {
        // A logged-out user keeps the previous selectAll, even though the selector highlight still
        // changes for type 1.
        if (UserSession.getUserInfo() != null) {
            selectAll = type;
        }

        if (type == 1) {
            tv_all_data1.setSelected(true);
            tv_all_data2.setSelected(true);

            tv_collection_data1.setSelected(false);
            tv_collection_data2.setSelected(false);

            // Only the "all" branch checks for a missing view model, and it exits after updating
            // the highlight.
            if (footballMatchOutsVM == null) return;

            if (footballMatchOutsVM.bindTeamDataTracking != null && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
                TeamDataTracking value = footballMatchOutsVM.bindTeamDataTracking.getValue();
                covertBannerAdapter(value);
            }
        } else {
            // Logged-out users are sent to login with request code 3004 and nothing else changes.
            // On RESULT_OK, onActivityResult refetches the followed list.
            if (UserSession.getUserInfo() == null) {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getActivity(), 3004);
                return;
            }

            // The refetch result reaches the panel later through attentionDataList and the
            // collection observer. Any collection data already cached is rendered right away
            // below.
            followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);

            tv_all_data1.setSelected(false);
            tv_all_data2.setSelected(false);

            tv_collection_data1.setSelected(true);
            tv_collection_data2.setSelected(true);
            if (footballMatchOutsVM.bindTeamDataTrackingCollection != null && footballMatchOutsVM.bindTeamDataTrackingCollection.getValue() != null) {
                TeamDataTracking value = footballMatchOutsVM.bindTeamDataTrackingCollection.getValue();
                covertBannerAdapter(value);
            }
        }
    }

    private void covertBannerAdapter(TeamDataTracking value) {

        // Re-evaluates panel visibility with the same conditions as the KEY_FOOTBALL_TAB_CHANGE
        // handler before rendering.
        if (isFootBallTab() && MmkvStore.getBooleanOrDefault("FOOTBALL_DATA_TRACKING", true) && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
            setFootballDataTracking(true);
        } else {
            setFootballDataTracking(false);
        }

        ArrayList<TeamDataTracking.TeamDataTrackingV3> teamDataTrackingV3s = FootballDataTracking.INSTANCE.buildTrackingList(value);

        recyclerView.setAdapter(new DatatrackingListAdapter(teamDataTrackingV3s));

        // A null or empty list hides the list and shows the empty view, and hides the banner as
        // well.
        if (teamDataTrackingV3s == null || teamDataTrackingV3s.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        }
        recyclerView.setAdapter(new DatatrackingListAdapter(teamDataTrackingV3s));

        if (teamDataTrackingV3s == null || teamDataTrackingV3s.size() == 0) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
        }

        // The banner is not swipeable by hand and auto-plays through the items. The background is
        // set from item 0 because the page-change listener only fires on later pages.
        tv_content.setUserInputEnabled(false);
        tv_content.setAdapter(new FlipperTextAdapter(teamDataTrackingV3s, getContext()));
        tv_content.start();//设置自动加载后自动轮训
        if (tv_content.getAdapter().getItemCount() != 0) {
            TeamDataTracking.TeamDataTrackingV3 value1 = (TeamDataTracking.TeamDataTrackingV3) tv_content.getAdapter().getData(0);
            if (value1.getTypeDes().contains("胜") || value1.getTypeDes().contains(AppConstants.DRAW) || value1.getTypeDes().contains("大")) {
                fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.zvg));
            } else {
                fl_banner_bg.setBackground(getResources().getDrawable(R.drawable.zv7));
            }
        }
    }

    private void setFootballDataTracking(boolean status) {
        if (status) {
            ll_banner_container.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtils.dpToPx(0);
        } else {
            ll_banner_container.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
            layoutParams.bottomMargin = DisplayUtils.dpToPx(0);
        }

        // Example: status true posts false on KEY_MAIN_TAB_SHADOW, so other screens hide the tab
        // shadow while the panel is active.
        isShowTabShadow = !status;

        //bus其他界面使用
        LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(isShowTabShadow);
    }

    private void closeDatatrackingDialog() {
        // Fades the background from 1.0 to 0.2 while the list shrinks to 0 over 200 ms. At the end
        // the two header views swap back, the background is hidden with its alpha reset to 1, and
        // the list's layout height returns to llListHeight for the next open.
        ViewAnimHelper.fadeAlpha(container_bg, 1.0f, 0.2f, 200, null);
        ViewAnimHelper.animateHeight(flDatatracking, flDatatracking.getHeight(), 0, 200, new ViewAnimListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                findView(R.id.ln4).setVisibility(View.GONE);
                findView(R.id.lns).setVisibility(View.VISIBLE);
                container_bg.setVisibility(View.GONE);
                container_bg.setAlpha(1.0f);

                ViewGroup.LayoutParams layoutParams1 = flDatatracking.getLayoutParams();
                layoutParams1.height = llListHeight;
                flDatatracking.setLayoutParams(layoutParams1);
            }
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Both view models come from BaseFragment's getViewModel. initData and the listeners
        // dereference them.
        footballMatchOutsVM = getViewModel(FootballMatchOutsVM.class);
        followedVM = getViewModel(FollowedVM.class);
    }

    @Override
    protected void initView() {
        // The handler is created before any code that posts delayed work, so those posts are not
        // skipped.
        handler = new LifecycleHandler(this);

        rlSkinLayout = findView(R.id.lgq);
        viewPager = findView(R.id.sb);
        scoreTabLayout = findView(R.id.lgp);
        scoreModelSelectionView = findView(R.id.lga);
        rl_esport_guide = findView(R.id.lge);
        ivMatchFilter = findView(R.id.lgm);
        tvMatchSchedule = findView(R.id.lg0);
        homeSearchIv = findView(R.id.lgs);
        ivSortFilter = findView(R.id.lg8);

        postionType = 1;

        // The filter is allowed only when the main filter switch is on and either the variant or
        // the fallback switch is on. hideFootballFilter stores the opposite.
        boolean b = FeatureSwitches.isFilterFeatureOn() && (FeatureSwitches.isFilterVariantOn() || FeatureSwitches.isFilterFallbackOn());
        hideFootballFilter = !b;
        ivMatchFilter.setVisibility(b ? View.VISIBLE : View.GONE);
        ivSortFilter.setVisibility(View.VISIBLE);

        ivMatchFilter.setVisibility(View.GONE);

        rlSkinLayout.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);

        // The panel is built last, after the pager and the other views above are bound.
        initFootBallDataTracking();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 3004 is the login request started by bindAdapterData for the followed list. A
                // successful login refetches that list.
                case 3004:
                    //赛程关注列表改变，刷新收藏夹
                    followedVM.getMatchAttention(1, 1, -1, RefreshType.TIMER_LOADING);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnects the chat manager when this fragment is destroyed.
        BraleRiaManager.getInstance().disconnect();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reposts the shadow state when the fragment becomes visible again, because other screens
        // may have changed it while this one was hidden.
        if (!hidden) {
            LiveEventBus.get("KEY_MAIN_TAB_SHADOW", Boolean.class).post(isShowTabShadow);
        }
    }

    @Override
    public void onNetworkChanger(boolean isNetAvaible) {
        super.onNetworkChanger(isNetAvaible);
        BraleRiaManager.getInstance().onNetworkChanged(isNetAvaible);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a football tab, when the panel exists and the preference is on, the panel is shown
        // again and re-renders whichever list selectAll names, if that list has loaded. Otherwise
        // the panel is hidden.
        if (isFootBallTab() && recyclerView != null && MmkvStore.getBooleanOrDefault("FOOTBALL_DATA_TRACKING", true)) {
            setFootballDataTracking(true);
            if (selectAll == 1 && footballMatchOutsVM.bindTeamDataTracking.getValue() != null) {
                covertBannerAdapter(footballMatchOutsVM.bindTeamDataTracking.getValue());
            } else if (selectAll == 2 && footballMatchOutsVM.bindTeamDataTrackingCollection.getValue() != null) {
                covertBannerAdapter(footballMatchOutsVM.bindTeamDataTrackingCollection.getValue());
            }
        } else {
            setFootballDataTracking(false);
        }

        //启用切换 tab 的触感
        TouchVibrationManager.instance.attachFeedback(scoreTabLayout);

    }

    private void openDatatrackingDialog() {
        // Opening is the reverse of closeDatatrackingDialog: it fades the background from 0.2 to
        // 1, shows the ln4 header and hides lns, then grows the list from 0 to llListHeight over
        // 200 ms.
        ViewAnimHelper.fadeAlpha(container_bg, 0.2f, 1f, 200, null);
        findView(R.id.ln4).setVisibility(View.VISIBLE);
        findView(R.id.lns).setVisibility(View.GONE);
        container_bg.setVisibility(View.VISIBLE);
        ViewAnimHelper.animateHeight(flDatatracking, 0, llListHeight, 200, new ViewAnimListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                container_bg.setAlpha(1.0f);
            }
        });
    }

    private void goMatchCollectionListActivity() {
        // Opens the follow-list screen for the sport in postionType.
        LiveAnchorActivity.start(getActivity(), postionType);
    }

    private void sendUmengPageEvent(int position) {
        // An index past the titles sends nothing. Only the hot, football, basketball and esports
        // titles map to a tag, and any other title passes an empty tag.
        if (titleList.size() <= position) {
            return;
        }
        String tab = titleList.get(position);
        String tag = "";
        if ("热门".equals(tab)) {
            tag = "首页-赛事-热门";
        } else if ("足球".equals(tab)) {
            tag = "首页-赛事-足球";
        } else if ("篮球".equals(tab)) {
            tag = "首页-赛事-篮球";
        } else if ("电竞".equals(tab)) {
            tag = "首页-赛事-电竞";
        }

        UmengUtil.pageEvent1(getContext(), tag);
    }

    private void setTab(int position) {
        // mLastRoomId is saved before the bounds check, so even an out-of-range call moves the
        // current room into it.
        mLastRoomId = mRoomId;
        if (titleList.size() <= position) {
            return;
        }
        String tab = titleList.get(position);
        // Each sport title sets the IM mode, the room id, the current room and postionType
        // together. "热门" only sets postionType -1 and keeps the previous room. League titles match
        // no branch and keep the previous sport and room.
        if ("足球".equals(tab)) {
            ImConfig.setCurrentMode(1);
            mRoomId = ChatRoomManager.getInstance().getRoomId(1);
            ChatRoomManager.getInstance().setCurrentRoom(1);
            postionType = 1;
        } else if ("篮球".equals(tab)) {
            ImConfig.setCurrentMode(2);
            mRoomId = ChatRoomManager.getInstance().getRoomId(2);
            ChatRoomManager.getInstance().setCurrentRoom(2);
            postionType = 2;
        } else if ("电竞".equals(tab)) {
            postionType = -2;
            ImConfig.setCurrentMode(104);
            mRoomId = ChatRoomManager.getInstance().getRoomId(104);
            ChatRoomManager.getInstance().setCurrentRoom(104);
        } else if ("热门".equals(tab)) {
            postionType = -1;
        } else if ("其他".equals(tab)) {
            // 网球/棒球
            if (baseAndTennisType == 5) {
                ImConfig.setCurrentMode(5);
                mRoomId = ChatRoomManager.getInstance().getRoomId(5);
                ChatRoomManager.getInstance().setCurrentRoom(5);
                postionType = 5;
            } else if (baseAndTennisType == 3) {
                ImConfig.setCurrentMode(3);
                mRoomId = ChatRoomManager.getInstance().getRoomId(3);
                ChatRoomManager.getInstance().setCurrentRoom(3);
                postionType = 3;
            }
        } else if ("网球".equals(tab)) {
            ImConfig.setCurrentMode(5);
            mRoomId = ChatRoomManager.getInstance().getRoomId(5);
            ChatRoomManager.getInstance().setCurrentRoom(5);
            postionType = 5;
        } else if ("棒球".equals(tab)) {
            ImConfig.setCurrentMode(3);
            mRoomId = ChatRoomManager.getInstance().getRoomId(3);
            ChatRoomManager.getInstance().setCurrentRoom(3);
            postionType = 3;
        }

        // The title is persisted and the sport is saved for the schedule filter. Analytics, a
        // score refresh event and the room switch follow, in that order.
        MmkvStore.putString("CUR_HOME_TAB_NAME", tab);

        ScheduleFilterState.getInstance().setSettingsType(postionType);

        sendUmengPageEvent(position);
        LiveEventBus.get("KEY_TimeToRefreshScoreData", RefreshRateEvent.class).post(new RefreshRateEvent());
        joinChatRoom();
    }


    //获取筛选的比赛日期
    private String getMatchDate() {
        return ScheduleFilterState.getInstance().getSettings().matchDate;
    }

    //当前tab位置获取位置名字
    private String geTipToastString() {
        // For the selected page's index, scans every fragment for that page's type and returns its
        // label text. The football branch returns the first match immediately. The other branches
        // keep the last match. The result is "" when the list holds no fragment of that type.
        String filterName = "";
        if (mPosition == football_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchTopFootballLeagueFragment) {
                    return ((MatchTopFootballLeagueFragment) fragment).getTabText();
                }
            }
        } else if (mPosition == basketball_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchTopBasketLeagueFragment) {
                    filterName = ((MatchTopBasketLeagueFragment) fragment).getTabText();
                }
            }
        } else if (mPosition == esport_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchHomeESportsFragment) {
                    filterName = ((MatchHomeESportsFragment) fragment).getTabText();
                }
            }
        } else if (mPosition == other_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MatchOtherFragment) {
                    filterName = ((MatchOtherFragment) fragment).getTabText();
                }
            }
        } else if (mPosition == tennisball_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof TennisIndexFragment) {
                    filterName = ((TennisIndexFragment) fragment).getTabText();
                }
            }
        } else if (mPosition == basketball_pos) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseballIndexFragment) {
                    filterName = ((BaseballIndexFragment) fragment).getTabText();
                }
            }
        }
        return filterName;
    }


    //获取赛事类型 1足球  2篮球  3棒球 5网球 6电竞
    private int getSportType() {
        return ScheduleFilterState.getInstance().getSettings().sportType;
    }

    //获取赛事状态
    private int getSportStatus() {
        return ScheduleFilterState.getInstance().getSettings().sportStatus;
    }

}
