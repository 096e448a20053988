package app.tester;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Where the domain service fetches its domain list from, in one of its three roles (primary,
 * backup, fallback; see DomainConfig): the request URL and its parameters. The URL is the
 * fallback URL when one is given, else the default URL.
 */
public abstract class DomainTester {

    public abstract Map<String, String> getParams();

    public abstract String getDefaultUrl();

    public abstract String getFallbackUrl();

    public String getApi() {
        String fallback = getFallbackUrl();
        return TextUtils.isEmpty(fallback) ? getDefaultUrl() : fallback;
    }

    /**
     * The host of getApi(), reported as the domain that answered; null when there is none.
     */
    public String getHost() {
        String api = getApi();
        return TextUtils.isEmpty(api) ? null : Uri.parse(api).getHost();
    }
}
