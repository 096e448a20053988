/*
 * Builds the information tabs from labels delivered by InfoTabVM. initData shows the loading state
 * and asks the view model to load; the observer set in bindEvent then shows an empty or error
 * placeholder, or passes the labels to adapterTab. adapterTab turns the labels into title and
 * fragment pairs in a background task, dropping those whose gate is off. On the result callback it
 * installs a new adapter, page and tab listeners and the offscreen limit. The error placeholder's
 * retry calls initData again, so the whole chain can run more than once.
 */
package com.talvitia.sports.gsb1;

import feature.DeviceGate;
import feature.ModeGate;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.rxjava.RxJavaUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.base.CommonFragmentStateAdapter;
import com.talvitia.sports.common.base.H5WebFragment;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.gsb1.ui.home.bean.TabEntity;
import com.talvitia.sports.gsb1.ui.home.view.InfoHotListFragment;
import com.talvitia.sports.gsb1.ui.home.view.InfoNewsListFragment;
import com.talvitia.sports.gsb1.ui.home.view.InfoVideoListFragment;
import com.talvitia.sports.gsb1.ui.home.vm.InfoTabVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.micro_video.fragment.ObriBexHomeFragment;

import task.BackgroundTask;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

@Route(path = "/INFORMATION/MainInformationFragment")
public class MainInformationFragment extends BaseRefreshFragment  {

    /**
     * Obtained in initVM; bindEvent observes its tabData, so initVM must run before bindEvent.
     */
    private InfoTabVM infoTabVM;

    private PlaceholderView placeholder;

    private SlidingTabLayout tabLayout;

    private ViewPager viewPager;
    /**
     * Replaced by a new list on every adapterTab run; both doInBackground and addInfoNewsPages
     * append to it.
     */
    private ArrayList<Fragment> fragmentList;
    private CommonFragmentStateAdapter fragmentAdapter;
    /**
     * Parallel to fragmentList: every add pairs one title with one fragment, so the tab strip and
     * the adapter see the same index for the same tab.
     */
    private ArrayList<String> titleList;
    /**
     * Kept so the listener from a previous build can be removed before a new one is added.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private LifecycleHandler handler = new LifecycleHandler(this);

    public static MainInformationFragment newInstance() {
        return new MainInformationFragment();
    }

    /**
     * Runs the label-to-page conversion in a BackgroundTask through RxJavaUtils and applies the
     * result in onResult. A retry after an error leads back here, so the pager can be rebuilt
     * several times.
     */
    private void adapterTab(List<TabEntity.CustomLablesBean> customLables) {
        try {
            RxJavaUtils.subscribe(new BackgroundTask<List<TabEntity.CustomLablesBean>, String>(customLables) {
                @Override
                public String doInBackground(List<TabEntity.CustomLablesBean> input) {
                    // Fresh lists on each run, so pages from an earlier build are not carried
                    // over.
                    fragmentList = new ArrayList<>();
                    titleList = new ArrayList<>();
                    // A null input yields empty lists; onResult then installs an adapter with no
                    // pages.
                    if (input == null) {
                        return "";
                    }
                    for (TabEntity.CustomLablesBean tabBean : input) {
                        String name = tabBean.getName();
                        String id = tabBean.getId();
                        int lableType = tabBean.getLableType();
                        String categoryId = tabBean.getCategoryId();
                        String mediaType = tabBean.getMediaType();
                        String sportType = tabBean.getSportType();
                        String jumpUrl = tabBean.getJumpUrl();

                        // The label with id "29" is handled before the switch: it becomes an
                        // ObriBexHomeFragment page only when DeviceGate allows it, and continue
                        // keeps it from becoming any other page type.
                        if ("29".equalsIgnoreCase(tabBean.getId())) {
                            if (DeviceGate.isObriBexEnabled()) {
                                titleList.add(tabBean.getName());
                                fragmentList.add(ObriBexHomeFragment.newInstance());
                            }
                            continue;
                        }

                        switch (lableType) {
                            case 0:         //文章
                                // Within articles, mediaType "1" becomes a video list only when
                                // the video-list gate is on; otherwise the label gets no tab. Any
                                // other mediaType goes through the name gates in addInfoNewsPages.
                                if ("1".equals(mediaType)) {
                                    //视频
                                    if (ModeGate.isVideoListEnabled()) {
                                        titleList.add(isNotNull(name));
                                        fragmentList.add(InfoVideoListFragment.newInstance(id, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
                                    }
                                } else {
                                    addInfoNewsPages(titleList, name, id, lableType, categoryId, mediaType, sportType);
                                }
                                break;
                            case 1:                 //WebView
                                // Web tabs have no gate; the jump URL is passed as given.
                                titleList.add(isNotNull(name));
                                fragmentList.add(H5WebFragment.newInstance(jumpUrl));
                                break;
                            default:                        //原生热点新闻
                                // With this gate off, labels of any other lableType get no tab.
                                if (ModeGate.isHotListEnabled()) {
                                    titleList.add(isNotNull(name));
                                    fragmentList.add(InfoHotListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
                                }
                                break;
                        }
                    }
                    // The returned string carries no data; the built lists reach onResult through
                    // the fields.
                    return "";
                }

                @Override
                public void onResult(String responseString) {
                    // Captures this run's list so the adapter and both listeners index the same
                    // pages, even if a later run replaces fragmentList.
                    final ArrayList<Fragment> pages = fragmentList;
                    // The adapter gets only the pages; titles go to the tab strip in setViewPager.
                    fragmentAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), pages);
                    viewPager.setAdapter(fragmentAdapter);
                    // Without this removal, each rebuild would add another listener and page
                    // selection would fire once per build.
                    if (pageChangeListener != null) {
                        viewPager.removeOnPageChangeListener(pageChangeListener);
                    }
                    pageChangeListener = new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageSelected(int position) {
                            // Selecting a news-list page calls its onResume directly; other page
                            // types get no call.
                            if (pages.get(position) instanceof InfoNewsListFragment) {
                                ((InfoNewsListFragment) pages.get(position)).onResume();
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }
                    };
                    viewPager.addOnPageChangeListener(pageChangeListener);
                    // Keeps titleList.size() / 3 pages on each side when that is at least 1,
                    // otherwise 3. For example, 10 titles give 3, 7 give 2, and 2 give 0, so the
                    // limit falls back to 3.
                    final int limit = titleList.size() / 3 > 0 ? titleList.size() / 3 : 3;
                    viewPager.setOffscreenPageLimit(limit);
                    // Bound after the adapter is set, so the strip reads the new page count.
                    tabLayout.setViewPager(viewPager, titleList);
                    // A setter replaces the earlier tab listener, so unlike the page listener it
                    // needs no removal; it applies the same onResume call when a tab is selected.
                    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void onTabReselect(int position) {
                        }

                        @Override
                        public void onTabSelect(int position) {
                            if (pages.get(position) instanceof InfoNewsListFragment) {
                                ((InfoNewsListFragment) pages.get(position)).onResume();
                            }
                        }
                    });
                    // Starts each rebuild on the first tab.
                    tabLayout.setCurrentTab(0);
                    TouchVibrationManager.INSTANCE.attachFeedback(tabLayout);
                }
            });
        } catch (Exception e) {
            // Exceptions reaching this catch are printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * Adds a news-list page for an article label. Each listed name is added only when its ModeGate
     * flag is on; any other name is always added. Titles go to tabsTitles and fragments to the
     * fragmentList field; the only caller passes titleList, so the pairs stay aligned.
     */
    private void addInfoNewsPages(ArrayList<String> tabsTitles, String name, String id, int lableType, String categoryId, String mediaType, String sportType) {
        if ("英超".equals(name)) {
            if (ModeGate.isPremierLeagueEnabled()) {
                tabsTitles.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("意甲".equals(name)) {
            if (ModeGate.isSerieAEnabled()) {
                tabsTitles.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("德甲".equals(name)) {
            if (ModeGate.isBundesligaEnabled()) {
                tabsTitles.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("法甲".equals(name)) {
            if (ModeGate.isLigue1Enabled()) {
                tabsTitles.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("国内".equals(name)) {
            if (ModeGate.isDomesticEnabled()) {
                tabsTitles.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("西甲".equals(name)) {
            if (ModeGate.isLaLigaEnabled()) {
                tabsTitles.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("国际".equals(name)) {
            if (ModeGate.isInternationalEnabled()) {
                tabsTitles.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("篮球".equals(name)) {
            if (ModeGate.isBasketballEnabled()) {
                tabsTitles.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("有料".equals(name)) {
            if (ModeGate.isInsiderEnabled()) {
                tabsTitles.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else if ("精选".equals(name)) {
            if (ModeGate.isFeaturedEnabled()) {
                tabsTitles.add(isNotNull(name));
                fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
            }
        } else {
            tabsTitles.add(isNotNull(name));
            fragmentList.add(InfoNewsListFragment.newInstance(id, lableType, isNotNull(categoryId), isNotNull(mediaType), isNotNull(sportType)));
        }
    }



    /**
     * Must run before bindEvent and initData, which use placeholder, and before adapterTab's
     * result, which uses the pager and tab strip.
     */
    private void initViews() {
        tabLayout  = (SlidingTabLayout) findView(R.id.zeh);
        viewPager  = (ViewPager) findView(R.id.zek);
        placeholder = (PlaceholderView) findView(R.id.e8);
    }

    @Override
    protected void bindEvent() {
        initReLoadEvent();
        initClickEvent();

        // Non-null data with a non-empty label list hides the placeholder and builds tabs. Null
        // data, a null list or an empty list shows the empty page, and a failure shows the error
        // page, whose retry reloads.
        infoTabVM.tabData.observe(this, new LiveDataObserver<TabEntity>() {
            @Override
            public void onSuccess(TabEntity data) {
                if (data != null) {
                    List<TabEntity.CustomLablesBean> customLables = data.getCustomLables();
                    if (customLables != null && customLables.size() != 0) {
                        placeholder.hide();
                        adapterTab(customLables);
                    } else {
                        showPageEmpty(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.mm));
                    }
                } else {
                    showPageEmpty(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.mm));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                showPageError(com.talvitia.sports.baselib.utils.AppUtils.getString2(R.string.mp));
            }
        });
    }

    private void initReLoadEvent() {
        // Retry calls initData, so the reload's result returns through the same observer.
        placeholder.setPageErrorRetryListener(v -> initData());

    }

    private void initClickEvent() {

    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initData() {
        // Loading is shown first so the placeholder stays up until the observer hides it or
        // switches to the empty or error state.
        showPageLoading();
        infoTabVM.loadData();
    }


    @Override
    protected void initVM() {
        // The base setup runs before the view model is fetched.
        super.initVM();
        infoTabVM = getViewModel(InfoTabVM.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kk;
    }

    /**
     * Turns null or empty into "" and returns any other string unchanged; for example, null gives
     * "" and "12" gives "12".
     */
    private String isNotNull(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    @Override
    public void initView() {
        initViews();

    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void processClick(View v) {

    }
}
