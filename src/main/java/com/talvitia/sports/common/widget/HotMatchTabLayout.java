/*
 * Horizontally scrolling tab strip built from TabBean entries: notifyDataSetChanged inflates one
 * view per entry into a LinearLayout, the scroll view's only child, and setSelectTab switches each
 * view's selected state and its left and right icons. Tabs either follow a ViewPager registered by
 * setViewPager, whose page callbacks keep the current tab centred and selected, or work standalone
 * after setTitles, where clicks update selection and scrolling themselves. mCurrentTab is shared
 * by clicks, page callbacks and saved state, and the scroll position is reported to an
 * OnScrollListener as start, middle or end.
 */
package com.talvitia.sports.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.data.bean.TabBean;

import java.util.ArrayList;
import java.util.List;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class HotMatchTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private Context mContext;
    private OnTabSelectListener mListener;
    /**
     * Index of the current tab; in pager mode it follows the pager's left-hand page during swipes,
     * so it can change before the selection does.
     */
    private int mCurrentTab;
    /**
     * Number of tab views built by the last notifyDataSetChanged; the selection loop uses it
     * instead of the list size.
     */
    private int mTabCount;

    /** 当前tab区域，用于滚动居中计算 */
    private Rect mTabRect = new Rect();

    private LinearLayout mTabsContainer;
    private ViewPager mViewPager;
    private ArrayList<TabBean> mTabList = new ArrayList<>();

    /**
     * Fraction, 0 to 1, of the swipe from mCurrentTab towards the next page, used to move the
     * scroll along with it.
     */
    private float mCurrentPositionOffset;
    /**
     * Last target passed to scrollTo, so a repeated target skips scrolling.
     */
    private int mLastScrollX;

    private OnScrollListener scrollListener;


    public HotMatchTabLayout(Context context) {
        this(context, null);
    }

    public HotMatchTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotMatchTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Lets the tab container stretch to at least the viewport width when the tabs are
        // narrower.
        setFillViewport(true);

        this.mContext = context;
        this.mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer);

        // The touch listener runs before the scroll view's own touch handling, so onScroll sees
        // the position from before this event; returning false keeps normal scrolling.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onScroll();
                return false;
            }
        });
    }

    @SuppressLint("ResourceType")
    private void addTab(final int position, String title, View tabView) {
        // Tab layouts are expected to contain a title TextView with this id.
        TextView textView = (TextView) tabView.findViewById(R.id.ue);
        if (textView != null) {
            textView.setText(title);
        }

        // The colour state list switches the text colour with the selected state that setSelectTab
        // sets.
        textView.setTextColor(getResources().getColorStateList(R.drawable.xd));

        tabView.setOnClickListener(v -> {
            try {
                // The index is looked up at click time, not taken from position, and is -1 once
                // notifyDataSetChanged has removed this view, so such clicks are ignored below.
                int position1 = mTabsContainer.indexOfChild(v);
                View childView = mTabsContainer.getChildAt(position1);
                if (position1 < 0) return;
                if (mViewPager != null) {
                    int currentItem = mViewPager.getCurrentItem();

                    boolean isCanncle = position1 != currentItem;//点击的不是当前页

                    if (isCanncle) {

                        TextView textView1 = childView.findViewById(R.id.ue);
                        setSelectTab(childView, textView1, true, position1);

                        View currentView = mTabsContainer.getChildAt(currentItem);
                        TextView textViewTemp = currentView.findViewById(R.id.ue);

                        setSelectTab(currentView, textViewTemp, true, currentItem);
                        // Jumps without animation; the pager then calls onPageSelected here, which
                        // re-applies the selected state across all tabs before the listener hears
                        // of the change.
                        mViewPager.setCurrentItem(position1, false);


                        if (null != mListener) {
                            mListener.onTabSelect(position1);
                        }
                    } else {
                        // Tapping the page already shown only reports a reselect.
                        if (null != mListener) {
                            mListener.onTabReselect(position1);
                        }
                    }
                } else {
                    // Without a pager the strip manages selection itself and compares with the
                    // previous tab to choose between select and reselect.
                    int oldCurrentTab = mCurrentTab;
                    mCurrentTab = position1;
                    updateTabSelection(mCurrentTab);
                    scrollToCurrentTab();
                    invalidate();
                    if (null != mListener) {
                        if (oldCurrentTab == position1) {
                            mListener.onTabReselect(position1);
                        } else {
                            mListener.onTabSelect(position1);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        // Each new tab starts unselected; setViewPager or a click marks one selected later.
        setSelectTab(tabView, textView, false, position);
        // Tabs wrap their content width and fill the strip's height; inserting at position keeps
        // the child index equal to the list index.
        LinearLayout.LayoutParams lp_tab = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp_tab.setMargins(0, 0, 0, 0);
        mTabsContainer.addView(tabView, position, lp_tab);
    }

    private CharSequence getTitle(int position) {
        // A TabBean title wins; the adapter's page title is used only past the end of the list.
        if (null != mTabList && position < mTabList.size()) {
            return mTabList.get(position).getTitle();
        }

        if (null != mViewPager && null != mViewPager.getAdapter() && position < mViewPager.getAdapter().getCount())
            return mViewPager.getAdapter().getPageTitle(position);

        return "";
    }

    private int getTitleCount() {
        // A non-null mTabList decides the count even when empty, so the adapter count is used only
        // without a list.
        if (mTabList != null) {
            return mTabList.size();
        }

        if (mViewPager != null && mViewPager.getAdapter() != null) {
            return mViewPager.getAdapter().getCount();
        }
        return 0;
    }

    public TextView getTitleView(int tab) {
        // tab must be an existing index; otherwise getChildAt returns null.
        View tabView = mTabsContainer.getChildAt(tab);
        return tabView.findViewById(R.id.ue);
    }

    /**
     * 刷新数据
     */
    public void notifyDataSetChanged() {
        // Old views are dropped and rebuilt, so click handlers and icons match the current list.
        mTabsContainer.removeAllViews();
        this.mTabCount = getTitleCount();
        View tabView;

        for (int i = 0; i < mTabCount; i++) {
            tabView = View.inflate(mContext, R.layout.yv, null);
            tabView.setBackgroundResource(R.drawable.rn);
            CharSequence pageTitle = getTitle(i);
            // Icons are made visible before addTab applies the unselected images.
            showIcon(mTabList.get(i), tabView);
            addTab(i, pageTitle.toString(), tabView);
        }
    }

    private void onScroll() {
        if (scrollListener == null) return;

        int i = getScrollX();
        int j = getWidth();
        // Child 0 is the tab container, so k is the full scrollable width. Example: width 400 and
        // content 1000 report the end from scrollX 600 on; start is tested first, so a strip
        // narrower than the view reports start.
        int k = getChildAt(0).getMeasuredWidth();
        if (i == 0) {
            scrollListener.onScrollStart(this, i);
        } else if ((i + j) >= k) {
            scrollListener.onScrollEnd(this, i);
        } else {
            scrollListener.onScrollMiddle(this, i);
        }
    }

    private void scrollToCurrentTab() {
        if (mTabCount <= 0) {
            return;
        }


        // During a swipe the target moves by the same fraction of the current tab's width.
        int offset = (int) (mCurrentPositionOffset * mTabsContainer.getChildAt(mCurrentTab).getWidth());
        int newScrollX = 0;

        // Tab 0 at rest keeps scrollX at 0, flush left.
        if (mCurrentTab != 0) {
            newScrollX = mTabsContainer.getChildAt(mCurrentTab).getLeft() + offset;
        }
        if (mCurrentTab > 0 || offset > 0) {
            //HorizontalScrollView移动到当前tab,并且居中
            View currentTabView = mTabsContainer.getChildAt(mCurrentTab);
            mTabRect.set(currentTabView.getLeft(), currentTabView.getTop(), currentTabView.getRight(), currentTabView.getBottom());
            // Centring: subtract half the view width less the left padding and 30 dp, then add
            // half the tab width. Example: width 1080, no padding, density 3, tab left 600 and
            // width 200 give 600 − 450 + 100 = 250, putting the tab's centre 90 px left of the
            // view's centre.
            newScrollX -= getWidth() / 2 - getPaddingLeft() - dp2px(30);
            newScrollX += (mTabRect.right - mTabRect.left) / 2;
        }

        if (newScrollX != mLastScrollX) {
            mLastScrollX = newScrollX;
            // HorizontalScrollView.scrollTo clamps to the scrollable range, so negative or
            // oversized targets stop at the edges.
            scrollTo(newScrollX, 0);
        }
        // The listener is told the position even when no scroll happened.
        onScroll();
    }

    private void setSelectTab(View view, View textView, boolean selected, int position) {
        try {
            view.setSelected(selected);
            // Both views get the flag, so state-list backgrounds and the title colour switch
            // together.
            textView.setSelected(selected);

            // An index outside the list still gets the selected flag but no icon change.
            if (position < 0 || position >= mTabList.size()) return;

            ImageView leftIv = (ImageView) view.findViewById(R.id.u0);
            ImageView rightIv = (ImageView) view.findViewById(R.id.ua);

            TabBean tabBean = mTabList.get(position);
            int left_icon = tabBean.getLeftIcon();
            int left_icon_un = tabBean.getLeftIconUn();
            int right_icon = tabBean.getRightIcon();
            int right_icon_un = tabBean.getRightIconUn();
            // -1 means no icon for that state; the image is then left as it was.
            if (-1 != left_icon && selected) {
                leftIv.setImageResource(left_icon);
            } else if (-1 != left_icon_un && !selected) {
                leftIv.setImageResource(left_icon_un);
            }
            if (-1 != right_icon && selected) {
                rightIv.setImageResource(right_icon);
            } else if (-1 != right_icon_un && !selected) {
                rightIv.setImageResource(right_icon_un);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showIcon(TabBean tabBean, View tabView) {
        if (null == tabBean || null == tabView) return;
        try {

            int left_icon = tabBean.getLeftIcon();
            int right_icon = tabBean.getRightIcon();
            // Only ever sets VISIBLE, and only for sides with a selected icon; other icon views
            // keep the visibility the inflated layout gives them.
            if (-1 != left_icon) {
                ImageView leftIv = (ImageView) tabView.findViewById(R.id.u0);
                leftIv.setVisibility(VISIBLE);
            }
            if (-1 != right_icon) {
                ImageView rightIv = (ImageView) tabView.findViewById(R.id.ua);
                rightIv.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left of the swipe; scrolling follows every callback, while
        // selection changes only in onPageSelected.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        updateTabSelection(position);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < mTabCount; i++) {
            View tabView = mTabsContainer.getChildAt(i);
            final boolean isSelect = i == position;
            TextView tab_title = (TextView) tabView.findViewById(R.id.ue);
            // Returns at the first tab without a title view, leaving it and every tab after it
            // unchanged.
            if (null == tab_title) return;
            setSelectTab(tabView, tab_title, isSelect, i);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Unwraps the Bundle built by onSaveInstanceState and hands the inner state to super,
        // which expects its own Parcelable; any other state goes to super unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable parcelable = bundle.getParcelable("instanceState");
            mCurrentTab = bundle.getInt("mCurrentTab");
            // Tab 0 isn't re-applied, and nothing is applied before tabs exist; restoring then
            // keeps only mCurrentTab.
            if (mCurrentTab != 0 && mTabsContainer.getChildCount() > 0) {
                updateTabSelection(mCurrentTab);
                scrollToCurrentTab();
            }
            state = parcelable;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("mCurrentTab", mCurrentTab);
        return bundle;
    }

    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (null != mViewPager) {
            // In pager mode selection and scrolling arrive through the page callbacks; without a
            // pager only the selected state is updated, with no scroll.
            mViewPager.setCurrentItem(currentTab);
        } else {
            updateTabSelection(currentTab);
        }
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        mCurrentTab = currentTab;
        if (null != mViewPager) {
            mViewPager.setCurrentItem(currentTab, smoothScroll);
        } else {
            updateTabSelection(currentTab);
        }
    }

    public void setTabLayoutGravity(int gravity) {
        if (null != mTabsContainer) {
            mTabsContainer.setGravity(gravity);
        }
    }

    public void setTitles(List<TabBean> tabBeanList) {

        // A null or empty list is ignored and the current tabs stay.
        if (null != tabBeanList && !tabBeanList.isEmpty()) {

            if (null == mTabList) {
                mTabList = new ArrayList<>();
            }
            mTabList.clear();
            mTabList.addAll(tabBeanList);
            notifyDataSetChanged();
        }

    }

    public void setViewPager(ViewPager vieViewPager, List<TabBean> tabBeanList) {
        // Returns without changing anything unless the pager has an adapter and the list has
        // exactly one entry per page.
        if (null == vieViewPager) return;
        if (null == vieViewPager.getAdapter()) return;
        if (null == tabBeanList || tabBeanList.isEmpty()) return;
        if (tabBeanList.size() != vieViewPager.getAdapter().getCount()) return;

        this.mViewPager = vieViewPager;

        if (null == mTabList) {
            mTabList = new ArrayList<>();
        }
        mTabList.clear();
        mTabList.addAll(tabBeanList);
        // Removing first keeps the listener from being registered twice when this is called again
        // with the same pager.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();

        try {
            // Tab 0 is marked selected whatever page the pager is showing.
            View tab0 = mTabsContainer.getChildAt(0);
            setSelectTab(tab0, (TextView) tab0.findViewById(R.id.ue), true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTabCount;
    }

    protected int dp2px(float dp) {
        // Rounds to nearest: 30 dp at density 2.75 is 82.5, plus 0.5 truncates to 83.
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    protected int sp2px(float sp) {
        // scaledDensity includes the user's font scale.
        return (int) (sp * mContext.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }


    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    /**
     * Each callback receives this view and its scrollX; onScroll decides which one fires.
     */
    public interface OnScrollListener {
        void onScrollStart(View view, int scrollX);

        void onScrollMiddle(View view, int scrollX);

        void onScrollEnd(View view, int scrollX);
    }

}
