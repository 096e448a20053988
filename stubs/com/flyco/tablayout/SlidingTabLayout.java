package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.talvitia.sports.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for com.flyco.tablayout.SlidingTabLayout (FlycoTabLayout) with the members the app's
 * customised copy added (setTitles, setGradientIndicatorDrawable, setVisibleRightIcon,
 * setRightIconMargin, setTabLayoutGravity, setOnScrollListener, setTextUnSelectColor).
 * <p>
 * A horizontally scrolling row of tabs. Each tab is a RelativeLayout holding its title TextView,
 * a MsgView badge and an optional right icon. The selected tab is drawn in the select colour and
 * underlined by the indicator (a colour bar, or the gradient drawable when one is set). With a
 * ViewPager the row follows the pager and a tap turns the pager; with setTitles alone a tap
 * selects the tab directly. The listener hears of taps only: onTabSelect for a new tab,
 * onTabReselect for the selected one; setCurrentTab and page changes do not call it.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /** Scroll position callbacks: a = at the start, b = the tabs fit without scrolling, c = at the end. */
    public interface b_2 {
        void a(View view, int scrollPos);

        void b(View view, int scrollPos);

        void c(View view, int scrollPos);
    }

    public static final int TEXT_BOLD_NONE = 0;
    public static final int TEXT_BOLD_WHEN_SELECT = 1;
    public static final int TEXT_BOLD_BOTH = 2;

    private final LinearLayout tabsContainer;
    private final List<String> titles = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabSelectListener listener;
    private b_2 scrollListener;

    private int currentTab;
    private float currentPositionOffset;

    // The layouts here set no tl_text*Color, and their backgrounds are light: dark text keeps titles readable.
    private int textSelectColor = Color.parseColor("#222222");
    private int textUnselectColor = Color.parseColor("#888888");
    private float textSizePx;
    private int textBold = TEXT_BOLD_NONE;
    /** The layout's tl_tab_padding; without it a tab of fixed or equal width has none, one that wraps its title 20dp. */
    private float tabPaddingPx = -1;
    private boolean tabSpaceEqual;
    private float tabWidthPx;
    private boolean snapOnTabClick;

    private int indicatorColor = Color.parseColor("#3D7EFF");
    private float indicatorHeightPx;
    private Drawable indicatorDrawable;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect indicatorRect = new Rect();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        indicatorColor = ta.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, indicatorColor);
        indicatorHeightPx = ta.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, dp(2));
        tabPaddingPx = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_padding, -1);
        tabSpaceEqual = ta.getBoolean(R.styleable.SlidingTabLayout_tl_tab_space_equal, false);
        tabWidthPx = ta.getDimension(R.styleable.SlidingTabLayout_tl_tab_width, 0);
        textSizePx = ta.getDimension(R.styleable.SlidingTabLayout_tl_textsize, sp(14));
        textSelectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, textSelectColor);
        textUnselectColor = ta.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, textUnselectColor);
        textBold = ta.getInt(R.styleable.SlidingTabLayout_tl_textBold, TEXT_BOLD_NONE);
        ta.recycle();
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // ---- binding -------------------------------------------------------------------------

    /** Binds to the pager; titles come from the adapter's page titles. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: as tall as the tabs' titles, not all the room the parent offers
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = Math.min(getMeasuredHeight(), MeasureSpec.getSize(heightMeasureSpec));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setViewPager(ViewPager viewPager) {
        bindPager(viewPager, null);
    }

    public void setViewPager(ViewPager viewPager, String[] titles) {
        bindPager(viewPager, titles == null ? null : Arrays.asList(titles));
    }

    public void setViewPager(ViewPager viewPager, List<String> titles) {
        bindPager(viewPager, titles);
    }

    private void bindPager(ViewPager pager, List<String> newTitles) {
        if (pager == null) {
            throw new IllegalStateException("ViewPager can not be NULL !");
        }
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = pager;
        titles.clear();
        if (newTitles != null) {
            titles.addAll(newTitles);
        }
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
        currentTab = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Tabs without a pager: a tap selects the tab itself. */
    public void setTitles(String[] titles) {
        setTitles(titles == null ? null : Arrays.asList(titles));
    }

    public void setTitles(List<String> newTitles) {
        titles.clear();
        if (newTitles != null) {
            titles.addAll(newTitles);
        }
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        notifyDataSetChanged();
    }

    /** Rebuilds the tab views from the titles (or from the pager's page titles when none were given). */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        int count = getTabCount();
        for (int i = 0; i < count; i++) {
            String title = i < titles.size() ? titles.get(i) : pageTitle(i);
            tabsContainer.addView(createTab(i, title));
        }
        updateTabStyles();
        updateTabSelection(currentTab);
    }

    private String pageTitle(int position) {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        CharSequence title = adapter == null ? null : adapter.getPageTitle(position);
        return title == null ? "" : title.toString();
    }

    private View createTab(final int position, String title) {
        RelativeLayout tab = new RelativeLayout(getContext());
        tab.setClipChildren(false);
        tab.setClipToPadding(false);

        TextView titleView = new TextView(getContext());
        titleView.setId(View.generateViewId());
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setText(title);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tab.addView(titleView, titleLp);

        MsgView msgView = new MsgView(getContext());
        msgView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams msgLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgLp.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
        msgLp.addRule(RelativeLayout.ALIGN_TOP, titleView.getId());
        tab.addView(msgView, msgLp);

        ImageView rightIcon = new ImageView(getContext());
        rightIcon.setVisibility(View.GONE);
        RelativeLayout.LayoutParams iconLp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconLp.addRule(RelativeLayout.RIGHT_OF, titleView.getId());
        iconLp.addRule(RelativeLayout.CENTER_VERTICAL);
        tab.addView(rightIcon, iconLp);

        tab.setTag(new TabHolder(titleView, msgView, rightIcon));
        tab.setOnClickListener(v -> onTabClick(position));
        return tab;
    }

    private void onTabClick(int position) {
        if (currentTab == position) {
            if (listener != null) {
                listener.onTabReselect(position);
            }
            return;
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(position, !snapOnTabClick);
        } else {
            selectTab(position);
        }
        if (listener != null) {
            listener.onTabSelect(position);
        }
    }

    private void selectTab(int position) {
        currentTab = position;
        currentPositionOffset = 0f;
        updateTabSelection(position);
        scrollToCurrentTab();
        invalidate();
    }

    // ---- ViewPager.OnPageChangeListener -----------------------------------------------------

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentTab = position;
        currentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabSelection(position);
        if (viewPager == null || viewPager.getCurrentItem() != position) {
            currentPositionOffset = 0f;
            scrollToCurrentTab();
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // ---- selection ------------------------------------------------------------------------

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        setCurrentTab(currentTab, !snapOnTabClick);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        if (viewPager != null) {
            this.currentTab = currentTab;
            viewPager.setCurrentItem(currentTab, smoothScroll);
            updateTabSelection(currentTab);
            invalidate();
        } else if (currentTab >= 0 && currentTab < getTabCount()) {
            selectTab(currentTab);
        }
    }

    public int getTabCount() {
        if (!titles.isEmpty()) {
            return titles.size();
        }
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    /** The title TextView of a tab, or null when there is no such tab. */
    public TextView getTitleView(int tab) {
        TabHolder holder = holder(tab);
        return holder == null ? null : holder.title;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setOnScrollListener(b_2 scrollListener) {
        this.scrollListener = scrollListener;
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TabHolder holder = holder(i);
            boolean selected = i == position;
            holder.title.setTextColor(selected ? textSelectColor : textUnselectColor);
            if (textBold == TEXT_BOLD_WHEN_SELECT) {
                holder.title.getPaint().setFakeBoldText(selected);
                holder.title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            LinearLayout.LayoutParams lp = tabSpaceEqual
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            if (tabWidthPx > 0) {
                lp = new LinearLayout.LayoutParams((int) tabWidthPx, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            tab.setLayoutParams(lp);
            int padding = (int) (tabPaddingPx >= 0 ? tabPaddingPx : tabSpaceEqual || tabWidthPx > 0 ? 0 : dp(20));
            tab.setPadding(padding, 0, padding, 0);
            TextView title = holder(i).title;
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            boolean bold = textBold == TEXT_BOLD_BOTH
                    || (textBold == TEXT_BOLD_WHEN_SELECT && i == currentTab);
            title.getPaint().setFakeBoldText(bold);
            title.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || getTabCount() <= 0) {
            return;
        }
        int offset = (int) (currentPositionOffset * tab.getWidth());
        int newScrollX = tab.getLeft() + offset;
        if (currentTab > 0 || offset > 0) {
            // Keeps the current tab centred where the row can scroll that far.
            newScrollX -= getWidth() / 2 - getPaddingLeft();
            newScrollX += tab.getWidth() / 2;
        }
        smoothScrollTo(Math.max(newScrollX, 0), 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        reportScroll(l);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            reportScroll(getScrollX());
        }
    }

    private void reportScroll(int scrollX) {
        if (scrollListener == null) {
            return;
        }
        int range = tabsContainer.getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight());
        if (range <= 0) {
            scrollListener.b(this, scrollX);
        } else if (scrollX <= 0) {
            scrollListener.a(this, scrollX);
        } else if (scrollX >= range) {
            scrollListener.c(this, scrollX);
        }
    }

    // ---- indicator --------------------------------------------------------------------------

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null || indicatorHeightPx <= 0) {
            return;
        }
        TextView title = holder(currentTab).title;
        float left = tab.getLeft() + title.getLeft();
        float right = tab.getLeft() + title.getRight();
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (currentPositionOffset > 0f && next != null) {
            TextView nextTitle = holder(currentTab + 1).title;
            float nextLeft = next.getLeft() + nextTitle.getLeft();
            float nextRight = next.getLeft() + nextTitle.getRight();
            left += currentPositionOffset * (nextLeft - left);
            right += currentPositionOffset * (nextRight - right);
        }
        int bottom = getHeight() - getPaddingBottom();
        indicatorRect.set((int) left, bottom - (int) indicatorHeightPx, (int) right, bottom);
        if (indicatorDrawable != null) {
            indicatorDrawable.setBounds(indicatorRect);
            indicatorDrawable.draw(canvas);
        } else {
            indicatorPaint.setColor(indicatorColor);
            canvas.drawRect(indicatorRect, indicatorPaint);
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    /** Draws the given drawable as the indicator instead of the colour bar. */
    public void setGradientIndicatorDrawable(Drawable drawable) {
        this.indicatorDrawable = drawable;
        if (drawable != null && drawable.getIntrinsicHeight() > 0) {
            indicatorHeightPx = drawable.getIntrinsicHeight();
        }
        invalidate();
    }

    public void setGradientIndicatorDrawable(int drawableRes) {
        setGradientIndicatorDrawable(ContextCompat.getDrawable(getContext(), drawableRes));
    }

    // ---- text and tab styles ------------------------------------------------------------------

    public void setTextSelectColor(int textSelectColor) {
        this.textSelectColor = textSelectColor;
        updateTabSelection(currentTab);
    }

    public void setTextUnSelectColor(int textUnselectColor) {
        this.textUnselectColor = textUnselectColor;
        updateTabSelection(currentTab);
    }

    /** TEXT_BOLD_NONE, TEXT_BOLD_WHEN_SELECT or TEXT_BOLD_BOTH. */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        updateTabStyles();
        updateTabSelection(currentTab);
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        this.tabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    /** Fixed tab width in px (the app's callers split the screen's pixel width); 0 or less lets each tab wrap its title. */
    public void setTabWidth(float tabWidthPx) {
        this.tabWidthPx = tabWidthPx;
        updateTabStyles();
    }

    /** true: a tap switches the pager without the page-turn animation. */
    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    /** Gravity of the row of tabs inside the layout, e.g. Gravity.CENTER to centre tabs that fit. */
    public void setTabLayoutGravity(int gravity) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tabsContainer.getLayoutParams();
        lp.gravity = gravity;
        tabsContainer.setLayoutParams(lp);
        tabsContainer.setGravity(gravity);
    }

    // ---- badges and right icons ---------------------------------------------------------------

    /** Shows the badge of a tab as a dot. */
    public void showDot(int position) {
        showMsg(position, 0);
    }

    /** Shows the badge of a tab: a dot for num &lt;= 0, the number, or "99+". */
    public void showMsg(int position, int num) {
        TabHolder holder = holder(position);
        if (holder == null) {
            return;
        }
        MsgView msg = holder.msg;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        msg.setVisibility(View.VISIBLE);
        if (num <= 0) {
            msg.setStrokeWidth(0);
            msg.setText("");
            lp.width = (int) dp(5);
            lp.height = (int) dp(5);
        } else {
            lp.height = (int) dp(18);
            if (num < 10) {
                lp.width = (int) dp(18);
                msg.setText(String.valueOf(num));
            } else {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msg.setPadding((int) dp(6), 0, (int) dp(6), 0);
                msg.setText(num < 100 ? String.valueOf(num) : "99+");
            }
        }
        msg.setLayoutParams(lp);
    }

    public void hideMsg(int position) {
        TabHolder holder = holder(position);
        if (holder != null) {
            holder.msg.setVisibility(View.GONE);
        }
    }

    /** Moves a tab's badge: leftPadding dp right of the title, bottomPadding dp up from its top. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TabHolder holder = holder(position);
        if (holder != null) {
            setMargins(holder.msg, leftPadding, bottomPadding);
        }
    }

    /** Shows or hides a small icon right of a tab's title. */
    public void setVisibleRightIcon(int position, boolean visible, int drawableRes) {
        TabHolder holder = holder(position);
        if (holder == null) {
            return;
        }
        if (visible) {
            holder.rightIcon.setImageResource(drawableRes);
        }
        holder.rightIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Moves a tab's right icon: leftMargin dp right of the title, bottomMargin dp up. */
    public void setRightIconMargin(int position, float leftMargin, float bottomMargin) {
        TabHolder holder = holder(position);
        if (holder != null) {
            setMargins(holder.rightIcon, leftMargin, bottomMargin);
        }
    }

    private void setMargins(View view, float leftDp, float bottomDp) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = (int) dp(leftDp);
        lp.topMargin = -(int) dp(bottomDp);
        view.setLayoutParams(lp);
    }

    // ---- helpers ------------------------------------------------------------------------------

    private TabHolder holder(int position) {
        View tab = position < 0 ? null : tabsContainer.getChildAt(position);
        return tab == null ? null : (TabHolder) tab.getTag();
    }

    private float dp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    private static final class TabHolder {
        final TextView title;
        final MsgView msg;
        final ImageView rightIcon;

        TabHolder(TextView title, MsgView msg, ImageView rightIcon) {
            this.title = title;
            this.msg = msg;
            this.rightIcon = rightIcon;
        }
    }
}
