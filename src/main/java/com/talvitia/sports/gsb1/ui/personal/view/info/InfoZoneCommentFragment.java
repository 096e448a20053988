/*
 * Shows a user's comment list in a pull-to-refresh page and reports the total count back to a
 * parent screen. initView reads the arguments and builds the list and adapter, initVM gets the
 * presenter, and bindEvent subscribes to the presenter's refreshData and loadMoreData streams and
 * to like events. initData then starts the first refresh, but only when a user id is present. Each
 * refresh result, whether success or failure, ends with a Count post on a bus key tied to
 * parentHashCode, so the parent can update the tab at index. Load-more stays off until a refresh
 * returns items.
 */
package com.talvitia.sports.gsb1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.ui.personal.adapter.AdapterLikeBinder;
import com.talvitia.sports.gsb1.ui.personal.adapter.info.InfoZoneCommentAdapter;
import com.talvitia.sports.gsb1.ui.personal.bean.info.InfoCommentBean;
import com.talvitia.sports.gsb1.ui.personal.vm.info.InfoZoneCommentPresenter;
import com.talvitia.sports.gsb1.widget.ThumbUpView;
import com.talvitia.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.binding.Navigator;

import app.ui.element.ElementClickListener;

import app.context.AppHolder;

import personal.info.NetworkRequester;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/InfoZoneCommentFragment")
public class InfoZoneCommentFragment extends BaseRefreshFragment implements ElementClickListener {
    /**
     * Argument keys shared by newInstance and initView; a key changed on only one side leaves the
     * matching field null.
     */
    private static final String PERSONAL_ID = "personal_user_id";
    private static final String PERSONAL_NAME = "personal_user_name";
    private static final String PERSONAL_HEAD_URL = "personal_head_url";
    private String userId, userName, headUrl;
    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private InfoZoneCommentPresenter mPresenter;
    private InfoZoneCommentAdapter commentAdapter;
    private ThumbUpView goodView;
    /**
     * Neither value is used for loading; both are only echoed back in the Count event so the
     * parent can tell which tab, and which parent instance, the count belongs to.
     */
    private int index;
    private int parentHashCode;
    private boolean isHomePageCommen;

    public static InfoZoneCommentFragment newInstance(String userId, String userName, String headUrl, int index, int parentHashCode) {
        InfoZoneCommentFragment fragment = new InfoZoneCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PERSONAL_ID, userId);
        bundle.putString(PERSONAL_NAME, userName);
        bundle.putString(PERSONAL_HEAD_URL, headUrl);
        bundle.putInt("index", index);
        bundle.putInt("parentHashCode", parentHashCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v4;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            userId = arguments.getString(PERSONAL_ID);
            // newInstance never writes this key, so Bundle.getBoolean yields false for fragments
            // made there; only callers that add the key themselves get true.
            isHomePageCommen = arguments.getBoolean("isHomePageCommen");
            userName = arguments.getString(PERSONAL_NAME);
            headUrl = arguments.getString(PERSONAL_HEAD_URL);
            index = arguments.getInt("index");
            parentHashCode = arguments.getInt("parentHashCode");
        }
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        recyclerView = (RecyclerView) findView(R.id.p5);
        placeholder = (PlaceholderView) findView(R.id.l9);
        initRefreshView();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list that refresh results later replace; the name and
        // head URL are passed on to it unchanged.
        commentAdapter = new InfoZoneCommentAdapter(new ArrayList<>(), getContext(), userName, headUrl);
        commentAdapter.setOnElementClickListener(this);
        recyclerView.setAdapter(commentAdapter);

        // One ThumbUpView plays the +1 animation for every row; bindEvent hands it to
        // AdapterLikeBinder, so it has to be built first.
        goodView = new ThumbUpView(mContext);
        goodView.setText("+1");
        goodView.setIcon(getResources().getDrawable(R.drawable.zoo));
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(InfoZoneCommentPresenter.class);
    }

    @Override
    protected void bindEvent() {
        initDataObserver();
        initReLoadEvent();
        // Load-more is switched on by enableLoadMore in the refresh observer, and only when that
        // refresh leaves at least one row.
        smartRefreshLayout.setEnableLoadMore(false);
        AdapterLikeBinder.bind(commentAdapter, new NetworkRequester(), goodView);

        // A posted comment id marks the first row with that id as liked, redraws only that row,
        // and ends the loop. An empty list or an id with no match changes nothing.
        LiveEventBus.get("KEY_COMMIT_LIKE", String.class).observe(this, objKeyStr -> {
            if (commentAdapter != null && commentAdapter.getData() != null && commentAdapter.getData().size() > 0) {
                List<InfoCommentBean> data = commentAdapter.getData();
                for (int i = 0, size = data.size(); i < size; i++) {
                    InfoCommentBean info = data.get(i);
                    if (objKeyStr.equals(info.getCommenId())) {
                        info.setIsLike(true);
                        try {
                            // A failed redraw is printed and ignored; the bean is already marked
                            // liked, so the next full bind still shows it.
                            commentAdapter.notifyItemChanged(i);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                }
            }
        });
    }


    @Override
    protected void initData() {
        // Without a user id no request is sent and the empty page is shown at once.
        if (TextUtils.isEmpty(userId)) {
            showPageEmpty(AppUtils.getString(R.string.mm));
            return;
        }
        // Both values are set before refresh so the first request uses them.
        mPresenter.setCurrentUserId(userId);
        mPresenter.setHomePageCommen(isHomePageCommen);
        mPresenter.refresh();
    }


    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void processClick(View v) {

    }


    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

    private void initDataObserver() {
        mPresenter.refreshData.observe(this, triple -> {
            // The spinners and the loading page are closed first, for every result, including a
            // null one.
            onDataLoadComplete();
            if (triple == null) return;

            if (triple.isSuccess()) {
                List<InfoCommentBean> list = triple.getData();
                commentAdapter.setNewData(list);
                boolean hasData = commentAdapter.getData() != null && commentAdapter.getData().size() > 0;
                enableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty(AppUtils.getString(R.string.mm));
                }
            } else {
                // Integer.MIN_VALUE is handled like an empty success: the list is cleared,
                // load-more is turned off and the empty page is shown. Any other failure also
                // shows the empty page while the network is up. The error page, with its retry
                // listener, appears only when the device is offline.
                if (triple.getCode() == Integer.MIN_VALUE) {
                    commentAdapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString(R.string.mm));
                } else {
                    if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                        commentAdapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString(R.string.mm));
                    } else {
                        showPageError(triple.getMessage());
                    }

                }
            }
            // Posted after every non-null result. For example, parentHashCode 12345 and index 2
            // post Count(total, 2) on KEY_EVENT_INFO_ZONE_COUNT_12345, so only observers of that
            // parent receive it.
            LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(mPresenter.getTotalCount(), index));
        });

        // Load-more results are appended to the current rows; an empty or null page leaves them as
        // they are.
        mPresenter.loadMoreData.observe(this, triple -> {
            onDataLoadComplete();
            if (triple == null) return;
            if (triple.isSuccess()) {
                List<InfoCommentBean> list = triple.getData();
                if (list != null && list.size() > 0) {
                    if (commentAdapter.getData() == null)
                        commentAdapter.replaceData(list);
                    else {
                        commentAdapter.getData().addAll(list);
                        commentAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Only code Integer.MAX_VALUE ends paging with the no-more-data footer; other
                // failures just stop the spinner through onDataLoadComplete.
                if (triple.getCode() == Integer.MAX_VALUE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

        });
    }

    @Override
    public void onElementClick(String buttonId, int sceneType, int selectIndex, List<String> imageList) {
        // Only scene type 1 with a non-empty image list opens the image viewer, starting at
        // selectIndex; buttonId is not used.
        if (sceneType == 1
                && !UiUtils.isCollectionEmptyLoose(imageList)) {
            Navigator.showImages(mContext, imageList, selectIndex);
        }
    }

    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    private void initReLoadEvent() {
        // Retry from the error page runs refresh again, and its result goes through the same
        // refreshData observer.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.refresh();
            }
        });
    }

}
