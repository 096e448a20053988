// Stands in for the UC Huichuan event-report SDK's client (renamed package g3; served by no
// registry). The ad platform is not here, so events are only logged, never uploaded; an event
// before init is dropped.
package g3;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class ReportClientImpl implements ReportClient {
    private static final String TAG = "ReportClient";

    private ReportConfig config;

    public ReportClientImpl(Context context, ReportCallback callback) {
    }

    @Override
    public void init(Context context, ReportConfig config) {
        this.config = config;
    }

    @Override
    public void logEvent(String eventName, HashMap<String, String> params) {
        if (config == null) {
            return;
        }
        Log.d(TAG, eventName + " " + params);
    }
}
