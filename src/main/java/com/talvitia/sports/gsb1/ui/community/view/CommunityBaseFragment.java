/*
 * Base for the community timeline tabs. It builds the refreshable list, wires row and child
 * clicks, and keeps rows in step with events that other screens post on LiveEventBus. Subclasses
 * supply the adapter through getAdapter, fetch data in refresh and loadMore, register their own
 * observers in initDataObserver, and call onDataLoadComplete when a page arrives. initView assigns
 * the list, refresh layout and adapter that the click handlers, initData and the bus observers
 * read. isVisible is set in onResume and cleared in onPause, so only the resumed tab reacts to the
 * scroll-to-top-and-refresh events. gotoPublish records replyId and replyPosition, and
 * onActivityResult later reads them to attach a returned reply to that row.
 */
package com.talvitia.sports.gsb1.ui.community.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.talvitia.sports.baselib.data.event.OnActivityResultEvent;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.circle.ui.activity.AccSetPwActivity;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.CommunityHotAdapter;
import com.talvitia.sports.gsb1.ui.community.bean.CommunityPlayInfo;
import com.talvitia.sports.gsb1.ui.community.bean.DeleteTopicDetial;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockBean;
import com.talvitia.sports.gsb1.ui.community.presenter.SimpleModeVideoPresenter;
import com.talvitia.sports.gsb1.ui.community.presenter.VotePresenter;
import com.talvitia.sports.gsb1.ui.home.view.ExploreActivity;
import com.talvitia.sports.gsb1.ui.personal.view.MDetActivity;
import com.talvitia.sports.gsb1.widget.MyLinearLayoutManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.binding.Navigator;
import app.community.util.PostLikeHelper;
import app.community.util.TextFormatter;
import app.userstate.NewsAdminStatus;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * TimeLine动态基类
 */

public abstract class CommunityBaseFragment extends BaseRefreshFragment implements OnRefreshListener,
        OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    protected RecyclerView mListView;
    protected SmartRefreshLayout mLayoutRefresh;
    private PlaceholderView placeholderView;
    /**
     * Comes from getAdapter once, in initView. Every bus handler scans its mixed item list for
     * CommunityPost rows by id.
     */
    protected CommunityHotAdapter mAdapter;
    /**
     * Attached to the list in initView. It is stopped in onPause and released in onDestroy.
     */
    private SimpleModeVideoPresenter playPresenter;
    private LinearLayoutManager layoutManager;
    protected ImageView btnPublish;
    private VotePresenter<CommunityPost> votePresenter;
    private BlockPopupProvider blockProvider;
    /**
     * Is true between onResume and onPause. The home-tab and info-tab events use it so that hidden
     * tabs do not scroll or refresh.
     */
    protected boolean isVisible;
    /**
     * Is written together with replyPosition by gotoPublish. onActivityResult for request 1001
     * patches the row at replyPosition only if that row's id still equals replyId, so a list
     * reloaded in the meantime is not changed at the wrong row.
     */
    private String replyId;
    private int replyPosition;

    @Override
    protected void bindEvent() {
        initBusObserver();
        initDataObserver();
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.w3;
    }

    /**
     * 获取具体的适配器对象
     */
    public abstract CommunityHotAdapter getAdapter();

    /**
     * 初始化EventBus
     */
    protected void initBusObserver() {
        // The payload is ignored. Any topic deletion reloads the whole list instead of removing a
        // single row.
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", DeleteTopicDetial.class).observe(this, (detial) -> {
            refresh();
        });
        // 监听首页Tab是否点击了 资讯，触发回到顶部和刷新操作
        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, aBoolean -> {
            // Tabs that are not resumed ignore the event, so only the shown list jumps and
            // refreshes.
            if (!isVisible) {
                return;
            }
            try {
                if (mListView != null) {
                    // canScrollVertically(-1) is true only when the list is not already at the
                    // top. The jump is skipped when no jump is needed, and autoRefresh then runs
                    // either way.
                    if (mListView.canScrollVertically(-1)) {
                        mListView.scrollToPosition(0);
                    }
                    mLayoutRefresh.autoRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        //监听其他界面发布版主状态变更
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_STATE_CHANGE", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (mAdapter != null) {
                    // The Integer payload is unused. The flag is read again from NewsAdminStatus,
                    // with 1 meaning admin, and every row is redrawn because the flag can change
                    // each row.
                    mAdapter.setCommunityAdmin(1 == NewsAdminStatus.getInstance().getPersonalInfo().getIsNewsAdmin());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        //评论发布后更新回复数
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, (bean) -> {
            String replyId = null;
            // For postType 1, the count goes to the row whose id equals the post's replyId.
            // Otherwise it goes to the row with the post's own id.
            if (bean.getPostType() == 1) {
                replyId = String.valueOf(bean.getReplyId());
            } else {
                replyId = String.valueOf(bean.getId());
            }
            if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                List<MultiItemEntity> data = mAdapter.getData();
                int size = data.size();
                // Scans every item and checks only CommunityPost rows, because the adapter holds
                // mixed item types. It stops at the first match, so a row whose sonNum was 4 shows
                // 5.
                for (int i = 0; i < size; i++) {
                    MultiItemEntity scoreListItem = data.get(i);
                    if (scoreListItem instanceof CommunityPost) {
                        CommunityPost commonBean = (CommunityPost) scoreListItem;
                        String id = commonBean.id;
                        int sonNum = commonBean.sonNum;
                        if (replyId.equals(id)) {
                            commonBean.sonNum = sonNum + 1; //跟帖数+1
                            try {
                                // A failure to notify is printed and swallowed. The counter has
                                // already been changed in the data.
                                mAdapter.notifyItemChanged(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
        });
        //动态点赞事件
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, (topicId) -> {
            if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                List<MultiItemEntity> data = mAdapter.getData();
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    MultiItemEntity scoreListItem = data.get(i);
                    if (scoreListItem instanceof CommunityPost) {
                        CommunityPost panSubject = (CommunityPost) scoreListItem;
                        String id = panSubject.id;
                        // The first row with this id is marked liked and its count goes up by one,
                        // for example from 10 to 11. The row is then redrawn.
                        if (topicId.equals(id)) {
                            panSubject.isLike = true;
                            panSubject.likeCount = panSubject.likeCount + 1;
                            try {
                                mAdapter.notifyItemChanged(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }
            }
        });
        //监听其他界面删除版主帖子
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String postId) {
                if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    List<MultiItemEntity> data = mAdapter.getData();
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        MultiItemEntity scoreListItem = data.get(i);
                        if (scoreListItem instanceof CommunityPost) {
                            CommunityPost communityPost = (CommunityPost) scoreListItem;
                            String id = communityPost.id;
                            if (postId.equals(id)) {
                                try {
                                    // The row is removed by object, and index i is used for the
                                    // animation. The loop must break right after this: size was
                                    // read before the removal, so going on would read past the
                                    // shortened list.
                                    mAdapter.getData().remove(communityPost);
                                    mAdapter.notifyItemRemoved(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                }
            }
        });
        LiveEventBus.get("KEY_ON_ACTIVITY_RESULT_EVENT", OnActivityResultEvent.class).observe(this, new Observer<OnActivityResultEvent>() {
            @Override
            public void onChanged(OnActivityResultEvent onActivityResultEvent) {
                // Routes results delivered over the bus into the overload below, so a subclass
                // that overrides it also sees them.
                CommunityBaseFragment.this.onActivityResult(onActivityResultEvent);
            }
        });
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Does the same as the home-tab handler: only the visible tab jumps to the top, if
                // it is scrolled, and starts autoRefresh.
                if (CommunityBaseFragment.this.isVisible) {
                    if (mListView != null) {
                        try {
                            if (mListView.canScrollVertically(-1)) {
                                mListView.scrollToPosition(0);
                            }
                            mLayoutRefresh.autoRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }

    /**
     * 初始化数据观察者
     */
    public abstract void initDataObserver();

    @Override
    protected void processClick(View v) {

    }

    public void onActivityResult(OnActivityResultEvent eventBean) {
        // Any other request code is ignored here. For 3000, the list reloads and jumps to the
        // first row.
        if (eventBean.getRequestCode() == 3000) {
            refresh();
            mListView.scrollToPosition(0);
        }
    }

    protected void initClickListener() {
        // Shows the full-page loader again before reloading, so the error page is replaced while
        // the request runs.
        placeholderView.setPageErrorRetryListener((v) -> {
            showPageLoading();
            refresh();
        });
        mLayoutRefresh.setOnRefreshListener(this);
        mLayoutRefresh.setOnLoadMoreListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // A tap on a whole row opens the post detail for CommunityPost rows only. Other item
        // types, and a null item, do nothing.
        mAdapter.setOnItemClickListener((a, v, i) -> {
            MultiItemEntity item = mAdapter.getItem(i);
            if (item == null || !(item instanceof CommunityPost)) {
                return;
            }
            CommunityPost commentBean = (CommunityPost) item;
            //动态详情
            CreateMomentActivity.start(getActivity(), commentBean.id);
        });
        //播放项点击不做处理
        mAdapter.setOnPlayItemChildClickListener((i) -> {
        });
        //投票项点击
        mAdapter.setOnVoteItemClickListener((v, subject, item) -> {
            // votePresenter is created in initView after the listeners are set, so this check
            // covers a vote fired before it exists.
            if (votePresenter != null) {
                votePresenter.vote(v, subject, item);
            }
        });
    }

    @Override
    protected void initData() {
        // Shows the loader first, so that onDataLoadComplete has a state to hide when the first
        // page arrives. The admin flag is then read from NewsAdminStatus with the same
        // 1-means-admin rule as the bus handler.
        showPageLoading();
        refresh();
        //主动刷新一次标记
        mAdapter.setCommunityAdmin(1 == NewsAdminStatus.getInstance().getPersonalInfo().getIsNewsAdmin());
    }

    @Override
    protected void initView() {
        // Binds NewsAdminStatus to the host activity before initData and the admin-state observer
        // read its personal info.
        NewsAdminStatus.getInstance().bind(getActivity());
        mLayoutRefresh = findView(R.id.lps);
        initRefreshView();
        placeholderView = findView(R.id.l9);
        mListView = findView(R.id.lp0);
        layoutManager = new MyLinearLayoutManager(getContext());
        mListView.setLayoutManager(layoutManager);
        // getAdapter is called only here. The adapter must be set before initClickListener and
        // VotePresenter, which both use mAdapter.
        mAdapter = getAdapter();
        mListView.setAdapter(mAdapter);
        btnPublish = findView(R.id.ljd);

        CommunityPlayInfo playInfo = new CommunityPlayInfo();
        playPresenter = new SimpleModeVideoPresenter(playInfo);
        // The play presenter gets the activity and the list it should watch. Playback state lives
        // in the CommunityPlayInfo built just above.
        playPresenter.attach(getActivity(), mListView);
        initClickListener();
        votePresenter = new VotePresenter<>(this, mAdapter);
        blockProvider = new BlockPopupProvider(getActivity(), this);
        btnPublish.setImageResource(R.drawable.z2b);
    }

    /**
     * 视频显示状态
     */
    private void onVisibility(boolean visibility) {
        // Only hiding has an effect, and it stops playback. Becoming visible again does not
        // restart anything here.
        if (playPresenter != null) {
            if (!visibility) {
                playPresenter.stopPlay();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playPresenter != null) {
            playPresenter.release();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
        try {
            int viewId = view.getId();
            Object item = adapter.getItem(position);
            // A click on ls0 may come from an adapter whose items are not CommunityPost, so it
            // passes with a null communityPost. Every other view id needs a CommunityPost row. As
            // a result, only the ls0 branch can run with communityPost null, and it does not use
            // it.
            if (R.id.ls0 != viewId && (item == null || !(item instanceof CommunityPost))) {
                return;
            }
            CommunityPost communityPost = item instanceof CommunityPost ? (CommunityPost) item : null;
            if ((R.id.fe == viewId || R.id.f4 == viewId)) { //点击了头像
                if (communityPost.userId != null) {
                    MDetActivity.startActivity(getContext(), communityPost.userId, 1);
                }
            } else if (R.id.tz == viewId || R.id.tw == viewId) { //点击了下级动态
                if (communityPost.latestPost != null && communityPost.latestPost.userId != null) {
                    MDetActivity.startActivity(getContext(), communityPost.latestPost.userId, 1);
                }
            } else if (R.id.kc == viewId) { //点赞
                // Likes need a logged-in user; without one, the login route opens. Only posts that
                // are not yet liked and are reviewed get a like, and taps on liked posts are
                // ignored.
                if (UserSession.getUserInfo() != null) {
                    if (!communityPost.isLike && communityPost.isReviewed()) {
                        communityLike(position, view);
                    }
                } else {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity")
                            .navigation(view.getContext());
                }
            } else if (R.id.ls0 == viewId) { //查看大图
                // For ls0, position is the image index inside the clicked adapter, whose data is a
                // list of image URLs. The view tag holds the outer row position. For example,
                // tapping the third image of row 5 gives pos 5 and position 2.
                int pos = (int) view.getTag();
                ArrayList<String> data = (ArrayList<String>) adapter.getData();
                CommunityPost parentItem = (CommunityPost) mAdapter.getItem(pos);
                if (parentItem != null) {
                    Navigator.openImagePreview(getActivity(),
                            data, position, TextFormatter.truncate(parentItem.content),
                            parentItem.webShareUrl, parentItem.content, parentItem.webShareUrl,
                            parentItem.id, "2");
                }
            } else if (R.id.lsp == viewId) { //评论
                // Commenting needs login. Without it, Navigator.startLogin is used instead of the
                // ARouter route used for likes.
                if (UserSession.getUserInfo() != null) {
                    //动态详情
                    CreateMomentActivity.start(getActivity(), communityPost.id + "");
                } else {
                    Navigator.startLogin(getActivity());
                }
            } else if (R.id.ke == viewId) { //动态详情
                // Opens the detail screen with the extra true flag, and only for reviewed posts.
                if (communityPost.isReviewed()) {
                    CreateMomentActivity.start(getActivity(), communityPost.id, true);
                }
            } else if (R.id.k8 == viewId) { //分享
                if (communityPost.isReviewed()) {
                    // The truncated content is the title and the full content is the body.
                    // webShareUrl is passed in both URL slots, the post id identifies it, and "2"
                    // is the same type value used for the image preview.
                    ShareContent shareContent = new ShareContent(TextFormatter.truncate(communityPost.content),
                            communityPost.webShareUrl,
                            communityPost.content,
                            communityPost.getImgUrl(),
                            communityPost.webShareUrl,
                            communityPost.getId(), "2");
                    ShareHelper2.showSharePanel(getActivity(), shareContent);
                }
            } else if (R.id.to == viewId) {
                // Uses the raw item cast and passes circleId without checking the review state,
                // unlike the like, share and detail branches.
                AccSetPwActivity.launch(getActivity(),
                        ((CommunityPost) item).circleId);
            } else if (R.id.fd == viewId) { //屏蔽用户
                // The anchor is looked up by adapter position. It is null when that row is not
                // laid out, and then no popup opens.
                View anchorView = mAdapter.getViewByPosition(mListView, position, R.id.fd);
                if (anchorView != null) {
                    CommunityBlockBean communityBlockBean = new CommunityBlockBean();
                    communityBlockBean.setUserId(communityPost.userId);
                    communityBlockBean.setNickName(communityPost.nickname);
                    communityBlockBean.setPostId(communityPost.id);
                    blockProvider.showBlockPopup(communityBlockBean, anchorView);
                }
            }
        } catch (Exception e) {
            // Any failure in the branches above is printed and the click is dropped, for example a
            // bad cast of the tag or of the adapter data.
            e.printStackTrace();
        }
    }


    /**
     * 点赞
     *
     * @param position 列表位置
     * @param v        点击view
     */
    private void communityLike(int position, View v) {
        // The item is fetched again by position, so a row that changed type since the click is
        // skipped. PostLikeHelper receives the id, the tapped view, the post and this fragment.
        MultiItemEntity item = mAdapter.getItem(position);
        if (item == null || !(item instanceof CommunityPost)) {
            return;
        }
        final CommunityPost communityPost = (CommunityPost) item;
        PostLikeHelper.toggleLike(communityPost.getId(), v, communityPost, CommunityBaseFragment.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops before isVisible is cleared, so bus events that arrive while paused are
        // ignored.
        onVisibility(false);
        isVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibility(true);
        isVisible = true;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mLayoutRefresh;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // SmartRefreshLayout callbacks only pass through to the abstract loadMore and refresh,
        // which subclasses implement.
        loadMore();
    }

    public abstract void loadMore();

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    /**
     * 刷新
     */
    public abstract void refresh();

    /**
     * 数据加载完成
     */
    protected void onDataLoadComplete() {
        // Ends the page loader, the load-more footer and the refresh header together. One call is
        // enough whether the data came from refresh or from loadMore.
        hidePageLoading();
        finishLoadMore();
        finishRefresh();
    }

    protected String showErrorMsg() {
        return getString(R.string.ll);
    }

    protected String showEmptyMsg() {
        return getString(R.string.sq);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the reply screen started by gotoPublish, which returns the new post under
        // "return_data". It fills in latestPost only when the parent row had no replies (sonNum 0)
        // and its id still matches replyId. sonNum is then set to 1.
        if(requestCode == 1001){
            if(data != null){
                CommunityPost communityPost = null;
                try {
                    communityPost = (CommunityPost) data.getSerializableExtra("return_data");
                    if(communityPost != null){
                        // If the item at replyPosition is not a CommunityPost, the cast throws,
                        // and the outer catch prints it.
                        CommunityPost parentItem = (CommunityPost) mAdapter.getItem(replyPosition);
                        if(parentItem != null && parentItem.sonNum == 0){
                            if(!TextUtils.isEmpty(replyId)  && replyId.equals(parentItem.id)){
                                parentItem.sonNum = 1;
                                try{
                                    // The Gson round trip builds a fresh CommunityPost from the
                                    // returned one. That fresh copy gets view type 2 and becomes
                                    // the row's latestPost.
                                    Gson gson = new Gson();
                                    String data_json = gson.toJson(communityPost);
                                    communityPost = gson.fromJson(data_json, CommunityPost.class);
                                    communityPost.setItemViewType(2);
                                    parentItem.latestPost = communityPost;
                                    mAdapter.notifyItemChanged(replyPosition);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else if(requestCode == 10086){
            // Vote results come back under request code 10086 and go straight to votePresenter.
            if (votePresenter != null) {
                votePresenter.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void gotoPublish(String postId, int position) {
        // An empty id does nothing. Without login, the user is sent to login and no reply state is
        // recorded.
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        if (UserSession.isLoggedIn()) {
            // Position and id are stored before the launch, because the result for request 1001
            // reads them. The same id is sent as both news_id and reply_id, with type 2.
            replyPosition = position;
            replyId = postId;
            Intent intent = new Intent(getContext(), ExploreActivity.class);
            intent.putExtra("news_id", postId);
            intent.putExtra("reply_id", postId);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 1001);
        } else {
            Navigator.startLogin(getActivity());
        }
    }

    protected void finishLoadMore() {
        // These wrappers and the enable switches below use mLayoutRefresh, so they need initView
        // to have run.
        mLayoutRefresh.finishLoadMore();
    }

    protected void finishRefresh() {
        mLayoutRefresh.finishRefresh();
    }

    protected void finishLoadMoreWithNoMoreData() {
        mLayoutRefresh.finishLoadMoreWithNoMoreData();
    }

    protected void setEnableLoadMore(boolean enableLoadMore) {
        mLayoutRefresh.setEnableLoadMore(enableLoadMore);
    }

    protected void setEnableRefresh(boolean enableRefresh) {
        mLayoutRefresh.setEnableRefresh(enableRefresh);
    }

    @Override
    public void showPageEmpty() {
        // Uses showEmptyMsg, so a subclass that overrides it changes the empty-page text without
        // changing this method.
        showPageEmpty(showEmptyMsg());
    }
}
