/*
 * Shows the hot community feed. A view model pushes refresh results, load-more pages and the
 * user's frozen flag through LiveData, and the observers here filter the posts, feed them into the
 * adapter, and switch load-more and the empty or error pages. An event bus listener inserts a
 * newly published post ahead of the first regular post. The publish button hides while the list is
 * dragged, and a tap on it requires login and an unfrozen account. initVM must set communityHotVM
 * before initDataObserver, refresh or loadMore use it.
 */
package com.talvitia.sports.gsb1.ui.community.view;

import switches.AppSwitches;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.Navigator;
import app.context.AppHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.ui.community.CommunityHotAdapter;
import com.talvitia.sports.gsb1.ui.community.presenter.CommunityHotVM;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.AppConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

@Route(path = "/INFORMATION/CommunityHotFragmentNew")
public class CommunityHotFragmentNew extends CommunityBaseFragment {

    private CommunityHotVM communityHotVM;
    /**
     * Stays true only until the first refresh, so only that first refresh asks the view model to
     * read from cache.
     */
    private boolean initLoad = true;
    /**
     * Updated by the hasFrozenData observer. Until the first answer arrives it is false, so
     * publishing is allowed.
     */
    private boolean hasFrozen = false;


    // Removes posts whose circle name contains the filtered circle name
    private void handlerFilterData(List data) {
        // Filtering runs only when the switch returns false. Matching posts are removed in place
        // through the iterator, so the caller's list shrinks. A failure such as a list that
        // rejects remove is caught and printed, which leaves the list partly filtered.
        if (!AppSwitches.isCircleFilterEnabled()) {
            try {
                Iterator iterator = data.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item != null && item instanceof CommunityPost) {
                        // Posts with an empty or null circle name are always kept, and items that
                        // are not CommunityPost are never removed.
                        if (!TextUtils.isEmpty(((CommunityPost) item).circleName) && ((CommunityPost) item).circleName.contains(AppConstants.getFilterCircleName())) {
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
    protected void initBusObserver() {
        super.initBusObserver();
        // The observer is bound to this fragment's lifecycle, so bus events are delivered only
        // while it is active.
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost communityPost) {
                if (null != communityPost && null != mAdapter) {
                    // The adapter receives the post handed to the consumer by clone, not the bus
                    // object itself; a null result adds nothing.
                    CommunityPost.clone(communityPost, new ResultConsumer<CommunityPost>() {
                        @Override
                        public void accept(@Nullable CommunityPost post) {
                            if (null != post) {
                                // Type 2 matches the type that load-more gives its posts, so the
                                // new post is treated as a regular feed item.
                                post.setItemViewType(2);
                                // Insert before the first item of the same view type
                                int index = -1;
                                if (null != mAdapter.getData() && mAdapter.getData().size() > 0) {
                                    int size = mAdapter.getData().size();
                                    for (int i = 0; i < size; i++) {
                                        // Every adapter item is cast to MultiItemEntity, so a
                                        // different item type throws ClassCastException.
                                        if (2 == mAdapter.getData().get(i).getItemType()) {
                                            index = i;
                                            break;
                                        }
                                    }
                                }
                                // Example: with item types [1, 1, 2, 2], index is 2, so the post
                                // goes in right after the leading non-type-2 items. With no type-2
                                // item, it is appended at the end.
                                if (index > -1) {
                                    mAdapter.addData(index, post);
                                } else {
                                    mAdapter.addData(post);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void initClickListener() {
        super.initClickListener();
        btnPublish.setOnClickListener(this);
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Other states, such as settling, leave the button as it was.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        btnPublish.setVisibility(View.GONE);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        btnPublish.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        TouchVibrationManager.instance.attachFeedback(btnPublish);
    }

    @Override
    public void initDataObserver() {
        communityHotVM.hasFrozenData.observe(this, new LiveDataObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                hasFrozen = bool;
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
        communityHotVM.refreshHotData.observe(this, resource -> {
            // Called before the null check, so the loading indicator stops even when the resource
            // is null.
            onDataLoadComplete();
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                List data = resource.getData();
                // handlerFilterData edits the list it is given, and setNewData then receives
                // resource.getData().
                handlerFilterData(data);
                mAdapter.setNewData(resource.getData());
                boolean hasData = false;
                if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
                    hasData = true;
                }
                // Load-more is enabled only when at least one item is left after filtering.
                setEnableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty();
                }
            } else {
                // Integer.MIN_VALUE marks an empty result
                if (resource.getCode() == Integer.MIN_VALUE) {
                    mAdapter.setNewData(new ArrayList<>());
                    setEnableLoadMore(false);
                    showPageEmpty();
                } else {
                    // For other failure codes, a connected device shows the empty page, and only
                    // an offline device shows the error page with the message.
                    if (NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
                        mAdapter.setNewData(new ArrayList<>());
                        setEnableLoadMore(false);
                        showPageEmpty();
                    } else {
                        showPageError(resource.getMessage());
                    }
                }
            }
        });
        communityHotVM.loadMoreData.observe(this, resource -> {
            onDataLoadComplete();
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                List data = resource.getData();
                handlerFilterData(data);
                // Every remaining item is cast to CommunityPost and given type 2, to match posts
                // inserted from the bus.
                if (null != data && data.size() > 0) {
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        CommunityPost model = (CommunityPost) data.get(i);
                        model.setItemViewType(2);
                    }
                    // Without an existing list, replaceData installs this page. Otherwise the
                    // items are appended and the whole list is redrawn.
                    if (mAdapter.getData() == null) {
                        mAdapter.replaceData(data);
                    } else {
                        mAdapter.getData().addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Integer.MAX_VALUE marks that no more pages are available
                if (resource.getCode() == Integer.MAX_VALUE) {
                    finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initVM() {
        super.initVM();
        communityHotVM = getViewModel(CommunityHotVM.class);
        communityHotVM.init(this);
    }

    @Override
    protected String showErrorMsg() {
        return super.showErrorMsg();
    }

    @Override
    protected void initView() {
        super.initView();
        btnPublish.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMore() {
        // Load-more never reads from cache, unlike the first refresh.
        communityHotVM.setFromCache(false);
        communityHotVM.loadMore();
    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.ljd:
                // Without a logged-in user, the login page opens if the fragment is attached, and
                // the early return skips super.onClick. The logged-in path breaks, so
                // super.onClick still runs, as it does for every other id.
                if (null == UserSession.getUserInfo()) {
                    if (null != getActivity()) {
                        Navigator.navigateToLogin(getActivity());
                    }
                    return;
                } else {
                    if (!hasFrozen) {
                        SFootBSActivity.start(getContext());
                    } else {
                        ToastUtils.show("用户已冻结");
                    }
                }
                break;
        }
        super.onClick(view);
    }

    @Override
    public void refresh() {
        // The first call passes true and later calls pass false. Each refresh also asks for the
        // freeze status, which reaches hasFrozen through its observer.
        communityHotVM.setFromCache(this.initLoad);
        communityHotVM.refresh();
        if (this.initLoad)
            this.initLoad = false;
        communityHotVM.judgeUserFreeze();
    }

    public static CommunityHotFragmentNew newInstance() {
        return new CommunityHotFragmentNew();
    }

    @Override
    public CommunityHotAdapter getAdapter() {
        // Each call builds a new adapter with an empty list.
        return new CommunityHotAdapter(new ArrayList<>());
    }

    @Override
    public String showEmptyMsg() {
        return getString(R.string.sq);
    }
}
