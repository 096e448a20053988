package com.talvitia.sports.common.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import com.talvitia.sports.common.widget.picker.wheel.WheelView;

import java.util.List;

import app.ui.listener.TripleValueListener;

/**
 * 选项选择器：一个 {@link WheelView}（第一列选项），样式设置都转给它；选中变化时按三列回调的形式
 * 报告（其余两列为空）。
 */
public class OptionPickerView<T> extends LinearLayout {

    private final WheelView<T> optionsWv1;
    private TripleValueListener<T> listener;

    public OptionPickerView(Context context) {
        this(context, null);
    }

    public OptionPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        optionsWv1 = new WheelView<>(context);
        addView(optionsWv1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        optionsWv1.setOnItemSelectedListener((wheelView, data, position) -> {
            if (listener != null) {
                listener.onValuesChanged(position, data, -1, null, -1, null);
            }
        });
    }

    public WheelView<T> getOptionsWv1() {
        return optionsWv1;
    }

    public void setData(List<T> data) {
        optionsWv1.setData(data);
    }

    public void setOpt1SelectedPosition(int position) {
        optionsWv1.setSelectedItemPosition(position);
    }

    public T getOpt1SelectedData() {
        return optionsWv1.getSelectedItemData();
    }

    public void setOnOptionsSelectedListener(TripleValueListener<T> listener) {
        this.listener = listener;
    }

    public void setTextSize(float size, boolean isSp) {
        optionsWv1.setTextSize(size, isSp);
    }

    public void setSelectedTextSize(float size, boolean isSp) {
        optionsWv1.setSelectedTextSize(size, isSp);
    }

    public void setNormalTextSize(float size, boolean isSp) {
        optionsWv1.setNormalTextSize(size, isSp);
    }

    public void setAutoFitTextSize(boolean autoFit) {
        optionsWv1.setAutoFitTextSize(autoFit);
    }

    public void setSelectedItemTextColorRes(@ColorRes int colorRes) {
        optionsWv1.setSelectedItemTextColorRes(colorRes);
    }

    public void setNormalItemTextColorRes(@ColorRes int colorRes) {
        optionsWv1.setNormalItemTextColorRes(colorRes);
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        optionsWv1.setLineSpacing(spacing, isDp);
    }

    public void setVisibleItems(int visibleItems) {
        optionsWv1.setVisibleItems(visibleItems);
    }

    public void setShowDivider(boolean showDivider) {
        optionsWv1.setShowDivider(showDivider);
    }

    public void setDividerColorRes(@ColorRes int colorRes) {
        optionsWv1.setDividerColorRes(colorRes);
    }

    /**
     * Divider height in dp.
     */
    public void setDividerHeight(float height) {
        optionsWv1.setDividerHeight(height, true);
    }
}
