package com.pingerx.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import banner.ItemBinder;
import banner.ItemFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.pingerx.banner.BannerView: a paged banner over a ViewPager. v(data, factory)
 * (the shrunk name of the library's setPages) shows one page per item; each page gets its own
 * binder from the factory, which inflates the binder's layout and binds the item into it.
 */
public class BannerView<T> extends FrameLayout {

    private final ViewPager viewPager;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows data, one page per item; replaces any pages shown before. */
    public void v(List<T> data, ItemFactory<T, ? extends ItemBinder<? super T>> factory) {
        viewPager.setAdapter(new Pages<>(data == null ? new ArrayList<>() : new ArrayList<>(data), factory));
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    private static final class Pages<T> extends PagerAdapter {
        private final List<T> data;
        private final ItemFactory<T, ? extends ItemBinder<? super T>> factory;

        Pages(List<T> data, ItemFactory<T, ? extends ItemBinder<? super T>> factory) {
            this.data = data;
            this.factory = factory;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ItemBinder<? super T> binder = factory.create();
            int layoutId = binder.getLayoutId();
            View page = layoutId != 0
                    ? LayoutInflater.from(container.getContext()).inflate(layoutId, container, false)
                    : new FrameLayout(container.getContext());
            T item = data.get(position);
            page.setTag(new Page<>(binder, item));
            page.setOnClickListener(v -> binder.onItemClick(v, position, item));
            container.addView(page);
            binder.bindView(page, item);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View page = (View) object;
            container.removeView(page);
            ((Page<?>) page.getTag()).recycled(page, position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    private static final class Page<T> {
        private final ItemBinder<? super T> binder;
        private final T item;

        Page(ItemBinder<? super T> binder, T item) {
            this.binder = binder;
            this.item = item;
        }

        void recycled(View view, int position) {
            binder.onRecycled(view, position, item);
        }
    }
}
