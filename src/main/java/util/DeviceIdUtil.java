package util;

import android.content.Context;

import com.talvitia.sports.common.utils.SpUtils;

/**
 * The advertising id (OAID) as the ad reporters stored it under "UPDATA_TAG_OAID" once they had
 * fetched it; "" before that.
 */
public class DeviceIdUtil {

    public static String getOaid(Context context) {
        return SpUtils.getString("UPDATA_TAG_OAID", "");
    }
}
