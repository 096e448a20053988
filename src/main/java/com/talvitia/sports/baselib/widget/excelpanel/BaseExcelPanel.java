/*
 * Holds the three data sets of a scrolling table (top header row, left header column and a grid of
 * body cells) and keeps one adapter for each in step with them. Subclasses supply the cell views
 * through ExcelPanelCallback, and each adapter is built with this object as its callback, so
 * creation and binding come back here. An ExcelPanel must be attached with setExcelPanel before
 * bindData, removeHeader or removeFooter can act on it. bindData pushes all three lists to the
 * adapters, resets the panel's offset and scroll, and adds the corner header view once.
 */
package com.talvitia.sports.baselib.widget.excelpanel;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

@SuppressWarnings("ALL")
public abstract class BaseExcelPanel<T, L, M> implements ExcelPanelCallback {

    protected List<T>                   topData;
    protected List<L>                   leftData;
    /**
     * Outer list is indexed by the x position and inner list by y, as read in getMajorItem and
     * isLastRow.
     */
    protected List<List<M>>             majorData;
    protected RecyclerView.OnScrollListener onScrollListener;
    /**
     * Kept here and forwarded to the body adapter by setAmountAxisY2.
     */
    protected int amountAxisY = 0;
    private   ExcelPanel                excelPanel;
    private   Context                   context;
    private   RecyclerViewAdapter       topAdapter;
    private   RecyclerViewAdapter       leftAdapter;
    private   RecyclerViewAdapter       majorAdapter;
    /**
     * Corner view created lazily by the first bindData that has data; after that it is only shown
     * or hidden.
     */
    private   View                      headerView;
    private   int                       cellHeight;
    private   int                       cellWidth;

    public BaseExcelPanel(Context context) {
        this.context = context;
        initAdapters();
    }

    /**
     * 初始化adapter
     */
    private void initAdapters() {
        // Called from the constructor, before any data is set, so all three adapters start with
        // null lists and receive data only through the setters.
        topAdapter = new TopRecyclerViewAdapter<T>(context, topData, this);
        leftAdapter = new LeftRecyclerViewAdapter<L>(context, leftData, this);
        majorAdapter = new MajorRecyclerViewAdapter<M>(context, majorData, this);
    }

    /**
     * 更换左部adapter的数据并刷新
     */
    public void setLeftData(List<L> list) {
        this.leftData = list;
        // The field and the adapter get the same list reference, so the getters read exactly what
        // the adapter shows.
        this.leftAdapter.setData(list);
    }

    /**
     * 更换右部adapter的数据并刷新
     */
    public void setMajorData(List<List<M>> list) {
        this.majorData = list;
        this.majorAdapter.setData(list);
    }

    /**
     * 更换顶部adapter的数据并刷新
     */
    public void setTopData(List<T> list) {
        this.topData = list;
        this.topAdapter.setData(list);
    }


    @Override
    public void bindCornerCell(RecyclerView.ViewHolder holder, int position) {
        if (excelPanel != null) {
            // Without an attached panel the corner bind is silently skipped.
            excelPanel.onBindCornerCell(holder, position);
        }
    }

    /**
     * 删除脚部布局
     */
    public void removeFooter() {
        if (topAdapter == null || majorAdapter == null || excelPanel == null) {
            return;
        }

        // Either adapter having a footer clears it from both, so the top row and body stay
        // aligned.
        if (topAdapter.getFooterViewsCount() > 0 || majorAdapter.getFooterViewsCount() > 0) {
            topAdapter.setFooterView(null);
            majorAdapter.setFooterView(null);
            this.excelPanel.setHasFooter(false);
        }
    }


    /**
     * 删除头部布局
     */
    public void removeHeader() {
        if (topAdapter == null || majorAdapter == null || excelPanel == null) {
            return;
        }
        if (topAdapter.getHeaderViewsCount() > 0 || majorAdapter.getHeaderViewsCount() > 0) {
            topAdapter.setHeaderView(null);
            majorAdapter.setHeaderView(null);
            this.excelPanel.setHasHeader(false);
            // Shifts the panel's vertical offset to minus 30 dp, converted to pixels with this
            // object's context.
            this.excelPanel.setVerticalOffset(-ExcelPanelUtils.dp2px(30, context));
        }
    }


    /**
     * 获取左边的item数据
     */
    public L getLeftItem(int position) {
        if (!ExcelPanelUtils.isEmpty(leftData) && position >= 0 && position < leftData.size()) {
            return leftData.get(position);
        }
        return null;
    }
    /**
     * 获取内容item数据
     */
    public M getMajorItem(int positionX, int positionY) {
        // Returns null unless both indices fall inside the grid; for a grid of 2 rows of 3, (1, 2)
        // returns the last cell, while (2, 0) and (1, 3) return null.
        return (ExcelPanelUtils.isEmpty(this.majorData) || positionX < 0 || positionX >= this.majorData.size() || ExcelPanelUtils.isEmpty(this.majorData.get(positionX)) || positionY < 0 || positionY >= this.majorData.get(positionX).size()) ? null : this.majorData.get(positionX).get(positionY);

    }
    /**
     * 获取顶部数据
     */
    public T getTopItem(int position) {
        if (!ExcelPanelUtils.isEmpty(topData) && position >= 0 && position < topData.size()) {
            return topData.get(position);
        }
        return null;
    }

    /**
     * 设置滚动监听
     */
    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
        // The listener is stored even if the body adapter is not a MajorRecyclerViewAdapter; in
        // that case it is not forwarded.
        if (majorAdapter != null && majorAdapter instanceof MajorRecyclerViewAdapter) {
            ((MajorRecyclerViewAdapter) majorAdapter).setOnScrollListener(this.onScrollListener);
        }
    }
    /**
     * 刷新全部
     */
    public final void refreshAll() {
        this.topAdapter.notifyDataSetChanged();
        this.leftAdapter.notifyDataSetChanged();
        ((MajorRecyclerViewAdapter) this.majorAdapter).customNotifyDataSetChanged();
    }

    public void bindData(List<L> leftList, List<T> topList, List<List<M>> majorList) {
        setLeftData(leftList);
        setTopData(topList);
        setMajorData(majorList);
        this.excelPanel.setVerticalOffset(0);
        this.excelPanel.resetScroll();
        // The header is created only when all three lists are non-empty and no header exists yet,
        // sized with the current cellWidth and cellHeight, so those setters must run before the
        // first such bind.
        if (!ExcelPanelUtils.isEmpty(leftList) && !ExcelPanelUtils.isEmpty(topList) && this.excelPanel != null && !ExcelPanelUtils.isEmpty(majorList) && this.headerView == null) {
            this.headerView = createHeaderView();
            this.excelPanel.addView(this.headerView, new FrameLayout.LayoutParams(cellWidth, cellHeight));
        } else if (this.headerView != null) {
            if (ExcelPanelUtils.isEmpty(leftList)) {
                this.headerView.setVisibility(View.GONE);
            } else {
                this.headerView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 设置最后显示的Y轴数
     */
    public void setAmountAxisY2(int amountAxisY) {
        this.amountAxisY = amountAxisY;
        if (majorAdapter != null && majorAdapter instanceof MajorRecyclerViewAdapter) {
            ((MajorRecyclerViewAdapter) majorAdapter).setAmountAxisY(amountAxisY);
        }
    }

    /**
     * 设置单元格高度
     */
    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
    }


    @Override
    public int getLeftItemViewType(int position) {
        // Default view type for every cell; TopRecyclerViewAdapter asks for this only when its
        // base type is 2, so by default the type passes through unchanged.
        return 2;
    }

    @Override
    public int getMajorItemViewType(int positionX, int positionY) {
        return 2;
    }

    @Override
    public int getTopItemViewType(int position) {
        return 2;
    }

    /**
     * 获取左部adapter
     */
    public RecyclerViewAdapter getLeftAdapter() {
        return this.leftAdapter;
    }
    /**
     * 获取顶部adapter
     */
    public RecyclerViewAdapter getTopAdapter() {
        return this.topAdapter;
    }

    /**
     * 获取内容adapter
     */
    public RecyclerViewAdapter getMajorAdapter() {
        return this.majorAdapter;
    }


    /**
     * 是不是最后一行的数据
     */
    public boolean isLastRow(int position) {
        // True only for the last outer row; with 5 rows, only position 4 matches, and an empty or
        // null grid never matches.
        return !ExcelPanelUtils.isEmpty(this.majorData) && this.majorData.size() - 1 == position;
    }

    /**
     *  设置ExcelPanel
     */
    public void setExcelPanel(ExcelPanel excelPanel) {
        this.excelPanel = excelPanel;
    }


    /**
     * 设置单元格宽度
     */
    public void setCellWidth(int cellWidth) {
        this.cellWidth = cellWidth;
    }

}
