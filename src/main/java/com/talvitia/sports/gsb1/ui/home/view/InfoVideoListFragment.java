/*
 * Shows a pull-to-refresh, paged list of video news items and plays one item at a time through a
 * SimpleModeVideoPresenter attached to the RecyclerView. Before every refresh or load-more,
 * setLoadParams packs the arguments from newInstance and the current targetId into an
 * InfoListParam for InfoVideoListVM. Results come back through two LiveData observers, which fill
 * the adapter and choose the item to play. The shared field itemPos follows the playing item; it
 * is set by the presenter callback, by navigation to a detail screen and by scroll-to-top, and it
 * is read to resume playback after onResume or a returning detail screen. LiveEventBus observers
 * patch like and comment counts, gray out items, refetch after login or logout, and scroll to the
 * top.
 */
package com.talvitia.sports.gsb1.ui.home.view;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.ui.community.bean.InfoPlayInfoCache;
import com.talvitia.sports.gsb1.ui.community.presenter.SimpleModeVideoPresenter;
import com.talvitia.sports.gsb1.ui.home.adapter.InfoVideoListAdapter;
import com.talvitia.sports.gsb1.ui.home.bean.InfoListParam;
import com.talvitia.sports.gsb1.ui.home.vm.InfoVideoListVM;
import com.talvitia.sports.gsb1.ui.home.vm.PraisePresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.binding.Navigator;
import app.context.AppHolder;
import com.talvitia.sports.baselib.utils.ToastUtils;

import callback.ActionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯首页视频列表
 */
public class InfoVideoListFragment extends BaseRefreshFragment {

    /**
     * Obtained in initVM; every load path calls setLoadParams on it first and then refresh or
     * loadMore.
     */
    private InfoVideoListVM infoVideoListVM;

    // refresh
    private PlaceholderView placeholder;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;

    private LinearLayoutManager layoutManager;
    /**
     * Created in initViews over an empty list; its data list is the one source of items, which
     * observers replace, append to or change in place.
     */
    private InfoVideoListAdapter videoAdapter;

    // play
    private SimpleModeVideoPresenter playPresenter;

    // data
    private String targetId = ""; // 初始值为""

    // categoryId
    private static final String TAB_ID = "TAB_ID";
    private static final String CATEGORYID = "CATEGORYID";
    private static final String MEDIATYPE = "MEDIATYPE";
    private static final String SPORTTYPE = "SPORTTYPE";

    /**
     * Copied from the arguments bundle in initArguments; they stay null if the fragment was built
     * without arguments.
     */
    private String tabId;
    private String categoryId;
    private String sportType;
    private String mediaType;
    /**
     * True only until the first setLoadParams call, so only the first load asks the view model to
     * read from cache.
     */
    private boolean initLoad = true;

    /**
     * Stores the four strings in the argument bundle under fixed keys, so initArguments can read
     * them back when the fragment is recreated.
     */
    public static InfoVideoListFragment newInstance(String tabId, String categoryId, String mediaType, String sportType) {

        InfoVideoListFragment Fragment = new InfoVideoListFragment();
        Bundle bundle = new Bundle();

        bundle.putString(TAB_ID, tabId);
        bundle.putString(CATEGORYID, categoryId);
        bundle.putString(MEDIATYPE, mediaType);
        bundle.putString(SPORTTYPE, sportType);

        Fragment.setArguments(bundle);
        return Fragment;
    }

    /**
     * Wires the observers, the retry button, the bus events and the adapter listeners. It needs
     * initViews to have run already, because these calls dereference videoAdapter, placeholder and
     * smartRefreshLayout.
     */
    @Override
    protected void bindEvent() {
        initDataObserver();
        initReLoadEvent();
        initObserverEvent();
        initAdapterEvent();
    }

    /**
     * The first load goes through setLoadParams, so it is the call that consumes initLoad and
     * requests cached data.
     */
    @Override
    protected void initData() {
        setLoadParams();
        infoVideoListVM.refresh();
    }

    @Override
    protected void initVM() {
        super.initVM();
        infoVideoListVM = getViewModel(InfoVideoListVM.class);
    }

    @Override
    protected void initView() {
        initArguments();
        initViews();
    }

    /**
     * Resumes inline playback after a detail screen returns. It continues only when resultCode is
     * Integer.MAX_VALUE, the intent carries a non-empty URL and news id, and that id matches the
     * item at itemPos. It then seeks the presenter to the returned CurrentPosition, which defaults
     * to -1 when the extra is absent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != Integer.MAX_VALUE) {
            return;
        }

        if (data == null) {
            return;
        }
        try {

            long currentPosition = data.getLongExtra("CurrentPosition", -1L);

            String newsUrl = data.getStringExtra("KEY_PLAYER_URL_");
            String newsId = data.getStringExtra("KEY_PLAYER_NEWS_ID");

            if (TextUtils.isEmpty(newsUrl) || TextUtils.isEmpty(newsId)) {
                return;
            }

            // itemPos can be stale after a refresh shrinks the list, so it is bounds-checked
            // against the current data before indexing.
            if (videoAdapter == null || itemPos == -1 || itemPos >= videoAdapter.getData().size()) {
                return;
            }

            InfoNews news = videoAdapter.getData().get(itemPos);
            if (news == null) {
                return;
            }

            String dbNewsId = news.getId();
            if (TextUtils.isEmpty(dbNewsId)) {
                return;
            }
            // Guards against the list having changed while the detail screen was open, so a
            // different item is not resumed at the wrong offset.
            if (!newsId.equals(dbNewsId)) {
                return;
            }

            if (playPresenter != null) {
                playPresenter.playItemAt(itemPos, currentPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void processClick(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.wf;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    /**
     * Releases the player before the base teardown, so the presenter does not outlive the
     * fragment.
     */
    @Override
    public void onDestroy() {
        if (playPresenter != null) {
            playPresenter.release();
        }
        super.onDestroy();
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Remembers the index of the last item before paging; with 10 items loaded, posBeforeLoadMore
     * becomes 9. The loadMoreData observer plays that index once the new page arrives. With an
     * empty list the field keeps its previous value.
     */
    @Override
    protected void onLoadMoreData() {
        if (videoAdapter != null && videoAdapter.getData().size() >= 1) {
            posBeforeLoadMore = videoAdapter.getData().size() - 1;
        }
        setLoadParams();
        infoVideoListVM.loadMore();
    }

    /**
     * Pausing stops playback and clears isVisible, which also mutes the tab-selected bus events
     * until onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        onVisibility(false);
    }

    /**
     * Resets the play index used after load-more to the top before fetching the first page again.
     * targetId still holds the first id from the previous successful refresh.
     */
    @Override
    protected void onRefreshData() {
        posBeforeLoadMore = 0;
        setLoadParams();
        infoVideoListVM.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibility(true);
    }

    /**
     * Set only by onVisibility from onResume and onPause. It gates autoplay after a refresh and
     * the scroll-to-top events.
     */
    private boolean isVisible; // 可见性 - 切换tab或切换activity时判断是否可见

    /**
     * Index of the last item before a load-more, or 0 after a refresh; the loadMoreData observer
     * plays this item.
     */
    private int posBeforeLoadMore;
    /**
     * Index of the item last played or opened. onVisibility(true) replays it, and onActivityResult
     * uses it to match the returning news id.
     */
    private int itemPos = 0;

    /**
     * Registers the adapter listeners. A child click on view l18 toggles a like optimistically; a
     * tap on the play area plays that row; a tap anywhere else on a row opens its detail screen.
     */
    private void initAdapterEvent() {

        praisePresenter = new PraisePresenter(getActivity());

        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            try {
                InfoNews news = videoAdapter.getData().get(position);

                // Only the l18 child is handled here; clicks on any other child view return at
                // once.
                if (view.getId() != R.id.l18) {
                    return;
                }

                // 没登录
                if (UserSession.getUserInfo() == null) {
                    // Logged-out users are sent to the login route, and no like is recorded.
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                    return;
                }

                // 没网络
                if (!NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                    ToastUtils.show(getString(R.string.hf));
                    return;
                }

                String newsId = news.getId();
                boolean isLike = news.isIsLike();
                int likeCount = news.getLikeCount();
                // Only an unliked item is changed: the count goes up by one and the flag is set
                // locally before the server call, so the UI does not wait on the network. An item
                // that is already liked is not unliked here.
                if (!isLike) {

                    // When the row is on screen, its holder is updated directly through
                    // changeLike, which avoids a full rebind. An off-screen row is rebound through
                    // notifyItemChanged instead.
                    RecyclerView.ViewHolder itemViewHolder = recyclerView.findViewHolderForLayoutPosition(position);

                    news.setLikeCount(likeCount + 1);
                    news.setIsLike(true);


                    if (itemViewHolder != null) {
                        videoAdapter.changeLike((BaseViewHolder) itemViewHolder, news);
                    } else {
                        adapter.notifyItemChanged(position);
                    }

                    // The animation runs on the l1s view inside the clicked child. The praise
                    // request afterwards ignores both its success and its failure, so the local
                    // count stays raised either way.
                    Navigator.playLikeAnimation(AppHolder.getContext(), view.findViewById(R.id.l1s));
                    praisePresenter.praise(newsId, new ActionCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailure() {
                        }
                    });

                } else {
                    if (view.getId() == R.id.ltv) {
                        navigateToDetail(news.getId(), 1, position);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Starts playback of the tapped row. The presenter's position callback then updates
        // itemPos.
        videoAdapter.setOnPlayItemChildClickListener(position -> {
            if (playPresenter != null) {
                playPresenter.playItem(position);
            }
        });

        // Opens the detail screen with newsType 1, which navigateToDetail turns into true.
        // Exceptions such as a stale position are swallowed silently.
        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    InfoNews news = videoAdapter.getData().get(position);
                    String id = news.getId();
                    navigateToDetail(id, 1, position);
                } catch (Exception e) {
                }
            }
        });
    }

    private PraisePresenter praisePresenter;

    /**
     * With a null bundle the four fields keep their null defaults, and InfoListParam is built with
     * nulls.
     */
    private void initArguments() {

        BaseBundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        tabId = arguments.getString(TAB_ID);
        categoryId = arguments.getString(CATEGORYID);
        sportType = arguments.getString(SPORTTYPE);
        mediaType = arguments.getString(MEDIATYPE);
    }

    /**
     * Handles first-page results and load-more results. Both observers first stop the loading
     * spinner and both end by choosing the item to play.
     */
    private void initDataObserver() {

        infoVideoListVM.refreshData.observe(this, listResource -> {

            // Runs before the null check, so the spinner and the refresh or load-more indicators
            // stop even when the resource is null or failed.
            onDataLoadComplete(); // 关闭等待动画 ---- 无网络也会关闭！

            if (listResource == null) {
                return;
            }
            // 成功
            if (listResource.isSuccess()) {

                List<InfoNews> dataList = listResource.getData();

                boolean hasData = false;

                if (dataList != null && dataList.size() > 0) {
                    // The first item's id becomes targetId and is sent with every later request
                    // through setLoadParams. An empty success leaves the old targetId in place.
                    targetId = dataList.get(0).getId();

                    videoAdapter.setNewData(dataList);
                    hasData = true;
                }

                // Load-more is allowed only when the page returned items. An empty success
                // disables it and shows the empty page, but the previous adapter data stays in
                // place.
                smartRefreshLayout.setEnableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty(getString(R.string.mm));
                }
                // 失败
            } else {
                // 根据code分发情况
                if (listResource.getCode() == Integer.MIN_VALUE) {
                    // Failures are dispatched by code. Integer.MIN_VALUE, or any other failure
                    // while the network is up, clears the list, disables load-more and shows the
                    // empty page. With no network, the error page shows the server message and the
                    // old items are kept.
                    videoAdapter.setNewData(new ArrayList<>());
                    smartRefreshLayout.setEnableLoadMore(false);
                    showPageEmpty(getString(R.string.mm));
                } else {
                    // 有网络，其余所有情况都是empty
                    if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                        videoAdapter.setNewData(new ArrayList<>());
                        smartRefreshLayout.setEnableLoadMore(false);
                        showPageEmpty(getString(R.string.mm));
                    } else {
                        // 没网络
                        showPageError(listResource.getMessage());
                    }
                }
            }

            // After any refresh outcome, playback restarts at row 0, but only while the fragment
            // is visible, so a hidden tab does not start audio.
            if (playPresenter != null) {

                if (!isVisible) {
                } else {
                    playPresenter.playItem(0);
                }
            }
        });

        // New pages are appended to the existing list and the whole list is redrawn. An empty
        // success changes nothing.
        infoVideoListVM.loadMoreData.observe(this, listResource -> {

            onDataLoadComplete(); // 关闭等待动画

            if (listResource == null) {
                return;
            }
            // 加载更多服务器返回成功
            if (listResource.isSuccess()) {

                List<InfoNews> dataList = listResource.getData();
                if (dataList == null || dataList.size() <= 0) {
                } else {
                    // 原本无数据的情况
                    if (videoAdapter.getData() == null) {
                        // Covers an adapter whose data list is null: the page becomes the whole
                        // list instead of being appended.
                        videoAdapter.setNewData(dataList);
                    } else {
                        videoAdapter.getData().addAll(dataList);
                        videoAdapter.notifyDataSetChanged();
                    }
                }
                // 加载更多服务器返回失败
            } else if (listResource.getCode() == Integer.MAX_VALUE) {
                // Integer.MAX_VALUE marks the end of the feed, and further load-more attempts are
                // shown as exhausted. Any other failure just leaves load-more enabled.
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Plays posBeforeLoadMore whatever the outcome, so playback goes back to the item that
            // was last before paging, for example 9 for a previous list of 10.
            if (playPresenter != null) {
                playPresenter.playItem(posBeforeLoadMore);
            }
        });
    }

    /** 观察事件 */
    private void initObserverEvent() {

        // 收藏成功 需要更新数据项
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new Observer<String>() {
            // For a news id posted on the collection key, adds one to the comment count of the
            // first item with that id and rebinds only that row. An empty id or an empty list is
            // ignored.
            @Override
            public void onChanged(String newsId) {
                try {
                    if (TextUtils.isEmpty(newsId)) {
                        return;
                    }

                    if ((videoAdapter == null) || (videoAdapter.getData() == null) || (videoAdapter.getData().size() <= 0)) {
                        return;
                    }

                    // adapter更新
                    List<InfoNews> dataList = videoAdapter.getData();
                    int size = dataList.size();
                    for (int i = 0; i < size; i++) {

                        InfoNews news = dataList.get(i);

                        String dbNewsId = news.getId();
                        int commentCount = news.getCommentCount();

                        // The loop stops at the first match, so duplicate ids further down are not
                        // changed.
                        if (newsId.equals(dbNewsId)) {
                            commentCount++;
                            news.setCommentCount(commentCount);
                            videoAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 点赞成功 需要更新数据项
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(this, new Observer<String>() {
            // Same lookup as the collection event, but it adds one to the like count and sets the
            // liked flag. Repeated events for one id keep raising the count.
            @Override
            public void onChanged(String newsId) {
                try {
                    if (TextUtils.isEmpty(newsId)) {
                        return;
                    }

                    if ((videoAdapter == null) || (videoAdapter.getData() == null) || (videoAdapter.getData().size() <= 0)) {
                        return;
                    }

                    // adapter更新
                    List<InfoNews> dataList = videoAdapter.getData();
                    int size = dataList.size();
                    for (int i = 0; i < size; i++) {

                        InfoNews news = dataList.get(i);

                        String dbNewsId = news.getId();
                        int likeCount = news.getLikeCount();

                        if (newsId.equals(dbNewsId)) {
                            likeCount++;
                            news.setLikeCount(likeCount);
                            news.setIsLike(true);
                            videoAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 登录成功 刷新数据
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            // Reloads from the first page after login, so per-user fields such as the liked state
            // are fetched again. setLoadParams runs first so the request carries the current
            // targetId.
            @Override
            public void onChanged(UserInfo userInfo) {

                if (userInfo == null) {
                    return;
                }

                if (infoVideoListVM == null) {
                    return;
                }

                // initLoad is already false by now, so this refresh does not read from cache.
                setLoadParams();
                infoVideoListVM.refresh();
            }
        });

        // 退出登录 刷新数据
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            // A logout triggers the same first-page reload, which drops the previous user's state.
            @Override
            public void onChanged(LogoutEvent logoutEvent) {

                if (logoutEvent == null) {
                    return;
                }

                if (infoVideoListVM == null) {
                    return;
                }

                setLoadParams();
                infoVideoListVM.refresh();
            }
        });

        // 将推送的新闻置灰
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, (newsId) -> {
            // Marks the first item whose id equals the posted id as gray and redraws the whole
            // list. If no item matches, position stays -1 and nothing changes.
            try {

                if (videoAdapter == null) {
                    return;
                }

                if ((videoAdapter.getData() == null) || (videoAdapter.getData().size() < 1)) {
                    return;
                }

                List<InfoNews> data = videoAdapter.getData();
                int position = -1;
                for (int i = 0; i < data.size(); i++) {
                    InfoNews info = data.get(i);

                    String id = info.getId();

                    if (newsId.equals(id)) {
                        position = i;
                        break;
                    }
                }

                if (position == -1 || position >= data.size()) {
                    return;
                }

                data.get(position).setGray(true);
                videoAdapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        //滚动到顶部并刷新数据
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            // Ignored unless this fragment is resumed. When the list is not at the top, it jumps
            // to row 0, plays it and resets itemPos. In every case it then starts a
            // pull-to-refresh, which calls onRefreshData.
            @Override
            public void onChanged(Boolean isTop) {
                // 如果当前类不可见 则不响应事件
                if (!isVisible) {
                    return;
                }
                try {
                    if (recyclerView == null) {
                        return;
                    }
                    boolean canScrollVertically = recyclerView.canScrollVertically(-1);
                    boolean canScrollVertically1 = recyclerView.canScrollVertically(1);

                    // canScrollVertically(-1) is true only when content lies above the viewport; a
                    // list already at the top skips the jump and the replay.
                    if (canScrollVertically) {
                        recyclerView.scrollToPosition(0);

                        if (playPresenter != null) {
                            playPresenter.playItem(0); // 滚动到顶部事件
                        }
                        itemPos = 0;
                    }

                    smartRefreshLayout.autoRefresh();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 资讯tab点击 - "滚动到顶部并刷新数据"
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            // Handles the tab-bar event in the same way as the home-tab event: it works only while
            // visible, scrolls to the top and replays row 0 when needed, then always refreshes.
            @Override
            public void onChanged(Integer integer) {
                // 如果当前类不可见 则不响应事件
                if (!isVisible) {
                    return;
                }
                if (recyclerView == null) {
                    return;
                }
                try {
                    boolean canScrollVertically = recyclerView.canScrollVertically(-1);
                    if (canScrollVertically) {
                        recyclerView.scrollToPosition(0);

                        if (playPresenter != null) {
                            playPresenter.playItem(0);
                        }
                        itemPos = 0;
                    }

                    smartRefreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The views are looked up first, because initRefreshView and the presenter both need the
     * RecyclerView and the refresh layout.
     */
    private void initViews() {
        placeholder = findView(R.id.l9);

        recyclerView = findView(R.id.p5);
        smartRefreshLayout = findView(R.id.lz);

        initRefreshView();

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        List<InfoNews> mVideoDataList = new ArrayList<>();
        videoAdapter = new InfoVideoListAdapter(mVideoDataList);
        recyclerView.setAdapter(videoAdapter);

        // The presenter attaches to the RecyclerView and reports every item it starts playing back
        // to itemPos, which keeps resume and detail matching in step.
        playPresenter = new SimpleModeVideoPresenter(new InfoPlayInfoCache());
        playPresenter.attach(getActivity(), recyclerView);
        playPresenter.setPositionListener(new SimpleModeVideoPresenter.ItemPlayCallback() {
            @Override
            public void onItemPlay(int position) {
                itemPos = position;
            }
        });
    }

    /**
     * Clears the page loading state and ends both refresh-layout animations. It is called whether
     * the load succeeded or not.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }


    /**
     * Records visibility for the bus handlers and autoplay, and stops the player or restarts it at
     * itemPos. On the first resume itemPos is 0.
     */
    private void onVisibility(boolean visible) {

        isVisible = visible;
        if (playPresenter != null) {
            if (!visible) {
                playPresenter.stopPlay();
            } else {
                playPresenter.playItem(itemPos);
            }
        }
    }

    /**
     * Builds the request from the tab, category, sport type, targetId and media type. Only the
     * first call sends fromCache true; with initLoad true the first request reads cache, and every
     * later one sends false.
     */
    private void setLoadParams() {
        InfoListParam param = new InfoListParam(tabId, categoryId, sportType, targetId, mediaType);
        infoVideoListVM.setLoadParams(param);
        infoVideoListVM.setFromCache(initLoad);
        initLoad = false;
    }

    /**
     * Records the opened row in itemPos before leaving, so onActivityResult can resume that row.
     * It passes the player's current offset, and newsType 1 becomes the boolean true.
     */
    public void navigateToDetail(String newsId, int newsType, int position) {
        itemPos = position;
        Navigator.openNewsDetail(this, newsId, (newsType == 1), getVideoPlayPosition(), 0);
    }

    /**
     * Returns 0 when there is no presenter; otherwise it returns the presenter's current playback
     * position.
     */
    private long getVideoPlayPosition() {
        long currentPosition = 0;

        if (playPresenter != null) {
            currentPosition = playPresenter.getCurrentPosition();
        }

        return currentPosition;
    }

    /** ReLoad */
    private void initReLoadEvent() {
        // Retry from the error page shows the loading state again and repeats the first-page load
        // with fresh parameters.
        placeholder.setPageErrorRetryListener(view -> {
            showPageLoading();
            setLoadParams();
            infoVideoListVM.refresh();
        });
    }
}
