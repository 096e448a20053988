/*
 * Holds process-wide settings in static fields: token and time providers, URL include and exclude
 * rules, extra parameters, DNS, interceptor, logger and hook objects. Getters return the live
 * objects, and setters replace them outright without copying. OkHttpClients reads the DNS and
 * interceptor only when it first builds its default client, so setting them later does not change
 * that client.
 */
package app.http2;

import app.http.DecryptedBodyListener;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Dns;
import okhttp3.Interceptor;

import rxhttp.wrapper.utils.d_2;

public class RxHttpConfig {

    private static TokenProvider tokenProvider;

    private static Set<String> includeRules = new HashSet<>();
    private static Set<String> excludeRules = new HashSet<>();

    private static boolean debug;

    private static HashMap<String, String> extraParams = new HashMap<>();

    private static SwitchProvider switchProvider;

    private static LogListener logger;

    private static Dns dns;
    private static Interceptor interceptor;

    public static d_2 getHook() {
        return hook;
    }
    private static d_2 hook;

    public static DecryptedBodyListener getConverter() {
        return converter;
    }
    private static DecryptedBodyListener converter;

    private static TimeProvider timeProvider;

    /**
     * Returns false when the URL contains any exclude rule as a substring, for example rule
     * "upload" with URL ".../upload/file"; a null URL is never excluded. Include rules are not
     * consulted here.
     */
    public static boolean isNotExcluded(String url) {
        if (excludeRules==null)return true;
        for (String include : excludeRules) {
            if (url!=null && url.contains(include)) {
                return false;
            }
        }
        return true;
    }

    public static String getToken() {
        if (tokenProvider != null) {
            return tokenProvider.getToken();
        }
        return "";
    }

    public static long getTime() {
        if (timeProvider != null) {
            return timeProvider.getTime();
        }
        // Without a provider, times come from the system clock in milliseconds.
        return System.currentTimeMillis();
    }

    /**
     * Both rule sets are HashSets, so adding the same rule twice keeps one copy, and iteration
     * order is not defined.
     */
    public static void addInclude(String rule) { includeRules.add(rule); }
    public static void addExclude(String rule) { excludeRules.add(rule); }

    public static HashMap<String, String> getExtraParams() { return extraParams; }
    public static SwitchProvider getSwitch() { return switchProvider; }
    public static LogListener getLogger() { return logger; }
    public static Dns getDns() { return dns; }
    public static Interceptor getInterceptor() { return interceptor; }
    public static Set<String> getIncludes() { return includeRules; }
    public static Set<String> getExcludes() { return excludeRules; }

    /**
     * Replaces the map, so anyone holding the earlier map from getExtraParams keeps the old one.
     */
    public static void setExtraParams(HashMap<String, String> p) { extraParams = p; }
    public static void setLogger(LogListener l) {logger = l; }
    public static void setTimeProvider(TimeProvider p) { timeProvider = p; }
    public static void setDns(Dns d){ dns = d; }
    public static void setTokenProvider(TokenProvider tp){tokenProvider = tp;}
    public static void setInterceptor(Interceptor i){ interceptor =i; }
    public static void setDebug(boolean d) { debug =d; }

    public static void setHook(d_2 h){
        hook =h;
    }
    public static void setConverter(DecryptedBodyListener decrypted){
        converter =decrypted;
    }
    public interface TokenProvider {
        String getToken();
    }
    public interface TimeProvider {
        long getTime();
    }
    public interface SwitchProvider {
        boolean isEnabled();
    }
    public interface LogListener {
        void log(int level, String message);
    }
}
