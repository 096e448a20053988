/*
 * Abstract fragment that shows a tab strip over a ViewPager of score list pages, which subclasses
 * supply together with their titles and sport type. The currently selected position is kept in
 * itemIndex. A page change stores filter settings for that page in the shared ScheduleFilterState,
 * refreshes the page and posts bus events. A badge shows the followed-match count read from the
 * local follow cache; it is recounted after event-bus notices and after follow-list loads from
 * FollowedVM. initData uses the handler and followedVM, so initVM has to run before it.
 */
package com.talvitia.sports.gsb.ui.score.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.config.ApiClient;
import app.data.cache.FollowCache;
import app.config2.AppConfig;
import app.feature.FlagGroupE;
import app.schedule2.NavigationRouter;
import app.schedule.ScheduleFilterState;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.data.match.MatchScheduleListItemBean;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.api.bean.ScoreLeagueTabBean;
import com.talvitia.sports.common.base.BaseFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb.R;
import com.talvitia.sports.gsb.ui.match.vm.FollowedVM;
import com.talvitia.sports.gsb.ui.match.vm.RefreshType;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import match.data.IndexHolder;
import match.data.MatchCollectEvent;
import match.data.Point3;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

public abstract class BaseIndexFragment extends BaseFragment {

    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPagerScore;
    private PlaceholderView placeholder;
    /**
     * Holds the pages in tab order; it is cleared and refilled in initData, and onPageSelected and
     * getCurFragment index into it by position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Position of the selected page. It starts at 0 to match the first page shown in initData and
     * changes only in onPageSelected.
     */
    private int itemIndex = 0;


    /**
     * initData passes this list and getFragments() to the adapter together, so the two should list
     * the same pages in the same order.
     */
    protected abstract List<String> getTitles();

    protected abstract List<BaseScoreListFragment> getFragments();

    /**
     * Created in initVM; initData and the login/logout observers request follow data from it, and
     * observeEvent listens for its results.
     */
    protected FollowedVM followedVM;

    @Override
    protected int getLayoutId() {
        return R.layout.z1i;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void initVM() {
        super.initVM();
        // initData posts a delayed task on this handler, so it must exist before initData runs.
        handler = new LifecycleHandler(this);
        followedVM = getViewModel(FollowedVM.class);
        followedVM.setOwner(this);
    }

    @Override
    protected void initView() {
        getView().setBackgroundColor(Color.TRANSPARENT);
        getView().setBackgroundColor(AppUtils.getColor2(R.color.transparent));
        viewPagerScore = findView(R.id.s2n);
        slidingTabLayout = findView(R.id.av);
        // With snapping on, tapping a tab switches page without a smooth scroll.
        slidingTabLayout.setSnapOnTabClick(true);
        placeholder = findView(R.id.l9);
        attentionCountTv = findView(R.id.zip);
        ivMatchFilter = findView(R.id.lgm);
        // 设置按钮
        View fl_menu = findView(R.id.ziq);
        // Subclasses decide whether the settings button appears; a tap opens a screen chosen by
        // sport type.
        fl_menu.setVisibility(showSettingBtn() ? View.VISIBLE : View.GONE);
        fl_menu.setOnClickListener(view -> {
            NavigationRouter.openActivityByType(getSportType(), getActivity());
        });
        slidingTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Each tab selection made through the tab strip posts true on this key; swipes
                // reach onPageSelected instead.
                LiveEventBus.get("KEY_SCORE_FOOT_BASKET_TOAST").post(true);
            }
        });
    }

    /**
     * 重新绘制红点数量显示
     *
     * @param count：用户关注数量
     */
    protected void updateAttentionCount(int count) {
        // The badge is shown only for a positive count while the followed tab (attIndex) is not
        // selected. Example: count 150 on page 0 shows "99+"; count 0 keeps it hidden with text
        // "0".
        if (count > 0 && itemIndex != attIndex()) {
            setAttentionCountTvVisible(true);
        } else {
            setAttentionCountTvVisible(false);
        }

        if (count > 99) {
            attentionCountTv.setText("99+");
        } else {
            attentionCountTv.setText(String.valueOf(count));
        }

        // A count of zero or less always ends hidden, whichever branch ran above.
        if (count <= 0) {
            setAttentionCountTvVisible(false);
        }
    }

    /**
     * Used to filter bus events and for cache lookups; type 1 takes separate branches in initData
     * and onPageSelected.
     */
    protected abstract int getSportType();

    @Override
    protected void initData() {
        // Clearing first keeps a repeated initData from adding the pages a second time.
        titles.clear();
        fragments.clear();

        titles.addAll(getTitles());
        fragments.addAll(getFragments());

        CommonFragmentStateAdapter adapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments, titles);
        viewPagerScore.setAdapter(adapter);

        slidingTabLayout.setViewPager(viewPagerScore, titles);
        // Starts on page 0, which matches the initial itemIndex.
        viewPagerScore.setCurrentItem(0, false);

        //填充关注数量
        loadLocalAttentionCount();
        // Until this runs the pager keeps its default offscreen limit; after 500 ms every page
        // stays created once built, so switching tabs does not recreate list pages.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPagerScore.setOffscreenPageLimit(fragments.size());
            }
        }, 500);

        // Sport type 1 skips this initial follow request; other types ask for the follow list
        // without a loading indicator.
        if (getSportType() != 1) {
            followedVM.getMatchAttention(getSportType(), getSortType(), -1, RefreshType.NO_LOADING);
        }

    }

    private Handler handler;

    //ViewPager内容发生变化之后，刷新对应页面
    @Override
    protected void bindEvent() {
        // Every subscription is tied to this fragment's lifecycle through observe(this, ...).
        LiveEventBus.get("KEY_MATCH_ATTENTION_EVENT", IndexHolder.class).observe(this, this::matchAttentionEvent);
        LiveEventBus.get("KEY_ATTENTION_COUNT_EVENT", Point3.class).observe(this, this::attentionCountEvent);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, logoutEventBusObserver);
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, loginEventBusObserver);
        LiveEventBus.get("KEY_MatchCollectEvent", MatchCollectEvent.class).observe(this, new Observer<MatchCollectEvent>() {
            @Override
            public void onChanged(MatchCollectEvent event) {
                loadLocalAttentionCount();
            }
        });

        LiveEventBus.get("inthe_score", Boolean.class).observe(this, aBoolean -> {
            // A null payload counts as false before the ready flag is stored.
            aBoolean = aBoolean == null ? false : aBoolean;
            ScheduleFilterState.getInstance().setReady(aBoolean);
        });

        viewPagerScore.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // For sport type 1, positions 0, 1, 2 and 5 post true and the others post false;
                // every other sport type always posts false.
                if (getSportType() == 1 && (position == 0 || position == 1 || position == 2 || position == 5)) {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(true);
                } else {
                    LiveEventBus.get("KEY_FOOTBALL_TAB_CHANGE", Boolean.class).post(false);
                }
                // Keeps the last selected position in MMKV under this key.
                MmkvStore.putInt("KEY_MAIN_SCORE_FOOTBALL_TBA_SELECTED", position);
                Fragment currentFragment = fragments.get(position);
                // Updated before the badge and filter-button logic below, because both read
                // itemIndex.
                itemIndex = position;
                // The flag is true only on the first page.
                LiveEventBus.get("SCORE_HOT_TENNIS_FLAG", Boolean.class).post(position == 0 ? true : false);
                if (currentFragment != null) {
                    if (currentFragment instanceof BaseScoreListFragment) {
                        BaseScoreListFragment scoreListFragment = (BaseScoreListFragment) currentFragment;
                        String date = scoreListFragment.getCurrentDate();

                        // The shared filter state gets the page's index, the sport type, a value
                        // mapped from the position and the page's date, all before that page
                        // refreshes.
                        ScheduleFilterState.getInstance().getSettings().currIndex = scoreListFragment.index;

                        ScheduleFilterState.getInstance().setSettingsType(getSportType());
                        // Mapping for types 1 and 2: position 0→0, 1→5, 2→2, 3→1, 4→3. For other
                        // types: 0 and 1→0, 2→1, 3→3. Positions not listed leave the previous
                        // value, so type 2 at position 3 stores 1 and position 5 keeps the old
                        // value.
                        if (getSportType() == 1 || getSportType() == 2) {
                            if (position == 0) {
                                ScheduleFilterState.getInstance().setSettingsValue(0);
                            } else if (position == 2) {
                                ScheduleFilterState.getInstance().setSettingsValue(2);
                            } else if (position == 3) {
                                ScheduleFilterState.getInstance().setSettingsValue(1);
                            } else if (position == 4) {
                                ScheduleFilterState.getInstance().setSettingsValue(3);
                            } else if (position == 1) {
                                ScheduleFilterState.getInstance().setSettingsValue(5);
                            }
                        } else {
                            if (position == 0 || position == 1) {
                                ScheduleFilterState.getInstance().setSettingsValue(0);
                            } else if (position == 2) {
                                ScheduleFilterState.getInstance().setSettingsValue(1);
                            } else if (position == 3) {
                                ScheduleFilterState.getInstance().setSettingsValue(3);
                            }
                        }
                        ScheduleFilterState.getInstance().setSettingsTime(date);
                        scoreListFragment.refreshData(RefreshType.TAB_LOADING);
                        // Runs after itemIndex is set, so the filter-button decision uses the new
                        // page.
                        notifyByTabChangeToIvMatchFilter();
                    }
                }

                // On the followed tab the badge is hidden and false is posted. Elsewhere true is
                // posted, and the badge shows only if its text is non-blank and not "0", so "99+"
                // stays visible.
                if (position == attIndex()) {
                    setAttentionCountTvVisible(false);
                    LiveEventBus.get("KEY_MatchFilterEvent1").post(Boolean.FALSE);
                } else {
                    LiveEventBus.get("KEY_MatchFilterEvent1").post(Boolean.TRUE);
                    String attentionCountText = attentionCountTv.getText().toString();
                    if (TextUtils.isEmpty(attentionCountText) ||
                            attentionCountText.trim().length() <= 0 ||
                            "0".equals(attentionCountText)) {
                        setAttentionCountTvVisible(false);
                    } else {
                        setAttentionCountTvVisible(true);
                    }
                }

            }
        });


    }

    public void attentionCountEvent(Point3 point) {
        // Only events whose y equals this sport type and whose z is -1 update the badge, using x
        // as the count. Example: (12, sport type, -1) shows 12.
        if (point.y == getSportType()) {
            if (attentionCountTv != null) {
                if (point.z == -1) {
                    updateAttentionCount(point.x);
                }
            }
        }
    }

    /**
     * The default positions are 5 for the followed tab and 1 for the hot tab; subclasses may
     * override them. Badge visibility and the filter button both use these positions.
     */
    protected int attIndex() {
        return 5;
    }

    protected int hotIndex() {
        return 1;
    }

    private ImageView ivMatchFilter;

    private TextView attentionCountTv;

    protected int getSortType() {
        // Yields sort type 1 when the app config sorts by league, otherwise 2.
        return AppConfig.config.isLeagueSort() ? 1 : 2;
    }


    /**
     * 登录事件监听：刷新用户关注列表
     */
    private Observer<UserInfo> loginEventBusObserver = new Observer<UserInfo>() {
        @Override
        public void onChanged(UserInfo userInfo) {
            // After a login the follow list is requested again, unless the followed tab is
            // showing.
            if (itemIndex != attIndex()){
                followedVM.getMatchAttention(getSportType(), getSortType(), getLayoutId(), RefreshType.NO_LOADING);
            }
        }
    };

    private Observer<LogoutEvent> logoutEventBusObserver = new Observer<LogoutEvent>() {
        @Override
        public void onChanged(LogoutEvent userInfo) {
            // On logout the badge is hidden at once, and the same conditional refetch as on login
            // follows.
            setAttentionCountTvVisible(false);
            if (itemIndex != attIndex()){
                followedVM.getMatchAttention(getSportType(), getSortType(), getLayoutId(), RefreshType.NO_LOADING);
            }
        }
    };

    protected abstract boolean showSettingBtn();

    /**
     * 展示关注数
     *
     * @param visible
     */
    private void setAttentionCountTvVisible(boolean visible) {
        if (attentionCountTv != null) {
            // The badge can be shown only when FlagGroupE.isOption09() is true and this is not a
            // league tab; otherwise it is set to GONE whatever the argument. The null check covers
            // calls made before initView finds the view.
            if (FlagGroupE.isOption09() && !isLeagueTab()) {
                //如果展示，则显示数量；
                if (visible) {
                    attentionCountTv.setVisibility(View.VISIBLE);
                } else {
                    attentionCountTv.setVisibility(View.GONE);
                }
            } else {
                attentionCountTv.setVisibility(View.GONE);
            }
        }
    }

    public int getCurItemIndex() {
        return itemIndex;
    }


    public Fragment getCurFragment() {
        // Returns null when itemIndex is past the list. Example: before initData fills it, the
        // list is empty and index 0 gives null.
        if (fragments.size() <= itemIndex) {
            return null;
        }
        return fragments.get(itemIndex);
    }

    public String getTabText() {
        // Same bounds rule as getCurFragment, applied to the titles.
        if (titles.size() <= itemIndex) {
            return null;
        }
        return titles.get(itemIndex);
    }

    /**
     * The base class returns false. An override that returns true hides the badge and also counts
     * for isNeedIvMatchFilter.
     */
    public boolean isLeagueTab() {
        return false;
    }

    protected abstract List<ScoreLeagueTabBean> getTitlesLeague();

    @SuppressLint("CheckResult")
    protected void loadLocalAttentionCount() {

        // The cache is read on a single background thread. A logged-in user is looked up by user
        // id and a guest by device id, with the other id passed empty. The count is applied on the
        // main thread, and a null list counts as 0.
        Observable.just("")
                .subscribeOn(Schedulers.single())
                .map(new Function<String, List<String>>() {
                    @Override
                    public List<String> apply(String obj) {
                        String usrId = "";
                        String deviceId = "";
                        UserInfo userInfo = UserSession.getUserInfo();
                        if (userInfo != null) {
                            usrId = ApiClient.loadUserId();
                        } else {
                            deviceId = ApiClient.getDeviceId();
                        }
                        return FollowCache.listAllFollowed(usrId, deviceId, getSportType());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<String>>() {
                    @Override
                    public void accept(List<String> s) throws Exception {
                        updateAttentionCount(null == s ? 0 : s.size());
                    }
                });

    }


    public View getTabView() {
        return slidingTabLayout;
    }

    public void matchAttentionEvent(IndexHolder holder) {
        // When the event's index equals this sport type, the pager jumps to page 0 without
        // animation.
        if (holder.index == getSportType()) {
            viewPagerScore.setCurrentItem(0, false);
        }
    }

    /**
     * 判断当前tab是否 "收藏"、"热门"或联赛tab
     */
    public boolean isNeedIvMatchFilter() {
        // With the default indices this is true on positions 5 and 1, and on any page of a league
        // tab.
        return itemIndex == attIndex() || itemIndex == hotIndex()||isLeagueTab();
    }

    /**
     * tab 状态改变
     */
    public void notifyByTabChangeToIvMatchFilter() {

        // Posts false on key_hide_filter_button for the followed, hot and league tabs, and true on
        // every other tab.
        if (isNeedIvMatchFilter()) {
            LiveEventBus.get("key_hide_filter_button").post(false);
        } else {
            LiveEventBus.get("key_hide_filter_button").post(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Touch vibration feedback is attached to the tab strip on each resume.
        TouchVibrationManager.INSTANCE.attachFeedback(slidingTabLayout);
    }

    @Override
    @CallSuper
    protected void observeEvent() {
        super.observeEvent();
        // A successful follow-list load triggers a fresh count from the local cache; the delivered
        // list's own size is not used. Failures go to the parent handler.
        followedVM.attentionDataList.observe(this, new LiveDataObserver<List<MatchScheduleListItemBean>>() {
            @Override
            public void onSuccess(List<MatchScheduleListItemBean> data) {
                loadLocalAttentionCount();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
            }
        });

    }
}
