/*
 * Fetches remote service settings when fetchConfig is called and hands them out to the rest of the
 * app. On a successful response it keeps the bean, passes its flag to DomainManager2 and writes
 * its URLs into MmkvStore and SpUtils. It also updates the in-memory H5, SSR and four-id values.
 * The getters read the in-memory value first, then the value saved in SpUtils, then a built-in
 * default, so they still answer before a fetch succeeds or in a later run.
 */
package skin2;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.mission.ServiceInfoBean;

import app.config.ApiClient;
import app.constants.Constants;
import app.domain.DomainManager2;
import http.HttpCallback;
import app.secure.WordCache;

public class RemoteConfigManager {

    private boolean loaded;              // 仅表示：配置已成功请求并赋值
    private ApiClient httpClient = new ApiClient();
    private boolean enabled;
    private ServiceInfoBean config;
    private static RemoteConfigManager instance;
    private String h5Url = "";
    private String fourId = "";
    private String ssrUrl = "";

    /**
     * Synchronized lazy singleton, so every caller shares one config state.
     */
    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /**
     * Returns a value without an http or https scheme unchanged. Otherwise it keeps only the host,
     * so a URL with scheme, host and path gives just the host.
     */
    private static String extractHost(String url) {
        if (TextUtils.isEmpty(url) || (!url.startsWith("https://") && !url.startsWith("http://"))) {
            return url;
        } else {
            try {
                Uri uri = Uri.parse(url);
                return uri.getHost();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return url;
    }

    /**
     * Each setter updates the field and saves the value, so the getter's SpUtils fallback finds it
     * after a restart.
     */
    private void setFourId(String fourId) {
        this.fourId = fourId;
        SpUtils.putValue("GEE_TEST_FOURID", fourId);
    }

    private void setH5Url(String h5Url) {
        this.h5Url = h5Url;
        SpUtils.putValue("H5_URL", h5Url);
    }

    private void setSsrUrl(String ssrUrl) {
        this.ssrUrl = ssrUrl;
        SpUtils.putValue("SSR_URL", ssrUrl);
    }

    /**
     * Returns an empty string until a fetch succeeds in this process, since config is set only
     * there. After that, an empty stored value falls back to the default, and a trailing slash is
     * added, so ".../x" becomes ".../x/".
     */
    public String getAnchorUrl() {
        if (config == null)
            return "";
        String anchor = SpUtils.getString("AnchorApplyAnchorUrl", "https://download.example");
        if (TextUtils.isEmpty(anchor)) {
            anchor = "https://download.example";
        }
        if (!anchor.endsWith("/")) {
            anchor = anchor + "/";
        }
        return anchor;
    }

    public String getFourId() {
        if (!TextUtils.isEmpty(fourId)) {
            return fourId;
        }
        // The WordCache value serves both as the SpUtils default and as the last fallback when the
        // stored value is empty.
        String fourId = WordCache.lookup("s4t");
        String spFourId = SpUtils.getString("GEE_TEST_FOURID", fourId);
        if (spFourId != null) {
            this.fourId = spFourId;
        }
        if (!TextUtils.isEmpty(this.fourId)) {
            return this.fourId;
        }
        this.fourId = fourId;
        return fourId;
    }

    public String getH5Url() {
        if (!TextUtils.isEmpty(h5Url)) {
            return h5Url;
        }
        String spH5Url = SpUtils.getString("H5_URL", Constants.h5Host);
        if (spH5Url != null) {
            this.h5Url = spH5Url;
        }
        if (!TextUtils.isEmpty(h5Url)) {
            return h5Url;
        }
        h5Url = Constants.h5Host;
        return h5Url;
    }

    /**
     * Joins ssrUrl and "anchorRanking" with exactly one slash, whether or not ssrUrl ends in one.
     * When no SSR URL is known, the result is just "/anchorRanking".
     */
    public String getRankingUrl() {
        String rankingUrl = "/anchorRanking";
        if (!TextUtils.isEmpty(ssrUrl)) {
            if (ssrUrl.endsWith("/")) {
                return ssrUrl + rankingUrl.substring(1);
            } else {
                return ssrUrl + rankingUrl;
            }
        }
        String spSsrUrl = SpUtils.getString("SSR_URL", "");
        ssrUrl = spSsrUrl;
        if (ssrUrl.endsWith("/")) {
            return ssrUrl + rankingUrl.substring(1);
        } else {
            return ssrUrl + rankingUrl;
        }
    }

    public void fetchConfig(LifecycleOwner owner) {
        httpClient.getRequest(ApiClient.USER_E_CHAT_URL, null, ServiceInfoBean.class, new HttpCallback<ServiceInfoBean>(owner) {
            @Override
            public void onSuccess(ServiceInfoBean serviceInfoBean) {
                if (serviceInfoBean != null) {
                    config = serviceInfoBean;
                    DomainManager2.setEnabled(config.getWeightFlag());
                    loaded = true;
                    if (!TextUtils.isEmpty(serviceInfoBean.getStaticResourceUrl())) {
                        MmkvStore.putString("KEY_H5_STATIC_DOMAIN", serviceInfoBean.getStaticResourceUrl());
                    }

                    // Only the exact string "true" turns enabled on; null, other casing or any
                    // other value turns it off.
                    if ("true".equals(serviceInfoBean.getHistoryFlag())) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                    SpUtils.putValue("AnchorApplyAnchorUrl", config.getAnchorApplyAnchorUrl());
                    setH5Url(extractHost(serviceInfoBean.getH5Url()));
                    setSsrUrl(serviceInfoBean.getSsrUrl());
                    // 动态更新极验ID
                    setFourId(serviceInfoBean.getGeeTestFourId());
                    if (!TextUtils.isEmpty(serviceInfoBean.getEchatUrl())) {
                        MmkvStore.putString("echat_url", serviceInfoBean.getEchatUrl());
                    }
                }
            }

            @Override
            public void onFailed(int code, String message) {
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

}
