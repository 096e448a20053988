/*
 * ViewPager adapter that shows a list of image URLs as PhotoView pages. It reuses inflated pages
 * through a small cache keyed by position modulo 4. Tapping any photo slides the top and bottom
 * toolbars out of view or back, and one flag shared by every page tracks which state they are in.
 * getItemPosition returns POSITION_NONE, so each setData call makes the pager destroy and rebuild
 * every page.
 */
package com.talvitia.sports.base.user.photopreview;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.utils.ImageLoader;

import java.util.List;

public class PhotoListAdapter extends PagerAdapter {

    private List<String> mData;
    private SparseArray<PageViewHolder> mCacheViews;
    private LinearLayout mBottomToolbar;
    private LinearLayout mTopToolbar;
    private boolean mIsToolbarHide = false;


    /**
     * Chains to the list constructor with null so the cache is created; getCount reports 0 until
     * setData supplies a list. Only this constructor sets the toolbars that the click listener
     * animates.
     */
    public PhotoListAdapter(LinearLayout bottomToolbar, LinearLayout topToolbar) {
        this(null);
        mBottomToolbar = bottomToolbar;
        mTopToolbar = topToolbar;
    }

    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
        // Holders are cached per position % 4, and a cached view that is still attached is replaced
        // by a newly inflated one; positions 0, 4 and 8 share one holder and its view.
        int creationType = position % 4;
        PageViewHolder pageViewHolder = mCacheViews.get(creationType);
        // A holder that was replaced here drops out of the cache but its view stays in the
        // container; destroyItem later removes it through the view object returned below.
        if (pageViewHolder == null || pageViewHolder.itemView.getParent() != null) {
            // Inflating with a null root means the layout's root layout_* attributes are not
            // applied; the pager gives the page its own size when addView is called.
            View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.n3, null);
            pageViewHolder = new PageViewHolder(itemView);
            mCacheViews.put(creationType, pageViewHolder);
        }

        String url = mData.get(position);
        ImageLoader.loadWithoutTransition(container.getContext(), url, pageViewHolder.photoView);
        container.addView(pageViewHolder.itemView);
        // The listener is set again every time a page is instantiated. All pages read and flip the
        // same mIsToolbarHide, so a tap on any page moves both bars.
        pageViewHolder.photoView.setOnClickListener(view -> {
            if (mIsToolbarHide) {
                // translationYBy is relative, so showing moves each bar back by its current
                // measured height. With a 120px top bar, hiding moves it to -120 and showing
                // returns it to 0.
                mTopToolbar.animate().setInterpolator(new FastOutSlowInInterpolator()).translationYBy(mTopToolbar.getMeasuredHeight()).start();
                mBottomToolbar.animate().translationYBy(-mBottomToolbar.getMeasuredHeight()).setInterpolator(new FastOutSlowInInterpolator()).start();
            } else {
                mTopToolbar.animate().setInterpolator(new FastOutSlowInInterpolator()).translationYBy(-mTopToolbar.getMeasuredHeight()).start();
                mBottomToolbar.animate().setInterpolator(new FastOutSlowInInterpolator()).translationYBy(mBottomToolbar.getMeasuredHeight()).start();
            }
            mIsToolbarHide = !mIsToolbarHide;
        });
        return pageViewHolder.itemView;
    }

    /**
     * Keeps the caller's list reference rather than copying it, then notifies the pager so every
     * page is rebuilt.
     */
    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    private static class PageViewHolder {
        View itemView;
        PhotoView photoView;

        public PageViewHolder(View itemView) {
            this.itemView = itemView;
            photoView = itemView.findViewById(R.id.tl);
        }
    }

    public PhotoListAdapter(List<String> mData) {
        this.mData = mData;
        this.mCacheViews = new SparseArray<>();
    }

    /**
     * After removal the view has no parent, so a holder still in the cache can reuse it on the
     * next instantiateItem for the same slot.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    /**
     * instantiateItem returns the page view itself as the key object, so identity comparison is
     * enough.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
