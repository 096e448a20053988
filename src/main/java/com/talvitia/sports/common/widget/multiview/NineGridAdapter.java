package com.talvitia.sports.common.widget.multiview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import callback.FaceClickListener;

/**
 * Pictures for a {@link NineGridView}: makes a center-cropped image view per picture, loads it,
 * and reports taps to the listener with the picture's index.
 */
public class NineGridAdapter {

    private final Context context;
    private final List<ImageItem> items;
    private FaceClickListener listener;

    public NineGridAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items == null ? new ArrayList<>() : items;
    }

    public void setListener(FaceClickListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return items.size();
    }

    ImageView createView(int index) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageItem item = items.get(index);
        String url = item == null ? null : item.url;
        NineGridView.ImageLoader loader = NineGridView.getImageLoader();
        if (loader != null) {
            loader.onDisplayImage(context, imageView, url);
        } else {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onFaceClick(index);
            }
        });
        return imageView;
    }
}
