/*
 * Collapsible panel of past results, inflated through view binding. A tap on the header label
 * switches the chart container between hidden and shown and updates the label text and end icon to
 * match; the panel starts collapsed. Getters expose the two MatchOutcomeChart views and the team
 * logos. setChartStyle applies one icon to both charts, and showTip reveals the two tip labels.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.databinding.ViewRecordDetailsBinding;
import com.talvitia.sports.widget.MatchOutcomeChart;

import app.config.AppConstants;

/**
 * 历史战绩图表控件
 */
public class RecordDetails extends FrameLayout {

    private final ViewRecordDetailsBinding binding;

    public RecordDetails(@NonNull Context context) {
        this(context, null);
    }

    public RecordDetails(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordDetails(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true. collapse is then posted instead of called, so it runs after
        // construction on the UI thread.
        binding = ViewRecordDetailsBinding.inflate(LayoutInflater.from(context), this, true);
        // 默认是折叠隐藏图表--在视图绘制后设置状态
        post(this::collapse);
        binding.leftLabel.setText(AppConstants.RECORD_TIP_LABEL);
        // The method reference fits View.OnClickListener because toggle takes the clicked View.
        binding.headerLabel.setOnClickListener(this::toggle);// 折叠状态切换
    }

    /**
     * 隐藏图表数据，按钮状态
     */
    private void collapse() {
        binding.chartContainer.setVisibility(GONE);
        // The header text names the action the next tap will perform.
        binding.headerLabel.setText("展开");
        binding.headerLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_expand, 0);
    }

    /**
     * 展开图表数据，按钮状态
     */
    private void expand() {
        binding.chartContainer.setVisibility(VISIBLE);
        binding.headerLabel.setText("收起");
        binding.headerLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_collapse, 0);
    }

    /**
     * 折叠状态切换
     */
    private void toggle(View view) {
        // Visibility is the only state kept. Anything other than VISIBLE, whether GONE or
        // INVISIBLE, leads to expand.
        if (binding.chartContainer.getVisibility() == VISIBLE) {
            collapse();
        } else {
            expand();
        }
    }

    /**
     * 主客状态背景
     */
    public void setChartStyle(int position, @DrawableRes int resource) {
        // The same icon is set at the same position in both charts.
        binding.awayOutcomeChart.setIconDrawable(position, resource);
        binding.homeOutcomeChart.setIconDrawable(position, resource);
    }

    /**
     * 设置提示文字
     */
    public void setTipText(CharSequence text) {
        binding.rightLabel.setText(text);
    }

    /**
     * 获取客队数据图表
     */
    public MatchOutcomeChart getAwayChat() {
        // Names cross over: getAwayChat returns homeOutcomeChart and getHomeChat returns
        // awayOutcomeChart, so match callers by getter.
        return binding.homeOutcomeChart;
    }

    /**
     * 获取客队图标
     */
    public ImageView getAwayLogo() {
        return binding.secondaryImage;
    }

    /**
     * 获取主队数据图表
     */
    public MatchOutcomeChart getHomeChat() {
        return binding.awayOutcomeChart;
    }

    /**
     * 获取主队图标
     */
    public ImageView getHomeLogo() {
        return binding.iconImage;
    }

    /**
     * 展示提示
     */
    public void showTip() {
        binding.leftLabel.setVisibility(VISIBLE);
        binding.rightLabel.setVisibility(VISIBLE);
    }
}
