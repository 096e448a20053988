/*
 * Shows a user's community post replies in a pull-to-refresh list backed by
 * PersonalPostReplyPresenter. initVM reads the ZoneParams from the arguments and hands them to the
 * presenter, and initView builds the list and adapter. bindEvent then wires LiveData observers so
 * that refresh and load-more results replace or extend the adapter's items and drive the empty,
 * error and load-more states. After each refresh, and whenever a new reply for the user's own zone
 * arrives on the event bus, the total count is posted on a per-parent event key together with the
 * zone index. Likes go through the presenter and are applied to the row when the presenter's
 * result arrives.
 */
package com.talvitia.sports.gsb1.ui.personal.view.community;

import switches.AppSwitches;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.ZoneParams;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockBean;
import com.talvitia.sports.gsb1.ui.community.view.BlockPopupProvider;
import com.talvitia.sports.gsb1.ui.personal.adapter.community.PostReplyAdapter;
import com.talvitia.sports.gsb1.ui.personal.vm.community.PersonalPostReplyPresenter;
import com.talvitia.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import config.ListHelperM;

import app.context.AppHolder;

import com.talvitia.sports.baselib.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PersonalPostReplyFragment extends BaseRefreshFragment {

    /**
     * Zone arguments from newInstance. initVM falls back to a default ZoneParams, so this is never
     * null afterwards. Its parent hash code keys the count event and its user id decides isMySelf.
     */
    private ZoneParams params;

    private PersonalPostReplyPresenter mPresenter;

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private PostReplyAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built; later refreshes replace the adapter's
     * data through setNewData.
     */
    private List<CommunityPost> dataList = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    private BlockPopupProvider blockProvider;

    /**
     * 过滤数据
     */
    private void handlerFilterData(List list) {
        // Removal only runs when AppSwitches.isFilterEnabled() returns false. The list is changed
        // in place, dropping posts whose circleName contains ListHelperM.getBlockedCircleName();
        // null entries, non-CommunityPost entries and posts with an empty circleName are kept.
        if(!AppSwitches.isFilterEnabled()) {
            try {
                // An Iterator is used so entries can be removed during the loop without a
                // ConcurrentModificationException.
                for (Iterator<Object> iterator = list.iterator(); iterator.hasNext();) {
                    Object obj = iterator.next();
                    if(obj!=null && obj instanceof CommunityPost) {
                        CommunityPost bean = (CommunityPost) obj;
                        if(!TextUtils.isEmpty(bean.circleName)) {
                            if(bean.circleName.contains(ListHelperM.getBlockedCircleName())) {
                                iterator.remove();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception, such as an unmodifiable list, stops filtering part-way and leaves
                // the remaining entries unfiltered.
                e.printStackTrace();
            }
        }
    }

    private void initDataObserver() {
        // Each refresh emission first ends the loading and refresh animations and posts the count,
        // before the result is checked at all.
        mPresenter.refreshData.observe(this, result -> {
            onDataLoadComplete();

            //更新数据总数
            LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                    .post(new Count(mPresenter.getTotalCount(), params.getIndex()));

            // The count above is sent before this check, so even a null result updates listeners
            // with the presenter's current total.
            if (result == null) return;

            if (result.isSuccess()) {
                List data = (List) result.getData();
                if (data != null && data.size() > 0) {
                    // Filtering works on the same list object as data, so adapter.setNewData below
                    // receives the filtered items.
                    handlerFilterData((List) result.getData());
                }
                // A successful refresh with no items clears the adapter, so the empty page shows.
                adapter.setNewData(data);
                // Load more is enabled only when items remain after filtering; for example, a page
                // of 3 posts that are all in the blocked circle leaves 0 items, which disables
                // load more and shows the empty page.
                boolean isShowLoadMore = adapter.getData() != null && adapter.getData().size() > 0;
                enableLoadMore(isShowLoadMore);
                if (!isShowLoadMore) {
                    showPageEmpty(AppUtils.getString2(R.string.mm));
                }
            } else if (result.getCode() == -2147483648) {
                // A failure with code -2147483648 is treated as an empty result rather than an
                // error: the list is cleared and load more is turned off.
                adapter.setNewData(new ArrayList());
                enableLoadMore(false);
                showPageEmpty(AppUtils.getString2(R.string.mm));
            } else if (NetworkUtils.hasNetwork(AppHolder.getContext())) {
                adapter.setNewData(new ArrayList());
                enableLoadMore(false);
                showPageEmpty(AppUtils.getString2(R.string.mm));
            } else {
                showPageError(result.getMessage());
            }
        });

        // Load-more results append to the current items. A failed result with code 2147483647
        // marks the footer as having no more data; any other failure only ends the loading
        // animation.
        mPresenter.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result == null) return;
            if (result.isSuccess()) {
                List data = (List) result.getData();
                if (data != null && data.size() > 0) {
                    // Items are filtered before they are appended, so blocked posts never reach
                    // the adapter; if filtering removes every item, the append adds nothing.
                    handlerFilterData((List) result.getData());
                    if (adapter.getData() == null) {
                        adapter.replaceData(data);
                    } else {
                        // Appends to the adapter's own list and redraws every row rather than
                        // inserting a range.
                        adapter.getData().addAll(data);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (result.getCode() == 2147483647) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
    }

    /**
     * Stores params under the "params" key, which initVM reads back.
     */
    public static PersonalPostReplyFragment newInstance(ZoneParams params) {
        PersonalPostReplyFragment chatHomeFragment = new PersonalPostReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", params);
        chatHomeFragment.setArguments(bundle);
        return chatHomeFragment;
    }

    /**
     * Both observers call this, so the loading page and both SmartRefreshLayout animations end
     * whichever request finished.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void bindEvent() {
        // Uses mPresenter, adapter and placeholder, so initVM and initView must have run before
        // this.
        initDataObserver();

        initReLoadEvent();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = adapter.getItem(position);
                if (object instanceof CommunityPost) {
                    CommunityPost bean = (CommunityPost) object;
                    // A post whose id parses to 0 is rejected with a toast before either the like
                    // or the block action runs.
                    if (ParseUtils.parseInt(bean.getId()) == 0) {
                        ToastUtils.show(AppUtils.getString2(R.string.ri));
                        return;
                    }
                    boolean isLike = bean.isLike();
                    // A like needs a logged-in user (otherwise the login screen opens), a
                    // connection and no fast double click. A post that is already liked is
                    // ignored, so a like is never undone here.
                    if (view.getId() == R.id.l18) {
                        if (UserSession.getUserInfo() == null) {
                            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                            return;
                        }

                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showRes(R.string.z7);
                            return;
                        }

                        if (!AppResources.INSTANCE.isFastDoubleClick()) {
                            if (!isLike) {
                                mPresenter.postLike(bean, position);
                            }
                        }
                    } else if (view.getId() == R.id.fd){
                        // The popup is anchored to the tapped row's view; when no view is found
                        // for that position, nothing is shown.
                        View target = adapter.getViewByPosition(recyclerView, position, R.id.fd);
                        if(target != null) {
                            CommunityBlockBean communityBlockBean = new CommunityBlockBean();
                            communityBlockBean.setUserId(String.valueOf(bean.getUserId()));
                            communityBlockBean.setNickName(bean.getNickname());
                            // The block target carries the reply id as its post id, turned into a
                            // string by concatenation.
                            communityBlockBean.setPostId(""+bean.getReplyId());
                            blockProvider.show(communityBlockBean, target);
                        }
                    }
                }
            }
        });

        // A newly published comment is inserted at the top only when this fragment shows the
        // current user's own zone.
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost record) {
                if (record != null && isMySelf()) {
                    if (!TextUtils.isEmpty(record.getVideoUrl())) {
                        // Records with a video URL get item view type 2; all others get 1.
                        record.setItemViewType(2);
                    } else {
                        record.setItemViewType(1);
                    }
                    adapter.getData().add(0, record);
                    adapter.notifyDataSetChanged();

                    // The total grows by one and is reposted with the same key and index as after
                    // a refresh; for example, 12 becomes 13.
                    mPresenter.setTotalCount(mPresenter.getTotalCount() + 1);
                    LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class)
                            .post(new Count(mPresenter.getTotalCount(), params.getIndex()));
                }
            }
        });

        mPresenter.postLikeResult.observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // The liked post and its position are read back from a Map tag holding KEY_BEAN
                // and KEY_POSITION. If either is missing or has another type, a successful like
                // has no visible effect.
                Object tag = getTag();
                if(tag instanceof Map) {
                    Map map = (Map) tag;
                    Object bean = map.get("KEY_BEAN");
                    Object position = map.get("KEY_POSITION");
                    if(bean instanceof CommunityPost && position instanceof Integer) {
                        postLikeSuccess((CommunityPost) bean, (int)position);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
                postLikeFail(message);
            }
        });
    }

    @Override
    protected void initData() {
        // The loading page stays up until the refresh observer calls onDataLoadComplete.
        showPageLoading();
        mPresenter.refresh();
        adapter.setCommunityAdmin(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vm;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Missing arguments, or a value of another type, fall back to a default ZoneParams.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Object obj = bundle.getSerializable("params");
            if (obj != null && obj instanceof ZoneParams) {
                params = (ZoneParams) obj;
            }
        }
        if (params == null) {
            params = new ZoneParams();
        }
        // params is handed to the presenter here, before initData starts the first refresh.
        mPresenter = getViewModel(PersonalPostReplyPresenter.class);
        mPresenter.setZoneParams(params);
    }

    @Override
    protected void initView() {
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        recyclerView = (RecyclerView) findView(R.id.p5);
        placeholder = (PlaceholderView) findView(R.id.l9);
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        initRefreshView();
        // The adapter is built on dataList, so it starts empty.
        adapter = new PostReplyAdapter(dataList, getActivity());
        recyclerView.setAdapter(adapter);
        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));

        blockProvider = new BlockPopupProvider(getActivity(), this);
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void onRefreshData() {
        super.onRefreshData();
        mPresenter.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        super.onLoadMoreData();
        mPresenter.loadMore();
    }

    /**
     * Marks the post liked and raises its count by one locally (for example, 4 becomes 5), then
     * redraws only that row without reloading anything.
     */
    public void postLikeSuccess(CommunityPost bean, int position) {
        bean.setLike(true);
        bean.setLikeCount(bean.getLikeCount() + 1);
        adapter.notifyItemChanged(position);
    }

    public void postLikeFail(String msg) {
        ToastUtils.show(msg);
    }

    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry repeats the refresh, and its result arrives through the same refreshData
                // observer.
                mPresenter.refresh();
            }
        });
    }

    /**
     * 是不是自己
     *
     * @return boolean
     */
    private boolean isMySelf() {
        // Both ids are compared by their string form, so a numeric id and a text id with the same
        // digits count as equal.
        return String.valueOf(UserSession.getUid2()).equals(String.valueOf(params.getUserId()));
    }
}
