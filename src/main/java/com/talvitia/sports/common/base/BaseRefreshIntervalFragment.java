/*
 * Reloads data on a fixed delay. Scheduling starts after initViewData and re-posts itself after
 * each initData run, through one lazily created LifecycleHandler.
 */
package com.talvitia.sports.common.base;

/**
 * 按固定间隔定时重新加载数据的Fragment基类
 */
public abstract class BaseRefreshIntervalFragment extends BaseRefreshFragment {
    /**
     * The delay is in milliseconds: 5 * 60 * 1000 = 300000, which is five minutes.
     */
    int time = 5 * 60 * 1000;
    LifecycleHandler lifecycleHandler;

    private void initDataInterval() {
        if (lifecycleHandler == null) {
            lifecycleHandler = new LifecycleHandler(this);
        }
        lifecycleHandler.postDelayed(() -> {
            initData();
            initDataInterval();
        }, time);
    }

    public void setTime(int timer) {
        time = timer;
    }

    @Override
    public void initViewData() {
        super.initViewData();
        initDataInterval();
    }

}
