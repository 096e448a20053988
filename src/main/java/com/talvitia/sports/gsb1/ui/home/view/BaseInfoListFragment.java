/*
 * Abstract base for a pull-to-refresh list of news items that pairs an InfoNewsListAdapter
 * supplied by a subclass with inline video playback, optimistic likes and app-wide LiveEventBus
 * updates. initView reads the fragment arguments and builds the views, adapter, click handlers and
 * video presenter, and bindEvent wires data observers, the error-retry action, scrolling and bus
 * events onto those views, so it depends on them already existing. initData shows the loading page
 * and calls the subclass's refresh, and subclasses report back through onDataLoadComplete and the
 * finish helpers. The row index in itemPos is shared by the playback callback, resume, detail
 * navigation and the return from the detail screen, so playback comes back to the row last played
 * or opened.
 */
package com.talvitia.sports.gsb1.ui.home.view;

import android.content.Intent;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.widget.multiview.NineGridView;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.ui.community.bean.InfoPlayInfoCache;
import com.talvitia.sports.gsb1.ui.community.presenter.SimpleModeVideoPresenter;
import com.talvitia.sports.gsb1.ui.home.adapter.InfoNewsListAdapter;
import com.talvitia.sports.gsb1.ui.home.vm.PraisePresenter;
import com.talvitia.sports.gsb1.widget.MyLinearLayoutManager;
import com.talvitia.sports.gsb1.widget.ThumbUpView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.context.AppHolder;

import app.binding.Navigator;

import app.imageload.NineGridImageLoader;

import callback.ActionCallback;

import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.List;

public abstract class BaseInfoListFragment extends BaseRefreshFragment{
    /**
     * Argument keys read by initArguments; a missing key leaves the int field at 0 and the string
     * fields null.
     */
    protected static final String LABELTYPE = "LABELTYPE";
    protected static final String TAB_ID = "TAB_ID";
    protected static final String CATEGORYID = "CATEGORYID";
    protected static final String MEDIATYPE = "MEDIATYPE";
    protected static final String SPORTTYPE = "SPORTTYPE";
    private PlaceholderView placeholder;
    protected RecyclerView recyclerView;
    protected InfoNewsListAdapter mAdapter;
    protected SmartRefreshLayout smartRefreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Floating "+1" view shown over a row when it is liked; it is created only when the fragment
     * has a context in initViews.
     */
    private ThumbUpView goodView;
    private PraisePresenter praisePresenter;
    protected int labelType;
    protected String tabId;
    protected String categoryId;
    protected String mediaType;
    protected String sportType;
    /**
     * Set in onResume and cleared in onPause; the tab-selection events act only while it is true,
     * so only the resumed list scrolls and refreshes.
     */
    protected boolean isVisible;
    private SimpleModeVideoPresenter playPresenter;
    protected String targetId = "";
    /**
     * Data index of the row last played or opened; it starts at 0 and is updated by the
     * presenter's position callback, by navigateToDetail and by a tab reselect.
     */
    private int itemPos = 0;

    /**
     * Falls back to 0 when the presenter has not been created yet; the value is handed to the
     * detail screen together with the news id.
     */
    private long getVideoPlayPosition() {
        return playPresenter != null ? playPresenter.getCurrentPosition(): 0L;
    }

    //初始化Adapter事件
    private void initAdapterEvent() {
        // Three listeners are installed on the adapter: child clicks, which handle the like
        // button, the play button, and whole-row clicks.
        mAdapter
                .setOnInfoNewsListItemChildClickListener(
                        new InfoNewsListAdapter.InfoNewsItemChildClickListener() {
                            @Override
                            public void onItemChildClick(
                                    BaseQuickAdapter adapter,
                                    View view,
                                    int position) {
                                // Any exception in the handler, such as a stale position, is
                                // printed and swallowed so one bad tap cannot crash the list.
                                try {
                                    int id = view.getId();
                                    if (mAdapter != null) {
                                        InfoNews news = mAdapter
                                                .getItem(position);

                                        if (news == null)
                                            return;

                                        //点赞
                                        if (R.id.kc
                                                == id) {
                                            // 未登录则跳转登录页
                                            if (UserSession
                                                    .getUserInfo()
                                                    == null) {
                                                ARouter.getInstance()
                                                        .build(
                                                                "/USER/LoginRegisterActivity")
                                                        .navigation(
                                                                view
                                                                        .getContext());
                                                return;
                                            }
                                            // Items already marked liked are ignored, so a second
                                            // tap neither sends another request nor adds to the
                                            // count again.
                                            if (!news.isLike()) {
                                                boolean networkAvailable = NetworkUtils
                                                        .isNetworkAvailable(
                                                                AppHolder
                                                                        .getContext());

                                                // The offline check comes before any local change,
                                                // so nothing has to be undone when it fails.
                                                if (!networkAvailable) {
                                                    ToastUtils
                                                            .show(
                                                                    R.string
                                                                            .z7);
                                                    return;
                                                }
                                                // The old count is kept so onFailure can restore the
                                                // exact value; for example 7 is shown as 8 at once
                                                // and goes back to 7 if the request fails.
                                                int likeNum = news
                                                        .getLikeCount();
                                                String id1 = news
                                                        .getId();
                                                // The count and like flag change locally before the
                                                // request is sent. A failed request restores them.
                                                news.setLikeCount(
                                                        likeNum + 1);
                                                news.setLike(true);
                                                // The tapped row is updated in place through
                                                // changeLike instead of a full rebind, then the
                                                // floating "+1" and the like animation on the row's
                                                // child view are played.
                                                mAdapter.changeLike(
                                                        view,
                                                        news);
                                                goodView.show(
                                                        view);

                                                Navigator.playLikeAnimation(
                                                        AppHolder.getContext(),
                                                        view.findViewById(
                                                                R.id.k5));

                                                praisePresenter
                                                        .praise(id1,
                                                                new ActionCallback() {
                                                                    @Override
                                                                    public void onFailure() {
                                                                        news.setLikeCount(likeNum);
                                                                        news.setLike(false);
                                                                        if (mAdapter != null) {
                                                                            // The item is looked up again by identity because
                                                                            // the list may have been refreshed while the request
                                                                            // was pending; if it is gone, nothing is redrawn.
                                                                            // The header count is added because adapter
                                                                            // positions include headers, so data index 2 with
                                                                            // one header becomes position 3.
                                                                            int index = mAdapter.getData().indexOf(news);
                                                                            if (index != -1) {
                                                                                mAdapter.notifyItemChanged(index + mAdapter.getHeaderLayoutCount());
                                                                            }
                                                                        }
                                                                    }

                                                                    // Nothing to do on success, since the local count
                                                                    // and flag already show the like.
                                                                    @Override
                                                                    public void onSuccess() {

                                                                    }
                                                                });
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

        // The presenter is given the adapter position; when playback starts it reports back
        // through the position listener set in initViews, which updates itemPos.
        mAdapter.setOnPlayItemChildClickListener(new InfoNewsListAdapter.PlayItemChildClickListener() {
            @Override
            public void onPlayItemClick(int position) {
                if (playPresenter != null) {
                    playPresenter.playItem(position);
                }
            }
        });

        mAdapter
                .setOnItemClickListener(
                        new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                try {
                                    // A position outside the data list or an item of another type
                                    // throws here and is only printed.
                                    InfoNews item = (InfoNews) adapter.getData().get(position);
                                    String newsId = item.getId();
                                    int mediaType = item.getMediaType();
                                    //新闻详情
                                    navigateToDetail(newsId, mediaType, position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
    }

    /**
     * Called once from initViews; the result must be non-null because setFragment is called on it
     * straight away.
     */
    public abstract InfoNewsListAdapter getAdapter();

    //初始化参数
    private void initArguments() {
        // Without arguments the fields keep their defaults, 0 for labelType and null for the
        // strings.
        BaseBundle arguments = getArguments();

        if (arguments == null)
            return;

        labelType = arguments.getInt(LABELTYPE);
        tabId = arguments.getString(TAB_ID);
        categoryId = arguments.getString(CATEGORYID);
        mediaType = arguments.getString(MEDIATYPE);
        sportType = arguments.getString(SPORTTYPE);
    }

    @Override
    protected void bindEvent() {
        // Every step here uses recyclerView, placeholder or mAdapter, so it must run after
        // initViews has created them.
        initDataObserver();
        initReLoadEvent();
        initScrollEvent();
        initEventObserver();
    }

    @Override
    protected void initData() {
        // The loading placeholder shown here is hidden again by onDataLoadComplete once the
        // subclass finishes its first load. The image loader is set through a static call, so it
        // applies to NineGridView as a class, not to this list alone.
        showPageLoading();
        refresh();
        NineGridView.setImageLoader(new NineGridImageLoader());
    }

    /**
     * Each observer is registered with this fragment as its lifecycle owner, so delivery follows
     * the fragment's lifecycle and the observers are dropped when it is destroyed.
     */
    protected void initEventObserver() {
        //用户评论event
        LiveEventBus.get(
                "KEY_NEWS_COLLECTION",
                String.class)
                    .observe(this,
                            new Observer < String > () {
                                @Override
                                public void onChanged(
                                        String targetId) {
                                    // Only the first item whose id equals the posted id gets its
                                    // comment count raised by one and is redrawn; the loop returns
                                    // at once, so duplicate ids later in the list are untouched. A
                                    // null posted id throws inside the try and is only printed.
                                    try {
                                        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData()
                                                                                                      .size() > 0) {
                                            List < InfoNews > list = mAdapter.getData();
                                            int size = list
                                                    .size();

                                            for (int i = 0;
                                                    i < size; i++) {
                                                InfoNews temp = list
                                                        .get(i);
                                                String id = temp.getId();
                                                int commentNum = temp
                                                        .getCommentCount();

                                                if (targetId
                                                        .equals(
                                                                id)) {
                                                    temp.setCommentCount(
                                                            commentNum
                                                                    + 1);
                                                    mAdapter.notifyItemChanged(
                                                            i);
                                                    return;
                                                }
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
        //点赞event监听
        LiveEventBus.get(
                "KEY_NEWS_LIKE",
                String.class)
                .observe(this,
                        new Observer < String > () {
                            @Override
                            public void onChanged(
                                    String targetId) {
                                // Marks the first matching item as liked and adds one to its
                                // count; the count rises on every event, whether or not the item
                                // was already marked liked.
                                try {
                                    if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData()
                                                                                                  .size() > 0) {
                                        List < InfoNews > list = mAdapter
                                                .getData();
                                        int size = list.size();

                                        for (int i = 0;
                                                i < size; i++) {
                                            InfoNews news = list
                                                    .get(i);
                                            String id = news.getId();
                                            int likeCount = news.getLikeCount();

                                            if (targetId
                                                    .equals(
                                                            id)) {
                                                news.setLike(
                                                        true);
                                                news.setLikeCount(
                                                        likeCount + 1);
                                                mAdapter.notifyItemChanged(
                                                        i);
                                                return;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
        //用户登录成功
        LiveEventBus.get(
                "KEY_UserLoginSuccess",
                UserInfo.class)
                    .observe(this, new Observer < UserInfo > () {
                        @Override
                        public void onChanged(UserInfo userInfo) {
                            // A null payload is ignored; any real login reloads the whole list
                            // through refresh.
                            if (userInfo == null)
                                return;

                            //用户登录成功,趁机刷新一下
                            refresh();
                        }
                    });
        //用户退出登录
        LiveEventBus.get(
                "KEY_LogoutEvent",
                LogoutEvent.class)
                .observe(this,
                        new Observer < LogoutEvent > () {
                            @Override
                            public void onChanged(
                                    LogoutEvent logoutEvent) {
                                // A null event is ignored; otherwise the list is reloaded just as
                                // after a login.
                                if (logoutEvent == null)
                                    return;

                                refresh();
                            }
                        });
        //一条消息变成灰色
        LiveEventBus.get(
                "KEY_MAIN_NOTIFY_INFO_GREY_REFRESH",
                String.class)
                .observe(this, targetId -> {
                    // Finds the first item with the posted id, flags it gray and redraws every
                    // row; an unknown id changes nothing, and a null adapter throws inside the
                    // try.
                    try {
                        List < InfoNews > data = mAdapter.getData();
                        int index = -1;

                        for (int i = 0; i < data
                                .size(); i++) {
                            InfoNews info = data
                                    .get(i);

                            if (targetId
                                    .equals(
                                            info.getId())) {
                                index = i;
                                break;
                            }
                        }

                        if (index != -1
                                && index < data
                                .size()) {
                            data.get(index)
                                .setGray(true);
                            mAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        //首页tab选中,刷新当前tab
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer < Boolean > () {
            @Override
            public void onChanged(Boolean isSelected) {
                // canScrollVertically(-1) is true only when the list is not at its top; in that
                // case it jumps to row 0, plays that row and resets itemPos to match, and in every
                // case the layout's auto refresh is started.
                if (isVisible && recyclerView != null) {
                    try {
                        if (recyclerView.canScrollVertically(-1)) {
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
            }
        });
        //资讯tab选中,刷新当前tab
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer < Integer > () {
            @Override
            public void onChanged(Integer index) {
                // Reacts like the home-tab event, whatever index is posted, and only while this
                // fragment is resumed and its list exists.
                if (isVisible && recyclerView != null) {
                    try {
                        if (recyclerView.canScrollVertically(-1)) {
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
            }
        });
    }

    @Override
    protected void initView() {
        // Arguments are read first so labelType and the other fields are already set when
        // getAdapter runs inside initViews.
        initArguments();
        initViews();
    }

    private void initViews() {
        if (getContext() != null) {
            goodView = new ThumbUpView(
                    getContext());
            goodView.setText("+1");
            goodView.setImage(getResources()
                    .getDrawable(R.drawable.zoo));
        }
        praisePresenter = new PraisePresenter(
                getActivity());
        placeholder = findView(R.id.l9);
        recyclerView = findView(R.id.p5);
        smartRefreshLayout = findView(R.id.lz);
        initRefreshView();
        // The layout manager must be set before the adapter so the list can lay out its rows.
        layoutManager = new MyLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = getAdapter();
        mAdapter.setFragment(this);
        recyclerView.setAdapter(mAdapter);
        initAdapterEvent();
        // The presenter is attached only after the adapter is on the RecyclerView; its position
        // callback keeps itemPos equal to the row that is playing.
        playPresenter = new SimpleModeVideoPresenter(new InfoPlayInfoCache());
        playPresenter.attach(getActivity(), recyclerView);
        //记录当前播放的position
        playPresenter.setPositionListener(new SimpleModeVideoPresenter.ItemPlayCallback() {
            @Override
            public void onItemPlay(int position) {
                itemPos = position;
            }
        });
    }

    public abstract void initDataObserver();

    protected void initScrollEvent() {
        // The listener only forwards to the default handler; subclasses can override this method
        // to react to scrolling.
        recyclerView
                .addOnScrollListener(
                        new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                                super.onScrollStateChanged(
                                        recyclerView,
                                        newState);

                            }
                        });
    }

    /**
     * The position is stored first so onActivityResult can check, on return, that the same row is
     * still at that index. A media type of 1 is passed as true and any other value as false,
     * together with the current playback position.
     */
    public void navigateToDetail(String id, int type, int position) {
        itemPos = position;
        Navigator.toNewsDetail(
                this,
                id,
                type == 1,
                getVideoPlayPosition(),
                0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data);

        // Only results whose code is Integer.MAX_VALUE and that carry an intent are handled; the
        // position defaults to -1 when the extra is missing.
        if (resultCode == Integer.MAX_VALUE && data != null) {
            try {
                long pos =
                    data
                        .getLongExtra(
                            "CurrentPosition",
                            -1);
                String url =
                    data
                        .getStringExtra(
                            "KEY_PLAYER_URL_");
                String newsId =
                    data
                        .getStringExtra(
                            "KEY_PLAYER_NEWS_ID");

                // Both the URL and the news id must be present, otherwise the result is dropped.
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(newsId))
                    return;

                // itemPos must still be a valid data index, and the row there must carry the
                // returned news id, so playback is not resumed on a different item after the list
                // has changed. For example, itemPos 3 and a returned id equal to row 3's id with
                // pos 42000 lead to playItemAt(3, 42000).
                if (mAdapter != null && itemPos != -1
                    && itemPos
                    < mAdapter.getData()
                    .size()) {
                    InfoNews news =
                        mAdapter.getData()
                            .get(
                                itemPos);

                    if (news == null) {
                        return;
                    }

                    String id =
                        news.getId();

                        if (!TextUtils.isEmpty(id) && newsId.equals(id)) {
                            if (playPresenter != null) {
                                playPresenter.playItemAt(
                                        itemPos,
                                        pos);
                            }
                        }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subclasses call this after each load; it hides the page loading state and ends both the
     * refresh header and the load-more footer, so whichever one was running stops.
     */
    protected void onDataLoadComplete() {
        hidePageLoading();
        finishLoadMore();
        finishRefresh();
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment's own teardown runs.
        if (playPresenter != null) {
            playPresenter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Playback stops when the fragment is paused, and onResume plays the row at itemPos again.
        super.onPause();
        onVisibility(false);
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibility(true);
        isVisible = true;
    }

    private void onVisibility(boolean isVisibleToUser) {
        if (playPresenter != null) {
            if (!isVisibleToUser) {
                playPresenter.stopPlay();
            } else {
                playPresenter.playItem(itemPos);
            }
        }
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * 根据相邻新闻是否同为编辑,设置新闻列表的阴影样式
     **/
    protected List<InfoNews> setNewsShadowType(List<InfoNews> list) {
        // Works in place on the passed list and returns it. Null entries are skipped and do not
        // break the chain, because one always holds the last non-null item, but every non-null
        // item must have a non-null user or getUser throws. For example, three non-editor items
        // end up as 1, 2, 3, while a non-editor followed by an editor ends up as 0, 0.
        InfoNews one = null;

        for (int i = 0; i < list.size(); i++) {
            InfoNews two = list.get(i);

            if (two != null) {
                if (one == null) {
                    //第一个
                    two.setShadowType(1);
                } else {
                    // Items whose editor flag matches the previous item get 2; for a mismatch, the
                    // current item starts a new group with 1 and the previous item is closed off,
                    // 2 becoming 3 and 1 becoming 0.
                    if (two.getUser()
                           .getIsEditor()
                        == one.getUser()
                              .getIsEditor()) {
                        //上下相等
                        two.setShadowType(2);
                    } else {
                        //不相等，调整上一个的阴影样式
                        two.setShadowType(1);

                        if (one.getShadowType() == 2) {
                            one.setShadowType(3);
                        } else if (one.getShadowType()
                            == 1) {
                            one.setShadowType(0);
                        }
                    }
                }

                // The last item closes the final group with 3 when the item before it is 1 or 2,
                // and gets 0 otherwise, overriding the value set just above.
                if (i
                    == list.size() - 1) {
                    //最后一个
                    if (one != null
                        && (one.getShadowType()
                        == 1 || one.getShadowType()
                        == 2)) {
                        two.setShadowType(3);
                    } else {
                        two.setShadowType(0);
                    }
                }

                // This check comes last, so an editor item always ends as 0, even after the
                // first-item or last-item rules have run.
                if (two.getUser()
                       .getIsEditor()
                    == 1) {
                    //如果本级是编辑，阴影样式置为0
                    two.setShadowType(0);
                }

                // The previous item is moved on only for non-null entries, so a null in the list
                // does not reset the grouping.
                one = two;
            }
        }
        return list;
    }

    /**
     * This helper and the ones below need smartRefreshLayout, which is set in initViews, so
     * calling them earlier throws.
     */
    protected void finishRefresh() {
        smartRefreshLayout.finishRefresh();
    }

    protected void finishLoadMoreWithNoMoreData() {
        smartRefreshLayout
                .finishLoadMoreWithNoMoreData();
    }

    protected void finishLoadMore() {
        smartRefreshLayout.finishLoadMore();
    }

    protected void setEnableRefresh(boolean enable) {
        smartRefreshLayout.setEnableRefresh(
                enable);
    }

    protected void setEnableLoadMore(boolean enable) {
        smartRefreshLayout.setEnableLoadMore(
                enable);
    }

    private void initReLoadEvent() {
        // Retry after a page error repeats what initData does: show the loading state, then
        // refresh.
        placeholder.setPageErrorRetryListener(v -> {
            showPageLoading();
            refresh();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.wf;
    }

    public abstract void loadMore();

    public abstract void refresh();

    @Override
    protected void onRefreshData() {
        refresh();
    }

    @Override
    protected void onLoadMoreData() {
        loadMore();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }
}
