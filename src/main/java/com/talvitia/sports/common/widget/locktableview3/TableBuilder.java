package com.talvitia.sports.common.widget.locktableview3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talvitia.sports.common.widget.locktableview2.CustomHorizontalScrollView;
import com.talvitia.sports.common.widget.locktableview2.TableCell;

import java.util.ArrayList;

/**
 * 锁定表格：把二维数据画成表格放进容器。第 0 行是表头，可固定；第 0 列可固定在左侧，其余列
 * 横向滚动，表头与各行一起滚动。用链式 setter 配置后调 build()，之后数据变化调 refreshData。
 * Colors are color resources, sizes pixels (text size sp).
 */
public class TableBuilder {

    private final Context context;
    private final ViewGroup container;
    private ArrayList<ArrayList<TableCell>> data;

    private boolean headerFixed;
    private boolean firstColumnFixed;
    private int firstColumnWidth;
    private int columnWidth;
    private int headerHeight;
    private int rowHeight;
    private int paddingTop;
    private int paddingLeft;
    private int textSize = 12;
    private int headerTextColorRes;
    private int textColorRes;
    private int backgroundColorRes;
    private int borderColorRes;
    private int gravity = Gravity.CENTER;
    private String emptyText = "";

    private LinearLayout root;

    public TableBuilder(Context context, ViewGroup container, ArrayList<ArrayList<TableCell>> data) {
        this.context = context;
        this.container = container;
        this.data = data;
    }

    public TableBuilder setHeaderFixed(boolean headerFixed) {
        this.headerFixed = headerFixed;
        return this;
    }

    public TableBuilder setFirstColumnFixed(boolean firstColumnFixed) {
        this.firstColumnFixed = firstColumnFixed;
        return this;
    }

    public TableBuilder setFirstColumnWidth(int firstColumnWidth) {
        this.firstColumnWidth = firstColumnWidth;
        return this;
    }

    public TableBuilder setColumnWidth(int columnWidth) {
        this.columnWidth = columnWidth;
        return this;
    }

    public TableBuilder setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
        return this;
    }

    public TableBuilder setRowHeight(int rowHeight) {
        this.rowHeight = rowHeight;
        return this;
    }

    /**
     * Padding of the scrolling columns: top and left (the left one keeps them clear of the fixed
     * first column drawn over them).
     */
    public TableBuilder setPadding(int top, int left) {
        this.paddingTop = top;
        this.paddingLeft = left;
        return this;
    }

    public TableBuilder setTextSize(int textSizeSp) {
        this.textSize = textSizeSp;
        return this;
    }

    public TableBuilder setHeaderTextColor(int colorRes) {
        this.headerTextColorRes = colorRes;
        return this;
    }

    public TableBuilder setTextColor(int colorRes) {
        this.textColorRes = colorRes;
        return this;
    }

    public TableBuilder setBackgroundColor(int colorRes) {
        this.backgroundColorRes = colorRes;
        return this;
    }

    /**
     * 0 means centered.
     */
    public TableBuilder setGravity(int gravity) {
        this.gravity = gravity == 0 ? Gravity.CENTER : gravity;
        return this;
    }

    /**
     * Text shown in place of an empty cell.
     */
    public TableBuilder setEmptyText(String emptyText) {
        this.emptyText = emptyText == null ? "" : emptyText;
        return this;
    }

    public TableBuilder setBorderColor(int colorRes) {
        this.borderColorRes = colorRes;
        return this;
    }

    public TableBuilder build() {
        if (root != null) {
            container.removeView(root);
        }
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (backgroundColorRes != 0) {
            root.setBackgroundColor(color(backgroundColorRes, Color.TRANSPARENT));
        }
        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        render();
        return this;
    }

    public void refreshData(ArrayList<ArrayList<TableCell>> data) {
        this.data = data;
        if (root == null) {
            build();
        } else {
            render();
        }
    }

    private void render() {
        root.removeAllViews();
        if (data == null || data.isEmpty()) return;
        CustomHorizontalScrollView headerScroll = null;
        int start = 0;
        if (headerFixed) {
            FrameLayout header = buildSection(data.subList(0, 1), true);
            headerScroll = (CustomHorizontalScrollView) header.getChildAt(0);
            root.addView(header);
            start = 1;
        }
        if (start < data.size()) {
            FrameLayout body = buildSection(data.subList(start, data.size()), !headerFixed);
            CustomHorizontalScrollView bodyScroll = (CustomHorizontalScrollView) body.getChildAt(0);
            if (headerScroll != null) {
                headerScroll.link(bodyScroll);
            }
            root.addView(body);
        }
    }

    /**
     * One block of rows: the scrolling columns, and the first column over them when it is fixed.
     */
    private FrameLayout buildSection(java.util.List<ArrayList<TableCell>> rows, boolean firstIsHeader) {
        FrameLayout frame = new FrameLayout(context);
        CustomHorizontalScrollView scroll = new CustomHorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        LinearLayout scrollRows = new LinearLayout(context);
        scrollRows.setOrientation(LinearLayout.VERTICAL);
        scrollRows.setPadding(firstColumnFixed ? paddingLeft : 0, firstIsHeader ? paddingTop : 0, 0, 0);
        scroll.addView(scrollRows);
        frame.addView(scroll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout fixedColumn = null;
        if (firstColumnFixed) {
            fixedColumn = new LinearLayout(context);
            fixedColumn.setOrientation(LinearLayout.VERTICAL);
            fixedColumn.setPadding(0, firstIsHeader ? paddingTop : 0, 0, 0);
            if (backgroundColorRes != 0) {
                fixedColumn.setBackgroundColor(color(backgroundColorRes, Color.TRANSPARENT));
            }
            frame.addView(fixedColumn, new FrameLayout.LayoutParams(firstColumnWidth > 0 ? firstColumnWidth
                    : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        for (int r = 0; r < rows.size(); r++) {
            boolean isHeader = firstIsHeader && r == 0;
            ArrayList<TableCell> row = rows.get(r);
            int height = isHeader && headerHeight > 0 ? headerHeight : rowHeight;
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(LinearLayout.HORIZONTAL);
            for (int c = 0; row != null && c < row.size(); c++) {
                TableCell cell = row.get(c);
                if (c == 0 && fixedColumn != null) {
                    fixedColumn.addView(cellView(cell, isHeader, firstColumnWidth, height));
                } else {
                    line.addView(cellView(cell, isHeader, c == 0 ? firstColumnWidth : columnWidth, height));
                }
            }
            scrollRows.addView(line);
        }
        return frame;
    }

    private TextView cellView(TableCell cell, boolean header, int width, int height) {
        TextView tv = new TextView(context);
        String text = cell == null ? "" : cell.getDisplayText();
        tv.setText(TextUtils.isEmpty(text) ? emptyText : text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        int textColor = header ? headerTextColorRes : textColorRes;
        tv.setTextColor(color(textColor, 0xFF333333));
        int cellGravity = cell != null && cell.getGravity() >= 0 ? cell.getGravity() : gravity;
        tv.setGravity(cellGravity | Gravity.CENTER_VERTICAL);
        if (cell != null && cell.getBgColorRes() != 0) {
            tv.setBackgroundColor(color(cell.getBgColorRes(), Color.TRANSPARENT));
        } else if (borderColorRes != 0) {
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.TRANSPARENT);
            border.setStroke(1, color(borderColorRes, Color.TRANSPARENT));
            tv.setBackground(border);
        }
        int w = cell != null && cell.getWidth() > 0 ? cell.getWidth() : width;
        tv.setLayoutParams(new LinearLayout.LayoutParams(w > 0 ? w : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setPadding(4, 0, 4, 0);
        return tv;
    }

    private int color(int res, int fallback) {
        return res == 0 ? fallback : ContextCompat.getColor(context, res);
    }
}
