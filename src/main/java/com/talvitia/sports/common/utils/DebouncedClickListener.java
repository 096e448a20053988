package com.talvitia.sports.common.utils;

import android.view.View;

/**
 * 防快速点击的抽象点击监听器
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    // 设置最短时间间隔为500毫秒，即连续快速点击间隔不超过这个时间
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Static, so the 500 ms window is shared by every listener: a click on one view blocks clicks
     * on other debounced views.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        // 计算当前时间与上一次点击时间的差值
        long currentTime = System.currentTimeMillis();
        // Wall-clock time: if the clock moves back, the next click passes and restarts the window.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME || currentTime < lastClickTime) {
            lastClickTime = currentTime; // 更新上一次点击时间
            onMultiClick(v); // 实际的点击处理逻辑
        }
        // 如果差值小于最小点击间隔时间，则直接返回，不执行点击事件
    }

    /**
     * 实际的点击处理逻辑
     *
     * @param v 点击的视图
     */
    public abstract void onMultiClick(View v);
}
