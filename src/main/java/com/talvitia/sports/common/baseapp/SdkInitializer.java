package com.talvitia.sports.common.baseapp;

import android.content.Context;
import android.text.TextUtils;

import com.talvitia.sports.common.utils.SpUtils;
import com.umeng.commonsdk.UMConfigure;

/**
 * Starts the device-identifier (OAID) lookup that the ad reporters read under "UPDATA_TAG_OAID".
 * The lookup needs the privacy agreement ("init_thirdsdk_key"), so before it the callback gets
 * CODE_WAIT_AGREEMENT and nothing runs.
 */
public class SdkInitializer {

    public static final int CODE_OK = 0;
    public static final int CODE_WAIT_AGREEMENT = 1;

    private static final String OAID_KEY = "UPDATA_TAG_OAID";

    public interface InitCallback {
        /**
         * @param code   CODE_OK or CODE_WAIT_AGREEMENT
         * @param detail 1 when an identifier was already stored, else 0
         */
        void onResult(int code, int detail);
    }

    public static void init(Context context, InitCallback callback) {
        if (!SpUtils.getBoolean("init_thirdsdk_key", false)) {
            if (callback != null) callback.onResult(CODE_WAIT_AGREEMENT, 0);
            return;
        }
        boolean cached = !TextUtils.isEmpty(SpUtils.getString(OAID_KEY, ""));
        UMConfigure.getOaid(context, oaid -> {
            if (!TextUtils.isEmpty(oaid)) {
                SpUtils.putString(OAID_KEY, oaid);
            }
        });
        if (callback != null) callback.onResult(CODE_OK, cached ? 1 : 0);
    }
}
