/*
 * A horizontal tag that shows a circle's name beside its icon. Every constructor chains to the
 * three-argument one, which inflates the child layout into this view and caches the icon and text
 * views that setTagInfo fills.
 */
package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.utils.ImageLoader;

/**
 * @Description 话题tag
 */
public class CircleTag extends LinearLayout {

    private ImageView image;
    private TextView title;

    public CircleTag(Context context) {
        this(context, null);
    }

    public CircleTag(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleTag(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.nu, this);
        image = (ImageView) findViewById(R.id.tc);
        title = (TextView) findViewById(R.id.t5);
    }

    /**
     * Sets the text at once and hands the icon URL to ImageLoader, which loads it into the image
     * view with a placeholder.
     */
    public void setTagInfo(String tagText, String imgUrl) {
        title.setText(tagText);
        ImageLoader.loadMipmapPlaceholder(getContext(), imgUrl, image);
    }

}
