// Stand-in for SmartRefreshLayout 1.x header.ClassicsHeader: the classic pull-down header, a
// title that follows the state (texts in the mText* fields) and an optional "last update" line
// (mLastUpdateText, shown with setEnableLastTime, formatted by setTimeFormat or mTextUpdate).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public String mTextPulling = "下拉可以刷新";
    public String mTextRefreshing = "正在刷新...";
    public String mTextLoading = "正在加载...";
    public String mTextRelease = "释放立即刷新";
    public String mTextFinish = "刷新完成";
    public String mTextFailed = "刷新失败";
    public String mTextUpdate = "上次更新 M-d HH:mm";
    public String mTextSecondary = "释放进入二楼";

    protected TextView mLastUpdateText;

    private DateFormat timeFormat;
    private Date lastTime;
    private boolean showTime = true;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLastUpdateText = new TextView(context);
        mLastUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLastUpdateText.setTextColor(0xff7c7c7c);
        mLastUpdateText.setVisibility(GONE);
        centerLayout.addView(mLastUpdateText, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTitleText.setText(mTextPulling);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        showTime = enable;
        updateTime();
        return this;
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        updateTime();
        return this;
    }

    private void updateTime() {
        if (!showTime || lastTime == null) {
            mLastUpdateText.setVisibility(GONE);
            return;
        }
        DateFormat format = timeFormat != null ? timeFormat : new SimpleDateFormat(mTextUpdate, Locale.getDefault());
        mLastUpdateText.setText(format.format(lastTime));
        mLastUpdateText.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? mTextFinish : mTextFailed);
        if (success) {
            lastTime = new Date();
            updateTime();
        }
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(mTextPulling);
                showArrow(false);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(mTextRelease);
                showArrow(true);
                break;
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                break;
            default:
                break;
        }
    }
}
