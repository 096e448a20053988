/*
 * Contract for event reporters: init takes a platform settings map, and the launch, register and
 * exit callbacks share one signature of context, type, header map and event type.
 */
package app.report2;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public interface AppEventReporter {
    void onRegisterEvent(Context context, String type, Map<String, String> headMap, String EventType);

    void onLaunchApp(Context context, String type, Map<String, String> headMap, String EventType);

    void init(Application application, Map<String, String> platformMap);

    void onExitApp(Context context, String type, Map<String, String> headMap, String EventType);
}
