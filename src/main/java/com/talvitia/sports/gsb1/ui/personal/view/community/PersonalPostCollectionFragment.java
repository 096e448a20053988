/*
 * Shows a user's collected community posts in a pull-to-refresh, pageable list, grouped under
 * sticky date headers. initVM reads ZoneParams from the arguments and hands them to the presenter,
 * initView builds the adapter over dataList, and initData shows the loading page and starts the
 * first refresh. bindEvent wires the presenter's refresh and load-more results, plus LiveEventBus
 * events that patch rows in place for likes, comment counts, admin deletes and uncollects. After
 * every successful refresh, dataList is re-pointed at the adapter's own list, so in-place edits
 * and the adapter share one list. The total count is posted on a bus key built from the parent
 * hash code, paired with this page's index.
 */
package com.talvitia.sports.gsb1.ui.personal.view.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.data.bean.VoteItem;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.widget.sticky.StickyHeaderDecoration;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.ZoneParams;
import com.talvitia.sports.gsb1.ui.community.adapter.PostCollectionAdapter;
import com.talvitia.sports.gsb1.ui.community.bean.CommunityPlayInfo;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockBean;
import com.talvitia.sports.gsb1.ui.community.presenter.VotePresenter;
import com.talvitia.sports.gsb1.ui.community.presenter.VideoListPresenter;
import com.talvitia.sports.gsb1.ui.community.view.BlockPopupProvider;
import com.talvitia.sports.gsb1.ui.community.view.CreateMomentActivity;
import com.talvitia.sports.gsb1.ui.personal.view.MDetActivity;
import com.talvitia.sports.gsb1.ui.personal.vm.community.PostPersonalCollectionPresenter;
import com.talvitia.sports.gsb1.widget.VoteItemClickListener;
import com.talvitia.sports.gsb1.widget.VoteLayout;
import com.talvitia.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;
import app.context.AppHolder;
import app.community.util.PostLikeHelper;
import app.community.util.TextFormatter;
import app.userstate.NewsAdminStatus;

import switches.AppSwitches;

import com.talvitia.sports.baselib.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import sticky.StickyHeaderCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

public class PersonalPostCollectionFragment extends BaseRefreshFragment {
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private PostPersonalCollectionPresenter mPresenter;
    private VotePresenter<CommunityPost> votePresenter;
    private PostCollectionAdapter adapter;
    private CompositeDisposable compositeDisposable;
    /**
     * Starts as the list handed to the adapter; the refresh observer later replaces it with
     * adapter.getData(), so removals through either reference affect the same rows.
     */
    private List<CommunityPost> dataList = new ArrayList<>();
    private VideoListPresenter playPresenter;
    private BlockPopupProvider blockProvider;
    private ZoneParams params;

    public static PersonalPostCollectionFragment newInstance(ZoneParams params) {
        PersonalPostCollectionFragment fragment = new PersonalPostCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes, in place, each CommunityPost whose non-empty circleName contains the filter
     * keyword, unless the switch disables filtering. Null and non-CommunityPost items are skipped.
     * Any exception, such as one from a list that cannot remove, is printed and leaves the list
     * only partly filtered.
     */
    private void handlerFilterData(List list) {
        if (!AppSwitches.isFilterDisabled()) {
            try {
                for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
                    Object item = iterator.next();
                    if (item != null && item instanceof CommunityPost) {
                        CommunityPost post = (CommunityPost) item;
                        if (!TextUtils.isEmpty(post.circleName) && post.circleName.contains(AppConstants.getFilterKeyword())) {
                            iterator.remove();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initVM() {
        super.initVM();
        // A missing argument bundle, a null value or a value of the wrong type all fall through to
        // the empty ZoneParams below, so params is never null afterwards.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Object object = arguments.getSerializable("params");
            if (object != null) {
                if (object instanceof ZoneParams) {
                    params = (ZoneParams) object;
                }
            }
        }

        if (params == null) {
            params = new ZoneParams();
        }
        mPresenter = getViewModel(PostPersonalCollectionPresenter.class);
        mPresenter.setZoneParams(params);
        // The play presenter is created here but only attached to the RecyclerView in initView,
        // once that view exists.
        playPresenter = new VideoListPresenter(new CommunityPlayInfo());
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.lz);
        recyclerView = findView(R.id.p5);
        placeholder = findView(R.id.l9);
        initRefreshView();
        adapter = new PostCollectionAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        // Sticky headers are 30dp tall. Each position's date label is computed once and cached on
        // the post as tempDate, so repeated header lookups skip the date conversion.
        StickyHeaderDecoration.attach(recyclerView, DensityUtils.dp2px(getContext(), 30), new LinearLayoutManager(getContext()),
                new StickyHeaderCallback() {
                    @Override
                    public String getGroupName(int position) {
                        try {
                            CommunityPost post = adapter.getData().get(position);
                            if (TextUtils.isEmpty(post.getTempDate())) {
                                post.setTempDate(PostPersonalCollectionPresenter.getCreateDate(post.getPostDate()));
                            }
                            return post.getTempDate();
                        } catch (Exception e) {
                            // An out-of-range position or a failed date conversion yields an empty
                            // label rather than crashing the decoration.
                            return "";
                        }
                    }

                    @Override
                    public View getGroupView(int position) {
                        // Inflates a new header view on every call and fills its text with the
                        // same cached date used as the group name.
                        View view = getLayoutInflater().inflate(R.layout.om, null, false);
                        try {
                            CommunityPost post = adapter.getData().get(position);
                            if (TextUtils.isEmpty(post.getTempDate())) {
                                post.setTempDate(PostPersonalCollectionPresenter.getCreateDate(post.getPostDate()));
                            }
                            ((TextView) view.findViewById(R.id.yj)).setText(post.getTempDate());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return view;
                    }
                }
        );

        // Must follow the adapter's creation, because the vote presenter is built around the
        // adapter.
        votePresenter = new VotePresenter<>(this, adapter);

        playPresenter.attach(getActivity(), recyclerView);
        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));
        blockProvider = new BlockPopupProvider(getActivity(), this);
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
        // The admin flag is on only when isNewsAdmin is exactly 1.
        adapter.setCommunityAdmin(1 == NewsAdminStatus.getInstance().getPersonalInfo().getIsNewsAdmin());
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void bindEvent() {
        // Created before the observers below, which add subscriptions to it; it is cleared in
        // onDestroy.
        compositeDisposable = new CompositeDisposable();
        initDataObserver();
        initReLoadEvent();

        // An uncollect removes matching rows only when this profile belongs to the signed-in user.
        // Positions arrive in descending order, so a higher index is removed first and lower ones
        // stay valid: matches at 2 and 5 arrive as 5, then 2, then -1.
        LiveEventBus.get("KEY_TOPIC_REMOVE_COLLECT", String.class)
                .observe(this, (TempIsCollect) -> {
                    compositeDisposable.add(loadPostPosition(TempIsCollect)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe((index) -> {
                                if (isMySelf()) {
                                    removeData(index);
                                }
                            }));
                });
        // A new collection triggers a full refresh, because the new post is not yet in the local
        // list.
        LiveEventBus.get("KEY_TOPIC_COLLECT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
               mPresenter.refresh();
            }
        });
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost commPost) {
                        // For postType 1 the reply id is the one matched against each row's
                        // postId; for any other type the post's own id is used. Both sides are
                        // compared as strings.
                        String id = "";
                        if (commPost.getPostType() == 1) {
                            id = String.valueOf(commPost.getReplyId());
                        } else {
                            id = String.valueOf(commPost.getId());
                        }

                        // Only the first matching row's sonNum goes up, by one (3 becomes 4), and
                        // only that row is rebound.
                        int number = 0;
                        if (dataList.size() != 0) {
                            for (int i = 0; i < dataList.size(); i++) {
                                CommunityPost post = dataList.get(i);
                                number = post.getSonNum();
                                if (id.equals(String.valueOf(post.getPostId()))) {
                                    post.setSonNum(number + 1);
                                    try {
                                        adapter.notifyItemChanged(i);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                });

        LiveEventBus.get("KEY_TOPIC_LIKE", String.class)
                .observe(this, (id) -> {
                    // Marks the first row with this post id as liked and adds one to its like
                    // count. It does not check whether the row was already liked.
                    if (dataList.size() == 0) {
                        return;
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        CommunityPost post = dataList.get(i);
                        if (id.equals(String.valueOf(post.getPostId()))) {
                            post.setLike(true);
                            post.setLikeCount(post.getLikeCount() + 1);
                            try {
                                adapter.notifyItemChanged(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                });

        // Removes the first row whose post id matches from the adapter's data. After a refresh,
        // that data is the same list as dataList, so the loop index still matches the adapter
        // position passed to notifyItemRemoved.
        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(java.lang.String s) {
                        if (dataList.size() == 0) {
                            return;
                        }
                        for (int i = 0; i < dataList.size(); i++) {
                            CommunityPost post = dataList.get(i);
                            if (s.equals(String.valueOf(post.getPostId()))) {
                                try {
                                    adapter.getData().remove(post);
                                    adapter.notifyItemRemoved(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                });


        // Child clicks are dispatched on the clicked view's id. A position the adapter cannot
        // resolve to a post ends the handler.
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            CommunityPost post = null;
            try {
                post = (CommunityPost) adapter.getItem(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (post == null) {
                return;
            }

            if (view.getId() == R.id.kc) {
                // A guest is sent to the login route instead of liking.
                if (UserSession.getUserInfo() == null) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                    return;
                }
                // Only an unliked post triggers the like call; clicking an already-liked post does
                // nothing here.
                if (!post.isLike()) {
                    likeAction(post, i, view);
                }
            } else if (view.getId() == R.id.k8) {
                try {
                    // The title is a truncated copy of the content, and the web share URL is
                    // passed both as the link and in a second slot. The trailing "2" is passed as
                    // given.
                    ShareContent shareContent = new ShareContent(
                            TextFormatter.truncate(post.getContent()),
                            post.getWebShareUrl(),
                            post.getContent(),
                            post.getImgUrl(),
                            post.getWebShareUrl(),
                            post.getPostId(), "2");
                    ShareHelper2.showSharePanel(getActivity(), shareContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.fd) {
                // The block popup anchors to the row's action view. getViewByPosition returns null
                // when that row's view cannot be found, and then no popup is shown.
                View actionView = adapter.getViewByPosition(recyclerView, i, R.id.fd);
                if (actionView != null) {
                    CommunityBlockBean blockBean = new CommunityBlockBean();
                    blockBean.setUserId(post.getPostUserId());
                    blockBean.setNickName(post.getNickname());
                    blockBean.setPostId(post.getPostId());
                    blockProvider.show(blockBean, actionView);
                }
            } else if (view.getId() == R.id.fe ||
                    view.getId() == R.id.f4 ||
                    view.getId() == R.id.fc) {
                // The avatar, name and a third id all open the poster's profile screen with the
                // flag value 1.
                MDetActivity.startActivity(mContext, String.valueOf(post.getPostUserId()), 1);
            } else if (view.getId() == R.id.t3) {
                //播放
                if (playPresenter != null) {
                    playPresenter.playItem(i);
                }
            } else if (view.getId() == R.id.ke) {
                CreateMomentActivity.start(mContext, post.getPostId() + "");
            }
        });
        // A tap on the row itself opens the same screen as the R.id.ke child, keyed by the post id
        // as a string.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    CommunityPost item = (CommunityPost) adapter.getData().get(position);
                    CreateMomentActivity.start(mContext, item.getPostId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Vote taps are forwarded to the vote presenter, which was created in initView.
        adapter.setOnVoteItemClickListener(new VoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteView, CommunityPost data, VoteItem item) {
                if (votePresenter != null) {
                    votePresenter.vote(voteView, data, item);
                }
            }
        });


    }

    /**
     * Only hiding has an effect: playback stops on pause or loss of visibility, and becoming
     * visible again does not resume it.
     */
    private void onVisibility(boolean isVisible) {
        if (playPresenter != null) {
            if (!isVisible) {
                playPresenter.stopPlay();
            }
        }
    }

    /**
     * Removes one row by position, redraws the whole list, shows the empty placeholder when
     * nothing is left, and then decrements and republishes the total. For example, a total of 10
     * is posted as 9 with this page's index.
     */
    private void removeData(int index) {
        if (dataList == null) {
            return;
        }
        // loadPostPosition always ends with -1, so the index must be checked against both bounds
        if (index >= 0 && dataList.size() > index) {
            CommunityPost post = dataList.get(index);
            if (dataList.contains(post)) {
                dataList.remove(post);
            }
            adapter.notifyDataSetChanged();
            if (dataList.size() == 0) {
                placeholder.showEmpty(AppUtils.getString2(R.string.mm));
            }
            if (adapter.getData() != null) {
                mPresenter.setTotalCount(mPresenter.getTotalCount() - 1);
                LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                        .post(new Count(mPresenter.getTotalCount(), params.getIndex()));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (playPresenter != null) {
            playPresenter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibility(isVisibleToUser);
    }

    private void initDataObserver() {
        // The count is posted before the null check, so the parent receives the presenter's
        // current total even when the result is null.
        mPresenter.refreshData.observe(this, result -> {
            onDataLoadComplete();
            LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                    .post(new Count(mPresenter.getTotalCount(), params.getIndex()));
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                List list = result.getData();
                if (list != null && list.size() > 0) {
                    // Filtering happens in place on the result list before the adapter receives
                    // it, so filtered posts never reach the screen.
                    handlerFilterData(result.getData());
                }
                adapter.setNewData(list);
                // From here on, dataList and the adapter share the same list object, which the
                // event handlers in bindEvent rely on.
                dataList = adapter.getData();
                boolean hasData = adapter.getData() != null &&
                        adapter.getData().size() > 0;
                enableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty(AppUtils.getString2(R.string.mm));
                }
            } else {
                // A failure with code Integer.MIN_VALUE, or any other failure while the network is
                // connected, shows an empty page. Only an offline failure shows the error page,
                // whose retry refreshes.
                if (result.getCode() == Integer.MIN_VALUE) {
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.mm));
                } else {
                    if (NetworkUtils.isConnected(AppHolder.getContext())) {
                        adapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.mm));
                    } else {
                        showPageError(result.getMessage());
                    }
                }
            }
        });

        mPresenter.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) {
                return;
            }
            if (result.isSuccess()) {
                List list = result.getData();
                // The size check runs before filtering, so a page whose posts are all filtered out
                // appends nothing, but that is harmless.
                if (list != null && list.size() > 0) {
                    handlerFilterData(result.getData());
                    if (adapter.getData() == null) {
                        adapter.replaceData(list);
                    } else {
                        adapter.getData().addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Code Integer.MAX_VALUE tells the layout there are no more pages; other load-more
                // failures only end the loading spinner.
                if (result.getCode() == Integer.MAX_VALUE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wd;
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }


    /**
     * Compares the signed-in user's uid, as a string, with the profile's user id from params.
     */
    private boolean isMySelf() {
        return String.valueOf(UserSession.getUid2()).equals(params.getUserId());
    }

    private void likeAction(CommunityPost post, int position, View viewClick) {
        // Delegates the like request and its view feedback to PostLikeHelper, giving it the post
        // id, the clicked view, the post and this fragment.
        PostLikeHelper.toggleLike(post.getPostId(), viewClick, post, this);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    /**
     * Runs first in both result observers, so the loading page and the refresh and load-more
     * indicators end whatever the outcome.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }


    // Emits the position of every post with the given id, then -1
    private Observable<Integer> loadPostPosition(String postId) {
        // Reads dataList when subscribed rather than when built. It scans from the end so that
        // indexes come out in descending order.
        return Observable.create((emitter) -> {
            List<CommunityPost> posts = dataList;
            for (int i = posts.size() - 1; i >= 0; i--) {
                CommunityPost item = posts.get(i);
                if (postId.equals(String.valueOf(item.getPostId()))) {
                    emitter.onNext(i);
                }
            }
            emitter.onNext(-1);
        });
    }

    private void initReLoadEvent() {
        // The retry button on the error page reruns the first-page refresh.
        placeholder.setPageErrorRetryListener(view -> {
            mPresenter.refresh();
        });

    }
}
