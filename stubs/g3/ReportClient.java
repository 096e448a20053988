// Stands in for the UC Huichuan event-report SDK's client interface (renamed package g3; served
// by no registry).
package g3;

import android.content.Context;

import java.util.HashMap;

public interface ReportClient {

    void init(Context context, ReportConfig config);

    void logEvent(String eventName, HashMap<String, String> params);
}
