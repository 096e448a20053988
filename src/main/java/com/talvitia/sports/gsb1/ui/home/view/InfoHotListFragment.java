/*
 * Runs the hot news tab. It builds load parameters from the fragment's fields, asks InfoHotListVM
 * to refresh or load more, and renders what the VM posts back through LiveData observers into the
 * adapter, with a header of banner, bullet and special blocks. A publish button checks editor
 * status, which is cached in isEditor and re-queried through InfoApi.getPersonalInfo, and then
 * opens a popup or launches CirDetailActivity. Event-bus listeners patch items in place, re-run
 * refresh on login and logout, and scroll to the top and refresh on tab taps. infoHotListVM stays
 * null until initVM runs, so every VM call depends on that happening first.
 */
package com.talvitia.sports.gsb1.ui.home.view;

import app.news.InfoApi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.Navigator;
import app.context.AppHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.talvitia.sports.base.user.bean.ActRule;
import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.widget.MorePopupHelper;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.data.PersonalInfo;
import com.talvitia.sports.gsb1.ui.auth.CirDetailActivity;
import com.talvitia.sports.gsb1.ui.home.adapter.InfoNewsListAdapter;
import com.talvitia.sports.gsb1.ui.home.adapter.HomeHeaderBuilder;
import com.talvitia.sports.gsb1.ui.home.bean.InfoListParam;
import com.talvitia.sports.gsb1.ui.home.bean.hot.InfoHotHeaderData;
import com.talvitia.sports.gsb1.ui.home.vm.InfoHotListVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import http.HttpCallback;

import listener.ClickListener;

import java.util.ArrayList;
import java.util.List;

import resource.Resource;

import com.talvitia.sports.baselib.utils.ToastUtils;

/**
 * Hot-list variant of BaseInfoListFragment that adds a header, a publish entry and app-wide event
 * listeners on top of the shared list behaviour.
 */
public class InfoHotListFragment extends BaseInfoListFragment {

    private ImageView btnPublish;
    private InfoHotListVM infoHotListVM;
    /**
     * True only until the first setLoadParams call, so only the first load after creation asks the
     * VM to read from cache.
     */
    private boolean initLoad = true;
    /**
     * Starts false and becomes true only when a personal-info response reports isEditor == 1. A
     * failed or null response leaves the last known value.
     */
    private boolean isEditor = false;
    /**
     * Shared by the click handler, while getBtnPublishState creates a fresh InfoApi on each call.
     */
    private InfoApi httpApi = new InfoApi();

    /**
     * 获取发布按钮状态
     */
    private void getBtnPublishState() {
        // Any exception while reading the session or starting the request is printed and dropped,
        // so initView and the login and logout listeners keep running.
        try {
            UserInfo userInfo = UserSession.getUserInfo();
            if(userInfo != null) {
                ifShowBtnPublish(true);
                //根据用户id获取用户状态
                new InfoApi().getPersonalInfo(userInfo.getUid()+"", new HttpCallback<PersonalInfo>(this) {
                    @Override
                    public void onSuccess(PersonalInfo personalInfo) {
                        // A null body leaves isEditor unchanged rather than resetting it to false.
                        if(personalInfo !=null){
                            //是否是编辑人员
                            isEditor = (personalInfo.getIsEditor()==1?true:false);
                        }
                    }

                    // On failure the previous isEditor value is kept, so an editor status learned
                    // earlier still applies.
                    @Override
                    public void onFailed(int code, String msg) {

                    }
                });
            } else {
                // With no logged-in user the request is skipped and isEditor keeps whatever it
                // held before.
                ifShowBtnPublish(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示发布按钮状态（两种情况下按钮都隐藏）
     */
    private void ifShowBtnPublish(boolean show) {
        // Returns quietly when the button view is absent, so callers need no null check.
        if (btnPublish == null) {
            return;
        }

        if (show) {
            btnPublish.setVisibility(View.GONE);
        } else {
            btnPublish.setVisibility(View.GONE);
        }
    }



    /**
     * 浏览内容页面时，发布入口
     */
    private void ifShowEditor(boolean flag) {
        // The show path runs only when both the flag and Navigator.canShowEditor() are true. For
        // example, an idle scroll with canShowEditor() false takes the hide path.
        if(flag && Navigator.canShowEditor()) {
            ifShowBtnPublish(true);
        }
        else
            ifShowBtnPublish(false);
    }

    /**
     * 初始化发布视图
     * @param v 弹窗锚点视图
     */
    private void initPopView(View v) {
        // A popup needs a live window, so nothing is shown when the fragment is detached or its
        // activity is finishing.
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing())
            return;
        // The popup is keyed by UserSession.getUid2(), turned into a string, not by the UserInfo
        // uid used for the personal-info request.
        MorePopupHelper morePopupHelper = new MorePopupHelper(activity, UserSession.getUid2()+"");
        morePopupHelper.showPopup(v);
    }

    /**
     * The values go into the arguments bundle, not into fields, so they survive the framework
     * recreating the fragment.
     */
    public static InfoHotListFragment newInstance(String tabId, int labelType, String categoryId, String mediaType, String sportType) {
        InfoHotListFragment infoHotListFragment = new InfoHotListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("LABELTYPE", labelType);
        bundle.putString("TAB_ID", tabId);
        bundle.putString("CATEGORYID", categoryId);
        bundle.putString("MEDIATYPE", mediaType);
        bundle.putString("SPORTTYPE", sportType);
        infoHotListFragment.setArguments(bundle);
        return infoHotListFragment;
    }

    /**
     * Runs before every refresh and loadMore, so each request carries the current targetId. After
     * a non-empty refresh that is the id of the first item.
     */
    private void setLoadParams() {
        InfoListParam infoListParam = new InfoListParam(tabId, categoryId, sportType, targetId, mediaType);
        infoHotListVM.setLoadParams(infoListParam);
        // Passes true only on the first call, because initLoad is cleared on the next line.
        infoHotListVM.setFromCache(initLoad);
        initLoad = false;
    }

    @Override
    public void initDataObserver() {
        // Handles the result of getActRule, which the add_friend listener starts. On success with
        // a logged-in user and non-null rule data, it opens the route with uid, leastMoney and
        // ruleExplain. On failure it shows a toast.
        infoHotListVM.actRuleData.observe(this, resource -> {
            if (resource == null) {
                return;
            }

            if (resource.isSuccess()) {
                ActRule actRule = resource.getData();
                UserInfo userInfo = UserSession.getUserInfo();
                if (userInfo != null && actRule != null) {
                    try {
                        // Routing errors are printed and swallowed so a bad route cannot crash the
                        // observer.
                        ARouter.getInstance().build("/USER/AccSetBrActivity")
                                .withString("uid", String.valueOf(userInfo.getUid()))
                                .withString("leastMoney", actRule.getLeastMoney())
                                .withString("ruleExplain", actRule.getRuleExplain())
                                .navigation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // An empty or null server message falls back to a string resource.
                ToastUtils.showToast(TextUtils.isEmpty(resource.getMessage()) ? getString(R.string.z7) : resource.getMessage());
            }
        });
        infoHotListVM.infoHotHeaderData.observe(this, new Observer<Resource<InfoHotHeaderData>>() {
            @Override
            public void onChanged(Resource<InfoHotHeaderData> infoHotHeaderDataResource) {
                // A null resource or null data is ignored and the current header is left as it is.
                if(infoHotHeaderDataResource!=null && infoHotHeaderDataResource.getData()!=null){
                    InfoHotHeaderData data = infoHotHeaderDataResource.getData();
                    HomeHeaderBuilder.bindHeader(mAdapter,getActivity(),data.getBannerList(),data.getBulletBlocks(),data.getSpecialBlocks());
                }

            }
        });
        infoHotListVM.refreshData.observe(this, resource -> {
            // Called before the null check, so the loading indicator stops even when a null
            // resource arrives.
            onDataLoadComplete();
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                List<InfoNews> infoNewsList = resource.getData();
                boolean ifHaveData = false;
                // Only a non-empty list replaces the adapter contents and moves targetId. An empty
                // success keeps the rows already shown.
                if (infoNewsList != null && infoNewsList.size() > 0) {//设置下一次更新id
                    targetId = infoNewsList.get(0).getId();
                    mAdapter.setNewData(setNewsShadowType(infoNewsList));
                    ifHaveData = true;
                }
                // Paging is enabled only when this refresh brought items.
                setEnableLoadMore(ifHaveData);
                // The extra counts as set only when it is a Boolean true. For example, an empty
                // list with extra = true shows no empty page, while extra = null or a String
                // counts as false.
                boolean ifHaveCacheData = resource.getExtra() != null && resource.getExtra() instanceof Boolean && (boolean) resource.getExtra();
                if (!ifHaveData && !ifHaveCacheData) {
                    showPageEmpty(getString(R.string.mm));
                }
            } else {
                // A failure code of Integer.MIN_VALUE is handled as an empty result: the list is
                // cleared, paging is disabled and the empty page is shown.
                if (resource.getCode() == Integer.MIN_VALUE) {
                    mAdapter.setNewData(new ArrayList<>());
                    setEnableLoadMore(false);
                    showPageEmpty(getString(R.string.mm));
                } else {
                    // For other failures, being offline also gives the empty page. When the device
                    // is online, the error page shows the server message.
                    if (NetworkUtils.isNoNetwork(AppHolder.getContext())) {
                        mAdapter.setNewData(new ArrayList<>());
                        setEnableLoadMore(false);
                        showPageEmpty(getString(R.string.mm));
                    } else {
                        showPageError(resource.getMessage());
                    }
                }
            }
        });
        // Appends the next page. onDataLoadComplete runs first for the same reason as in the
        // refresh observer.
        infoHotListVM.loadMoreData.observe(this, resource -> {
            onDataLoadComplete();
            if (resource == null) {
                return;
            }
            if (resource.isSuccess()) {
                List<InfoNews> infoNewsList = resource.getData();
                if (infoNewsList != null && infoNewsList.size() > 0) {
                    List<InfoNews> infoNewsListMap = setNewsShadowType(infoNewsList);
                    // If the adapter has no list yet, the page becomes the list. Otherwise it is
                    // added to the existing list in place and the whole view is redrawn.
                    if (mAdapter.getData() == null) {
                        mAdapter.setNewData(infoNewsListMap);
                    } else {
                        mAdapter.getData().addAll(infoNewsListMap);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Only the Integer.MAX_VALUE failure code ends paging. Other failures just stop
                // the loading indicator.
                if (resource.getCode() == Integer.MAX_VALUE) {
                    finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    @Override
    protected void initEventObserver() {
        btnPublish.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View view) {
                // A cached editor status opens the popup at once. Otherwise the status is fetched
                // again before deciding.
                if(isEditor){
                    initPopView(btnPublish);
                }
                else {
                    Activity activity = getActivity();
                    if (activity != null) {
                        UserInfo userInfo = UserSession.getUserInfo();
                        // With no logged-in user, or no attached activity, the click does nothing.
                        if (userInfo != null) {
                            //用于获取用户状态
                            httpApi.getPersonalInfo(userInfo.getUid()+"", new HttpCallback<PersonalInfo>(InfoHotListFragment.this) {
                                @Override
                                public void onSuccess(PersonalInfo personalInfo) {
                                    if(personalInfo !=null){
                                        //是否是编辑人员
                                        isEditor = (personalInfo.getIsEditor()==1?true:false);
                                    }
                                    // Uses the value just refreshed, so a user promoted to editor
                                    // gets the popup on this same click.
                                    if(isEditor){
                                        initPopView(btnPublish);
                                    }
                                    else
                                        CirDetailActivity.launch(getActivity());
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    // A failed lookup is handled like a non-editor, so the detail
                                    // screen still opens.
                                    CirDetailActivity.launch(getActivity());
                                }
                            });
                        }
                    }
                }

            }
        });

        // This listener is bound to the fragment's lifecycle, so it is removed when the fragment
        // is destroyed.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, id -> {
            // Adds one to the comment count of the first item whose id matches, then refreshes
            // only that row. The adapter position is the data index plus one. A null id throws
            // inside the loop and is caught below.
            try {
                if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty())
                    return;
                List<InfoNews> infoNewsList = mAdapter.getData();
                int forLength = infoNewsList.size();
                for (int i = 0; i < forLength; i++) {
                    InfoNews item = infoNewsList.get(i);
                    String itemId = item.getId();
                    int commentNum = item.getCommentCount();
                    if (id.equals(itemId)) {
                        commentNum++;
                        item.setCommentCount(commentNum);
                        mAdapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Marks the first matching item as liked and adds one to its like count. Each repeated
        // event for the same id adds one more.
        LiveEventBus.get("KEY_NEWS_LIKE", String.class).observe(this, id -> {
            try {
                if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty())
                    return;

                List<InfoNews> infoNewsList = mAdapter.getData();
                int forLength = infoNewsList.size();

                for (int i = 0; i < forLength; i++) {
                    InfoNews infoNews = infoNewsList.get(i);
                    String itemId = infoNews.getId();
                    int num = infoNews.getLikeCount();
                    if (id.equals(itemId)) {
                        infoNews.setLike(true);
                        num++;
                        infoNews.setLikeCount(num);
                        mAdapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // A null payload is ignored. Otherwise the list reloads and the editor status is
                // re-queried for the new user.
                if (userInfo == null)
                    return;
                refresh();
                getBtnPublishState();   //获取编辑发布状态
            }
        });
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observe(this, new Observer<LogoutEvent>() {
            @Override
            public void onChanged(LogoutEvent logoutEvent) {
                // Same reaction as on login, so the list and editor status reflect the logged-out
                // state.
                if (logoutEvent == null)
                    return;
                refresh();
                getBtnPublishState();   //获取编辑发布状态
            }
        });
        // Finds the first item with the given id and flags it gray. Because it calls
        // notifyDataSetChanged, all rows are redrawn, not just the matching one.
        LiveEventBus.get("KEY_MAIN_NOTIFY_INFO_GREY_REFRESH", String.class).observe(this, id -> {
            try {
                if (mAdapter == null || mAdapter.getData() == null || mAdapter.getData().isEmpty())
                    return;
                List<InfoNews> infoNewsList = mAdapter.getData();
                int length = infoNewsList.size();
                int index = -1;
                for (int i = 0; i < length; i++) {
                    InfoNews item = infoNewsList.get(i);
                    if (id.equals(item.getId())) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    infoNewsList.get(index).setGray(true);
                    mAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        LiveEventBus.get("KEY_MAIN_HOME_TAB_SELECTED____", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Reacts only while the fragment is visible and its list exists. It jumps to the
                // top if the list is scrolled down, then triggers the refresh layout's auto
                // refresh.
                if (!isVisible || recyclerView == null)
                    return;
                try {
                    if (recyclerView.canScrollVertically(-1)) {
                        recyclerView.scrollToPosition(0);
                    }
                    smartRefreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LiveEventBus.get("add_friend", Boolean.class).observe(this, aBoolean -> {
            try {
                // Only fragments created with labelType 2 react, and a null payload is ignored.
                if (aBoolean == null || labelType != 2)
                    return;
                UserInfo userInfo = UserSession.getUserInfo();
                boolean isLogin = UserSession.isLoggedIn();
                if (!isLogin || userInfo == null) {
                    // Assumes the context is an Activity. A failed cast is caught by the
                    // surrounding catch.
                    Activity activity = (Activity) getContext();
                    // Without a logged-in user it opens the login route with request code 3000
                    // instead of fetching the rule.
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(activity, 3000);
                    return;
                }
                // The result comes back through the actRuleData observer above.
                infoHotListVM.getActRule();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // 每次用户点击tabBar中的information时都滑动到顶部并刷新
        LiveEventBus.get("KEY_INFO_TAB_BAR_SELECT_EVENT", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Same scroll-to-top-and-refresh behaviour as the home tab listener, triggered by
                // the information tab bar.
                if (!isVisible || recyclerView == null)
                    return;
                try {
                    if (recyclerView.canScrollVertically(-1)) {
                        recyclerView.scrollToPosition(0);
                    }
                    smartRefreshLayout.autoRefresh();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initVM() {
        super.initVM();
        infoHotListVM = getViewModel(InfoHotListVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // The button must be found before getBtnPublishState runs, which would otherwise see a
        // null view.
        btnPublish = findView(R.id.ljd);
        getBtnPublishState();   //初始化获取编辑状态
    }

    @Override
    public void refresh() {
        setLoadParams();
        infoHotListVM.refresh();
    }

    @Override
    public void loadMore() {
        setLoadParams();
        infoHotListVM.loadMore();
    }

    @Override
    public InfoNewsListAdapter getAdapter() {
        // Each call returns a new adapter with an empty list, bound to this fragment's labelType.
        return new InfoNewsListAdapter(new ArrayList(), labelType);
    }
    @Override
    protected void initScrollEvent(){
        //滑动监听，决定是否显示发布入口
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                recyclerView.canScrollVertically(-1);
                // Idle asks to show the publish entry and dragging asks to hide it. Other states,
                // such as settling, leave the button as it is.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    ifShowEditor(true);
                }
                else if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    ifShowEditor(false);
                }
            }
        });
    }

}
