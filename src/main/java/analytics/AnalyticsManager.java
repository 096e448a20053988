/*
 * Process-wide singleton that wires the SDK together. init() checks the config, builds a
 * LifecycleTracker whose callback is this object and a ReportSender, then sets a static flag. The
 * tracker reports launches and page records back through onAppLaunch and onPageRecord. These turn
 * them into events via EventFactory and pass them to onEvent, which flattens each event into a
 * string map for reportApi.track.
 */
package analytics;

import android.content.Context;

import app.report.ReportApi;
import app.report.ReportSender;
import consumer.Consumer;
import event.Event;
import lifecycle.LifecycleCallback;
import lifecycle.LifecycleTracker;
import sdk.EventFactory;
import sdk.SdkConfig;
import transport.ReportTransport;
import util.DeviceIdUtil;
import app.log.Logger;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManager implements AnalyticsApi, LifecycleCallback {

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
     * built instance, and the second check inside the lock stops two threads creating two.
     */
    public static AnalyticsManager getInstance() {
        if (ACTION_INSTANCE == null) {
            synchronized (AnalyticsManager.class) {
                if (ACTION_INSTANCE == null) {
                    ACTION_INSTANCE = new AnalyticsManager();
                }
            }
        }
        return ACTION_INSTANCE;
    }

    /**
     * Static and independent of init(), so it works whether or not the SDK is set up.
     */
    public static void startConsumer() {
        Consumer.start();
    }
    private static volatile AnalyticsManager ACTION_INSTANCE;
    private AnalyticsManager() {

    }

    @Override
    public final void onAppLaunch(long launchTimeStamp, boolean isNowActive, boolean todayFirstLaunch) {
        Logger.debug("App launch: isTodayFirst = " +  todayFirstLaunch + " , launchTimeStamp = " + launchTimeStamp);
        if (!todayFirstLaunch) return;   // 只上报当日第一次打开APP
        // The label records how the app came up: true gives "active", false gives "openpage".
        Event event = EventFactory.launch()
                .label(isNowActive ? "active" : "openpage")
                .build();
        onEvent(launchTimeStamp, event);
    }

    private Context context;
    private LifecycleTracker sdk;
    private ReportApi reportApi;
    /**
     * Static, so one flag covers the whole process; it is written last in init(), so a thread that
     * reads true through the volatile also sees context, sdk and reportApi assigned.
     */
    private static volatile boolean initialized = false;

    @SuppressWarnings("ConstantConditions")
    @Override
    public final synchronized void init(SdkConfig config) {
        // A second call is a logged no-op, while a null or failing config throws
        // IllegalArgumentException and leaves the manager uninitialized.
        if (initialized) {
            Logger.debug("init sdk fail: already init");
            return;
        }
        if (config == null) {
            Logger.debug("init sdk fail: config is null");
            throw new IllegalArgumentException("SDK config is null");
        }
        if (!config.check()) {
            Logger.debug("init sdk fail: config check fail");
            throw new IllegalArgumentException("SDK config check fail");
        }
        Logger.debug("init sdk success");
        context = config.getContext().getApplicationContext();

        // sdk
        sdk = new LifecycleTracker(config.getContext());
        // Lifecycle notifications from the tracker now arrive at onAppLaunch and onPageRecord on
        // this instance.
        sdk.callback = this;

        // report api
        reportApi = new ReportSender(context, new ReportTransport());
        reportApi.init(config.getAppId(), config.getAppKey(), config.getChannel(), config.getVersion());

        // 标识初始化完成
        initialized = true;
    }

    @Override
    public final void onExitApp() {
        // Before init() this returns quietly rather than throwing; after it, the last page is
        // recorded before the session is finished.
        if (!initialized) return;
        LifecycleTracker sdkInstance = this.sdk;
        Logger.debug("onExitApp: " + sdkInstance.status);
        sdkInstance.recordPage(sdkInstance.lastPage, false);
        sdkInstance.finishSession();
    }

    @Override
    public final void onEvent(long timeStamp, Event event) {
        if (!initialized) throw new RuntimeException("Have to call init() before call onEvent()");    // 检验初始化完成标识
        // 检验参数（参数不对不进行事件上报）
        if (event == null) {
            Logger.debug("call onEvent() fail : event is null");
            return;
        }
        if (!event.checkParams()) {
            Logger.debug("call onEvent() fail : event ( type " + event.getType() + " ) check params fail");
            return;
        }

        // 上报
        HashMap<String, String> params = new HashMap<>();
        params.put("ev_ct", event.getCategory());
        params.put("ev_ac", event.getAction());
        params.put("ts", String.valueOf(timeStamp));
        Map<String, String> extra = event.getExtraParams();
        if (extra != null && !extra.isEmpty()) {
            params.putAll(extra);
        }
        reportApi.track(params);
        Logger.debug("call onEvent() success : " + params.toString());
    }

    @Override
    public final String getOaid() {
        if (!initialized) throw new RuntimeException("Have to call init() before call getOaidSync()");    // 检验初始化完成标识
        return DeviceIdUtil.getOaid(this.context);
    }

    @Override
    public final void onPageRecord(long usedTime, long launchTimeStamp, String pageRecode) {
        Logger.debug("onPageRecord: usedTime = " + usedTime + " , launchTimeStamp = " + launchTimeStamp + " , detailInfo = " + pageRecode);
        // Unlike launches, every page record is reported, and the launch timestamp rather than the
        // current time becomes the event's ts.
        Event event = EventFactory.pageRecord()
                .usedTime(usedTime)
                .label(pageRecode)
                .build();
        onEvent(launchTimeStamp, event);
    }

    @Override
    public final void onDelayedCheck() {
        if (!initialized) return;
        LifecycleTracker sdkInstance = this.sdk;
        // The task for this tracker runs on the tracker's own handler about 1000 ms after this
        // call.
        sdkInstance.handler.postDelayed(new LifecycleTracker.DelayedCheckTask(sdkInstance), 1000L);
    }

}
