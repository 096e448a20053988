package http;

/**
 * The scheme given to a domain written without one. The domain set-up turns it on for the builds
 * that force a refresh (release and beta), which are also the builds served over https; every
 * other build uses http.
 */
public class ProtocolHelper {

    private static volatile boolean debug;

    public static void setDebug(boolean debug) {
        ProtocolHelper.debug = debug;
    }

    public static String getProtocol() {
        return debug ? "https" : "http";
    }
}
