/*
 * Shows a refreshable, paged list of community posts for the user named in the fragment's
 * AnchorZoneParams. From each row the viewer can like, share, open the author's profile, play a
 * video, open the post in CreateMomentActivity or delete it after a confirmation. The setup hooks
 * must run in order: initVM reads the arguments and builds both presenters, initView builds the
 * views and the adapter, bindEvent wires listeners and observers, and initData starts the first
 * refresh. The AnchorDynamicPresenter LiveData streams (refresh, load-more, delete) replace or
 * extend the adapter's list. LiveEventBus events from other screens patch rows in place, so the
 * list stays in sync without a full reload.
 */
package com.talvitia.sports.gsb1.ui.personal.view.anchor;

import android.content.Intent;
import android.os.Bundle;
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
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.baserx.ResultConsumer;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.sharesdk.ShareContent;
import com.talvitia.sports.common.sharesdk.ShareHelper2;
import com.talvitia.sports.common.smartrefresh.CustomClassicsFooter;
import com.talvitia.sports.common.widget.dialog.MessageDialog;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.AnchorZoneParams;
import com.talvitia.sports.gsb1.data.CommunityPost;
import com.talvitia.sports.gsb1.data.EventData;
import com.talvitia.sports.gsb1.ui.community.CommunityApi;
import com.talvitia.sports.gsb1.ui.community.adapter.AnchorDynamicPostAdapter;
import com.talvitia.sports.gsb1.ui.community.bean.CommunityPlayInfo;
import com.talvitia.sports.gsb1.ui.community.presenter.VideoListPresenter;
import com.talvitia.sports.gsb1.ui.community.view.CreateMomentActivity;
import com.talvitia.sports.gsb1.ui.personal.view.MDetActivity;
import com.talvitia.sports.gsb1.ui.personal.vm.anchor.AnchorDynamicPresenter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.community.util.PostLikeHelper;
import app.community.util.TextFormatter;
import http.HttpCallback;
import resource.Resource;
import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * Subclasses can override isShowBt, onPlayBtClick and the empty onRefreshFinish/onloadMorefinish
 * hooks. The protected fields are shared with them.
 */
public class AnchorDynamicFragment extends BaseRefreshFragment {
    protected AnchorDynamicPostAdapter releaseAdapter;
    protected ImageView floatBt;
    /**
     * Taken from the "params" argument in initVM. It is replaced by an empty AnchorZoneParams when
     * the argument is missing or of another type, but it stays null if there are no arguments at
     * all.
     */
    protected AnchorZoneParams params;
    protected RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private PlaceholderView placeholder;
    private LinearLayoutManager layoutManager;
    private VideoListPresenter playPresenter;
    private AnchorDynamicPresenter mPresenter;
    /**
     * Read from the optional "isHomePageJump" argument, which defaults to false. When true, the
     * floating button is hidden in initView and the scroll listener never shows it again.
     */
    private boolean isHomePageJump;

    /**
     * Puts the params under the key "params", the same key initVM reads back. It is protected so
     * subclasses can build their own argument bundles.
     */
    protected static Bundle getBundle(AnchorZoneParams anchorZoneParams) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("params",anchorZoneParams);
        return bundle;
    }

    /**
     * Picks the empty-page text. If the signed-in uid, turned into a string, equals
     * params.getUserId() (for example uid 123 and userId "123"), the own-profile string bd is
     * used. Otherwise, including when no one is signed in, bh is used.
     */
    private String getTip() {
        final UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null){
            Long key = userInfo.getUid();
            if (key != null && (key+"").equals(params.getUserId())) {
                return AppUtils.getString2(R.string.bd);
            }
        }
        return AppUtils.getString2(R.string.bh);
    }

    /**
     * True only when params has a non-empty userId equal to the current uid as text. Any exception
     * thrown while reading these values makes the result false.
     */
    private boolean isSelf() {
        try {
            long key = UserSession.getUid2();
            return !TextUtils.isEmpty(this.params.getUserId()) && this.params.getUserId().equals(key + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static AnchorDynamicFragment newInstance(AnchorZoneParams anchorZoneParams) {
        AnchorDynamicFragment fragment = new AnchorDynamicFragment();
        fragment.setArguments(getBundle(anchorZoneParams));
        return fragment;
    }

    /**
     * Lets the base fragment delay initData until the page is first shown, so hidden tabs don't
     * load.
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }

    /**
     * Acts only when the page becomes hidden: any playing video is stopped. A true value has no
     * effect here.
     */
    private void onVisibility(boolean isVisible) {
        VideoListPresenter videoListPresenter = this.playPresenter;
        if (videoListPresenter != null && !isVisible) {
            videoListPresenter.stopPlay();
        }
    }

    private void toLogin() {
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(getActivity(), 3000);
    }

    @Override
    protected void bindEvent() {
        // The retry button on the error placeholder simply re-runs a full refresh.
        this.placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refresh();
            }
        });
        initPostRefreshData();
        // Routes taps on child views inside a row by view id. Any exception, including an
        // out-of-range position after the list changed, is caught so a tap can never crash the
        // page.
        releaseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            try {
                List<CommunityPost> data = releaseAdapter.getData();
                if (data == null || data.isEmpty()) {
                    return;
                }
                CommunityPost item = data.get(position);
                if (item == null) return;
                // The like toggle needs a signed-in user; otherwise the login screen opens
                // instead.
                if (view.getId() == R.id.kc) {
                    if (UserSession.getUserInfo() == null) {
                        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                                .navigation(getContext());
                    } else
                        PostLikeHelper.toggleLike(item.getId(), view, item, this);
                } else if (view.getId() == R.id.k8) {
                    //分享
                    try {
                        // The share title is the post content shortened by TextFormatter.truncate,
                        // and the web share url is passed in two argument positions.
                        ShareContent shareContent = new ShareContent(TextFormatter.truncate(item.getContent()), item.getWebShareUrl(), item.getContent(), item.getImgUrl(), item.getWebShareUrl(), item.getId(), "3");
                        ShareHelper2.showSharePanel(getActivity(), shareContent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (view.getId() == R.id.fe || view.getId() == R.id.f4
                        || view.getId() == R.id.fc) {
                    // The profile screen opens only when the post has a userId; an empty id
                    // ignores the tap.
                    if (!TextUtils.isEmpty(item.getUserId())) {
                        MDetActivity.startActivity(getContext(), item.getUserId(), 4);
                    }
                } else if (view.getId() == R.id.t3) {
                    onPlayBtClick(adapter, view, position);
                } else if (view.getId() == R.id.ke) {
                    CreateMomentActivity.start(mContext, item.getId() + "", 10086);

                } else if (view.getId() == R.id.kh) {
                    // Deletion only starts after the user confirms. The result comes back through
                    // mPresenter.deleteData, which removes the row there.
                    MessageDialog messageDialog = new MessageDialog(getActivity(), AppUtils.getString2(R.string.b5));
                    messageDialog.show();
                    messageDialog.setListener(new MessageDialog.ButtonListener() {
                        @Override
                        public void onConfirm() {
                            messageDialog.dismiss();
                            mPresenter.deleteTopic(item.getId());
                        }

                        @Override
                        public void cancel() {
                            messageDialog.dismiss();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // A tap anywhere else on a row opens the post through CreateMomentActivity.startFromAnchor
        // with the id as text.
        releaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    CommunityPost item = releaseAdapter.getData().get(position);
                    CreateMomentActivity.startFromAnchor(mContext, item.getId() + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //发布最新一条数据
        LiveEventBus.get("KEY_LIVE_ANCHOR_PUBLISH", CommunityPost.class).observe(this, new Observer<CommunityPost>() {
            @Override
            public void onChanged(CommunityPost communityPost) {
                // A newly published post is tagged with view type 2 and inserted at the top. The
                // placeholder is hidden because the list can no longer be empty.
                communityPost.setItemViewType(2);
                releaseAdapter.addData(0, communityPost);
                releaseAdapter.notifyDataSetChanged();
                placeholder.hide();
            }
        });
        LiveEventBus.get("KEY_TOPIC_LIKE_PUBLIC_COMMENT", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost communityPost) {
                        String replyId;
                        // For postType 1 the counter belongs to the post it replies to, so replyId
                        // is used; for any other type the post's own id is used. Example: a reply
                        // event with replyId 42 looks for a row whose id equals "42" and raises
                        // its sonNum by one.
                        if (communityPost.getPostType() == 1) {
                            replyId = communityPost.getReplyId() + "";
                        } else {
                            replyId = communityPost.getId() + "";
                        }
                        List<CommunityPost> data = releaseAdapter.getData();
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        for (int i = 0; i < data.size(); i++) {
                            CommunityPost bean = data.get(i);
                            int sonNum = bean.getSonNum();
                            if (replyId.equals(bean.getId())) {
                                bean.setSonNum(sonNum + 1);
                                try {
                                    releaseAdapter.notifyItemChanged(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only the first matching row is updated; later duplicates of the
                                // same id are left unchanged.
                                return;
                            }
                        }
                    }
                });
        // Marks the matching row as liked and adds one to its count, for example 5 to 6. The event
        // carries no state, so a repeated event for the same id adds one again.
        LiveEventBus.get("KEY_TOPIC_LIKE", String.class).observe(this, id -> {
            List<CommunityPost> data = releaseAdapter.getData();
            if (data == null || data.size() == 0) {
                return;
            }
            for (int i = 0; i < data.size(); i++) {
                CommunityPost bean = data.get(i);
                if (id.equals(bean.getId())) {
                    bean.setLike(true);
                    bean.setLikeCount(bean.getLikeCount() + 1);
                    releaseAdapter.notifyItemChanged(i);
                    return;
                }
            }
        });
        this.floatBt.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                if (UserSession.getUserInfo() == null) {
                    toLogin();
                } else {
                    AnchorDynamicFragment.this.judgeUserState();
                }
            }
        });
        // Idle (state 0) shows the floating button again if isShowBt allows it; dragging (state 1)
        // hides it. Settling leaves it as it is.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int i) {
                super.onScrollStateChanged(recyclerView, i);
                if (isHomePageJump)
                    return;
                if (i == 0) {
                    floatBt.setVisibility(isShowBt() ? View.VISIBLE : View.GONE);
                } else if (i == 1) {
                    floatBt.setVisibility(View.GONE);
                }
            }
        });
        // Any delete-topic event, whatever its payload, triggers a full reload.
        LiveEventBus.get("KEY_EVENT_DELETE_TOPIC___", Object.class).observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object t) {
                mPresenter.refresh();
            }
        });
        // Both spinners are stopped and the no-more-data flag is cleared before the result is
        // checked, so a null Resource still ends the loading state.
        mPresenter.refreshData.observe(this, new Observer<Resource<List<CommunityPost>>>() {
            @Override
            public void onChanged(Resource<List<CommunityPost>> listResource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                getSmartRefreshLayout().resetNoMoreData();
                onRefreshFinish();
                if (listResource == null)
                    return;
                if (listResource.isSuccess()) {
                    if (releaseAdapter.getData() != null) {
                        releaseAdapter.getData().clear();
                        releaseAdapter.notifyDataSetChanged();
                    }
                    // On success the list is replaced. Load-more is enabled only when at least one
                    // post came back, which undoes the enableLoadMore(false) set in initView. An
                    // empty list shows the empty page with getTip's text.
                    releaseAdapter.setNewData(listResource.getData());
                    boolean hasMore = releaseAdapter.getData() != null && releaseAdapter.getData().size() > 0;
                    getSmartRefreshLayout().setEnableLoadMore(hasMore);
                    if (!hasMore) {
                        showPageEmpty(getTip());
                    }
                } else {
                    // On failure the list is cleared and an empty page is shown rather than an
                    // error page.
                    releaseAdapter.setNewData(new ArrayList<CommunityPost>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    showPageEmpty(getTip());
                }
            }
        });

        // Successful pages are appended to the current list. A failure whose code is
        // Integer.MAX_VALUE switches the footer to its no-more-data state; any other failure only
        // stops the spinner.
        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<CommunityPost>>>() {
            @Override
            public void onChanged(Resource<List<CommunityPost>> listResource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                onloadMorefinish();
                if (listResource == null)
                    return;
                if (listResource.isSuccess()) {
                    if (releaseAdapter.getData() == null) {
                        releaseAdapter.setNewData(listResource.getData());
                    } else {
                        releaseAdapter.getData().addAll(listResource.getData());
                        releaseAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (listResource.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

        //退出登录
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                //更新UI
                if (releaseAdapter != null) {
                    releaseAdapter.notifyDataSetChanged();
                }
            }
        });
        //登录
        LiveEventBus.get("KEY_UserLoginSuccess", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                //更新UI
                if (releaseAdapter != null) {
                    releaseAdapter.notifyDataSetChanged();
                }
            }
        });

        //监听删除主播动态事件
        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_", EventData.class).observe(this, new Observer<EventData>() {
            @Override
            public void onChanged(EventData eventData) {
                if (eventData == null)
                    return;
                // The sender's hashCode travels in the event code. This instance skips its own
                // event, because it already removed the row when deleteData reported success;
                // other instances showing the same post remove it here.
                if (AnchorDynamicFragment.this.hashCode() != eventData.getCode()) {
                    String id = eventData.getMsg();
                    //将该条数据删除
                    int index = mPresenter.findPositionById(id, releaseAdapter.getData());
                    // findPositionById returns -1 when the id is not in the list, and nothing is
                    // removed in that case.
                    if (index != -1) {
                        releaseAdapter.remove(index);
                    }
                }
            }
        });


        // On success the deleted row is removed and a toast is shown. The deletion is then
        // broadcast so other instances drop the row too. If the id is no longer in the list,
        // nothing is shown or broadcast.
        mPresenter.deleteData.observe(this, new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> stringResource) {
                if (stringResource.isSuccess()) {
                    int index = mPresenter.findPositionById(stringResource.getData(), releaseAdapter.getData());
                    if (index != -1) {
                        releaseAdapter.remove(index);
                        showToast(AppUtils.getString2(R.string.u2));
                        LiveEventBus.get("KEY_DELETE_ANCHOR_DYNAMIC_",
                                EventData.class).post(new EventData(AnchorDynamicFragment.this.hashCode(), stringResource.getData()));
                    }
                } else {
                    showToast(stringResource.getMessage());
                }
            }
        });
    }

    /**
     * Empty hook, called after each refresh result so subclasses can react.
     */
    protected void onRefreshFinish() {

    }

    /**
     * Empty hook, called after each load-more result.
     */
    protected void onloadMorefinish() {

    }

    @Override
    protected void initData() {
        showPageLoading();
        mPresenter.refresh();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // A missing arguments bundle leaves params null and isHomePageJump false.
        Bundle bundle = getArguments();
        if (bundle != null){
            Serializable serializable = bundle.getSerializable("params");
            this.isHomePageJump = bundle.getBoolean("isHomePageJump", false);
            if (serializable != null && serializable instanceof AnchorZoneParams) {
                this.params = (AnchorZoneParams) serializable;
            } else {
                this.params = new AnchorZoneParams();
            }
        }
        // The presenter is given the params before any refresh, so every request targets the same
        // user.
        this.mPresenter = getViewModel(AnchorDynamicPresenter.class);
        this.mPresenter.setParams(params);
        // Autoplay is off, so videos start only through onPlayBtClick.
        this.playPresenter = new VideoListPresenter(new CommunityPlayInfo());
        this.playPresenter.setAutoPlay(false);
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected void initView() {
        smartRefreshLayout = findView(R.id.lz);
        floatBt = findView(R.id.ljd);
        recyclerView = findView(R.id.p5);
        placeholder = findView(R.id.l9);

        smartRefreshLayout.setRefreshHeader(getRefreshHeader());
        smartRefreshLayout.setRefreshFooter(getRefreshFooter());
        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        releaseAdapter = new AnchorDynamicPostAdapter(getActivity(), new ArrayList<>());
        recyclerView.setAdapter(releaseAdapter);
        playPresenter.attach(getActivity(), recyclerView);
        initRefreshView();
        // The cast assumes getRefreshFooter returned a CustomClassicsFooter; the footer then shows
        // text bc in light grey once no more data remains.
        CustomClassicsFooter mClassicsFooter = (CustomClassicsFooter) smartRefreshLayout.getRefreshFooter();
        mClassicsFooter.setTextNothing(getString(R.string.bc));
        mClassicsFooter.setTextNothingColor(0xffd9d9d9);
        // The floating button is shown only on the viewer's own list and never when the page is
        // opened with isHomePageJump.
        if (isHomePageJump) {
            this.floatBt.setVisibility(View.GONE);
        } else {
            this.floatBt.setVisibility(isShowBt() ? View.VISIBLE : View.GONE);
        }
        //关闭上下加载更多
        enableLoadMore(false);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.wa;
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Subclasses can override this to change who sees the floating button; by default it is the
     * owner of the list.
     */
    protected boolean isShowBt() {
        return isSelf();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 1001 with a non-null result intent reloads the list; other results are
        // ignored.
        if (requestCode == 1001) {
            if (intent != null) {
                mPresenter.refresh();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoListPresenter videoListPresenter = this.playPresenter;
        if (videoListPresenter != null) {
            videoListPresenter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibility(false);
    }

    /**
     * Plays the row at the adapter position; the adapter and view arguments are not used by this
     * default.
     */
    protected void onPlayBtClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        VideoListPresenter videoListPresenter = this.playPresenter;
        if (videoListPresenter != null) {
            videoListPresenter.playItem(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only calls onVisibility when the page is the visible tab; with true it does not resume
        // playback.
        if (getUserVisibleHint()) {
            onVisibility(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibility(isVisibleToUser);
    }


    /**
     * A reply event is copied through CommunityPost.clone and the copy is inserted at the top as
     * view type 2, which leaves the event object itself untouched. A null event or a null copy is
     * ignored.
     */
    private void initPostRefreshData() {
        LiveEventBus.get("key_author_replay_tie", CommunityPost.class)
                .observe(this, new Observer<CommunityPost>() {
                    @Override
                    public void onChanged(CommunityPost communityPost) {
                        if (communityPost == null) {
                            return;
                        }
                        CommunityPost.clone(communityPost, new ResultConsumer<CommunityPost>() {
                            @Override
                            public void accept(@Nullable CommunityPost clone) {
                                if (clone == null) {
                                    return;
                                }
                                clone.setItemViewType(2);
                                List<CommunityPost> posts = releaseAdapter.getData();
                                // The new list is used only when the adapter has none; it is not
                                // handed to the adapter.
                                if (posts == null) {
                                    posts = new ArrayList<>();
                                }
                                posts.add(0, clone);
                                releaseAdapter.notifyDataSetChanged();
                                hidePageLoading();
                            }
                        });

                    }
                });
    }

    /**
     * Asks the server for the user's frozen status before opening the publish flow. False opens
     * MyFeedbackListActivity with circleId -1; true shows the ds toast. A failed request does
     * nothing, so the tap has no visible effect.
     */
    private void judgeUserState() {
        new CommunityApi().checkFrozenStatus(new HttpCallback<Boolean>(getActivity()) {
            @Override
            public void onSuccess(Boolean b) {
                if (!b) {
                    ARouter
                            .getInstance()
                            .build("/LIVE/MyFeedbackListActivity")
                            .withLong("circleId", -1)
                            .navigation(getActivity());
                } else {
                    ToastUtils.show(AppUtils.getString2(R.string.ds));
                }
            }

            @Override
            public void onFailed(int code, String error) {
            }
        });
    }
}
