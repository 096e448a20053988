/*
 * Process-wide holder of the signing key and app id: saves write to both memory and MmkvStore, and
 * the getters fill memory from storage on first use.
 */
package app.config;

import android.text.TextUtils;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.JsonUtils2;

public class SignKeyStore {

    private static volatile SignKeyStore instance;

    private SignKeyData signKey = null;
    private String appId = null;

    /**
     * Double-checked lazy creation; the volatile field lets other threads see the fully built
     * instance.
     */
    public static SignKeyStore getInstance() {
        if (instance == null) {
            synchronized (SignKeyStore.class) {
                if (instance == null) {
                    instance = new SignKeyStore();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null if reading or parsing throws; since signKey then stays null, the next call
     * tries storage again.
     */
    public SignKeyData getSignKey() {
        try {
            if (null == signKey) {
                String signKeyStr = MmkvStore.getStringOrDefault("SIGN_KEY", "");
                signKey = JsonUtils2.jsonToObject(signKeyStr, SignKeyData.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return signKey;
    }

    /**
     * Lookup order is memory, then the stored id, then AppUtils.getDecryptedConfig(). That
     * fallback is not cached, so it is called on every lookup while no id is stored.
     */
    public String getAppId() {
        try {
            if (TextUtils.isEmpty(appId)) {
                appId = MmkvStore.getStringOrDefault("SIGN_KEY_APPID", "");
            }

            if (TextUtils.isEmpty(appId)) {
                return AppUtils.getDecryptedConfig();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return appId;
    }

    /**
     * Memory is set before the write, so it holds the new key even if persisting throws; saveAppId
     * follows the same order.
     */
    public void saveSignKey(SignKeyData signKeyData) {
        try {
            this.signKey = signKeyData;
            MmkvStore.putString("SIGN_KEY", JsonUtils2.toJson(signKeyData));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveAppId(String appId) {
        try {
            this.appId = appId;
            MmkvStore.putString("SIGN_KEY_APPID", appId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
