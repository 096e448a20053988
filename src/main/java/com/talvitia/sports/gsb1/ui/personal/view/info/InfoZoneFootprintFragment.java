/*
 * Shows a user's browsing footprint as a date-grouped list with sticky headers, inline video
 * playback, likes and a delete action per item. initVM reads the arguments and gets the presenter;
 * initView builds the list, the adapter and the sticky header decoration; bindEvent wires the
 * presenter streams and the adapter callbacks. initData runs lazily: it shows the loading page,
 * starts the first refresh and creates the video player presenter. Refresh results replace the
 * list and post a count to the parent, tagged with parentHashCode and index, while load-more
 * results are appended. Playback stops whenever the page is paused or hidden, and the player is
 * released on destroy.
 */
package com.talvitia.sports.gsb1.ui.personal.view.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.talvitia.sports.gsb1.ui.personal.adapter.info.InfoZoneFootprintAdapter;
import com.talvitia.sports.gsb1.ui.personal.vm.info.InfoZoneFootprintPresenter;
import com.talvitia.sports.gsb1.widget.ThumbUpView;
import com.talvitia.sports.micro_video.bean.Count;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.ItemCallback2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.disposables.CompositeDisposable;

import sticky.StickyHeaderCallback;

import app.context.AppHolder;

import personal.info.NetworkRequester;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * InfoZoneFootprintFragment 足迹
 */
public class InfoZoneFootprintFragment extends BaseRefreshFragment {

    private RecyclerView recyclerView;
    private PlaceholderView placeholder;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Stays empty when no arguments are passed; initVM fills it from the bundle and initView
     * passes it to the adapter.
     */
    private String personId = "";
    private InfoZoneFootprintPresenter mPresenter;
    /**
     * Declared with the collection adapter type but holds an InfoZoneFootprintAdapter, so the
     * play, delete and like wiring below uses the collection adapter's API.
     */
    private InfoZoneCollectionAdapter quickAdapter;
    /**
     * Created only in initData, which runs lazily, so every use below checks it for null.
     */
    private VideoListPresenter playPresenter;
    private ThumbUpView goodView;
    private CompositeDisposable compositeDisposable;
    private int index;
    private int parentHashCode;

    public static InfoZoneFootprintFragment newInstance(String userId, int index, int parentHashCode) {
        InfoZoneFootprintFragment fragment = new InfoZoneFootprintFragment();
        Bundle bundle = new Bundle();
        bundle.putString("personId", userId);
        bundle.putInt("index", index);
        bundle.putInt("parentHashCode", parentHashCode);

        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * 是否支持懒加载请数据，与Fragment生命周期同步  此处为懒加载可见才请求数据
     */
    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.wi;
    }

    @Override
    protected void initView() {
        // One ThumbUpView plays the +1 animation for every row and is passed to bindLike in
        // bindEvent.
        goodView = new ThumbUpView(getActivity());
        goodView.setText("+1");
        goodView.setIcon(getResources().getDrawable(R.drawable.zoo));
        placeholder = (PlaceholderView) findView(R.id.l9);
        smartRefreshLayout = (SmartRefreshLayout) findView(R.id.lz);
        recyclerView = (RecyclerView) findView(R.id.p5);
        quickAdapter = new InfoZoneFootprintAdapter(getActivity(), new ArrayList<>(), personId);
        recyclerView.setAdapter(quickAdapter);
        initRefreshView();

        // Load-more stays off until a refresh leaves at least one row (see enableLoadMore in the
        // refresh observer).
        smartRefreshLayout.setEnableLoadMore(false);

        // Both callbacks read the adapter's current data by position, so header text always comes
        // from the item's getShowDateForm at that index of the live list.
        StickyHeaderCallback mStickyHeaderCallback = new StickyHeaderCallback() {
            @Override
            public View getHeaderView(int position) {
                View view = getLayoutInflater().inflate(R.layout.om, null, false);
                ((TextView) view.findViewById(R.id.yj)).setText(quickAdapter.getData().get(position).getShowDateForm());
                return view;
            }

            @Override
            public String getHeaderText(int position) {
                return quickAdapter.getData().get(position).getShowDateForm();
            }
        };
        // The header height is 30dp converted to pixels, and the decoration is given the list's
        // LinearLayoutManager, since no layout manager is set on recyclerView anywhere else here.
        StickyHeaderDecoration.addTo(recyclerView, DensityUtils.dp2px(getContext(), 30), new LinearLayoutManager(getContext()), mStickyHeaderCallback);
        placeholder.setBackgroundColor(mContext.getResources().getColor(R.color.grey_f7));
    }

    @Override
    protected void initVM() {
        super.initVM();
        mPresenter = getViewModel(InfoZoneFootprintPresenter.class);
        // 外界传过来的参数，跳转传递的参数
        Bundle data = getArguments();
        if (data != null) {
            personId = data.getString("personId");
            index = data.getInt("index");
            parentHashCode = data.getInt("parentHashCode");
        }
    }

    @Override
    protected void initData() {
        // The loading page is shown before the request; onDataLoadComplete hides it as soon as any
        // result arrives.
        showPageLoading();
        mPresenter.refresh();
        // The player presenter is attached to the activity and this list; playItem, stopPlay and
        // release below act on it.
        playPresenter = new VideoListPresenter(new InfoPlayInfo());
        playPresenter.attach(getActivity(), recyclerView);
    }

    @Override
    protected void bindEvent() {
        compositeDisposable = new CompositeDisposable();

        initDataObserver();
        initReLoadEvent();
        // Tapping a row's play control starts playback at that position, but nothing happens
        // before initData has created the player.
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
            public void onDelete(InfoNews info) {
                // The blocking dialog is shown, and later hidden, only when the host is a
                // BaseActivity.
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showDialogLoading(AppUtils.getString(R.string.bi));
                }

                mPresenter.footprintDelete(info.getId(), new ItemCallback2<String>() {
                    @Override
                    public void onError(int resultCode, String errorMsg) {
                        // A failure hides the dialog and toasts errorMsg, or the fallback string
                        // when errorMsg is empty. Nothing is shown once the activity is finishing,
                        // and exceptions, such as those thrown when there is no activity, are
                        // printed and ignored.
                        try {
                            if (!getActivity().isFinishing() && getActivity() instanceof BaseActivity) {
                                ((BaseActivity) getActivity()).hideDialogLoading();
                                if (TextUtils.isEmpty(errorMsg))
                                    errorMsg = AppUtils.getString(R.string.b4);
                                showToastMsgShort(errorMsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuccess(String data) {
                        try {
                            // The response is read as JSON. Code 200 removes the row locally; any
                            // other code goes to onError together with its msg. Empty data or a
                            // parse failure becomes onError(-1, ""), which shows the fallback
                            // message.
                            if (!TextUtils.isEmpty(data)) {
                                JSONObject json = new JSONObject(data);
                                int code = json.optInt("code");
                                if (200 == code) {
                                    if (!getActivity().isFinishing()) {
                                        if (getActivity() instanceof BaseActivity) {
                                            ((BaseActivity) getActivity()).hideDialogLoading();
                                        }
                                        // List.remove(Object) finds the row by equals; the whole
                                        // list is then redrawn, because the positions after it
                                        // shift.
                                        quickAdapter.getData().remove(info);
                                        quickAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    onError(code, json.optString("msg"));
                                }
                            } else {
                                onError(-1, "");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onError(-1, "");
                        }
                    }
                });

            }
        });
        // Likes on footprint rows go through bindLike, which uses the shared ThumbUpView.
        AdapterLikeBinder.bindLike(quickAdapter, new NetworkRequester(), goodView);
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
            onDataLoadComplete();
            if (triple == null) return;

            if (triple.isSuccess()) {
                List<InfoNews> list = triple.getData();
                // An empty successful refresh clears the current items, so the empty page appears.
                if (null != list && list.size() > 0) {
                    // Each new item is marked not gray before setDataClassification turns the page
                    // into the list the adapter shows.
                    for (int i = 0, size = list.size(); i < size; i++) {
                        list.get(i).setGray(false);
                    }
                    List<InfoNews> temp = mPresenter.setDataClassification(list);
                    quickAdapter.setNewData(temp);
                } else {
                    quickAdapter.setNewData(new ArrayList<>());
                }
                boolean hasData = quickAdapter.getData() != null && quickAdapter.getData().size() > 0;
                enableLoadMore(hasData);
                if (!hasData) {
                    showPageEmpty(AppUtils.getString(R.string.mm));
                }
            } else {
                // Integer.MIN_VALUE counts as empty. Other failures also show the empty page while
                // the network is up; the error page with retry appears only when the device is
                // offline.
                if (triple.getCode() == Integer.MIN_VALUE) {
                    quickAdapter.setNewData(new ArrayList<>());
                    enableLoadMore(false);
                    showPageEmpty(AppUtils.getString(R.string.mm));
                } else {
                    if (NetworkUtils.isNetworkAvailable(AppHolder.getContext())) {
                        quickAdapter.setNewData(new ArrayList<>());
                        enableLoadMore(false);
                        showPageEmpty(AppUtils.getString(R.string.mm));
                    } else {
                        showPageError(triple.getMessage());
                    }
                }
            }
            // Posted after every non-null result, including failures. For example, parentHashCode
            // 12345 and index 1 post Count(total, 1) on KEY_EVENT_INFO_ZONE_COUNT_12345.
            LiveEventBus.get("KEY_EVENT_INFO_ZONE_COUNT_" + parentHashCode, Count.class).post(new Count(mPresenter.getTotalCount(), index));
        });

        mPresenter.loadMoreData.observe(this, triple -> {
            onDataLoadComplete();
            if (triple == null) return;
            if (triple.isSuccess()) {
                List<InfoNews> list = triple.getData();
                if (list != null && list.size() > 0) {
                    for (int i = 0, size = list.size(); i < size; i++) {
                        list.get(i).setGray(false);
                    }
                    // Each load-more page is classified on its own before it is appended to the
                    // existing rows.
                    List<InfoNews> temp = mPresenter.setDataClassification(list);

                    if (quickAdapter.getData() == null)
                        quickAdapter.replaceData(temp);
                    else {
                        quickAdapter.getData().addAll(temp);
                        quickAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Only code Integer.MAX_VALUE shows the no-more-data footer; other failures just
                // stop the spinner.
                if (triple.getCode() == Integer.MAX_VALUE) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void onDataLoadComplete() {
        hidePageLoading();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A paused page counts as hidden, so playback stops.
        onVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility changes from a pager arrive here; becoming visible again does not resume
        // playback.
        onVisibility(isVisibleToUser);
    }

    private void onVisibility(boolean isVisibleToUser) {
        if (playPresenter != null) {
            if (!isVisibleToUser) {
                playPresenter.stopPlay();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pending subscriptions are cleared and the player is released; either may be null if
        // bindEvent or initData never ran.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        if (playPresenter != null) {
            playPresenter.release();
        }
    }

    private void initReLoadEvent() {
        placeholder.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading page again before it refreshes, unlike the plain refresh
                // in onRefreshData.
                showPageLoading();
                mPresenter.refresh();
            }
        });
    }
}
