/*
 * Shows the collected news items of one person in a list grouped under sticky date headers, with
 * pull-to-refresh, paging, inline video play, item deletion and updates driven by app-wide events.
 * initVM reads the arguments and gets the presenter, initView builds the views and the adapter,
 * bindEvent wires listeners and observers, and initData starts the first refresh. The presenter
 * publishes results through refreshData and loadMoreData, and the observers feed them to the
 * adapter after passing them through setDataClassification. loadCollectPosition finds an item's
 * row by id, and removeData deletes that row and, when it was the last one for its date, the
 * date's title row. bindEvent uses the adapter and placeholder built in initView, so initView must
 * run before it.
 */
package com.talvitia.sports.gsb1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseActivity;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.utils.NetworkUtils;
import com.talvitia.sports.common.widget.sticky.StickyHeaderDecoration;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.InfoNews;
import com.talvitia.sports.gsb1.ui.community.bean.InfoPlayInfo;
import com.talvitia.sports.gsb1.ui.community.presenter.VideoListPresenter;
import com.talvitia.sports.gsb1.ui.personal.adapter.AdapterLikeBinder;
import com.talvitia.sports.gsb1.ui.personal.adapter.info.InfoZoneCollectionAdapter;
import com.talvitia.sports.gsb1.ui.personal.vm.info.InfoZoneCollectPresenter;
import com.talvitia.sports.gsb1.widget.ThumbUpView;
import com.talvitia.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.ItemCallback2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

import resource.Resource;

import sticky.StickyHeaderCallback;

import io.reactivex.functions.Consumer;

import app.context.AppHolder;

import personal.info.NetworkRequester;

import app.rx.MainScheduler;

import com.talvitia.sports.baselib.utils.DensityUtils;

public class InfoZoneCollectionFragment extends BaseRefreshFragment {

    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    private InfoZoneCollectionAdapter quickAdapter;
    private InfoZoneCollectPresenter mPresenter;
    private CompositeDisposable compositeDisposable;
    private String personId = "";
    /**
     * Passed to the presenter through setIndex in initVM.
     */
    private boolean isIndex = false;
    private ThumbUpView goodView;

    /**
     * Appended to the key of the count event posted after each refresh result.
     */
    private int parentHashCode;
    /**
     * Sent inside the Count posted after each refresh result, next to the presenter's total count.
     */
    private int index;
    /**
     * Created in initData, so it stays null until then; every use checks for null.
     */
    private VideoListPresenter playPresenter;

    /**
     * Each value is put in the arguments Bundle and read back in initVM, so the values are still
     * there when the system recreates the fragment.
     */
    public static InfoZoneCollectionFragment newInstance(String personId, boolean isIndex,
                                                         int index, int parentHashCode) {
        InfoZoneCollectionFragment fragment = new InfoZoneCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("personId", personId);
        bundle.putBoolean("isIndex", isIndex);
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
        return R.layout.kd;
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

    @Override
    protected void onLoadMoreData() {
        // Does not touch the list itself; the page comes back through the loadMoreData observer.
        mPresenter.loadMore();
    }

    @Override
    protected void onRefreshData() {
        // The result is handled by the refreshData observer, which replaces the whole list.
        mPresenter.refresh();
    }

    /**
     * Both observers call this for every result, success or failure, so both the refresh and
     * load-more indicators are stopped whichever one started the request.
     */
    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void bindEvent() {
        // Holds the position lookups started below and is disposed in onDestroy.
        compositeDisposable = new CompositeDisposable();
        initDataObserver();

        //初始化 页面数据全局重现事件
        initReLoadEvent();

        // The adapter reports only a position, and the play presenter plays the row at that
        // position.
        quickAdapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.PlayItemChildClickListener() {
            @Override
            public void onChildClick(int position) {
                if (playPresenter != null) {
                    playPresenter.playItem(position);
                }
            }
        });
        quickAdapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.ItemDeleteListener() {
            @Override
            public void onDelete(InfoNews infoNews) {
                // The loading dialog stays up until onSuccess or onFailure hides it.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showDialogLoading(AppUtils.getString2(R.string.bi));
                }
                mPresenter.collectionDelete(infoNews.getId(), new ItemCallback2<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Stays -1 when the response is empty or cannot be parsed, and that value
                        // is passed to onFailure.
                        int code = -1;
                        try {
                            if (!TextUtils.isEmpty(s)) {
                                JSONObject jsonObject = new JSONObject(s);
                                code = jsonObject.optInt("code");
                                // Only code 200 counts as a deletion; any other code sends the
                                // server's msg to onFailure.
                                if (200 == code) {
                                    if (!getActivity().isFinishing()) {
                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity) getActivity()).hideDialogLoading();
                                        }
                                        // The lookup emits the row index of each match and then
                                        // -1; removeData ignores -1 because of its position check.
                                        // For example, an id at row 3 gives 3, then -1, so only
                                        // row 3 is removed.
                                        compositeDisposable.add(loadCollectPosition(infoNews.getId())
                                                .observeOn(MainScheduler.getScheduler())
                                                .subscribe(new Consumer<Integer>() {
                                                    @Override
                                                    public void accept(Integer integer) throws Exception {
                                                        removeData(integer);
                                                    }
                                                }));
                                    }
                                } else {
                                    onFailure(code, jsonObject.optString("msg"));
                                }
                            } else {
                                onFailure(code, "");
                            }
                        } catch (Exception e) {
                            // Parsing errors, including a body that is not JSON, are shown the
                            // same way as an empty response.
                            e.printStackTrace();
                            onFailure(-1, "");
                        }

                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        try {
                            if (!getActivity().isFinishing() && getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).hideDialogLoading();
                                // An empty or missing server message falls back to a generic
                                // string resource, so a toast is always shown.
                                if (TextUtils.isEmpty(msg)) {
                                    msg = AppUtils.getString2(R.string.b4);
                                }
                                showToastMsgShort(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });

        // Like handling is done by the binder, which gets the adapter, a request object and the
        // "+1" view built in initView.
        AdapterLikeBinder.bind(quickAdapter, new NetworkRequester(), goodView);

        // An id posted here removes its row from this list, with the same lookup and removal used
        // after a local delete.
        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String id) {
                        compositeDisposable.add(loadCollectPosition(id)
                                .observeOn(MainScheduler.getScheduler())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        removeData(integer);
                                    }
                                }));
                    }
                });
        // The emitted positions are not used. Refresh runs once for each value emitted, -1
        // included, so any id posted here reloads the list, whether or not it is already shown.
        LiveEventBus.get("KEY_INFO_COLLECT", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String id) {
                        compositeDisposable.add(loadCollectPosition(id)
                                .observeOn(MainScheduler.getScheduler())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        if (mPresenter != null) {
                                            mPresenter.refresh();
                                        }
                                    }
                                }));
                    }
                });
        // Raises the comment count of the first row with the posted id by one and redraws only
        // that row. For example, a count of 4 becomes 5. An id that is not in the list changes
        // nothing.
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String id) {
                        if (quickAdapter != null
                                && quickAdapter.getData() != null
                                && quickAdapter.getData().size() > 0) {
                            List<InfoNews> data = quickAdapter.getData();
                            for (int i = 0, size = data.size(); i < size; i++) {
                                InfoNews infoNews = data.get(i);
                                String newsId = infoNews.getId();
                                int commentCount = infoNews.getCommentCount();
                                if (id.equals(newsId)) {
                                    infoNews.setCommentCount(++commentCount);
                                    quickAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                });
        // Marks the first row with the posted id as liked and redraws only that row.
        LiveEventBus.get("KEY_INFO_LIKE", String.class)
                .observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String id) {
                        if (quickAdapter != null
                                && quickAdapter.getData() != null
                                && quickAdapter.getData().size() > 0) {
                            List<InfoNews> data = quickAdapter.getData();
                            for (int i = 0, size = data.size(); i < size; i++) {
                                InfoNews infoNews = data.get(i);
                                if (id.equals(infoNews.getId())) {
                                    infoNews.setLike(true);
                                    quickAdapter.notifyItemChanged(i);
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 刷新数据
     */
    @Override
    protected void initData() {
        // The loading page stays up until onDataLoadComplete runs for the refresh result.
        showPageLoading();
        mPresenter.refresh();

        // Attached to the list after the refresh has been requested, so it plays rows in the same
        // RecyclerView.
        playPresenter = new VideoListPresenter(new InfoPlayInfo());
        playPresenter.attach(getActivity(), recyclerView);

    }

    @Override
    protected void initVM() {
        super.initVM();
        Bundle bundle = getArguments();
        if (bundle != null) {
            personId = bundle.getString("personId");
            // The field's own value is the default, so isIndex stays false when the key is
            // missing.
            isIndex = bundle.getBoolean("isIndex", isIndex);
            index = bundle.getInt("index");
            parentHashCode = bundle.getInt("parentHashCode");
        }
        // The presenter comes from getViewModel, and it gets the isIndex flag before any refresh
        // is requested.
        mPresenter = getViewModel(InfoZoneCollectPresenter.class);
        mPresenter.setIndex(isIndex);
    }

    @Override
    protected void initView() {
        // The floating "+1" view is handed to the like binder in bindEvent.
        goodView = new ThumbUpView(getActivity());
        goodView.setText("+1");
        goodView.setIcon(getResources().getDrawable(R.drawable.zoo));

        placeholder = findView(R.id.l9);
        smartRefreshLayout = findView(R.id.lz);
        recyclerView = findView(R.id.p5);

        initRefreshView();
        // Load more starts disabled; the refresh observer enables it only when the list has rows
        // after a successful result.
        smartRefreshLayout.setEnableLoadMore(false);

        // The adapter starts with an empty list, and personId is passed to it.
        quickAdapter = new InfoZoneCollectionAdapter(getActivity(), new ArrayList<>(), personId);
        recyclerView.setAdapter(quickAdapter);
        // headerPosition indexes the adapter's data directly, and the header text is that row's
        // display date.
        StickyHeaderCallback headerCallback = new StickyHeaderCallback() {
            @Override
            public View createHeaderView(int headerPosition) {
                View view = getLayoutInflater().inflate(R.layout.om, null, false);
                TextView tvHeader = view.findViewById(R.id.yj);
                tvHeader.setText(quickAdapter.getData().get(headerPosition).getShowDateForm());
                return view;
            }
            @Override
            public String getHeaderTitle(int headerPosition) {
                return quickAdapter.getData().get(headerPosition).getShowDateForm();
            }
        };
        // The header size is given as 30dp converted to pixels, together with a new vertical
        // LinearLayoutManager for the list.
        StickyHeaderDecoration.attach(recyclerView,
                DensityUtils.dp2px(getContext(), 30.0F),
                new LinearLayoutManager(getContext()),
                headerCallback);

        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any pending position lookup, so no lookup result reaches removeData or
        // refresh after destroy.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (playPresenter != null) {
            playPresenter.release();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Hiding the fragment stops playback. Becoming visible again does not restart it.
        super.setUserVisibleHint(isVisibleToUser);
        onVisibility(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        onVisibility(false);
    }

    /**
     * Stops playback only when the fragment is not visible. A visible state does nothing.
     */
    private void onVisibility(boolean isVisibility) {
        if (playPresenter != null && !isVisibility) {
            playPresenter.stopPlay();
        }
    }

    private void initReLoadEvent() {
        // The retry button on the error page repeats the first-load sequence: it shows the loading
        // page and then refreshes.
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPageLoading();
                mPresenter.refresh();
            }
        });
    }

    private void initDataObserver() {
        /**
         * 首次刷新或下拉刷新
         */
        mPresenter.refreshData.observe(this, new Observer<Resource<List<InfoNews>>>() {

            @Override
            public void onChanged(@Nullable Resource<List<InfoNews>> infoNewsResource) {
                onDataLoadComplete();
                if (infoNewsResource == null) {
                    return;
                }
                if (infoNewsResource.isSuccess()) {
                    List<InfoNews> infoNewsList = infoNewsResource.getData();
                    // A successful but empty result clears the adapter's previous rows, so the
                    // empty page shows.
                    if (infoNewsList != null && infoNewsList.size() > 0) {
                        // Clears the gray flag on every new item before the items are grouped.
                        for (int i = 0, size = infoNewsList.size(); i < size; i++) {
                            infoNewsList.get(i).setGray(false);
                        }
                        // The grouped list is what the adapter shows. removeData expects it to
                        // hold title rows (isTitle) that share a show date with their items.
                        List<InfoNews> infoNewsFinalList = mPresenter.setDataClassification(infoNewsList);
                        quickAdapter.setNewData(infoNewsFinalList);
                    } else {
                        quickAdapter.setNewData(new ArrayList<>());
                    }
                    // Load more is turned on only when the adapter has rows. An empty result turns
                    // it off and shows the empty page.
                    boolean enableLoadMore = true;
                    List<InfoNews> infoNewsQuickList = quickAdapter.getData();
                    if (infoNewsQuickList == null || infoNewsQuickList.size() <= 0) {
                        enableLoadMore = false;
                    }
                    enableLoadMore(enableLoadMore);

                    if (!enableLoadMore) {
                        showPageEmpty(AppUtils.getString2(R.string.mm));
                    }
                } else {
                    // Integer.MIN_VALUE is handled as an empty list. Other failures also show the
                    // empty page while the device is online. When offline, they show the error
                    // page, whose retry button is wired in initReLoadEvent.
                    if (infoNewsResource.getCode() == Integer.MIN_VALUE) {
                        quickAdapter.setNewData(new ArrayList<InfoNews>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.mm));
                    } else {
                        if (NetworkUtils.isConnected(AppHolder.getContext())) {
                            quickAdapter.setNewData(new ArrayList<InfoNews>());
                            enableLoadMore(false);
                            showPageEmpty(AppUtils.getString2(R.string.mm));
                        } else {
                            showPageError(infoNewsResource.getMessage());
                        }
                    }
                }
                // Posted after every non-null result, success or failure. The key ends with
                // parentHashCode, so 12345 gives KEY_EVENT_INFO_ZONE_COUNT_12345, and the Count
                // carries the presenter's total count and index.
                LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class)
                        .post(new Count(mPresenter.getTotalCount(), index));
            }
        });
        /**
         * 上拉加载
         */
        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<InfoNews>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<InfoNews>> infoNewsResource) {
                onDataLoadComplete();
                if (infoNewsResource == null) {
                    return;
                }
                // Each page is grouped on its own before it is added to the rows already shown.
                if (infoNewsResource.isSuccess()) {
                    List<InfoNews> infoNewsList = infoNewsResource.getData();
                    if (infoNewsList != null && infoNewsList.size() > 0) {
                        for (int i = 0, size = infoNewsList.size(); i < size; i++) {
                            infoNewsList.get(i).setGray(false);
                        }
                        List<InfoNews> infoNewsFinalList = mPresenter.setDataClassification(infoNewsList);
                        // When the adapter has no list yet, the page becomes its list. Otherwise
                        // the page is added to the end of the current list and the whole list is
                        // redrawn.
                        if (quickAdapter.getData() == null) {
                            quickAdapter.replaceData(infoNewsFinalList);
                        } else {
                            quickAdapter.getData().addAll(infoNewsFinalList);
                            quickAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A failure with code Integer.MAX_VALUE marks the end of paging. Other
                    // failures only stop the load-more indicator, through onDataLoadComplete.
                    if (infoNewsResource.getCode() == Integer.MAX_VALUE) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }
        });

    }

    /**
     * Positions that are negative or past the end are ignored, which covers the -1 values from
     * loadCollectPosition.
     */
    private void removeData(int position) {
        List<InfoNews> data = quickAdapter.getData();
        if (data != null && position >= 0 && data.size() > position) {
            InfoNews infoNews = data.get(position);
            int count = 0;
            // Counts the other item rows (not title rows) that share the removed item's show date,
            // to decide whether that date's title row must go too.
            for (int i = 0; i < data.size(); i++) {
                InfoNews info = data.get(i);
                if (info.getShowDate().equals(infoNews.getShowDate())
                        && !info.isTitle()
                        && i != position) {
                    count++;
                }
            }
            // Removes the item by object, not by index.
            if (data.contains(infoNews)) {
                data.remove(infoNews);
            }
            quickAdapter.notifyDataSetChanged();
            // With no items left for that date, the matching title row is removed. For example,
            // with title at 0 and one item at 1, removing row 1 leaves count 0, so the title at 0
            // is removed too. With a second item at 2, count is 1 and the title stays.
            if (count == 0) {
                for (int j = 0; j < data.size(); j++) {
                    InfoNews info = data.get(j);
                    if (info.getShowDate().equals(infoNews.getShowDate())
                            && info.isTitle()) {
                        quickAdapter.remove(j);
                        quickAdapter.notifyItemChanged(j);
                    }
                }
            }
            // Removing the last row shows the empty page.
            if (data.size() == 0) {
                showPageEmpty(AppUtils.getString2(R.string.mm));
            }
        }
    }

    /**
     * Finds the rows for a news id by searching the adapter's list when subscribed. It emits the
     * index of every match, then -1. A non-empty list also gets a second -1. An empty or missing
     * list gives only -1. It never completes, and callers add observeOn for the main-thread
     * scheduler.
     */
    private Observable<Integer> loadCollectPosition(String id) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                if (quickAdapter != null
                        && quickAdapter.getData() != null
                        && quickAdapter.getData().size() > 0) {
                    List<InfoNews> data = quickAdapter.getData();

                    for (int i = 0; i < data.size(); i++) {
                        InfoNews infoNews = data.get(i);
                        String newsId = infoNews.getId();
                        if (id.equals(newsId)) {
                            emitter.onNext(i);
                        }
                    }
                    emitter.onNext(-1);
                }
                emitter.onNext(-1);
            }
        });
    }
}
