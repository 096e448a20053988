// Stand-in for SmartRefreshLayout 1.x header.ClassicsHeader: the classic pull-down header, a
// title that follows the state and an optional "last update" line. The renamed callers set its
// texts through the obfuscated fields w (pull), x (refreshing), y (loading), z (release),
// A (finished), B (failed), C (last-update date pattern), D (second floor) and s (last-update
// line), and call z(boolean) / setEnableLastTime (show the last-update line) and
// B(DateFormat) / setTimeFormat (its format).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import refresh.RefreshEvent;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {

    public String w = "下拉可以刷新";
    public String x = "正在刷新...";
    public String y = "正在加载...";
    public String z = "释放立即刷新";
    public String A = "刷新完成";
    public String B = "刷新失败";
    public String C = "上次更新 M-d HH:mm";
    public String D = "释放进入二楼";

    protected TextView s;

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
        s = new TextView(context);
        s.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        s.setTextColor(0xff7c7c7c);
        s.setVisibility(GONE);
        centerLayout.addView(s, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        d.setText(w);
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        showTime = enable;
        updateTime();
        return this;
    }

    public ClassicsHeader z(boolean enable) {
        return setEnableLastTime(enable);
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        updateTime();
        return this;
    }

    public ClassicsHeader B(DateFormat format) {
        return setTimeFormat(format);
    }

    private void updateTime() {
        if (!showTime || lastTime == null) {
            s.setVisibility(GONE);
            return;
        }
        DateFormat format = timeFormat != null ? timeFormat : new SimpleDateFormat(C, Locale.getDefault());
        s.setText(format.format(lastTime));
        s.setVisibility(VISIBLE);
    }

    @Override
    public int p(@NonNull RefreshEvent refreshLayout, boolean success) {
        d.setText(success ? A : B);
        if (success) {
            lastTime = new Date();
            updateTime();
        }
        return super.p(refreshLayout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshEvent refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                d.setText(w);
                showArrow(false);
                break;
            case ReleaseToRefresh:
                d.setText(z);
                showArrow(true);
                break;
            case Refreshing:
                d.setText(x);
                break;
            default:
                break;
        }
    }
}
