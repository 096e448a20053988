package app.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The parameters the attribution reporters start with (channel, debug flag and the platform keys).
 * One shared, mutable map for the process.
 */
public class AnalyticsParams {

    private static final Map<String, String> params = new HashMap<>();

    public static Map<String, String> getParams() {
        return params;
    }
}
