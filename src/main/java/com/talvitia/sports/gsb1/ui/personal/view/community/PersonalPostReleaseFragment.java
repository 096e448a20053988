package com.talvitia.sports.gsb1.ui.personal.view.community;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.TextUtils;
import android.view.View;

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
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.ZoneParams;
import com.talvitia.sports.gsb1.ui.community.bean.CommunityPlayInfo;
import com.talvitia.sports.gsb1.ui.community.data.CommunityBlockBean;
import com.talvitia.sports.gsb1.ui.community.presenter.VideoListPresenter;
import com.talvitia.sports.gsb1.ui.community.presenter.VotePresenter;
import com.talvitia.sports.gsb1.ui.community.view.CreateMomentActivity;
import com.talvitia.sports.gsb1.ui.community.view.BlockPopupProvider;
import com.talvitia.sports.gsb1.ui.personal.adapter.community.PostReleaseAdapter;
import com.talvitia.sports.gsb1.ui.personal.view.MDetActivity;
import com.talvitia.sports.gsb1.ui.personal.vm.community.PersonalPostReleasePresenter;
import com.talvitia.sports.gsb1.widget.VoteLayout;
import com.talvitia.sports.gsb1.widget.VoteItemClickListener;
import com.talvitia.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.config.AppConstants;
import app.context.AppHolder;
import app.community.util.PostLikeHelper;
import app.community.util.TextFormatter;
import filterconfig.CircleFilterConfig;
import app.userstate.NewsAdminStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The posts tab of a personal page ("/INFORMATION/PersonalPostReleaseFragment", argument "params"
 * a ZoneParams): the posts the user published, with pull-to-refresh, paging, likes, sharing,
 * voting and inline video playback, the same as the browsing-history tab. The total goes to the
 * page that hosts it under the params' parent hash.
 */
@Route(path = "/INFORMATION/PersonalPostReleaseFragment")
public class PersonalPostReleaseFragment extends BaseRefreshFragment {

    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private PersonalPostReleasePresenter mPresenter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private PostReleaseAdapter adapter;
    private List<CommunityPost> dataList = new ArrayList();
    private VideoListPresenter playPresenter;
    private BlockPopupProvider blockProvider;
    private ZoneParams params;
    private VotePresenter<CommunityPost> votePresenter;

    /**
     * Removes, in place, every CommunityPost whose circleName contains the filtered circle name,
     * unless the config says to skip filtering. Entries that are not posts, and posts with an
     * empty circleName, are kept. An exception stops the loop and leaves whatever was already
     * removed.
     */
    private void handlerFilterData(List data) {
        if (!CircleFilterConfig.isFilterSkipped()) {
            try {
                Object dataBean;
                Iterator iterator = data.iterator();
                while (iterator.hasNext()) {
                    dataBean = iterator.next();
                    if (dataBean != null && (dataBean instanceof CommunityPost)) {
                        CommunityPost xqBean = (CommunityPost) dataBean;
                        if (!TextUtils.isEmpty(xqBean.circleName)) {
                            if (xqBean.circleName.contains(AppConstants.getFilteredCircleName())) {
                                iterator.remove();
                            }

                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initDataObserver() {
        mPresenter.refreshData.observe(this, resource -> {
            onDataLoadComplete();
            // This is posted before the null check, so listeners keyed by the parent hash code get
            // the total even when resource is null or failed. The index tells them which tab the
            // count belongs to.
            LiveEventBus.get("KEY_EVENT_COMMUNITY_ZONE_COUNT__" + params.getParentHashCode(), Count.class).post(new Count(mPresenter.getTotalCount(), params.getIndex()));
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                List homeSubs = (List) resource.getData();
                // A successful but empty page clears the adapter data. The
                // hasData check below then chooses between load-more and the empty page.
                if (homeSubs != null && homeSubs.size() > 0) {
                    handlerFilterData((List) resource.getData());
                    dataList = homeSubs;
                } else {
                    dataList = new ArrayList<>();
                }
                adapter.setNewData(dataList);

                // Load-more is enabled only while the adapter holds at least one item.
                boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                enableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty(AppUtils.getString2(R.string.mm));
                }
            } else {

                // A failure code of Integer.MIN_VALUE is shown as an empty list, not as an error.
                if (resource.getCode() == Integer.MIN_VALUE) {
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.mm));
                } else {
                    // While online, any other failure is also shown as empty. Only offline shows
                    // the error page, whose retry refreshes through initReLoadEvent.
                    if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                        adapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.mm));
                    } else {
                        showPageError(resource.getMessage());
                    }
                }
            }

        });

        mPresenter.loadMoreData.observe(this, resource -> {
            onDataLoadComplete();
            if (resource == null) {
                return;
            }

            if (resource.isSuccess()) {
                List homeSubs = (List) resource.getData();
                if (homeSubs != null && homeSubs.size() > 0) {
                    handlerFilterData((List) resource.getData());
                    // With no adapter list yet, replaceData installs the page. Otherwise the page
                    // is appended and the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.replaceData(homeSubs);
                    } else {
                        adapter.getData().addAll(homeSubs);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Integer.MAX_VALUE marks the last page. Any other failure only stops the spinner,
                // through onDataLoadComplete above.
                if (resource.getCode() == Integer.MAX_VALUE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * The "params" key must match the one read back in initVM.
     */
    public static PersonalPostReleaseFragment newInstance(ZoneParams params) {
        PersonalPostReleaseFragment fragment = new PersonalPostReleaseFragment();
        Bundle args = new Bundle();
        args.putSerializable("params", params);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Both observers call this first, so the loading view and both spinners stop whatever the
     * result is.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }


    /**
     * This only stops playback when the page is hidden. Becoming visible again does not resume it.
     */
    private void onVisibility(boolean visibility) {
        if (playPresenter != null) {
            if (!visibility) {
                playPresenter.stopPlay();
            }
        }
    }

    @Override
    protected void bindEvent() {
        initDataObserver();
        initReLoadEvent();
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class).observe(this,
                new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost hotPost) {
                        String uuid;
                        int sonNum;
                        // Posts with postType 1 are matched by reply id, others by id. Both are
                        // compared as strings against getPostId, and only the first match gets
                        // sonNum raised by one.
                        if (hotPost.getPostType() == 1) {
                            uuid = String.valueOf(hotPost.getReplyId());
                        } else {
                            uuid = String.valueOf(hotPost.getId());
                        }

                        if (dataList.size() == 0) {
                            return;
                        }
                        for (int index = 0; index < dataList.size(); index++) {
                            CommunityPost data = dataList.get(index);
                            sonNum = data.getSonNum();
                            if (uuid.equals(data.getPostId())) {
                                data.setSonNum(sonNum + 1);
                                try {
                                    adapter.notifyItemChanged(index);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                });
        // Each event marks the first matching post as liked and adds one to its like count.
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, original -> {
            if (dataList.size() == 0) {
                return;
            }

            for (int index = 0; index < dataList.size(); index++) {
                CommunityPost data = dataList.get(index);
                if (original.equals(data.getPostId())) {
                    data.setLike(true);
                    data.setLikeCount(data.getLikeCount() + 1);
                    try {
                        adapter.notifyItemChanged(index);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        });


        LiveEventBus.get("KEY_COMMUNITY_ADMIN_POST_DELETE", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String postId) {
                if (dataList.size() == 0) {
                    return;
                }
                for (int index = 0; index < dataList.size(); index++) {
                    CommunityPost data = dataList.get(index);
                    // Only the first match is removed. Its index in dataList is used as the
                    // adapter position.
                    if (postId.equals(data.getPostId())) {
                        try {
                            adapter.getData().remove(data);
                            adapter.notifyItemRemoved(index);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        });

        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            CommunityPost data = null;
            try {
                data = (CommunityPost) baseQuickAdapter.getItem(position);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (data == null) {
                return;
            }

            if (view.getId() == R.id.kc) {
                // Without a logged-in user, the tap opens the login screen and does nothing more.
                if (UserSession.getUserInfo() == null) {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                    return;
                }
                // An already liked post is left as it is, so this tap never unlikes.
                if (data.isLike()) {
                    return;
                }
                likeAction(data, position, view);
            } else if (view.getId() == R.id.k8) { // 分享
                try {
                    ShareContent shareContent = new ShareContent(
                            TextFormatter.truncate(data.getContent()),
                            data.getWebShareUrl(),
                            data.getContent(),
                            data.getImgUrl(),
                            data.getWebShareUrl(),
                            data.getPostId()
                            , "2"
                    );
                    ShareHelper2.showSharePanel(getActivity(), shareContent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (view.getId() == R.id.fd) {
                // The popup is anchored to the row's own view. If that row is not laid out (null),
                // nothing is shown.
                View moreBtn = baseQuickAdapter.getViewByPosition(recyclerView, position, R.id.fd);
                if (moreBtn != null) {
                    CommunityBlockBean bean = new CommunityBlockBean();
                    bean.setUserId(data.getPostUserId());
                    bean.setNickName(data.getNickname());
                    bean.setPostId(data.getPostId());
                    blockProvider.showBlockPopup(bean, moreBtn);
                }
            } else if (view.getId() == R.id.fe || view.getId() == R.id.f4 || view.getId() == R.id.fc) {
                MDetActivity.startActivity(mContext, String.valueOf(data.getPostUserId()), 1);
            } else if (view.getId() == R.id.t3) {// 视频播放监听
                if (playPresenter != null) {
                    playPresenter.playItem(position);
                }
            } else if (view.getId() == R.id.ke) {
                CreateMomentActivity.start(mContext, "" + data.getPostId());
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    CommunityPost data = (CommunityPost) adapter.getData().get(position);
                    CreateMomentActivity.start(mContext, "" + data.getPostId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        adapter.setOnVoteItemClickListener(new VoteItemClickListener<CommunityPost>() {
            @Override
            public void onVoteItemClick(VoteLayout voteLayout, CommunityPost communityPost, VoteItem voteItem) {
                if (votePresenter != null) {
                    votePresenter.vote(voteLayout, communityPost, voteItem);
                }
            }
        });//投票

    }


    @Override
    protected void processClick(View view) {
    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
        // Admin mode is on only when getIsNewsAdmin returns exactly 1.
        adapter.setCommunityAdmin(NewsAdminStatus.getInstance().getPersonalInfo().getIsNewsAdmin() == 1);
    }

    @Override
    protected void initVM() {
        super.initVM();

        // A missing, null or non-ZoneParams argument falls back to a default ZoneParams, so params
        // is never null afterwards. The count event and the presenter both depend on that.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable object = bundle.getSerializable("params");
            if (object != null) {
                if (object instanceof ZoneParams) {
                    params = (ZoneParams) object;
                }
            }
        }

        if (params == null) {
            params = new ZoneParams();
        }

        mPresenter = getViewModel(PersonalPostReleasePresenter.class);
        mPresenter.setZoneParams(params);


        // This is created here so initView can attach it and onDestroy can release it.
        playPresenter = new VideoListPresenter(new CommunityPlayInfo());
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.lz);
        recyclerView = findView(R.id.p5);
        placeholder = findView(R.id.l9);

        initRefreshView();
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built on dataList, which the event handlers in bindEvent scan by index.
        adapter = new PostReleaseAdapter(getActivity(), dataList);
        recyclerView.setAdapter(adapter);
        votePresenter = new VotePresenter<CommunityPost>(this, adapter);//投票
        // This relies on initVM having already created playPresenter.
        playPresenter.attach(getActivity(), recyclerView);

        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));
        blockProvider = new BlockPopupProvider(getActivity(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playPresenter != null) {
            playPresenter.release();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment always stops video playback.
        onVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibility(isVisibleToUser);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    private void initReLoadEvent() {
        // A retry from the error page reloads from the first page.
        placeholder.setPageErrorRetryListener(v -> {
            mPresenter.refresh();
        });
    }

    /**
     * postion is not used. The helper gets the post, its id and the tapped view.
     */
    private void likeAction(CommunityPost postBean, int postion, View view) {
        PostLikeHelper.toggleLike(postBean.getPostId(), view, postBean, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wr;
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
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }
}
