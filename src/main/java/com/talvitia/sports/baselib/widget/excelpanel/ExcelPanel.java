package com.talvitia.sports.baselib.widget.excelpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A table with a fixed top row (column titles), a fixed left column (row titles) and a body that
 * scrolls both ways; the top row follows the body horizontally and the left column follows it
 * vertically. The corner above the left column holds the adapter's header view.
 */
public class ExcelPanel extends FrameLayout {

    private final RecyclerView topRecycler;
    private final RecyclerView leftRecycler;
    private final RecyclerView majorRecycler;
    private final HorizontalScrollView topScroll;
    private final HorizontalScrollView majorScroll;
    private final LinearLayout table;
    private BaseExcelPanel<?, ?, ?> adapter;
    private View cornerView;
    private boolean hasHeader = true;
    private boolean hasFooter = true;
    private int verticalOffset;
    private boolean syncing;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExcelPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        table = new LinearLayout(context);
        table.setOrientation(LinearLayout.VERTICAL);

        topScroll = new HorizontalScrollView(context);
        topScroll.setHorizontalScrollBarEnabled(false);
        topRecycler = new RecyclerView(context);
        topRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        topScroll.addView(topRecycler, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.HORIZONTAL);
        leftRecycler = new RecyclerView(context);
        leftRecycler.setLayoutManager(new LinearLayoutManager(context));
        leftRecycler.setVerticalScrollBarEnabled(false);
        majorScroll = new HorizontalScrollView(context);
        majorScroll.setHorizontalScrollBarEnabled(false);
        majorRecycler = new RecyclerView(context);
        majorRecycler.setLayoutManager(new LinearLayoutManager(context));
        majorScroll.addView(majorRecycler, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        body.addView(leftRecycler, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        body.addView(majorScroll, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));

        table.addView(topScroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        table.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(table, -1, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The top row and the body scroll sideways together.
        majorScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> topScroll.scrollTo(x, 0));
        topScroll.setOnScrollChangeListener((v, x, y, oldX, oldY) -> majorScroll.scrollTo(x, 0));
        // The left column and the body scroll up and down together.
        majorRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                follow(leftRecycler, dy);
                RecyclerView.OnScrollListener listener = userScrollListener();
                if (listener != null) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                RecyclerView.OnScrollListener listener = userScrollListener();
                if (listener != null) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
        leftRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                follow(majorRecycler, dy);
            }
        });
    }

    private void follow(RecyclerView other, int dy) {
        if (syncing || dy == 0) {
            return;
        }
        syncing = true;
        other.scrollBy(0, dy);
        syncing = false;
    }

    private RecyclerView.OnScrollListener userScrollListener() {
        if (adapter != null && adapter.getMajorAdapter() instanceof MajorRecyclerViewAdapter) {
            return ((MajorRecyclerViewAdapter<?>) adapter.getMajorAdapter()).getOnScrollListener();
        }
        return null;
    }

    public void setAdapter(BaseExcelPanel<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.setExcelPanel(this);
        topRecycler.setAdapter(adapter.getTopAdapter());
        leftRecycler.setAdapter(adapter.getLeftAdapter());
        majorRecycler.setAdapter(adapter.getMajorAdapter());
    }

    /**
     * The adapter's header view goes into the top-left corner, sized to the left column and the
     * top row.
     */
    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (cornerView != null && cornerView != child) {
            removeView(cornerView);
        }
        cornerView = child;
        super.addView(child, params);
    }

    public void onBindCornerCell(RecyclerView.ViewHolder holder, int position) {
        if (cornerView != null) {
            cornerView.bringToFront();
        }
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    /**
     * Moves the table up (negative) or down by this many pixels, e.g. to hide a removed header row.
     */
    public void setVerticalOffset(int offset) {
        this.verticalOffset = offset;
        table.setTranslationY(offset);
    }

    /**
     * Back to the top-left of the table.
     */
    public void resetScroll() {
        topScroll.scrollTo(0, 0);
        majorScroll.scrollTo(0, 0);
        leftRecycler.scrollToPosition(0);
        majorRecycler.scrollToPosition(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The top row starts where the left column ends, and the corner view covers that gap.
        int leftWidth = leftRecycler.getWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) topScroll.getLayoutParams();
        if (lp.leftMargin != leftWidth) {
            lp.leftMargin = leftWidth;
            topScroll.post(() -> topScroll.setLayoutParams(lp));
        }
        if (cornerView != null) {
            int height = topScroll.getHeight();
            int y = verticalOffset;
            cornerView.layout(0, y, leftWidth, y + height);
        }
    }
}
