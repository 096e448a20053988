/*
 * Shows the league filter options for one match type and date as a two-column grid of selectable
 * items and saves the user's choice. The view model loads the items, bindVM copies them into
 * filterList, and every change to a selection (item tap, select all, invert) refreshes the grid
 * and the summary line through updateRcv and setResultTv. Confirm stores the selected items in
 * MatchFilterCache under the match type and date, posts a change event keyed by match type, and
 * closes the screen. selectDate and matchType come from the launching intent, and the date falls
 * back to today.
 */
package com.talvitia.sports.gsb3.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvitia.sports.baselib.data.MatchEnum;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.livedata.LiveDataObserver;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.NetworkErrorUtils;
import com.talvitia.sports.common.utils.TextSpanUtils;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.gsb3.R;
import com.talvitia.sports.gsb3.base.BaseESportsActivity;
import com.talvitia.sports.gsb3.model.MatchFilter;
import com.talvitia.sports.gsb3.ui.adapter.MatchFilterRcvAdapter;
import com.talvitia.sports.gsb3.vm.MatchListVM;
import com.talvitia.sports.skin.SkinManager;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import app.braleria.MatchFilterCache;
import skin.ColorUtils2;

public class WAccLiActivity extends BaseESportsActivity {
    private CommonTitleBar      commonTitleView;
    private RecyclerView        recyclerView;
    private TextView            allSelectTv;
    private TextView            reverseSelectTv;
    private TextView            selectResultTv;
    private TextView            confirmBtn;
    private PlaceholderView     placeholderView;
    private MatchListVM         matchListVM;
    private MatchFilterRcvAdapter rcvAdapter;
    /**
     * The adapter is built on this same list instance, so data is always cleared and refilled in
     * place rather than replaced; swapping the reference would leave the adapter showing the old
     * list.
     */
    private List<MatchFilter>   filterList = new ArrayList<>();
    /**
     * Used when the intent carries no "matchType" extra.
     */
    private int  matchType  = MatchEnum.DOTA.code;
    /**
     * Null until set from the intent; initData fills in today's date if it is still empty.
     */
    private String selectDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_filter;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    @Override
    protected void initView() {
        commonTitleView = (CommonTitleBar) findView(R.id.title_bar);
        recyclerView = (RecyclerView) findView(R.id.rcv_filter);
        placeholderView = (PlaceholderView) findView(R.id.placeholder_view);
        allSelectTv = (TextView) findView(R.id.tv_all_select);
        reverseSelectTv = (TextView) findView(R.id.tv_reverse_select);
        selectResultTv = (TextView) findView(R.id.tv_select_result);
        confirmBtn = (TextView) findView(R.id.btn_confirm);

        // Night mode selects status bar mode 1, otherwise mode 0.
        if (SkinManager.getInstance().isNightMode()) {
            commonTitleView.setStatusBarMode(1);
        } else {
            commonTitleView.setStatusBarMode(0);
        }


        confirmBtn.setBackground(ColorUtils2.getDrawable(this, R.drawable.bg_confirm_btn));

        initRecyclerView();
    }

    @Override
    protected void setListener() {
        // Only title bar events of type 2 close the screen; other types are ignored.
        commonTitleView.setListener((v, type, flag) -> {
            if (type == 2) {
                finish();
            }
        });

        // Marks every item selected, then redraws the grid and recomputes the summary and button
        // states.
        allSelectTv.setOnClickListener(v -> {
            for (MatchFilter item : filterList) {
                item.setSelected(true);
            }
            updateRcv();
            setResultTv();
        });
        // Flips each item's selection on its own, so selected items become unselected and the rest
        // become selected.
        reverseSelectTv.setOnClickListener(v -> {
            for (MatchFilter item : filterList) {
                item.setSelected(!item.isSelected());
            }
            updateRcv();
            setResultTv();
        });
        confirmBtn.setOnClickListener(v -> {
            // Only selected items are saved; confirm is disabled while nothing is selected, so
            // this list is non-empty when tapped.
            List<MatchFilter> selectList = new ArrayList<>();
            for (MatchFilter item : filterList) {
                if (item.isSelected()) {
                    selectList.add(item);
                }
            }
            MatchFilterCache.getInstance().saveLeagueFilters(matchType, selectDate, selectList);
            // The event key ends with the match type, so only observers of that same match type
            // receive the change.
            LiveEventBus.get("MATCH_FILTER_CHANGE" + matchType).post(true);
            finish();
        });

        // Retrying from the error page reruns the full load, including the loading placeholder.
        placeholderView.setPageErrorRetryListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                initData();
            }
        });
    }

    private void initRecyclerView() {
        rcvAdapter = new MatchFilterRcvAdapter(filterList);
        recyclerView.setAdapter(rcvAdapter);
        // Two columns, so items fill the grid left to right, two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(), 2));
        rcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores positions outside the list, such as a click that arrives while the list is
            // being replaced.
            if (position >= 0 && position < filterList.size()) {
                MatchFilter item = filterList.get(position);
                item.setSelected(!item.isSelected());
                updateRcv();
                setResultTv();
            }
        });
    }

    /**
     * Sums each item's getNumber into a selected total and an overall total, and counts selected
     * items to set button states; the local selectDate holds that selected total, not a date.
     */
    private void setResultTv() {
        int selectDate = 0;
        int selectCount = 0;
        int allCount = 0;
        for (MatchFilter item : filterList) {
            if (item.isSelected()) {
                selectCount++;
                selectDate += item.getNumber();
            }
            allCount += item.getNumber();
        }

        // With selected items worth 12 of 30 in total, the text becomes "已选12/30场" and the colour
        // span runs from index 2 to 2 + 2 = 4, so only "12" is coloured.
        String selectResultText = "已选" + selectDate + "/" + allCount + "场";
        selectResultTv.setText(
            TextSpanUtils.createColorSpannable(
                this,
                selectResultText,
                R.color.color_skin_main_secondary,
                2, 2 + String.valueOf(selectDate).length()));

        // When every item is selected, "select all" is disabled and greyed. An empty list also
        // reaches this branch, because 0 equals a size of 0.
        if (selectCount == filterList.size()) {
            allSelectTv.setEnabled(false);
            allSelectTv.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_9BA7BD_66FFFFFF));
        } else {
            allSelectTv.setEnabled(true);
            allSelectTv.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_67B6FF_A4D3FF));
        }

        // Confirm needs at least one selected item; reverse select stays enabled in both cases.
        if (selectCount == 0) {
            reverseSelectTv.setEnabled(true);
            confirmBtn.setEnabled(false);
        } else {
            reverseSelectTv.setEnabled(true);
            confirmBtn.setEnabled(true);
        }
    }

    private void updateRcv() {
        if (rcvAdapter != null) {
            rcvAdapter.notifyDataSetChanged();
        }
        // An empty list swaps the grid for the empty-data placeholder after the adapter has been
        // notified.
        if (filterList.isEmpty()) {
            showPageEmpty("暂无比赛数据");
        }
    }

    @Override
    protected void initVM() {
        matchListVM = getViewModel(MatchListVM.class);
    }

    @Override
    protected void bindVM() {
        matchListVM.getMatchFilterListResult.observe(this, new LiveDataObserver<List<MatchFilter>>() {
            @Override
            public void onSuccess(List<MatchFilter> data) {
                hidePageLoading();
                // Null data shows the empty page and leaves filterList as it was. An empty list
                // goes through updateRcv, which also shows the empty page.
                if (data == null) {
                    showPageEmpty("暂无比赛数据");
                } else {
                    filterList.clear();
                    filterList.addAll(data);
                    updateRcv();
                    setResultTv();
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                showPageError(NetworkErrorUtils.valueOrNetworkError(errorMsg));
            }
        });
    }

    @Override
    protected void initData() {
        showPageLoading();
        // Defaults to today in yyyy-MM-dd form, so the same date is sent to the view model and
        // later used as the cache key on confirm.
        if (TextUtils.isEmpty(selectDate)) {
            selectDate = DateUtils.formatNow("yyyy-MM-dd");
        }
        matchListVM.getMatchFilterList(matchType, selectDate);
    }

    @Override
    protected void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        matchType = intent.getIntExtra("matchType", matchType);
        // Null when the extra is absent, which initData later replaces with today's date.
        selectDate = intent.getStringExtra("selectDate");
    }

    /**
     * A null activity does nothing; otherwise both values travel as intent extras read back in
     * getIntentData.
     */
    public static void start(Activity activity, int matchType, String selectDate) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(activity, WAccLiActivity.class)
            .putExtra("matchType", matchType)
            .putExtra("selectDate", selectDate));
    }

    @Override
    protected void observeEvent() {}
}
