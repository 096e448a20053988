/*
 * Shows a four-column grid of statistic items under a fixed title, with a button that switches
 * between a collapsed list and the full list. showData sets totalCount and collapsedCount and
 * hands the list to the inner adapter. The adapter reads expanded and those two counts from the
 * enclosing view to decide how many items exist, and onClick flips expanded and rebinds. showData
 * does not reset expanded, so a new list opens in whatever state was last chosen.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.data.CompetetionDataBean;
import com.talvitia.sports.baselib.data.MatchEnum;

import java.util.List;

public class CompetetionTeamDataStatisticsHeadLayout extends LinearLayout implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView titleView;
    private TextView expandButton;
    private CompetetionTeamDataGridAdapter gridAdapter;
    private int collapsedCount;
    private int totalCount;
    private boolean expanded = false;

    private void initRecyclerView() {

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gridAdapter = new CompetetionTeamDataGridAdapter();
        recyclerView.setAdapter(gridAdapter);
    }

    private void initView() {
        // Inflated with attachToRoot true, so the ids below are looked up among this layout's
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.yh, this, true);
        recyclerView = findViewById(R.id.de);
        titleView = findViewById(R.id.h);
        expandButton = findViewById(R.id.d4);
        expandButton.setOnClickListener(this);
        titleView.setText("战队数据");
        initRecyclerView();
    }


    public CompetetionTeamDataStatisticsHeadLayout(Context context) {
        super(context);
        initView();
    }

    public CompetetionTeamDataStatisticsHeadLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CompetetionTeamDataStatisticsHeadLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * data must not be null. collapsedCount becomes the index of the first item whose isSelect is
     * false. For [true, true, false, true] the collapsed grid shows 2 items. If every item is
     * selected, collapsedCount is the full size.
     */
    public void showData(List<CompetetionDataBean.DataItem> data, int matchType) {
        totalCount = data.size();
        collapsedCount = totalCount;
        // For CS the button is hidden and everything is shown collapsed. The loop below is skipped
        // for it.
        if (matchType == MatchEnum.CS.code) {
            expandButton.setVisibility(GONE);
        }
        // For CS the check in the loop condition ends the loop before its first pass, which leaves
        // collapsedCount at the full size.
        for (int i = 0; matchType != MatchEnum.CS.code && i < data.size(); i++) {
            if (!data.get(i).isSelect) {
                collapsedCount = i;
                break;
            }
        }
        // Runs after the counts are set, because the adapter reads them when the list is rebound.
        gridAdapter.setNewData(data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.d4) {
            expanded = !expanded;
            // The count from getDefItemCount changes with expanded, so the whole list is rebound,
            // and the icon then shows the state just entered.
            gridAdapter.notifyDataSetChanged();
            expandButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, expanded ? R.drawable.zh8 : R.drawable.zht, 0);
        }
    }

    /**
     * Non-static, so its item count can read the outer view's expanded, totalCount and
     * collapsedCount.
     */
    public class CompetetionTeamDataGridAdapter extends BaseQuickAdapter<CompetetionDataBean.DataItem, BaseViewHolder> {

        public CompetetionTeamDataGridAdapter() {
            super(R.layout.qh);
        }

        @Override
        protected void convert(BaseViewHolder helper, CompetetionDataBean.DataItem item, int position) {
            // Marks each bound item as selected in the caller's list. If the same objects reach
            // showData again, items shown before count as selected, and the collapsed count can
            // grow.
            item.isSelect = true;
            helper.getView(R.id.r2).setSelected(item.isSelect);
            helper.setText(R.id.rj, item.firstValue);
            helper.setText(R.id.yx, item.secondValue);
        }

        @Override
        protected int getDefItemCount() {
            // Example: with 6 items and collapsedCount 2, the grid shows 2 items until the button
            // is pressed, then 6.
            return expanded ? totalCount : collapsedCount;
        }
    }

}
