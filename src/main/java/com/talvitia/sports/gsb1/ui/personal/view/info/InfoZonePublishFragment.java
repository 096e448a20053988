/*
 * Shows one user's published posts in a refreshable list, with likes, comment counts, image
 * preview, inline video play and publish buttons. initView reads the arguments and builds the
 * views and adapter, and initVM gets mPresenter; bindEvent and initData use both, so those two
 * must run first. initData sets the load params and starts a refresh. The presenter's refreshData
 * and loadMoreData results reach the adapter through initDataObserver. Bus events change matching
 * items by id, and getSelfUserInfo shows either ktBt or btPublish from the logged-in user's editor
 * flag.
 */
package com.talvitia.sports.gsb1.ui.personal.view.info;

import app.news.InfoApi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.MorePopupHelper;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.gsb1.ui.auth.CirDetailActivity;
import com.talvitia.sports.gsb1.ui.community.bean.InfoPlayInfo;
import com.talvitia.sports.gsb1.ui.community.presenter.VideoListPresenter;
import com.talvitia.sports.gsb1.ui.personal.adapter.AdapterLikeBinder;
import com.talvitia.sports.gsb1.ui.personal.adapter.info.InfoZonePublishAdapter;
import com.talvitia.sports.gsb1.ui.personal.bean.info.InfoPublishLoadParams;
import com.talvitia.sports.gsb1.ui.personal.vm.info.InfoZonePublishPresenter;
import com.talvitia.sports.gsb1.widget.ThumbUpView;
import com.talvitia.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import http.HttpCallback;

import app.binding.Navigator;

import java.util.ArrayList;
import java.util.List;

import response.ApiResponse;

import app.domain.callback.ProbeCallback;

import personal.info.NetworkRequester;

import app.community.util.TextFormatter;

import r8.ResultCallback;

import app.context.AppHolder;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * @description: 个人动态
 */
@Route(path = "/INFORMATION/InfoZonePublishFragment")
public class InfoZonePublishFragment extends BaseRefreshFragment {

    /**
     * When type equals this value, the load params carry "1", the scroll listener that hides
     * btPublish is not added, and getSelfUserInfo returns without a request.
     */
    public static final int KEY_TYPE_VIDEO = 100;
    /**
     * Bundle key for the profile's user id, written by newInstance and read back in initView.
     */
    private static final String PERSONAL_ID = "personal_user_id";
    private String userId;
    /**
     * Used only for the count event after a refresh: parentHashCode is added to the end of the bus
     * key, and index travels inside the Count.
     */
    private int index, parentHashCode;
    private int type;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private InfoZonePublishAdapter adapter;
    private InfoZonePublishPresenter mPresenter;
    private MorePopupHelper popupWindow;
    private Button ktBt;
    private ImageView btPublish;

    private boolean isHomePageJump; //是否从主页跳入
    /**
     * Set only by getSelfUserInfo; the scroll listener shows or hides btPublish only while this is
     * true.
     */
    private boolean isShowPublishBt; //是否显示发布按钮
    private ThumbUpView goodView;
    /**
     * Sends the like request from the like click handler; AdapterLikeBinder gets its own separate
     * NetworkRequester.
     */
    private NetworkRequester praisePresenter = new NetworkRequester();
    /**
     * Created in initData and null until then, so every use is guarded with a null check.
     */
    private VideoListPresenter playPresenter;

    @Override
    protected void bindEvent() {
        // Registered first so presenter results reach the adapter once loading starts.
        initDataObserver();
        // Finds the first item whose id equals the posted id, adds one to its comment count and
        // redraws that row only, so an item with 3 comments shows 4. Ids not in the list are
        // ignored.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String nId) {
                        if (adapter == null) {
                            return;
                        }
                        if (adapter.getData() == null || adapter.getData().size() <= 0) {
                            return;
                        }
                        List<InfoNews> list = adapter.getData();
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            InfoNews item = list.get(i);
                            String id = item.getId();
                            int commentCount = item.getCommentCount();
                            if (nId.equals(id)) {
                                commentCount = commentCount + 1;
                                item.setCommentCount(commentCount);
                                try {
                                    adapter.notifyItemChanged(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                });
        // Retry on the error page reloads through the presenter directly.
        placeholder.setPageErrorRetryListener(v -> mPresenter.refresh());
        // Load more starts off; initDataObserver turns it on only after a refresh returns items.
        smartRefreshLayout.setEnableLoadMore(false);
        AdapterLikeBinder.bind(adapter, new NetworkRequester(), goodView);
        // Marks the matching item as liked and redraws it; the like count is left unchanged here.
        LiveEventBus.get("KEY_INFO_LIKE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String infoId) {
                        if (adapter == null) {
                            return;
                        }
                        if (adapter.getData() == null || adapter.getData().size() <= 0) {
                            return;
                        }
                        List<InfoNews> list = adapter.getData();
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            InfoNews item = list.get(i);
                            if (infoId.equals(item.getId())) {
                                item.setIsLike(true);
                                try {
                                    adapter.notifyItemChanged(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            }
                        }
                    }
                });

        adapter.setOnElementClickListener(new ResultCallback<InfoNews>() {
            @Override
            public void deliver(InfoNews data, String extraData, int parentPosition, int position, List<String> list) {
                // Opens the preview at the tapped image within the item's image list. Any
                // exception is only logged.
                try {
                    Navigator.openImagePreview(getContext(), list, position, TextFormatter.truncate(data.getContent()),
                            data.getWebShareUrl(), data.getContent(), data.getWebShareUrl(),
                            data.getId(), "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Likes are applied at once, before the request. A failed request takes the count and
        // flag back.
        adapter.setOnElementLikeClickListener(new InfoZonePublishAdapter.OnElementLikeClickListener() {
            @Override
            public void onElementLikeClick(BaseQuickAdapter adapter, View view, int position) {
                Object o = adapter.getItem(position);
                if (o instanceof InfoNews) {
                    // Only clicks on the kc view count as likes; clicks on other views are
                    // ignored.
                    if (view.getId() == R.id.kc) {
                        // A logged-out user is sent to the login route, and nothing on the item
                        // changes.
                        if (UserSession.getUserInfo() == null) {
                            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
                            return;
                        }
                        //点赞
                        InfoNews data = (InfoNews) o;
                        String id = data.getId(); // 点过赞之后的 item 不能再点赞-> isLike
                        int likeCount = data.getLikeCount();
                        boolean isLike = data.isIsLike();
                        ImageView thumb_up = view.findViewById(R.id.k5); // 点赞图标
                        // An item already flagged as liked cannot be liked again from this page.
                        // The click is also dropped when the row has no like icon.
                        if (thumb_up == null || isLike) {
                            return;
                        }
                        // For example, a count of 7 becomes 8 and is shown before the server
                        // replies. On failure the code subtracts one from the current count, not
                        // from a saved value.
                        likeCount = likeCount + 1;
                        data.setLikeCount(likeCount);
                        data.setIsLike(true);
                        adapter.notifyItemChanged(position);
                        ToastUtils.show(AppUtils.getString2(R.string.bz));
                        goodView.show(view);
                        praisePresenter.fetchByIdOrKey(id, 0, new ProbeCallback() {
                            @Override
                            public void onFailure(String message) {
                                data.setLikeCount(data.getLikeCount() - 1);
                                data.setIsLike(false);
                                // A failure redraws the whole list, not just the one row.
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onSuccess(ApiResponse success) {
                            }
                        });
                    }
                }
            }
        });

        adapter.setOnPlayItemChildClickListener(new InfoZonePublishAdapter.OnPlayItemChildClickListener() {
            @Override
            public void onPlayItemClick(int position) {
                // Taps that come before initData has created the play presenter do nothing.
                if (playPresenter != null) {
                    playPresenter.playItem(position);
                }
            }
        });

        ktBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ktBt sends a logged-out user to login; a logged-in user gets CirDetailActivity.
                if (!UserSession.isLoggedIn()) { //登录判断
                    Navigator.startLogin(getActivity());
                    return;
                }
                CirDetailActivity.launch(getActivity());
            }
        });

        btPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserSession.isLoggedIn()) { //登录判断
                    Navigator.startLogin(getActivity());
                    return;
                }
                // The popup is built once, with the uid of the user at the first tap, and every
                // later tap reuses it.
                if (popupWindow == null) {
                    UserInfo userInfo = UserSession.getUserInfo();
                    popupWindow = new MorePopupHelper(getActivity(), userInfo.getUid() + "");
                }
                popupWindow.showPopup(view);
            }
        });

        //登录成功通知
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // After login the editor status is fetched again on your own page, so the buttons
                // match the new user.
                if (isSelf(userId)) {
                    getSelfUserInfo();
                }
            }
        });

        if (type != KEY_TYPE_VIDEO) {
            // While a drag is in progress btPublish is hidden, and it comes back once scrolling is
            // idle. Only an editor (isShowPublishBt) away from the home page sees this change. The
            // settling state leaves the button as it is.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (isHomePageJump) {
                        return;
                    }
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                            if (isShowPublishBt) {
                                btPublish.setVisibility(View.VISIBLE);
                            }
                            break;
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                            if (isShowPublishBt) {
                                btPublish.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            });
        }

        LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class)
                .observe(this, new Observer<Intent>() {
                    @Override
                    public void onChanged(Intent intent) {
                        // A special auth success event also fetches the editor status again, on
                        // your own page only.
                        if (isSelf(userId)) {
                            getSelfUserInfo();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        // With no user id the page shows empty and stops here. The play presenter stays null and
        // no load starts.
        if (TextUtils.isEmpty(userId)) {
            showPageEmpty(AppUtils.getString2(R.string.mm));
            return;
        }
        // These set the same layout manager and adapter instance that initView already set.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        playPresenter = new VideoListPresenter(new InfoPlayInfo());
        playPresenter.attach(getActivity(), recyclerView);

        // The params are userId, then "1" for the video type or else empty, then "2" when viewing
        // someone else's page or else empty. For example, type 100 on your own page gives (userId,
        // "1", "").
        InfoPublishLoadParams params = new InfoPublishLoadParams(userId, KEY_TYPE_VIDEO == type ? "1" : "", !isSelf(userId) ? "2" : "");
        mPresenter.setLoadParams(params);
        mPresenter.refresh();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // Must be assigned before bindEvent and initData, which both use mPresenter.
        mPresenter = getViewModel(InfoZonePublishPresenter.class);
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        // Any post on this key reloads the list, whatever Boolean it carries.
        LiveEventBus.get("REFRESH_MISSION_AUTHOR_LIST", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean refresh) {
                onRefreshData();
            }
        });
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
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vc;
    }

    @Override
    protected void initView() {
        // Without arguments, as from the no-argument newInstance, userId stays null and type stays
        // 0, so initData shows the empty page.
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString(PERSONAL_ID);
            type = arguments.getInt("type");
            index = arguments.getInt("index");
            parentHashCode = arguments.getInt("parentHashCode");
            isHomePageJump = arguments.getBoolean("isHomePageJump", false);
        }
        ktBt = findView(R.id.ltu);
        btPublish = findView(R.id.ljd);
        // getSelfUserInfo and the scroll listener also check isHomePageJump, so the button stays
        // hidden after this.
        if (isHomePageJump) {
            btPublish.setVisibility(View.GONE);
        }
        smartRefreshLayout = findView(R.id.lz);
        recyclerView = findView(R.id.p5);
        placeholder = findView(R.id.l9);
        View statusView = findView(R.id.l5h);
        statusView.setVisibility(View.GONE);

        initRefreshView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts empty here; bindEvent attaches listeners to it, so initView must come
        // before bindEvent.
        adapter = new InfoZonePublishAdapter(getContext(), new ArrayList(), false, userId);
        recyclerView.setAdapter(adapter);

        goodView = new ThumbUpView(mContext);
        goodView.setText("+1");
        goodView.setImage(getResources().getDrawable(R.drawable.zoo));  // 点赞 小图标
        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));
        //本人登录时查询编辑权限
        if (UserSession.isLoggedIn() && isSelf(userId)) {
            getSelfUserInfo();
        }
    }

    @Override
    protected void processClick(View v) {

    }

    /**
     * Only the four values are stored here. isHomePageJump is never put in the bundle, so it reads
     * as false.
     */
    public static InfoZonePublishFragment newInstance(final String userID, final int type, final int index, int hashCode) {
        InfoZonePublishFragment fragment = new InfoZonePublishFragment();
        Bundle bundle = new Bundle();
        try {
            bundle.putString(PERSONAL_ID, userID);
            bundle.putInt("type", type);
            bundle.putInt("index", index);
            bundle.putInt("parentHashCode", hashCode);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        fragment.setArguments(bundle); //fragment 不能使用有参构造不然会报错
        return fragment;
    }

    /**
     * Has no arguments, so initView leaves userId null and the page shows empty.
     */
    public static InfoZonePublishFragment newInstance() {
        return new InfoZonePublishFragment();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        // A pull-to-refresh reloads the list and, on your own page, the editor status as well.
        mPresenter.refresh();
        //本人登录时查询编辑权限
        if (UserSession.isLoggedIn() && isSelf(userId)) {
            getSelfUserInfo();
        }
    }

    private void onDataLoadComplete() {
        // Called first in both result observers, so the loading view and the refresh and load-more
        // animations stop whatever the result.
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * True only when the id is non-empty, the session uid is non-zero and the uid's decimal string
     * equals the id. For example, uid 1234 matches "1234" but not "01234".
     */
    private boolean isSelf(String useId) {
        if (TextUtils.isEmpty(useId)) {
            return false;
        }
        long uid = UserSession.getUid2();
        if (uid == 0) {
            return false;
        }
        return String.valueOf(uid).equals(useId);
    }

    private void initDataObserver() {
        // Refresh results replace the whole list rather than appending to it.
        mPresenter.refreshData.observe(this, resource -> {
            onDataLoadComplete();
            if (null == resource) {
                return;
            }
            if (resource.isSuccess()) {
                List<InfoNews> list = resource.getData();
                // An empty list clears the current items, so the empty page appears.
                if (list != null && list.size() > 0) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) { //列表不需要黑白
                        list.get(i).setGray(false);
                    }
                    adapter.setNewData(list);
                } else {
                    adapter.setNewData(new ArrayList<>());
                }
                // The adapter's content decides whether load more is enabled, and the empty page
                // shows when nothing is left.
                boolean hasData = adapter.getData() != null && adapter.getData().size() > 0;
                enableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty(AppUtils.getString2(R.string.mm));
                }
            } else {
                // A failure with code Integer.MIN_VALUE is shown as an empty page rather than an
                // error.
                if (resource.getCode() == Integer.MIN_VALUE) {
                    //数据为空
                    adapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString2(R.string.mm));
                } else {
                    // Any other failure while connected also shows an empty page. Only an offline
                    // failure shows the error page with the message and the retry listener.
                    if (NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
                        adapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.mm));
                    } else {
                        showPageError(resource.getMessage());
                    }
                }
            }
            // Posted after every non-null refresh result, success or failure. It holds the
            // presenter's total and index, and goes to the key that ends in this fragment's
            // parentHashCode.
            LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(mPresenter.getTotalCount(), index));
        });

        // Load-more results add to the current items; a successful empty page changes nothing.
        mPresenter.loadMoreData.observe(this, resource -> {
            onDataLoadComplete();
            if (null == resource) {
                return;
            }
            if (resource.isSuccess()) {
                List<InfoNews> list = resource.getData();
                if (list != null && list.size() > 0) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        list.get(i).setGray(false);
                    }
                    // A null list is replaced outright; otherwise the new items are appended and
                    // the whole list is redrawn.
                    if (adapter.getData() == null) {
                        adapter.replaceData(list);
                    } else {
                        adapter.getData().addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                //没有更多数据
                if (resource.getCode() == Integer.MAX_VALUE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Playback stops when the page is hidden, and coming back into view does not resume it.
     */
    private void onVisibility(boolean visible) {
        if (playPresenter != null) {
            if (!visible) {
                playPresenter.stopPlay();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before initData, and onVisibility then does nothing because
        // playPresenter is null.
        onVisibility(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibility(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (playPresenter != null) {
            // Frees the player, if one was created, when the fragment is destroyed.
            playPresenter.release();
        }
    }

    private void getSelfUserInfo() {
        // The video type never asks for editor status, so its buttons keep their layout defaults.
        if (type == KEY_TYPE_VIDEO) {
            return;
        }
        UserInfo userInfo = UserSession.getUserInfo();
        // Fetches the session user's personal info. An editor flag of 1 hides ktBt and shows
        // btPublish, except after a home-page jump. Any other value shows ktBt and hides
        // btPublish. A failed request or a null user leaves the buttons as they are.
        if (userInfo != null) {
            InfoApi infoApi = new InfoApi();
            String uid = userInfo.getUid() + "";
            infoApi.getPersonalInfo(uid, new HttpCallback<PersonalInfo>(this) {
                @Override
                public void onSuccess(PersonalInfo data) {
                    if (data != null) {
                        int isEditor = data.getIsEditor();
                        if (isEditor == 1) {
                            ktBt.setVisibility(View.GONE);
                            if (!isHomePageJump) {
                                btPublish.setVisibility(View.VISIBLE);
                            }
                            isShowPublishBt = true;
                        } else {
                            ktBt.setVisibility(View.VISIBLE);
                            btPublish.setVisibility(View.GONE);
                            isShowPublishBt = false;
                        }
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }
}
