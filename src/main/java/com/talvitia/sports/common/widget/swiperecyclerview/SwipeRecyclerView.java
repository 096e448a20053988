package com.talvitia.sports.common.widget.swiperecyclerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 侧滑菜单列表：行向左滑动露出右侧菜单按钮（由 SwipeMenuCreator 按 viewType 创建），松手时滑过
 * 一半则停在打开位置，否则收回；点击按钮回调 OnItemMenuClickListener 并收起菜单。同一时间只开一行。
 * The buttons are drawn in the space the moved row leaves free.
 */
public class SwipeRecyclerView extends RecyclerView {

    private SwipeMenuCreator menuCreator;
    private OnItemMenuClickListener menuClickListener;
    private boolean swipeEnabled;

    private final SparseArray<SwipeMenu> menus = new SparseArray<>();
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;

    private View swipeView;
    private int swipePosition = NO_POSITION;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        addItemDecoration(new ItemDecoration() {
            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
                drawMenu(c);
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
        menus.clear();
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        this.menuClickListener = listener;
    }

    public void setSwipeItemMenuEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
        if (!enabled) {
            closeMenu();
        }
    }

    private SwipeMenu rightMenu(int viewType) {
        SwipeMenu menu = menus.get(viewType);
        if (menu == null && menuCreator != null) {
            SwipeMenu left = new SwipeMenu();
            menu = new SwipeMenu();
            menuCreator.onCreateMenu(left, menu, viewType);
            menus.put(viewType, menu);
        }
        return menu;
    }

    private int menuWidth(SwipeMenu menu) {
        int width = 0;
        if (menu != null) {
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.getWidth();
            }
        }
        return width;
    }

    private int openWidth() {
        if (swipeView == null || getAdapter() == null || swipePosition == NO_POSITION
                || swipePosition >= getAdapter().getItemCount()) {
            return 0;
        }
        return menuWidth(rightMenu(getAdapter().getItemViewType(swipePosition)));
    }

    /**
     * Closes the open menu, if any.
     */
    public void closeMenu() {
        if (swipeView != null) {
            swipeView.animate().translationX(0).setDuration(150)
                    .setUpdateListener(a -> invalidate()).start();
        }
        swipeView = null;
        swipePosition = NO_POSITION;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!swipeEnabled || menuCreator == null) return super.onInterceptTouchEvent(e);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = e.getX();
                downY = e.getY();
                dragging = false;
                View child = findChildViewUnder(e.getX(), e.getY());
                if (swipeView != null && child != swipeView) {
                    closeMenu();
                    return true;
                }
                if (swipeView != null && e.getX() > swipeView.getRight() + swipeView.getTranslationX()) {
                    // A tap on the open row's buttons.
                    return true;
                }
                if (child != null) {
                    swipeView = child;
                    swipePosition = getChildAdapterPosition(child);
                    startTranslation = child.getTranslationX();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float dx = e.getX() - downX;
                float dy = e.getY() - downY;
                if (swipeView != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && openWidth() > 0) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            }
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!swipeEnabled || menuCreator == null || swipeView == null) return super.onTouchEvent(e);
        int width = openWidth();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float translation = Math.max(-width, Math.min(0, startTranslation + e.getX() - downX));
                    swipeView.setTranslationX(translation);
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    if (-swipeView.getTranslationX() > width / 2f) {
                        swipeView.animate().translationX(-width).setDuration(150)
                                .setUpdateListener(a -> invalidate()).start();
                    } else {
                        closeMenu();
                    }
                    return true;
                }
                if (swipeView.getTranslationX() < 0 && e.getX() > swipeView.getRight() + swipeView.getTranslationX()) {
                    onMenuTap(e.getX());
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    closeMenu();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private void onMenuTap(float x) {
        SwipeMenu menu = rightMenu(getAdapter().getItemViewType(swipePosition));
        float left = swipeView.getRight() + swipeView.getTranslationX();
        int index = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            if (x >= left && x < left + item.getWidth()) {
                int position = swipePosition;
                SwipeMenuBridge bridge = new SwipeMenuBridge(this, index);
                if (menuClickListener != null) {
                    menuClickListener.onItemClick(bridge, position);
                }
                closeMenu();
                return;
            }
            left += item.getWidth();
            index++;
        }
    }

    private void drawMenu(Canvas canvas) {
        if (swipeView == null || swipeView.getTranslationX() >= 0 || swipePosition == NO_POSITION) return;
        SwipeMenu menu = rightMenu(getAdapter().getItemViewType(swipePosition));
        if (menu == null) return;
        float left = swipeView.getRight() + swipeView.getTranslationX();
        Rect bounds = new Rect();
        for (SwipeMenuItem item : menu.getMenuItems()) {
            int top = swipeView.getTop();
            int bottom = item.getHeight() > 0 ? Math.min(swipeView.getBottom(), top + item.getHeight()) : swipeView.getBottom();
            bgPaint.setColor(item.getBackground());
            canvas.drawRect(left, top, left + item.getWidth(), bottom, bgPaint);
            if (item.getText() != null) {
                textPaint.setColor(item.getTextColor());
                textPaint.getTextBounds(item.getText(), 0, item.getText().length(), bounds);
                canvas.drawText(item.getText(), left + item.getWidth() / 2f, (top + bottom) / 2f + bounds.height() / 2f, textPaint);
            }
            left += item.getWidth();
        }
    }

    /**
     * The buttons of one side of a row's menu.
     */
    public static class SwipeMenu {
        private final List<SwipeMenuItem> items = new ArrayList<>();

        public void addMenuItem(SwipeMenuItem item) {
            items.add(item);
        }

        public List<SwipeMenuItem> getMenuItems() {
            return items;
        }
    }

    /**
     * The tapped button (its index in the menu) and a way to close the menu.
     */
    public static class SwipeMenuBridge {
        private final SwipeRecyclerView recyclerView;
        private final int position;

        SwipeMenuBridge(SwipeRecyclerView recyclerView, int position) {
            this.recyclerView = recyclerView;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void closeMenu() {
            recyclerView.closeMenu();
        }
    }

    public interface SwipeMenuCreator {
        void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
    }

    public interface OnItemMenuClickListener {
        void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
    }
}
