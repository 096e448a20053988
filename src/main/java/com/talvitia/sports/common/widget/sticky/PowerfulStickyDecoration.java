package com.talvitia.sports.common.widget.sticky;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

import sticky.StickyHeaderCallback;

/**
 * 分组吸顶装饰：每组第一项上方留出组头高度并画出组头视图（由回调提供）；sticky 时当前顶部分组的
 * 组头固定在列表顶部，被下一组的组头顶上去。组头高度未设置时取组头视图的测量高度。
 * Builder options come under several names (init/create/from/newBuilder, setGroupHeight/
 * setHeaderHeight, setCacheEnable/setCacheEnabled, setHeaderLeftMargin/setHeaderLeftPadding,
 * setOrientation/setHeaderAlignment/setAlignLeft, setSticky/setHeaderVisible); each group sets the same option.
 * setBackgroundColor fills the header's row behind the header view; setSeparatorColor draws a one-pixel line
 * along the header's bottom edge.
 */
public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderCallback callback;
    private int groupHeight;
    private boolean cacheEnable = true;
    private int headerLeftMargin;
    private int headerAlignment;
    private boolean sticky = true;
    private Paint backgroundPaint;
    private Paint separatorPaint;

    private final Map<String, View> viewCache = new HashMap<>();

    protected PowerfulStickyDecoration(StickyHeaderCallback callback) {
        this.callback = callback;
    }

    /**
     * Forgets the cached header views, e.g. after the data changed.
     */
    public void clearCache() {
        viewCache.clear();
    }

    private String groupName(int position) {
        return position < 0 ? null : callback.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        String name = groupName(position);
        if (TextUtils.isEmpty(name)) return false;
        return position == 0 || !TextUtils.equals(name, groupName(position - 1));
    }

    private View headerView(RecyclerView parent, int position, String name) {
        View view = cacheEnable ? viewCache.get(name) : null;
        if (view == null) {
            view = callback.getGroupView(position);
            if (view == null) return null;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight() - headerLeftMargin;
            int widthSpec = View.MeasureSpec.makeMeasureSpec(Math.max(width, 0),
                    headerAlignment == 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            int heightSpec = groupHeight > 0
                    ? View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(widthSpec, heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            if (cacheEnable) {
                viewCache.put(name, view);
            }
        }
        return view;
    }

    private int headerHeight(RecyclerView parent, int position) {
        if (groupHeight > 0) return groupHeight;
        String name = groupName(position);
        View view = TextUtils.isEmpty(name) ? null : headerView(parent, position, name);
        return view == null ? 0 : view.getMeasuredHeight();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = headerHeight(parent, position);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft() + headerLeftMargin;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            String name = groupName(position);
            if (TextUtils.isEmpty(name)) continue;
            boolean first = isFirstInGroup(position);
            if (!first && !(sticky && i == 0)) continue;
            View header = headerView(parent, position, name);
            if (header == null) continue;
            int height = header.getMeasuredHeight();
            int top = child.getTop() - height;
            if (sticky && i == 0) {
                top = Math.max(parent.getPaddingTop(), top);
                // The next group's header pushes the pinned one up.
                if (i + 1 < childCount) {
                    View next = parent.getChildAt(i + 1);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && isFirstInGroup(nextPosition)) {
                        int nextHeaderTop = next.getTop() - headerHeight(parent, nextPosition);
                        top = Math.min(top, nextHeaderTop - height);
                    }
                }
            }
            if (backgroundPaint != null) {
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + height, backgroundPaint);
            }
            int save = c.save();
            c.translate(left, top);
            header.draw(c);
            c.restoreToCount(save);
            if (separatorPaint != null) {
                c.drawRect(parent.getPaddingLeft(), top + height - 1, parent.getWidth() - parent.getPaddingRight(),
                        top + height, separatorPaint);
            }
        }
    }

    public static class Builder {

        private final PowerfulStickyDecoration decoration;

        private Builder(StickyHeaderCallback callback) {
            decoration = new PowerfulStickyDecoration(callback);
        }

        public static Builder init(StickyHeaderCallback callback) {
            return new Builder(callback);
        }

        public static Builder create(StickyHeaderCallback callback) {
            return init(callback);
        }

        public static Builder from(StickyHeaderCallback callback) {
            return init(callback);
        }

        public static Builder newBuilder(StickyHeaderCallback callback) {
            return init(callback);
        }

        /**
         * Header height in pixels; without it the header view's own height is used.
         */
        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setHeaderHeight(int height) {
            return setGroupHeight(height);
        }

        /**
         * Whether header views are kept per group name (default on).
         */
        public Builder setCacheEnable(boolean enable) {
            decoration.cacheEnable = enable;
            return this;
        }

        public Builder setCacheEnabled(boolean enable) {
            return setCacheEnable(enable);
        }

        public Builder setHeaderLeftMargin(int margin) {
            decoration.headerLeftMargin = margin;
            return this;
        }

        public Builder setHeaderLeftPadding(int padding) {
            return setHeaderLeftMargin(padding);
        }

        /**
         * 0: the header spans the row from its left margin; otherwise it keeps its own width.
         */
        public Builder setHeaderAlignment(int alignment) {
            decoration.headerAlignment = alignment;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return setHeaderAlignment(orientation);
        }

        /**
         * false: the header spans the row (alignment 0); true: it keeps its own width at the left.
         */
        public Builder setAlignLeft(boolean alignLeft) {
            return setHeaderAlignment(alignLeft ? 1 : 0);
        }

        /**
         * Whether the top group's header stays pinned at the top of the list (default on).
         */
        public Builder setSticky(boolean sticky) {
            decoration.sticky = sticky;
            return this;
        }

        public Builder setHeaderVisible(boolean visible) {
            return setSticky(visible);
        }

        public Builder setBackgroundColor(int color) {
            decoration.backgroundPaint = new Paint();
            decoration.backgroundPaint.setColor(color);
            return this;
        }

        public Builder setSeparatorColor(int color) {
            decoration.separatorPaint = new Paint();
            decoration.separatorPaint.setColor(color);
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }
}
