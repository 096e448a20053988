/*
 * Shows a material label as a background image with coloured text on top, inside a skinnable frame
 * layout. Each constructor inflates the same layout and caches its image and text children, and
 * setLabel copies a label's background resource, text colour and name onto them.
 */
package com.talvitia.sports.gsb2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.gsb2.entity.MaterialLabel;

/**
 * 材质标签
 */

public class MaterialLabelView extends SkinCompatFrameLayout {

    private ImageView bgImage;
    private TextView labelText;

    public MaterialLabelView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public MaterialLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MaterialLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Passing true attaches the inflated layout to this view, so the findViewById calls below
        // search that layout.
        LayoutInflater.from(context).inflate(R.layout.ys, this, true);
        labelText = (TextView) findViewById(R.id.mu);
        bgImage = (ImageView) findViewById(R.id.mr);
    }

    public void setLabel(MaterialLabel label) {
        // A null label leaves the current look unchanged. Any exception raised while applying the
        // label is printed and swallowed, so setters that already ran keep their effect.
        if (label != null) {
            try {
                bgImage.setBackgroundResource(label.getBgResId());
                labelText.setTextColor(label.getColor());
                labelText.setText(label.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
