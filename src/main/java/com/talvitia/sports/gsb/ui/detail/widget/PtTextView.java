/*
 * Compares two sides of one statistic: a title, a value on each side, a center label, and an icon
 * per side marking which side is ahead. The constructor inflates the layout and caches its views;
 * setData then fills them in one call, and fields it skips keep their previous content.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalsabex.supportappcompat.widget.SkinCompatFrameLayout;
import com.talvitia.sports.gsb.R;

import skin.ColorUtils2;

public class PtTextView extends SkinCompatFrameLayout {

    private ImageView leftIcon;

    private ImageView rightIcon;

    private TextView leftValueText;

    private TextView rightValueText;

    private TextView titleText;

    private TextView centerText;

    public PtTextView(@NonNull Context context) {
        this(context, null);
    }

    public PtTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.z0r, this);
        leftIcon = findViewById(R.id.sht);
        rightIcon = findViewById(R.id.sh8);
        leftValueText = findViewById(R.id.skx);
        rightValueText = findViewById(R.id.sky);
        titleText = findViewById(R.id.sk9);
        centerText = findViewById(R.id.tvMinM);
    }

    /**
     * Passing -1 for both scores leaves the icons unchanged; any other pair sets them, for example
     * 3 and 1 gives the left z4l and the right z42, and equal scores give both z4j.
     */
    public void setData(int leftScore, int rightScore, String title, String leftValue, String rightValue, String center) {

        if (leftScore != -1 || rightScore != -1) {
            if (leftScore > rightScore) {
                leftIcon.setImageResource(R.drawable.z4l);
                rightIcon.setImageResource(R.drawable.z42);
            } else if (leftScore < rightScore) {
                rightIcon.setImageResource(R.drawable.z4l);
                leftIcon.setImageResource(R.drawable.z42);
            } else {
                rightIcon.setImageResource(R.drawable.z4j);
                leftIcon.setImageResource(R.drawable.z4j);
            }
        }
        // A null or empty title keeps whatever text the title view already shows.
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        // Both values are set even when null or empty, replacing earlier text.
        leftValueText.setText(leftValue);
        rightValueText.setText(rightValue);
        // Without a center text the label becomes "VS" and is restyled through ColorUtils2; a
        // non-empty center text does not reset that style, so a view that showed "VS" before keeps
        // it.
        if (!TextUtils.isEmpty(center)) {
            centerText.setText(center);
        } else {
            centerText.setText("VS");
            ColorUtils2.applyTextStyle(centerText, R.style.skin_text_9BA7BD_66ffffff, R.color.skin_9BA7BD_66ffffff);
        }
    }
}
