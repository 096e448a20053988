package com.talvitia.sports.baselib.api.data;

/**
 * 通知隐藏加载态
 */
public class HidePageLoading {
}
