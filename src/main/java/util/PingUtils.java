package util;

import java.net.InetAddress;

/**
 * Whether a host answers: it must resolve and be reachable within 3 s.
 */
public class PingUtils {

    public static boolean ping(String host) {
        try {
            String name = host;
            int scheme = name.indexOf("://");
            if (scheme >= 0) {
                name = name.substring(scheme + 3);
            }
            int slash = name.indexOf('/');
            if (slash >= 0) {
                name = name.substring(0, slash);
            }
            int colon = name.indexOf(':');
            if (colon >= 0) {
                name = name.substring(0, colon);
            }
            return InetAddress.getByName(name).isReachable(3000);
        } catch (Exception e) {
            return false;
        }
    }
}
