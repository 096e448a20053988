/*
 * Fetches a channel-specific permission flag from the support server and caches it in MmkvStore as
 * a boolean under a key ending with the current app channel. Reads go through hasPermission, which
 * only consults the cache and never calls the server. A successful fetch overwrites the cached
 * value, and a failed fetch stores false.
 */
package app.support;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.MmkvStore;

import app.config.ApiClient;
import app.config.AppConstants;
import app.config.ErrorConsumer;
import app.config.ErrorInfo;

import yf.g_2;

public class PermissionApi extends ApiClient {

    private static final String permissionUrl = AppConstants.BASE_ID + "-support/v1/app/getAppChannelAuthority";

    public void fetchPermission() {
        getApi(g_2.t(getBaseUrl() + permissionUrl))
                .asResponse(String.class)
                .subscribe(PermissionApi::savePermission, (ErrorConsumer) PermissionApi::clearPermission);
    }

    public static boolean hasPermission() {
        // The key follows the current channel, so a channel with no stored entry reads as false.
        return MmkvStore.getBooleanOrDefault("key_permission_" + AppUtils.getChannel(), false);
    }

    private static void savePermission(String judge) throws Exception {
        String id = AppUtils.getChannel();
        // Only the exact body "1" grants permission; null, empty or any other text stores false.
        if (judge != null && "1".equals(judge)) {
            MmkvStore.putBoolean("key_permission_" + id, true);
        } else {
            MmkvStore.putBoolean("key_permission_" + id, false);
        }
    }

    private static void clearPermission(ErrorInfo ignored) throws Exception {
        MmkvStore.putBoolean("key_permission_" + AppUtils.getChannel(), false);
    }

    /**
     * Uses a key prefix separate from the permission flag, so the two values never overwrite each
     * other.
     */
    public static void saveNeedFlag(boolean need) {
        MmkvStore.putBoolean("key_need_" + AppUtils.getChannel(), need);
    }
}
