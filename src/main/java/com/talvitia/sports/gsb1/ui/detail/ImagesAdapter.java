/*
 * A ViewPager adapter that shows a list of image paths as zoomable pages, one page per path.
 * instantiateItem inflates a page layout and starts loadImage. It also wires taps and long presses
 * on the photo to the two callback interfaces. loadImage registers a download progress listener
 * under the image path before passing that path to ImageLoader, so the circular indicator follows
 * the load. Each page's root view doubles as its key object, which isViewFromObject and
 * destroyItem rely on.
 */
package com.talvitia.sports.gsb1.ui.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.talvitia.sports.baselib.widget.placeholder.PlaceholderView;
import com.talvitia.sports.common.glide.progress.CircleProgressView;
import com.talvitia.sports.common.glide.progress.ProgressInfo;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.gsb1.R;

import progress.ProgressListener;
import progress.ProgressManager2;

import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends PagerAdapter {

    private Activity mActivity;
    /**
     * The constructor copies the caller's entries into this list, so getCount and getItem reflect
     * only what was passed in at construction.
     */
    private List<String> imagesList = new ArrayList<>();
    private int sltPosition = 0;
    private LayoutInflater inflater;
    private ResponseCallback onClickListener;
    private BuildFlavor onLongClickListener;

    @SuppressLint("CheckResult")
    private void loadImage(Context context, int position, PlaceholderView placeholderView, PhotoView photoView, CircleProgressView progressView) {
        String path = imagesList.get(position);
        // Track download progress of the image to drive the progress indicator
        ProgressManager2.getInstance().addListener(path, new ProgressListener() {
            @Override
            public void onProgress(ProgressInfo progressInfo) {
                // Progress events can still arrive after the screen begins closing; returning
                // early keeps them from updating views of a finishing activity.
                if (mActivity.isFinishing()) {
                    return;
                }
                progressView.setProgress(progressInfo.getProgress());
                // A finished load, or one reported with content length -1, hides the indicator and
                // re-enables the photo. Otherwise the indicator hides only at 100 or more; a
                // progress of 42, for example, keeps it visible.
                if (progressInfo.isFinished() || progressInfo.getContentLength() == -1) {
                    progressView.setVisibility(View.GONE);
                    photoView.setEnabled(true);
                } else {
                    if (progressInfo.getProgress() >= 100) {
                        progressView.setVisibility(View.GONE);
                    } else {
                        progressView.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(long id, Exception e) {
                if (mActivity.isFinishing()) {
                    return;
                }
                // A failed load still hides the indicator and re-enables the photo, so no spinner
                // is left on screen.
                progressView.setVisibility(View.GONE);
                photoView.setEnabled(true);
            }
        });
        // The listener is registered before the load starts so that progress reported early for
        // this path is not missed.
        ImageLoader.loadWithoutTransition(context,path,photoView);
    }

    public ImagesAdapter(List<String> imagesList, LayoutInflater inflater, Activity mActivity) {
        // A null or empty list leaves the adapter empty, so getCount returns 0.
        if (imagesList != null && imagesList.size() > 0)
            this.imagesList.addAll(imagesList);
        this.inflater = inflater;
        this.mActivity = mActivity;
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Valid because instantiateItem returns the inflated page view itself as the key object.
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view directly; removing by index is only the fallback for a key that is
        // not a View.
        if (object != null && object instanceof View) {
            container.removeView((View) object);
        } else {
            container.removeViewAt(position);
        }
    }

    @Override
    public int getCount() {
        return imagesList.size();
    }

    public String getItem(int position) {
        return imagesList.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without a parent; the page is attached by container.addView just before it is
        // returned.
        View view = inflater.inflate(R.layout.oc, null);
        CircleProgressView progressView = view.findViewById(R.id.lmf);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.l0y);
        PlaceholderView placeholderView = view.findViewById(R.id.l07);
        placeholderView.setBackgroundColor(inflater.getContext().getResources().getColor(R.color.transparent));
        placeholderView.getChildAt(0).setBackgroundColor(inflater.getContext().getResources().getColor(R.color.transparent));
        // Retry reruns loadImage for the same position, which registers one more progress listener
        // for the same path.
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage(inflater.getContext(), position, placeholderView, photoView, progressView);
            }
        });
        loadImage(inflater.getContext(), position, placeholderView, photoView, progressView);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns true even when no listener is set, so the long press is always consumed
                // here.
                if (onLongClickListener != null) {
                    onLongClickListener.onItemLongClick(v, position);
                }
                return true;
            }
        });
        photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                if (onClickListener != null) {
                    // Outside the photo, the callback receives the page root view; a tap on the
                    // photo below passes the tapped ImageView instead, with the same position.
                    onClickListener.onItemClick(view, position);
                }
            }
        });
        photoView.setOnPhotoTapListener(new com.github.chrisbanes.photoview.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (onClickListener != null) {
                    onClickListener.onItemClick(view, position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    public void setOnClickListener(ResponseCallback onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface ResponseCallback {
        void onItemClick(View view, int position);
    }

    public void setOnLongClickListener(BuildFlavor onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public interface BuildFlavor {
        void onItemLongClick(View view, int position);
    }

    /**
     * The adapter only stores this value for callers and never reads it itself.
     */
    public int getSltPosition() {
        return sltPosition;
    }

    public void setSltPosition(int sltPosition) {
        this.sltPosition = sltPosition;
    }
}
