package com.talvitia.sports.common.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.HolderCreator;
import app.ui.binding.ItemViewBinder;

/**
 * 轮播图：页面由 HolderCreator 生成的 ItemViewBinder 创建和绑定；可循环、自动轮播（按下时暂停），
 * 底部居中显示圆点指示器。页面切换与点击回调给出的都是数据中的真实位置。
 */
public class MZBannerView<T> extends RelativeLayout {

    private static final int LOOP_FACTOR = 500;

    private final CustomViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();

    private List<T> data = new ArrayList<>();
    private HolderCreator<?> holderCreator;
    private BannerPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean indicatorVisible = true;
    private boolean playing;
    private int delayedTime = 3000;
    private int indicatorUnselectedRes;
    private int indicatorSelectedRes;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (!playing || getRealCount() <= 1) return;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CustomViewPager(context);
        // The room's lucky box entry finds its page through the pager's id (LuckyBoxController).
        viewPager.setId(com.talvitia.sports.R.id.view_pager);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.addRule(CENTER_HORIZONTAL);
        int margin = (int) (getResources().getDisplayMetrics().density * 8);
        indicatorParams.bottomMargin = margin;
        addView(indicatorContainer, indicatorParams);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = toReal(position);
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    l.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toReal(position);
                updateIndicator(real);
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    l.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : pageChangeListeners) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setPages(List<T> pages, HolderCreator<?> creator) {
        // A copy: the pager's page count may only change through setPages, not through the
        // caller's later edits of its own list.
        data = pages == null ? new ArrayList<>() : new ArrayList<>(pages);
        holderCreator = creator;
        buildIndicator();
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(startPosition(0), false);
        updateIndicator(0);
    }

    public void setCurrentItem(int index) {
        if (getRealCount() == 0) return;
        viewPager.setCurrentItem(startPosition(index), false);
    }

    /** Takes effect with the next setPages (its callers set it first; the pages shown may already be stale). */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (!canLoop) {
            pause();
        }
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (listener != null) {
            pageChangeListeners.add(listener);
        }
    }

    public void setIndicatorRes(int unselectedRes, int selectedRes) {
        indicatorUnselectedRes = unselectedRes;
        indicatorSelectedRes = selectedRes;
        buildIndicator();
        updateIndicator(toReal(viewPager.getCurrentItem()));
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIndicatorPadding(int left, int top, int right, int bottom) {
        indicatorContainer.setPadding(left, top, right, bottom);
    }

    /**
     * Padding of the pager, so that neighbouring pages show beside the current one.
     */
    public void setSlidePadding(int left, int top, int right, int bottom) {
        viewPager.setPadding(left, top, right, bottom);
    }

    /**
     * Left and right padding of the pager.
     */
    public void setPageMargin(int left, int right) {
        viewPager.setPadding(left, viewPager.getPaddingTop(), right, viewPager.getPaddingBottom());
    }

    public void setViewPagerTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(false, transformer);
    }

    /**
     * Starts auto-play (only when looping over more than one page).
     */
    public void start() {
        pause();
        if (!canLoop || getRealCount() <= 1) return;
        playing = true;
        handler.postDelayed(autoPlay, delayedTime);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(autoPlay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (canLoop && getRealCount() > 1) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(autoPlay);
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && playing) {
                handler.removeCallbacks(autoPlay);
                handler.postDelayed(autoPlay, delayedTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            handler.removeCallbacks(autoPlay);
            handler.postDelayed(autoPlay, delayedTime);
        }
    }

    private int getRealCount() {
        return data == null ? 0 : data.size();
    }

    private boolean looping() {
        return canLoop && getRealCount() > 1;
    }

    private int toReal(int position) {
        int count = getRealCount();
        return count == 0 ? 0 : position % count;
    }

    private int startPosition(int real) {
        if (!looping()) return real;
        int count = getRealCount();
        int middle = count * LOOP_FACTOR / 2;
        return middle - middle % count + real;
    }

    private void buildIndicator() {
        indicatorContainer.removeAllViews();
        if (indicatorUnselectedRes == 0 || indicatorSelectedRes == 0) return;
        int count = getRealCount();
        int gap = (int) (getResources().getDisplayMetrics().density * 3);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = gap;
            params.rightMargin = gap;
            dot.setImageResource(indicatorUnselectedRes);
            indicatorContainer.addView(dot, params);
        }
        indicatorContainer.setVisibility(indicatorVisible ? VISIBLE : GONE);
    }

    private void updateIndicator(int selected) {
        if (indicatorUnselectedRes == 0 || indicatorSelectedRes == 0) return;
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            ((ImageView) indicatorContainer.getChildAt(i))
                    .setImageResource(i == selected ? indicatorSelectedRes : indicatorUnselectedRes);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping() ? getRealCount() * LOOP_FACTOR : getRealCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final int real = toReal(position);
            ItemViewBinder<T> binder = holderCreator == null ? null : (ItemViewBinder<T>) holderCreator.createHolder();
            View view;
            if (binder == null) {
                view = new View(container.getContext());
            } else {
                view = binder.createView(container.getContext(), real);
                binder.bindView(container.getContext(), real, data.get(real), view);
            }
            if (!view.hasOnClickListeners()) {
                view.setOnClickListener(v -> {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(v, real);
                    }
                });
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
