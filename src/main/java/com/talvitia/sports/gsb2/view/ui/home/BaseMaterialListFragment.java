/*
 * Provides the shared list behaviour for material fragments. A subclass supplies the LoadMoreVM
 * through getPresenter and creates the adapter, and bindEvent then routes the view model's refresh
 * and load-more LiveData into handleRefresh and handleLoadMore, which update the adapter and the
 * SmartRefreshLayout state. Pull-to-refresh and load-more gestures reach the view model through
 * onRefreshData and onLoadMoreData, and item taps open a detail screen or a user page. Purchase
 * and publish events from LiveEventBus are passed to onEventRefresh, which does nothing here and
 * is meant for subclasses to override.
 */
package com.talvitia.sports.gsb2.view.ui.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.presenter.LoadMoreVM;
import com.talvitia.sports.common.utils.StringFormatUtils;
import com.talvitia.sports.gsb1.R;
import com.talvitia.sports.gsb1.data.MaterialParams;
import com.talvitia.sports.gsb1.ui.personal.view.MDetActivity;
import com.talvitia.sports.gsb2.model.entity.EventMtlBuyBean;
import com.talvitia.sports.gsb2.model.entity.MaterialData;
import com.talvitia.sports.gsb2.model.entity.MaterialPublishSuccessEvent;
import com.talvitia.sports.gsb2.view.ui.adapter.MaterialAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.binding.Navigator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import resource.Resource;

public abstract class BaseMaterialListFragment extends BaseRefreshFragment {
    /**
     * The subclass creates this in initView. bindEvent skips the click wiring while it is null, so
     * it has to exist before bindEvent runs or no item listeners are attached.
     */
    protected MaterialAdapter adapter;
    /**
     * initVM fills this from the "params" argument. When that argument is missing or of another
     * type, it gets a new empty MaterialParams instead, so it is non-null once initVM has run.
     */
    protected MaterialParams params;
    /**
     * Stays empty unless initVM finds a non-empty anchor user id in params.
     */
    protected String anchorUserId = "";

    @Override
    protected void bindEvent() {
        // This fragment is the lifecycle owner, so the observers stop delivering once it is
        // destroyed. With no presenter yet, nothing is observed.
        if (getPresenter() != null) {
            getPresenter().refreshData.observe(this, new Observer<Resource<List<MaterialData>>>() {
                @Override
                public void onChanged(Resource<List<MaterialData>> responseResource) {
                    handleRefresh(responseResource);
                }
            });
            getPresenter().loadMoreData.observe(this, new Observer<Resource<List<MaterialData>>>() {
                @Override
                public void onChanged(Resource<List<MaterialData>> responseResource) {
                    handleLoadMore(responseResource);
                }
            });
        }
        if (adapter != null) {
            // The inner listeners ignore the adapter argument they receive and pass the field
            // instead, typed as MaterialAdapter for the handlers.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    onAdapterItemChildClick(BaseMaterialListFragment.this.adapter, view, position);
                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onAdapterItemClick(BaseMaterialListFragment.this.adapter, view, position);
                }
            });
        }

        // A purchase event forwards the bought item's id with operate 1. A null event still
        // triggers onEventRefresh, with an empty id.
        LiveEventBus.get("KEY_MATERIAL_BUY_SUCCESS", EventMtlBuyBean.class)
                .observe(this, new Observer<EventMtlBuyBean>() {
                    @Override
                    public void onChanged(EventMtlBuyBean eventMtlBuyBean) {
                        String id = "";
                        if (eventMtlBuyBean != null) {
                            id = eventMtlBuyBean.getProId();
                        }
                        onEventRefresh(id, 1);
                    }
                });

        // A publish event carries no item to target, so it passes an empty id and operate 0.
        LiveEventBus.get("KEY_MATERIAL_PUBLISH_SUCCESS", MaterialPublishSuccessEvent.class)
                .observe(this, new Observer<MaterialPublishSuccessEvent>() {
                    @Override
                    public void onChanged(MaterialPublishSuccessEvent materialPublishSuccessEvent) {
                        onEventRefresh("", 0);
                    }
                });
    }

    /**
     * Both the load-more and refresh animations are stopped first, so the indicators finish even
     * for a null result. On success the page is appended to the list. On failure, a code of
     * Integer.MAX_VALUE switches the footer to its no-more-data state, and any other code leaves
     * the list unchanged.
     */
    protected void handleLoadMore(Resource<List<MaterialData>> responseResource) {
        hidePageLoading();
        getSmartRefreshLayout().finishLoadMore();
        getSmartRefreshLayout().finishRefresh();
        if (responseResource == null || adapter == null) return;
        if (responseResource.isSuccess()) {
            // With no backing list yet, setNewData installs the page as the list. Otherwise the
            // items are appended in place and the whole list is redrawn.
            if (adapter.getData() == null) {
                adapter.setNewData(responseResource.getData());
            } else {
                adapter.getData().addAll(responseResource.getData());
                adapter.notifyDataSetChanged();
            }
        } else {
            if (responseResource.getCode() == Integer.MAX_VALUE) {
                getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Works like handleLoadMore, but it also resets the no-more-data flag so a fresh list can page
     * again, and it replaces the list instead of appending to it.
     */
    protected void handleRefresh(Resource<List<MaterialData>> responseResource) {
        hidePageLoading();
        getSmartRefreshLayout().finishLoadMore();
        getSmartRefreshLayout().finishRefresh();
        getSmartRefreshLayout().resetNoMoreData();
        if (responseResource == null || adapter == null) return;
        if (responseResource.isSuccess()) {
            // Clears the adapter's own list and refills it in place, so the adapter keeps the same
            // list instance. For example, 20 old items and a 10-item response leave exactly 10
            // items.
            List<MaterialData> newData = adapter.getData();
            if (newData != null) {
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
            } else {
                newData = new ArrayList<>();
            }
            newData.addAll(responseResource.getData());
            if (!newData.isEmpty()) {
                adapter.notifyDataSetChanged();
            } else {
                showPageEmpty(getEmptyMsg());
            }
            // Paging is only turned on when the refresh returned at least one item.
            getSmartRefreshLayout().setEnableLoadMore(!newData.isEmpty());
        } else {
            // A failure empties the list. A code of Integer.MIN_VALUE shows an empty page; any
            // other code shows an error page.
            adapter.setNewData(new ArrayList<>());
            getSmartRefreshLayout().setEnableLoadMore(false);
            if (responseResource.getCode() == Integer.MIN_VALUE) {
                showPageEmpty(getEmptyMsg());
            } else {
                showPageError(getString(R.string.dw));
            }
        }
    }

    @Override
    public void initVM() {
        Bundle args = getArguments();
        if (args != null) {
            // The "params" key matches what newInstance in the subclasses puts into the arguments
            // bundle.
            Serializable datas = args.getSerializable("params");
            if (datas != null && datas instanceof MaterialParams) {
                params = (MaterialParams) datas;
            }
        }
        if (params == null) {
            params = new MaterialParams();
        }
        if (!StringFormatUtils.isNullOrEmpty(params.getAnchorUserId())) {
            anchorUserId = params.getAnchorUserId();
        }
    }

    protected void onAdapterItemChildClick(MaterialAdapter adapter, View view, int position) {
        MaterialData data = null;
        // A position that no longer fits the list is caught here, and the tap is ignored instead
        // of crashing.
        try {
            data = adapter.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            return;
        }
        // Only the child view with id lem reacts. It passes the item owner's user id as a string,
        // together with the value 3, to MDetActivity.
        if (view.getId() == R.id.lem) {
            MDetActivity.startActivity(getContext(), data.getUserId() + "", 3);
            return;
        }
    }

    protected void onAdapterItemClick(MaterialAdapter adapter, View view, int position) {
        MaterialData data = null;
        try {
            data = adapter.getData().get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) {
            return;
        }
        // mContext is cast to Activity, so the fragment must be attached to an Activity context
        // when an item is tapped.
        Navigator.openDetail((Activity) mContext, String.valueOf(data.getId()));
    }

    @Override
    protected void onLoadMoreData() {
        if (getPresenter() != null) {
            getPresenter().loadMore();
        }
    }

    @Override
    protected void processClick(View view) {

    }

    @Override
    protected void onRefreshData() {
        if (getPresenter() != null) {
            getPresenter().refresh();
        }
    }

    protected String getEmptyMsg() {
        return getString(R.string.mm);
    }

    /**
     * Opens the same detail screen as an item tap, but for an id the caller supplies, using the
     * host activity.
     */
    protected void toDetail(String id) {
        Navigator.openDetail(getActivity(), id);
    }

    /**
     * Returns the subclass's view model. It can be null before initVM has run, and bindEvent,
     * onLoadMoreData and onRefreshData check for that.
     */
    public abstract LoadMoreVM<MaterialData> getPresenter();

    /**
     * Hook for the purchase and publish events, ignored by default. proId is empty for publish
     * events and for null purchase events; operate is 1 for a purchase and 0 for a publish.
     */
    protected void onEventRefresh(String proId, int operate) {

    }
}
