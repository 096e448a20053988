/*
 * A circular statistic badge showing a title, value, unit and count, built by inflating a fixed
 * layout into this LinearLayout. The constructor reads styled attributes once and applies them to
 * the inflated text views and the circle size. It keeps the circle and title layout params so the
 * public setters can later change the same values in place.
 */
package com.talvitia.sports.gsb2.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.common.utils.DisplayUtils;
import com.talvitia.sports.gsb1.R;

/**
 * 圆形区域内显示标题、数值、单位和次数的统计组件，样式由 XML 属性配置
 */
public class BallStatisticsView extends LinearLayout {

    private RelativeLayout circleContainer;
    private TextView countView;
    private TextView valueView;
    private TextView unitView;
    private TextView titleView;

    /**
     * Cached in applyAttributes and reused by setCircleRadius and setTitleMargin, so those setters
     * work only after construction has finished.
     */
    private ViewGroup.LayoutParams circleLayoutParams;
    private LayoutParams titleLayoutParams;

    public BallStatisticsView(Context context) {
        this(context, null);
    }

    public BallStatisticsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallStatisticsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read through the theme so defStyleAttr styles apply; the array is
        // recycled right after use and must not be read later.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BallStatisticsView, defStyleAttr, 0);
        applyAttributes(a);
        a.recycle();
    }

    private void applyAttributes(TypedArray a) {
        String title = a.getString(R.styleable.BallStatisticsView_bsv_title);
        int titleColor = a.getColor(R.styleable.BallStatisticsView_bsv_title_color, getResources().getColor(R.color.color_999999));
        // Sizes are read in pixels, with the sp and dp defaults converted to pixels, and turned
        // back into sp before setTextSize, which takes sp.
        float titleSizeValue = a.getDimension(R.styleable.BallStatisticsView_bsv_title_size, DisplayUtils.sp2px(14.0F));

        String value = a.getString(R.styleable.BallStatisticsView_bsv_value);
        float valueSizeValue = a.getDimension(R.styleable.BallStatisticsView_bsv_value_size, DisplayUtils.sp2px(24.0F));

        String unit = a.getString(R.styleable.BallStatisticsView_bsv_unit);
        float unitSizeValue = a.getDimension(R.styleable.BallStatisticsView_bsv_unit_size, DisplayUtils.sp2px(14.0F));

        String count = a.getString(R.styleable.BallStatisticsView_bsv_count);
        float countSizeValue = a.getDimension(R.styleable.BallStatisticsView_bsv_count_size, DisplayUtils.sp2px(12.0F));

        // This value sets both the width and the height of the circle container, so the default
        // 80dp yields an 80dp square box.
        float circleRadiusValue = a.getDimension(R.styleable.BallStatisticsView_bsv_circle_radius, DisplayUtils.dp2px(80.0F));

        // The default is a negative 5dp top margin, which moves the title 5dp upward into the
        // space above it.
        float titleMarginValue = a.getDimension(R.styleable.BallStatisticsView_bsv_title_margin, -DisplayUtils.dp2px(5.0F));

        LayoutInflater.from(getContext()).inflate(R.layout.zjp, this);

        circleContainer = findViewById(R.id.l3p);
        countView = findViewById(R.id.z0v);
        valueView = findViewById(R.id.l3t);
        unitView = findViewById(R.id.l38);
        titleView = findViewById(R.id.yj);

        titleView.setText(title);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(DisplayUtils.px2sp(titleSizeValue));

        valueView.setText(value);
        valueView.setTextSize(DisplayUtils.px2sp(valueSizeValue));

        unitView.setText(unit);
        unitView.setTextSize(DisplayUtils.px2sp(unitSizeValue));

        countView.setText(count);
        countView.setTextSize(DisplayUtils.px2sp(countSizeValue));

        circleLayoutParams = circleContainer.getLayoutParams();
        circleLayoutParams.width = circleLayoutParams.height = (int) circleRadiusValue;
        circleContainer.setLayoutParams(circleLayoutParams);

        // The cast requires the title's parent in the inflated layout to hand out
        // LinearLayout.LayoutParams.
        titleLayoutParams = (LayoutParams) titleView.getLayoutParams();
        titleLayoutParams.topMargin = (int) titleMarginValue;
        titleView.setLayoutParams(titleLayoutParams);
    }

    public void setData(StatisticsData data) {
        throw null;
    }

    /**
     * setTextSize interprets the value as sp; the same holds for the other text size setters
     * below.
     */
    public void setCountSize(float dp) {
        countView.setTextSize(dp);
    }

    public void setValueSize(float dp) {
        valueView.setTextSize(dp);
    }

    public void setValue(String content) {
        valueView.setText(content);
    }

    public void setTitleSize(float dp) {
        titleView.setTextSize(dp);
    }

    public void setTitle(String content) {
        titleView.setText(content);
    }

    public void setTittleColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * The value is cast to int and used as a pixel margin, with no dp conversion.
     */
    public void setTitleMargin(float dp) {
        titleLayoutParams.topMargin = (int) dp;
        titleView.setLayoutParams(titleLayoutParams);
    }

    public void setUnit(String content) {
        unitView.setText(content);
    }

    public void setUnitSize(float dp) {
        unitView.setTextSize(dp);
    }

    /**
     * As in applyAttributes, the value is cast to int and applied as the pixel width and height.
     */
    public void setCircleRadius(float dp) {
        circleLayoutParams.width = circleLayoutParams.height = (int) dp;
        circleContainer.setLayoutParams(circleLayoutParams);
    }

    public static class StatisticsData {
    }
}
