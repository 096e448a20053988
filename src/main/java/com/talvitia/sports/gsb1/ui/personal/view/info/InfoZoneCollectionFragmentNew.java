/*
 * Shows a person's collected news items as a date-grouped list with sticky date headers,
 * pull-to-refresh, load-more, inline video playback and like and delete actions. newInstance packs
 * the arguments that initVM reads into the presenter; initView builds the adapter and list;
 * bindEvent wires presenter results, adapter callbacks and event-bus messages to that adapter;
 * initData starts the first refresh and the player. Removal events go through loadCollectPosition,
 * which scans the adapter data for a news id, then removeData, which drops the item and its date
 * header once that date has no items left. The adapter's list is the shared state that every
 * observer reads and changes, so bindEvent and initData need initView to have created it first.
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
import com.talvitia.sports.gsb1.ui.personal.adapter.info.InfoZoneCollectionAdapterNew;
import com.talvitia.sports.gsb1.ui.personal.vm.info.InfoZoneCollectPresenter;
import com.talvitia.sports.gsb1.widget.ThumbUpView;
import com.talvitia.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.context.AppHolder;
import com.talvitia.sports.baselib.utils.DensityUtils;
import callback.ItemCallback2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

import personal.info.NetworkRequester;

import resource.Resource;

import sticky.StickyHeaderCallback;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 收藏.
 */

public class InfoZoneCollectionFragmentNew extends BaseRefreshFragment {

    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Defaults to empty, but becomes null if the arguments carry no "personId" key, since
     * getString returns null for a missing key.
     */
    private String personId = "";
    /**
     * Passing the field as the fallback keeps false when the key is absent; the value is handed to
     * the presenter in initVM.
     */
    private boolean isIndex = false;
    /**
     * Sent back with every refresh count, together with parentHashCode, which makes up the event
     * key, so the listener can tell which of its tabs the count is for.
     */
    private int index;
    private int parentHashCode;

    private InfoZoneCollectionAdapterNew quickAdapter;
    private InfoZoneCollectPresenter mPresenter;

    private CompositeDisposable compositeDisposable;
    /**
     * Like animation showing "+1" with an icon; built in initView and handed to AdapterLikeBinder
     * in bindEvent.
     */
    private ThumbUpView goodView;
    /**
     * Created only in initData, so onDestroy, onVisibility and the play-click listener check it
     * for null.
     */
    private VideoListPresenter playPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.kd;
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected void initVM() {
        // Arguments are read before the presenter is fetched so setIndex receives the passed flag
        // rather than the default false.
        super.initVM();
        Bundle data = getArguments();
        if (data != null) {
            personId = data.getString("personId");
            isIndex = data.getBoolean("isIndex", isIndex);
            index = data.getInt("index");
            parentHashCode = data.getInt("parentHashCode");
        }

        mPresenter = getViewModel(InfoZoneCollectPresenter.class);
        mPresenter.setIndex(isIndex);


    }

    @Override
    protected void initData() {
        // The loading page stays up until the first result arrives; onDataLoadComplete hides it
        // for refresh and load-more alike.
        showPageLoading();
        mPresenter.refresh();

        playPresenter = new VideoListPresenter(new InfoPlayInfo());
        // Attached after initView has created recyclerView; attaching earlier would pass a null
        // list.
        playPresenter.attach(getActivity(), recyclerView);
    }

    @Override
    protected void initView() {
        goodView = new ThumbUpView(getActivity());
        goodView.setText("+1");//设置文字
        goodView.setImage(getResources().getDrawable(R.drawable.zoo));//设置图标

        placeholder = (PlaceholderView) findView(R.id.l9);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        recyclerView = (RecyclerView) findView(R.id.p5);

        initRefreshView();
        // Load-more starts off; the refresh observer turns it on through enableLoadMore only when
        // a refresh returned rows.
        smartRefreshLayout.setEnableLoadMore(false);

        // Starts empty and is filled by the refresh observer; personId is captured here, so it
        // must already have been read in initVM.
        quickAdapter = new InfoZoneCollectionAdapterNew(getActivity(), new ArrayList<InfoNews>(), personId);
        recyclerView.setAdapter(quickAdapter);

        // 添加吸顶
        StickyHeaderCallback headerCallback = new StickyHeaderCallback() {
            // The decoration asks for a group name per adapter position; each row's display date
            // is used, so rows sharing a date share one header.
            @Override
            public String getGroupName(int position) {
                return quickAdapter.getData().get(position).getShowDateForm();
            }

            @Override
            public View getGroupView(int position) {
                // A fresh header view is inflated on each call and filled with the same date text
                // returned by getGroupName.
                View headView = getLayoutInflater().inflate(R.layout.om, null, false);
                ((TextView) headView.findViewById(R.id.yj)).setText(quickAdapter.getData().get(position).getShowDateForm());
                return headView;
            }
        };
        // The header is 30dp tall, converted to pixels for the current screen density.
        StickyHeaderDecoration.attach(recyclerView, DensityUtils.dp2px(getContext(), 30.0f),
                new LinearLayoutManager(getContext()), headerCallback);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing pending position lookups keeps them from running removeData or refresh on a
        // fragment that is gone.
        if (compositeDisposable != null){
            compositeDisposable.clear();
        }
        if (playPresenter != null) {
            playPresenter.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is treated as becoming hidden, so playback stops when the screen leaves the
        // foreground.
        onVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisibility(isVisibleToUser);
    }

    /**
     * 界面切换时候处理
     */
    private void onVisibility(boolean isVisibleToUser) {
        // Only hiding has an effect: the video stops and nothing resumes when the page becomes
        // visible again.
        if (playPresenter != null) {
            if (!isVisibleToUser) {
                playPresenter.stopPlay();
            }
        }
    }

    @Override
    protected void bindEvent() {
        // Must exist before any listener below fires, because each removal and collect event adds
        // its lookup to it.
        compositeDisposable = new CompositeDisposable();
        initDataObserver();
        initReLoadEvent();
        // A play tap passes the adapter position straight to the player, so positions must match
        // the adapter's current data.
        quickAdapter.setOnPlayItemChildClickListener(new InfoZoneCollectionAdapter.PlayItemChildClickListener() {
            @Override
            public void onChildClick(int position) {
                if (playPresenter!=null){
                    playPresenter.playItem(position);
                }
            }
        });

        quickAdapter.setOnItemDeleteListener(new InfoZoneCollectionAdapter.ItemDeleteListener() {
            @Override
            public void onDelete(final InfoNews item) {

                // The loading dialog is shown only when the host is a BaseActivity; the error and
                // success paths hide it under the same check.
                if (getActivity() instanceof BaseActivity){
                    ((BaseActivity)getActivity()).showDialogLoading(AppUtils.getString2(R.string.bi));
                }

                mPresenter.collectionDelete(item.getId(), new ItemCallback2<String>() {
                    @Override
                    public void onError(int retCode, String retMsg) {

                        // getActivity() returns null once the fragment is detached, which would
                        // throw here; the catch drops the message in that case.
                        try {
                            if (!getActivity().isFinishing()){
                                if (getActivity() instanceof BaseActivity){
                                    ((BaseActivity)getActivity()).hideDialogLoading();
                                    // An empty server message is replaced with a generic string,
                                    // so a toast never shows blank text.
                                    if (TextUtils.isEmpty(retMsg)){
                                        retMsg = AppUtils.getString2(R.string.b4);
                                    }
                                    showToastMsgShort(retMsg);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuccess(String result) {

                        try {
                            if (!TextUtils.isEmpty(result)) {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.optInt("code");
                                final String msg = jsonObject.optString("msg");

                                // Only a body whose "code" is 200 counts as success; any other
                                // code is passed to onError with the server's "msg".
                                if (200 == code) {
                                    // The item is removed only while the host activity is still
                                    // alive; otherwise the dialog and list are left as they are.
                                    if (!getActivity().isFinishing()) {
                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity) getActivity()).hideDialogLoading();
                                        }

                                        // 移除取消收藏的item
                                        compositeDisposable.add(
                                                loadCollectPosition(item.getId())
                                                        .subscribeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<Integer>() {
                                                            @Override
                                                            public void accept(Integer value) throws Exception {
                                                                removeData(value);
                                                            }
                                                        }));
                                    }
                                } else {
                                    onError(code, msg);
                                }
                            } else {
                                // An empty response body is treated as failure with code -1 and no
                                // message, which onError turns into the default text.
                                onError(-1, "");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            // A body that is not valid JSON lands here and is reported the same
                            // way as an empty one.
                            onError(-1, "");
                        }
                    }
                });
            }
        });

        // 点赞功能
        AdapterLikeBinder.bindLike(quickAdapter, new NetworkRequester(), goodView);

        //监听 取消收藏
        LiveEventBus.get("KEY_INFO_REMOVE_COLLECT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String newsId) {
                //先获取要取消的收藏的数据位置
                compositeDisposable.add(
                        loadCollectPosition(newsId)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer value) throws Exception {
                                        removeData(value);
                                    }
                                }));
            }
        });

        //监听 收藏
        LiveEventBus.get("KEY_INFO_COLLECT", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String newsId) {
                // Every value the lookup emits triggers a refresh, including the -1 sent at the
                // end, so one event reloads the list at least once even when the id is not in it.
                compositeDisposable.add(
                        loadCollectPosition(newsId)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer value) throws Exception {
                                        if (mPresenter!=null){
                                            mPresenter.refresh();
                                        }
                                    }
                                }));
            }
        });

        //监听评论
        LiveEventBus.get("KEY_NEWS_COLLECTION", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(String newsId) {
                // Nothing loaded yet means there is no row whose comment count could change.
                if (quickAdapter == null
                        || quickAdapter.getData() == null
                        || quickAdapter.getData().size() <= 0) {
                    return;
                }

                List<InfoNews> list = quickAdapter.getData();
                int length = list.size();
                // Only the first row with this id is updated; the count goes up by exactly one per
                // event, for example 4 becomes 5.
                for (int i = 0; i < length; i++) {
                    InfoNews gyNews = list.get(i);
                    String id = gyNews.getId();
                    int commentCount = gyNews.getCommentCount();
                    if (newsId.equals(id)) {
                        commentCount++;
                        gyNews.setCommentCount(commentCount);
                        quickAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });

        //监听点赞
        LiveEventBus.get("KEY_INFO_LIKE", String.class).observe(this, new Observer<String>() {

            @Override
            public void onChanged(@Nullable String newsId) {
                if (quickAdapter == null
                        || quickAdapter.getData() == null
                        || quickAdapter.getData().size() <= 0) {
                    return;
                }

                List<InfoNews> list = quickAdapter.getData();
                int length = list.size();
                for (int i = 0; i < length; i++) {
                    InfoNews gyNews = list.get(i);
                    // Sets the liked flag on the first matching row and redraws only that row.
                    if (newsId.equals(gyNews.getId())) {
                        gyNews.setLike(true);
                        quickAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 观察数据
     */
    private void initDataObserver() {
        mPresenter.refreshData.observe(this, new Observer<Resource<List<InfoNews>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<InfoNews>> dataResource) {

                // Called before the null check so the spinners stop even when the result is null.
                onDataLoadComplete();

                if (dataResource == null) {
                    return;
                }

                if (dataResource.isSuccess()) {
                    List<InfoNews> list = dataResource.getData();
                    // An empty or null page clears the adapter data, so the empty state below shows.
                    if (list != null && list.size() > 0) {
                        for (InfoNews data : list) {
                            // Every row is reset to not gray before the list is grouped.
                            data.setGray(false);
                        }
                        // 将数据分组
                        List<InfoNews> newList = mPresenter.setDataClassification(list);
                        quickAdapter.setNewData(newList);
                    } else {
                        quickAdapter.setNewData(new ArrayList<>());
                    }
                    // Load-more is allowed only when the refresh left at least one row; the same
                    // check decides whether the empty page shows.
                    boolean canLoadMore = quickAdapter.getData() != null && quickAdapter.getData().size() > 0;
                    enableLoadMore(canLoadMore);
                    if (!canLoadMore) {
                        showPageEmpty(AppUtils.getString2(R.string.mm));
                    }
                } else {
                    int code = dataResource.getCode();
                    // Integer.MIN_VALUE is handled like an empty list, not like a network error.
                    if (code == Integer.MIN_VALUE) {
                        quickAdapter.setNewData(new ArrayList<InfoNews>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.mm));
                    } else if (NetworkUtils.isNetworkConnected(AppHolder.getContext())) {
                        quickAdapter.setNewData(new ArrayList<InfoNews>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString2(R.string.mm));
                    } else {
                        showPageError(dataResource.getMessage());
                    }
                }

                // The total count is posted after every non-null refresh result, success or
                // failure, on a key that includes parentHashCode so only the owning parent
                // receives it.
                LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class)
                        .post(new Count(mPresenter.getTotalCount(), index));
            }
        });

        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<InfoNews>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<InfoNews>> dataResource) {
                onDataLoadComplete();

                if (dataResource == null) {
                    return;
                }

                if (dataResource.isSuccess()) {
                    List<InfoNews> list = dataResource.getData();
                    // An empty page adds nothing and changes no state; only the spinner stop above
                    // takes effect.
                    if (list != null && list.size() > 0) {
                        for (InfoNews data : list) {
                            data.setGray(false);
                        }

                        // 将数据分组
                        List<InfoNews> newList = mPresenter.setDataClassification(list);
                        // With no data list yet the grouped page replaces the data; otherwise it
                        // is appended and the whole list redrawn.
                        if (quickAdapter.getData() == null) {
                            quickAdapter.replaceData(newList);
                        } else {
                            quickAdapter.getData().addAll(newList);
                            quickAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    int code = dataResource.getCode();
                    // Integer.MAX_VALUE marks the end of the data, which switches the footer to
                    // its no-more-data state; other failures only stop the spinner.
                    if (code == Integer.MAX_VALUE) {
                        smartRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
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
    protected void processClick(View v) {

    }

    @Override
    protected void onRefreshData() {
        mPresenter.refresh();
    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    private void onDataLoadComplete() {
        // Stops the loading page, the footer and the header together, since one method serves both
        // refresh and load-more results.
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    /**
     * The keys written here must match the ones initVM reads; parentHashCode is what ties the
     * fragment's count events to its parent.
     */
    public static InfoZoneCollectionFragmentNew newInstance(String personId, boolean isIndex, int index, int parentHashCode) {

        InfoZoneCollectionFragmentNew fragment = new InfoZoneCollectionFragmentNew();
        Bundle data = new Bundle();
        data.putString("personId", personId);
        data.putBoolean("isIndex", isIndex);
        data.putInt("index", index);
        data.putInt("parentHashCode", parentHashCode);
        fragment.setArguments(data);
        return fragment;
    }

    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes back to the loading page and refreshes, the same path initData takes.
                showPageLoading();
                mPresenter.refresh();
            }
        });
    }

    /**
     * 取消收藏后移除itme数据
     */
    private void removeData(int position) {

        // Out-of-range positions, including the -1 that loadCollectPosition sends at the end, do
        // nothing here.
        List<InfoNews> list = quickAdapter.getData();
        if (list != null && position >= 0 && list.size() > position) {

            //判断该分组是否有相同的item
            InfoNews gyNews = list.get(position);
            int number = 0;
            // Counts the other non-title rows on the same display date; the row being removed and
            // the date's header row are not counted.
            for (int i = 0; i < list.size(); i++) {
                InfoNews gyNews1 = list.get(i);
                if (gyNews1.getShowDate().equals(gyNews.getShowDate())) {
                    if (!gyNews1.isTitle()) {
                        if (i != position) {
                            number++;
                        }
                    }
                }
            }

            // Removed from the adapter's own list, and the whole list is redrawn before any header
            // is touched.
            list.remove(gyNews);
            quickAdapter.notifyDataSetChanged();
            //如果没有就移除头部
            if (number == 0) {

                for (int i = 0; i < list.size(); i++) {
                    InfoNews gyNews1 = list.get(i);
                    if (gyNews1.getShowDate().equals(gyNews.getShowDate())) {
                        if (gyNews1.isTitle()) {
                            quickAdapter.remove(i);
                            quickAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
            // Once the last row and its header are gone, the empty page replaces the list.
            if (list.size() == 0) {
                showPageEmpty(AppUtils.getString2(R.string.mm));
            }
        }
    }

    // 发出匹配项的位置，之后再发出 -1
    private Observable<Integer> loadCollectPosition(final String newsId) {
        // Runs on subscription, so with subscribeOn the adapter data is scanned on the main
        // thread, not when this method is called.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

                int position = -1;
                if (quickAdapter != null && quickAdapter.getData() != null && quickAdapter.getData().size() > 0) {
                    List<InfoNews> dataAll = quickAdapter.getData();
                    for (int i = 0; i < dataAll.size(); i++) {
                        InfoNews gyNews = dataAll.get(i);
                        if (newsId.equals(gyNews.getId())) {
                            // Every row with this id is emitted, not just the first, in order of
                            // position.
                            emitter.onNext(i);
                        }
                    }
                    emitter.onNext(position);
                }

                // A second -1 always follows; with no data this is the only value sent.
                emitter.onNext(position);
            }
        });
    }

}
