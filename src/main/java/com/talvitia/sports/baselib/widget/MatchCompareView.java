/*
 * Shows one head-to-head statistic as two bars. Their widths split half the screen width, minus a
 * margin, in proportion to the two values, and the leading side gets its own bar backgrounds and
 * text colours. setData stores the data and applies it. applySkin replays the stored data, so the
 * colours resolved through ColorUtils2 are fetched again after a skin change. The constructors
 * read the attributes and then inflate the layout.
 */
package com.talvitia.sports.baselib.widget;

import skin.SkinAware;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.utils.ScreenUtils;
import skin.ColorUtils2;

public class MatchCompareView extends LinearLayout implements SkinAware {
    private TextView titleView, leftNameView, rightNameView,
            leftBar, rightBar;

    private CompareData data;

    private int halfWidth;
    private int sportType;

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.ya, this);
        titleView = findViewById(R.id.dj);
        leftNameView = findViewById(R.id.dl);
        rightNameView = findViewById(R.id.h);
        leftBar = findViewById(R.id.d1);
        rightBar = findViewById(R.id.dm);
        // Computed once from the screen width, not from this view's measured width, and both bars
        // share this maximum.
        halfWidth = ScreenUtils.getScreenWidth(getContext()) / 2 - (int) AppUtils.getDimension2(R.dimen.dp_26);
    }

    public MatchCompareView(Context context) {
        this(context, null);
    }

    @Override
    public void applySkin() {
        // Skips calls that arrive before data is set or before the views exist.
        if (data != null && rightNameView != null) {
            setData(data);
        }
    }

    public void setData(CompareData data) {
        this.data = data;

        // Text goes to the views as coded here: rightNameView shows title, titleView shows
        // leftName, and leftNameView shows rightName.
        rightNameView.setText(data.title);
        titleView.setText(data.leftName);
        leftNameView.setText(data.rightName);

        int l = data.leftValue, r = data.rightValue;
        // Example: values 3 and 1 give rates 0.75 and 0.25, and with halfWidth 400 the bars are
        // 300 and 100 px wide. If both values are 0, both rates are NaN, so every comparison below
        // is false, the last branch of each chain runs, and both widths become 0.
        float total = l + r;
        float rateLeft = l * 1.0F / total;
        float rateRight = r * 1.0F / total;

        if (rateLeft == rateRight) {
            leftBar.setBackgroundResource(R.drawable.zjj);
            rightBar.setBackgroundResource(R.drawable.z2u);
        } else if (rateLeft > rateRight) {
            leftBar.setBackgroundResource(R.drawable.zjj);
            rightBar.setBackgroundResource(R.drawable.z2k);
        } else {
            leftBar.setBackgroundResource(R.drawable.z2r);
            rightBar.setBackgroundResource(R.drawable.z2u);
        }

        if (rateLeft > rateRight) {
            leftNameView.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_8b8885_66ffffff));
            titleView.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_333333_99ffffff));
        } else if (rateLeft < rateRight) {
            titleView.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_8b8885_66ffffff));
            leftNameView.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_333333_99ffffff));
        } else {
            titleView.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_333333_99ffffff));
            leftNameView.setTextColor(ColorUtils2.getColor(getContext(), R.color.skin_333333_99ffffff));
        }

        leftBar.setWidth((int) (rateLeft * halfWidth));
        rightBar.setWidth((int) (rateRight * halfWidth));

    }

    public MatchCompareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchCompareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.MatchCompareView,
                defStyleAttr, 0);
        sportType = ta.getInteger(R.styleable.MatchCompareView_sport_type, 1);
        ta.recycle();
        // Runs after the attributes are read, so halfWidth and the child views are ready before
        // any setData call.
        initViews();
    }

    public static class CompareData {


        public String leftName;
        public String title;
        public String rightName;
        public int leftValue;
        public int rightValue;


    }
}
