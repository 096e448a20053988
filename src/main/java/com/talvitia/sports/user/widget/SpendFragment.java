/*
 * Shows a monthly spending list in a pull-to-refresh page, either for the current month or for a
 * month the user picks from a year-month dialog. The chosen year and month are stored in fields
 * and passed to SpendVM before each refresh. The view model then publishes results on two LiveData
 * streams. The refresh stream replaces the adapter rows and sets the empty or error placeholder.
 * The load-more stream appends rows or marks the end of paging.
 */
package com.talvitia.sports.user.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.base.BaseRefreshFragment;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.adapter.SpendListAdapter;
import com.talvitia.sports.user.data.WallSpendData;
import com.talvitia.sports.user.ui.presenter.SpendVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import picker.TimePickerBuilder;
import resource.Resource;

/**
 * Reads its "type" argument to decide whether the month selector is shown. Loading starts from the
 * base fragment's initData and is driven afterwards by the refresh, load-more and retry hooks.
 */
public class SpendFragment extends BaseRefreshFragment {
    private SpendVM mPresenter;
    private SmartRefreshLayout smartSpend;
    private PlaceholderView placeholder;
    private SpendListAdapter adapter;
    private TextView tvSelectDate;

    /**
     * Backing list handed to the adapter when it is built.
     */
    private List<WallSpendData.WallSpendListData> dataList = new ArrayList<>();
    /**
     * Holds a calendar year, and currentMonth holds a month numbered 1 to 12. Zero means no month
     * chosen yet, and timeSelect falls back to the present month in that case.
     */
    private int currentYear = 0;
    private int currentMonth = 0;
    /**
     * Only the value 1 makes the month selector visible.
     */
    private int type = 0;


    /**
     * Empties the adapter's list in place and notifies it. The refresh observer then swaps in
     * new rows through setNewData.
     */
    private void clearAdapterData() {
        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Parameters are set before refresh so the view model queries the newly chosen month. Clearing
     * first stops rows from the previous month showing under the loading state.
     */
    private void loadData() {
        showPageLoading();
        mPresenter.setParams(currentYear, currentMonth);
        clearAdapterData();
        mPresenter.refresh();

    }

    /**
     * The "type" key must match the one read in getIntentData.
     */
    public static SpendFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SpendFragment spendFragment = new SpendFragment();
        spendFragment.setArguments(bundle);
        return spendFragment;
    }

    private void timeSelect() {
        Calendar calendar = Calendar.getInstance();
        // These locals shadow the fields of the same name. They hold today's year and Calendar's
        // 0-based month, whereas the fields use 1-based months.
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        Date startDate = calendar.getTime();

        // The earliest pickable moment is January 1 at midnight, ten years before the current
        // year.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.YEAR, currentYear - 10);
        startCalendar.set(Calendar.MONTH, 0);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        Date minDate = startCalendar.getTime();

        TimePickerBuilder builder = new TimePickerBuilder(getActivity());
        builder.setContentPadding((int) getResources().getDimension(R.dimen.dp_30));
        builder.setTitle("选择时间");
        builder.setPickerType(1);
        builder.setNegativeButton("取消",
                new TimePickerBuilder.TimePickerCallback() {
                    @Override
                    public boolean onClick(View v, @NonNull Date date) {
                        if (builder != null) {
                            builder.dismiss();
                        }
                        return false;
                    }
                });

        builder.setPositiveButton("确定",
                new TimePickerBuilder.TimePickerCallback() {
                    @Override
                    public boolean onClick(View v, @NonNull Date date) {
                        if (builder != null) {
                            builder.dismiss();
                        }
                        Calendar calendar2 = Calendar.getInstance();
                        int nowYear = calendar2.get(Calendar.YEAR);
                        int nowMonth = calendar2.get(Calendar.MONTH) + 1;
                        calendar2.setTime(date);
                        int selectYear = calendar2.get(Calendar.YEAR);
                        int selectMonth = calendar2.get(Calendar.MONTH) + 1;
                        if (nowMonth == selectMonth && nowYear == selectYear) {
                            tvSelectDate.setText("本月");
                        } else {
                            if (nowYear == selectYear) {
                                tvSelectDate.setText(selectMonth + "月");
                            } else {
                                tvSelectDate.setText(selectYear + "年" + selectMonth + "月");
                            }
                        }

                        // setDate stores the 1-based month, so the next setParams receives values
                        // in the same form that initData produces.
                        setDate(selectYear, selectMonth);
                        return false;
                    }
                });
        // The upper bound is the present moment, so future months cannot be picked.
        builder.setDateRange(minDate, startDate, true);
        // Reopening the dialog starts on the stored month. A stored month of 3 becomes
        // Calendar.MONTH 2, which is March. If the fields are still zero, today's month is used
        // instead.
        startCalendar.set(Calendar.YEAR, this.currentYear > 0 ? this.currentYear : currentYear);
        startCalendar.set(Calendar.MONTH,
                this.currentMonth > 0 ? (this.currentMonth - 1) : currentMonth);
        startCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        builder.setSelectedDate(startCalendar.getTime());
        builder.show();
    }


    @Override
    protected void bindEvent() {
        // Retry follows the same steps as onRefreshData, and also shows the placeholder's loading
        // state first.
        placeholder.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View view) {
                placeholder.showLoading();
                clearAdapterData();
                mPresenter.refresh();
                smartSpend.setEnableLoadMore(true);
            }
        });
        // Both refresh indicators are stopped before the null check, so a null emission still ends
        // the spinners.
        mPresenter.refreshData.observe(this, new Observer<Resource<List<WallSpendData.WallSpendListData>>>() {
            @Override
            public void onChanged(Resource<List<WallSpendData.WallSpendListData>> listResource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listResource == null) {
                    return;
                }
                boolean result = listResource.isSuccess();
                if (result) {
                    adapter.setNewData(listResource.getData());
                    boolean isDataAvailable = adapter.getData() != null && adapter.getData().size() > 0;
                    // Load-more is enabled only when the refresh returned rows, so an empty month
                    // cannot trigger paging.
                    getSmartRefreshLayout().setEnableLoadMore(isDataAvailable);
                    if (!isDataAvailable) {
                        showPageEmpty("暂无数据");
                    }

                } else {
                    // On failure the rows are emptied and paging is disabled. A code of
                    // Integer.MIN_VALUE is shown as an empty page with the server message; any
                    // other failure code shows the error page.
                    adapter.setNewData(new ArrayList<>());
                    getSmartRefreshLayout().setEnableLoadMore(false);
                    if (listResource.getCode() == Integer.MIN_VALUE) {
                        showPageEmpty(listResource.getMessage());
                    } else {
                        showPageError(listResource.getMessage());
                    }
                }
            }
        });
        mPresenter.loadMoreData.observe(this, new Observer<Resource<List<WallSpendData.WallSpendListData>>>() {
            @Override
            public void onChanged(Resource<List<WallSpendData.WallSpendListData>> listResource) {
                hidePageLoading();
                getSmartRefreshLayout().finishLoadMore();
                getSmartRefreshLayout().finishRefresh();
                if (listResource == null) {
                    return;
                }
                boolean result = listResource.isSuccess();
                if (result) {
                    // A successful page is appended to the existing rows. setNewData is used only
                    // when the adapter has no list at all.
                    if (adapter.getData() == null) {
                        adapter.setNewData(listResource.getData());
                    } else {
                        adapter.getData().addAll(listResource.getData());
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // Only a code of Integer.MAX_VALUE ends paging. Other load-more failures keep
                    // the rows already shown and change nothing else.
                    if (listResource.getCode() == Integer.MAX_VALUE) {
                        getSmartRefreshLayout().finishLoadMoreWithNoMoreData();
                    }

                }
            }
        });

        tvSelectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSelect();
            }
        });
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // getArguments() is assumed non-null, so the fragment must be created through newInstance.
        type = getArguments().getInt("type");

    }

    @Override
    protected void initData() {

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is 0-based, so 1 is added to store the month in the 1-to-12 form that
        // setParams receives.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentYear = calendar.get(Calendar.YEAR);
        loadData();
    }

    @Override
    protected void initView() {
        smartSpend = findViewById(R.id.s7f);
        enableRefresh(true);
        enableLoadMore(true);
        initRefreshView();
        RecyclerView rlSpendRecord = findViewById(R.id.s7i);
        adapter = new SpendListAdapter(dataList);
        rlSpendRecord.setAdapter(adapter);
        placeholder = findViewById(R.id.l9);
        tvSelectDate = findViewById(R.id.s7n);
        // Reads type, so getIntentData must already have run for the selector to be shown
        // correctly.
        tvSelectDate.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRefreshData() {
        clearAdapterData();
        mPresenter.refresh();
        smartSpend.setEnableLoadMore(true);
    }

    /**
     * month must be 1 to 12. showPageLoading is called here and again inside loadData.
     */
    public void setDate(int year, int month) {
        this.currentMonth = month;
        this.currentYear = year;
        showPageLoading();
        loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.zdd;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholder;
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return smartSpend;
    }

    @Override
    public void initVM() {
        mPresenter = getViewModel(SpendVM.class);

    }

    @Override
    protected void onLoadMoreData() {
        mPresenter.loadMore();
    }

    @Override
    protected void processClick(View view) {

    }
}
