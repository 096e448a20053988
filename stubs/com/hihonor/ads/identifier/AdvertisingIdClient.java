// Stand-in for Honor's com.hihonor.ads.identifier.AdvertisingIdClient: reads the advertising id from
// Honor's system service, which only Honor devices have; here there is none, so no info (null).
package com.hihonor.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {

    public static final class Info {
        public String id;
        public boolean isLimit;
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }
}
