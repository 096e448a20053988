package app.sign;

import com.talvitia.sports.common.utils.Md5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The signature the domain service adds to its requests, built like its domain reports
 * (BaseDomainManager.buildSignedParams): h1 is the time in epoch seconds and h2 the MD5 of the
 * salt, the signed text (here the URL) and h1. The salt is the one of the domain reports.
 */
public class SignHelper {

    private static final String SALT = "YOUR_SIGN_SALT";

    public static Map<String, String> getSignParams(String url) {
        String h1 = String.valueOf((int) (System.currentTimeMillis() / 1000));
        Map<String, String> params = new HashMap<>();
        params.put("h1", h1);
        params.put("h2", Md5Utils.md5(SALT + url + h1));
        return params;
    }
}
