/*
 * Analytics SDK contract: one-time setup, exit and delayed-check hooks, event reporting and a
 * synchronous device-id lookup.
 */
package analytics;

import event.Event;
import sdk.SdkConfig;

public interface AnalyticsApi {

    /** 初始化 */
    void init(SdkConfig config);

    /** 上报退出APP事件 */
    void onExitApp();

    /** 延迟1秒执行检查 */
    void onDelayedCheck();

    /** 上报某个事件 */
    void onEvent(long timeStamp, Event event);

    /** 同步获取oaid */
    String getOaid();
}
