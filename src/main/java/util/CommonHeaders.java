package util;

import android.content.Context;

import com.talvitia.sports.baselib.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers the domain service requests carry when their config gives none: app version,
 * client type and device id.
 */
public class CommonHeaders {

    public static Map<String, String> build(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("version", AppUtils.getVersionName());
        headers.put("client-type", "android");
        headers.put("deviceId", AppUtils.getDeviceId32());
        return headers;
    }
}
