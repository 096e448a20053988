// Stand-in for SmartRefreshLayout 1.x SmartRefreshLayout: a container around one content view
// with a header above it and a footer below it. Pulling down where the content cannot scroll up
// opens the header and, past its height, starts a refresh; pulling up (or scrolling a list to its
// end, with auto load-more on) opens the footer and starts loading more. finishRefresh /
// finishLoadMore show the result and close again. Headers and footers come from the callers, from
// the default creators, or else are the classic ones.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_DURATION = 250;

    private View mContent;
    /** The scrolling view inside the content that was touched last, or the first one found. */
    private View mScrollTarget;
    private RecyclerView mWatchedList;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnablePureScrollMode = false;
    private boolean mEnableOverScrollDrag = false;
    /** Kept for the callers; the stand-in does not bounce after a fling. */
    private boolean mEnableOverScrollBounce = true;
    /** On: a drag is first the parents' to scroll (an app bar above that can still collapse or expand). */
    private boolean mEnableNestedScroll = true;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;
    /** Offset of the content: above 0 the header shows, below 0 the footer shows. */
    private int mSpinner;
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private boolean mPullingDown;

    private final RecyclerView.OnScrollListener mListWatcher = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore(recyclerView);
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = () -> {
        if (mScrollTarget != null && !(mScrollTarget instanceof RecyclerView)) {
            checkAutoLoadMore(mScrollTarget);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipToPadding(false);
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (mFooter == null && child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
                mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeader == null) {
            setHeaderView(sHeaderCreator != null
                    ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            // A default footer does not turn load-more on by itself.
            setFooterView(sFooterCreator != null
                    ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext()));
        }
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    private View content() {
        if (mContent == null || mContent.getParent() != this) {
            mContent = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                    mContent = child;
                    break;
                }
            }
        }
        return mContent;
    }

    private void setHeaderView(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        if (header != null) {
            addView(header.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            header.onStateChanged(this, RefreshState.None, mState);
        }
    }

    private void setFooterView(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        if (footer != null) {
            addView(footer.getView(), 0, new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            footer.setNoMoreData(mNoMoreData);
        }
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == content) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (content != null) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin, ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (mHeader != null) {
            View v = mHeader.getView();
            v.layout(left, top - v.getMeasuredHeight(), left + v.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View v = mFooter.getView();
            v.layout(left, bottom, left + v.getMeasuredWidth(), bottom + v.getMeasuredHeight());
        }
        if (mScrollTarget == null && content != null) {
            mScrollTarget = firstScrollable(content);
        }
        watchList(mScrollTarget instanceof RecyclerView ? (RecyclerView) mScrollTarget : null);
        applySpinner();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private void applySpinner() {
        if (mContent != null) {
            mContent.setTranslationY(mSpinner);
        }
        if (mHeader != null) {
            mHeader.getView().setTranslationY(Math.max(mSpinner, 0));
        }
        if (mFooter != null) {
            mFooter.getView().setTranslationY(Math.min(mSpinner, 0));
        }
    }

    private int headerHeight() {
        int h = mHeader == null ? 0 : mHeader.getView().getMeasuredHeight();
        return h > 0 ? h : dp(60);
    }

    private int footerHeight() {
        int h = mFooter == null ? 0 : mFooter.getView().getMeasuredHeight();
        return h > 0 ? h : dp(60);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    // ---- scrolling content ----

    private static boolean isScrollable(View v) {
        return v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView || v instanceof WebView;
    }

    private static View firstScrollable(View v) {
        if (isScrollable(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The deepest scrolling view under (x, y), given in v's own coordinates. */
    private static View scrollableAt(View v, float x, float y) {
        if (isScrollable(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View found = scrollableAt(child, cx, cy);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    private void watchList(RecyclerView list) {
        if (mWatchedList == list) {
            return;
        }
        if (mWatchedList != null) {
            mWatchedList.removeOnScrollListener(mListWatcher);
        }
        mWatchedList = list;
        if (list != null) {
            list.addOnScrollListener(mListWatcher);
        }
    }

    private boolean canScroll(int direction) {
        View target = mScrollTarget != null ? mScrollTarget : mContent;
        return target != null && target.canScrollVertically(direction);
    }

    private void checkAutoLoadMore(View list) {
        if (mEnableAutoLoadMore && loadMoreAllowed() && mState == RefreshState.None && !mDragging
                && !list.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    // ---- what is allowed ----

    private boolean refreshAllowed() {
        return mEnableRefresh && !mEnablePureScrollMode && mHeader != null;
    }

    private boolean loadMoreAllowed() {
        return mEnableLoadMore && !mEnablePureScrollMode && !mNoMoreData && mFooter != null;
    }

    private boolean canPullDown() {
        return (refreshAllowed() || mEnablePureScrollMode || mEnableOverScrollDrag) && !canScroll(-1);
    }

    private boolean canPullUp() {
        boolean footerShows = mEnableLoadMore && !mEnablePureScrollMode && mFooter != null;
        return (footerShows || mEnablePureScrollMode || mEnableOverScrollDrag) && !canScroll(1);
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content() == null || mState != RefreshState.None) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || content() == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return mState == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && mState == RefreshState.None) {
                    startDragIfPulled(ev);
                }
                if (mDragging) {
                    float distance = ev.getY() - mDownY;
                    int spinner = (int) ((mPullingDown ? Math.max(0, distance - mTouchSlop) : Math.min(0, distance + mTouchSlop)) * DRAG_RATE);
                    int limit = (int) ((mPullingDown ? headerHeight() : footerHeight()) * MAX_DRAG_RATE);
                    spinner = Math.max(-limit, Math.min(limit, spinner));
                    moveSpinner(spinner, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                return false;
            default:
                return mDragging;
        }
    }

    private void touchDown(MotionEvent ev) {
        mDownY = ev.getY();
        mDragging = false;
        View content = mContent;
        View touched = scrollableAt(content, ev.getX() - content.getLeft() - content.getTranslationX(),
                ev.getY() - content.getTop() - content.getTranslationY());
        mScrollTarget = touched != null ? touched : firstScrollable(content);
    }

    private void startDragIfPulled(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (dy > mTouchSlop && canPullDown() && !parentScrolls(false)) {
            mDragging = true;
            mPullingDown = true;
        } else if (dy < -mTouchSlop && canPullUp() && !parentScrolls(true)) {
            mDragging = true;
            mPullingDown = false;
        }
        if (mDragging && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Nested scrolling: the content's drag goes first to the parents above this layout, so an app bar in a
     * CoordinatorLayout that can still collapse (pulling up) or expand (pulling down) takes it; the layout pulls its
     * header or footer only after that.
     */
    private boolean parentScrolls(boolean up) {
        if (!mEnableNestedScroll) return false;
        for (ViewParent p = getParent(); p instanceof ViewGroup; p = p.getParent()) {
            if (!(p instanceof CoordinatorLayout)) continue;
            ViewGroup g = (ViewGroup) p;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (!(g.getChildAt(i) instanceof AppBarLayout)) continue;
                AppBarLayout bar = (AppBarLayout) g.getChildAt(i);
                int range = bar.getTotalScrollRange();
                if (range > 0 && (up ? bar.getTop() > -range : bar.getTop() < 0)) return true;
            }
        }
        return false;
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mHeader != null) {
            int h = headerHeight();
            if (dragging && refreshAllowed()) {
                setState(spinner >= h ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            }
            mHeader.onMoving(dragging, spinner * 1f / h, spinner, h, (int) (h * MAX_DRAG_RATE));
        }
        if (spinner <= 0 && mFooter != null) {
            int h = footerHeight();
            if (dragging && loadMoreAllowed()) {
                setState(-spinner >= h ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
            mFooter.onMoving(dragging, -spinner * 1f / h, -spinner, h, (int) (h * MAX_DRAG_RATE));
        }
    }

    private void release() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            animateSpinner(0, () -> setState(RefreshState.None));
        }
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    private void animateSpinner(int target, Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == target) {
            mAnimator = null;
            if (end != null) {
                end.run();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
                if (!cancelled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    // ---- refresh and load-more ----

    private void startRefresh() {
        if (!refreshAllowed() || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return;
        }
        setState(RefreshState.Refreshing);
        int h = headerHeight();
        animateSpinner(h, null);
        mHeader.onStartAnimator(this, h, (int) (h * MAX_DRAG_RATE));
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!loadMoreAllowed() || mState == RefreshState.Refreshing || mState == RefreshState.Loading) {
            return;
        }
        setState(RefreshState.Loading);
        int h = footerHeight();
        animateSpinner(-h, null);
        mFooter.onStartAnimator(this, h, (int) (h * MAX_DRAG_RATE));
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void closeRefresh(boolean success) {
        if (mState != RefreshState.Refreshing) {
            return;
        }
        int delay = mHeader != null ? mHeader.onFinish(this, success) : 0;
        setState(RefreshState.RefreshFinish);
        postDelayed(() -> animateSpinner(0, () -> setState(RefreshState.None)), delay);
    }

    private void closeLoadMore(boolean noMoreData) {
        if (noMoreData) {
            mNoMoreData = true;
        }
        if (mState != RefreshState.Loading) {
            if (noMoreData && mFooter != null) {
                mFooter.setNoMoreData(true);
            }
            return;
        }
        int delay = mFooter != null ? mFooter.onFinish(this, true) : 0;
        setState(RefreshState.LoadFinish);
        postDelayed(() -> {
            if (noMoreData && mFooter != null) {
                mFooter.setNoMoreData(true);
            }
            if (mScrollTarget instanceof RecyclerView && mScrollTarget.canScrollVertically(1)) {
                // New rows arrived below: scroll them into the place the footer leaves.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                int shown = -mSpinner;
                moveSpinner(0, false);
                mScrollTarget.scrollBy(0, shown);
                setState(RefreshState.None);
            } else {
                animateSpinner(0, () -> setState(RefreshState.None));
            }
        }, delay);
    }

    // ---- called by the app ----

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        setHeaderView(header);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        setFooterView(footer);
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }

    public RefreshFooter getRefreshFooter() {
        return mFooter;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnablePureScrollMode(boolean enabled) {
        mEnablePureScrollMode = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        mEnableOverScrollBounce = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        mEnableNestedScroll = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        post(() -> closeRefresh(success));
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        post(() -> closeLoadMore(false));
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        post(() -> closeLoadMore(true));
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        if (mFooter != null) {
            mFooter.setNoMoreData(false);
        }
        return this;
    }

    public boolean autoRefresh() {
        if (!mEnableRefresh || mEnablePureScrollMode || mState != RefreshState.None) {
            return false;
        }
        post(this::startRefresh);
        return true;
    }

    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mEnablePureScrollMode || mNoMoreData || mState != RefreshState.None) {
            return false;
        }
        post(this::startLoadMore);
        return true;
    }
}
