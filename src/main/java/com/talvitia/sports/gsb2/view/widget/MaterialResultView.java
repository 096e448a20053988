/*
 * Shows a result string in one of three modes: hidden when empty, a single tinted icon beside
 * text, or two images tinted separately by the first two characters. colorFor maps a string to one
 * of four fixed colors, with gray as the fallback, and setText picks the mode and applies those
 * tints. The post in initView sizes the two images only once the view has a width.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.gsb1.R;

import app.config.AppConstants;

public class MaterialResultView extends FrameLayout {
    /**
     * Tints used by colorFor; grayColor covers any string that matches none of the three cases.
     */
    private int errorColor = Color.parseColor("#ff5d5d");
    private int blueColor = Color.parseColor("#3ca5ff");
    private int greenColor = Color.parseColor("#559b05");
    private int grayColor = Color.parseColor("#bbbbbb");

    private TextView  multiText, singleText;

    private ImageView singleIcon, leftImage, rightImage;

    public MaterialResultView(@NonNull Context context) {
        super(context);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MaterialResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Compares the whole string, so a multi-character string gets a non-gray color only if it
     * equals one of the three values itself. result must be non-null, and setText guarantees that.
     */
    private int colorFor(String result) {

        if (result.equals(AppConstants.RESULT_RED)) {
            return errorColor;
        } else if (result.equals(AppConstants.RESULT_BLUE)) {
            return blueColor;
        } else if (result.equals(AppUtils.getString2(R.string.kw))) {
            return greenColor;
        } else {
            return grayColor;
        }
    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(
                        R.layout.ok,
                        this,
                        true
                );

        leftImage = findViewById(R.id.z3s);
        rightImage = findViewById(R.id.lei);
        singleIcon = findViewById(R.id.lez);
        singleText = findViewById(R.id.lew);
        multiText = findViewById(R.id.le9);

        // Runs after layout so that getWidth is set; each image gets minus half the view width as
        // padding on the side facing the other image, so a width of 200 gives -100.
        post(new Runnable() {
            @Override
            public void run() {

                leftImage.setPadding(0, 0, -(int) (getWidth() / 2f), 0);
                rightImage.setPadding((-(int) (getWidth() / 2f)), 0, 0, 0);
            }
        });
    }


    public void setText(String result) {

        // Null or empty hides the whole view and leaves the children as they were.
        if (TextUtils.isEmpty(result)) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);

        // One character: show it as singleText and tint the single icon by that character.
        if (result.length() == 1) {

            multiText.setVisibility(GONE);
            singleText.setVisibility(VISIBLE);
            singleIcon.setVisibility(VISIBLE);

            leftImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);

            singleText.setText(result);
            singleIcon.setColorFilter(colorFor(result));
        } else if (AppUtils.getString2(R.string.uf).equals(result)) {

            multiText.setVisibility(VISIBLE);
            singleText.setVisibility(GONE);
            singleIcon.setVisibility(VISIBLE);

            leftImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);

            multiText.setText(result);
            singleIcon.setColorFilter(colorFor(result));
        } else {

            multiText.setVisibility(VISIBLE);
            singleText.setVisibility(GONE);
            singleIcon.setVisibility(GONE);
            leftImage.setVisibility(VISIBLE);
            rightImage.setVisibility(VISIBLE);

            multiText.setText(result);

            char[] charArray = result.toCharArray();
            leftImage.setColorFilter(
                    colorFor(
                            String.valueOf(
                                    charArray[0]
                            )
                    )
            );

            rightImage.setColorFilter(
                    colorFor(
                            String
                                    .valueOf(charArray[1])
                    )
            );
        }
    }

    /**
     * Both size setters pass the value straight to TextView.setTextSize, which reads it in scaled
     * pixels.
     */
    private void setMultiTextSize(float size) {
        multiText.setTextSize(size);
    }

    private void setSingleTextSize(float size) {
        singleText.setTextSize(size);
    }
}
