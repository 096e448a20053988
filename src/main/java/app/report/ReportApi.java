/*
 * Contract for event reporting: set up identifiers and the version with init, then send key-value
 * events with track.
 */
package app.report;

import java.util.HashMap;

public interface ReportApi {
    /**
     * 初始化
     */
    void init(String traceId,String userId,String distinctId,String appVersion);
    /**
     * 追踪事件
     */
    void track(HashMap<String,String> map);
}
