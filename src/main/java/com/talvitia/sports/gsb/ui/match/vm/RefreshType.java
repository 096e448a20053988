package com.talvitia.sports.gsb.ui.match.vm;

/**
 * TIMER_LOADING also enables the three-minute request throttle.
 */
public enum RefreshType {
    LOADING,
    FILTER_LOADING,//筛选列表刷新
    PULL_LOADING,//下拉刷新
    NO_LOADING,//不显示加载框
    TIMER_LOADING,//定时刷新
    CACHE,//本地缓存
    TAB_LOADING
}
