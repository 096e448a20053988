// Stand-in for SmartRefreshLayout 1.x footer.ClassicsFooter: the classic load-more footer, a
// title that follows the state and a "no more data" look. The renamed callers set its texts
// through the obfuscated names y (pull, shared), z (release, shared), A (loading, shared) and
// w (no more data).
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import rc.f_2;
import refresh.RefreshEvent;

public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter, f_2 {

    public static String y = "上拉加载更多";
    public static String z = "释放立即加载";
    public static String A = "正在加载...";

    public String w = "没有更多数据了";

    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        d.setText(y);
        e.setRotation(180);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (noMoreData) {
                d.setText(w);
                e.setVisibility(GONE);
                f.setVisibility(GONE);
            } else {
                d.setText(y);
                showArrow(true);
            }
        }
        return true;
    }

    @Override
    public int p(@NonNull RefreshEvent refreshLayout, boolean success) {
        int duration = super.p(refreshLayout, success);
        if (noMoreData) {
            d.setText(w);
            e.setVisibility(GONE);
        }
        return duration;
    }

    @Override
    public void onStateChanged(@NonNull RefreshEvent refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                d.setText(y);
                showArrow(true);
                break;
            case ReleaseToLoad:
                d.setText(z);
                showArrow(false);
                break;
            case Loading:
                d.setText(A);
                break;
            default:
                break;
        }
    }
}
