package strategy;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;

/**
 * The Dns for the shared client: hosts are resolved by the system resolver, and the last answer
 * for each host is kept so that a failed lookup can fall back to it.
 */
public final class CacheStrategyFactory {

    private CacheStrategyFactory() {
    }

    public static Dns create() {
        return new CachingDns();
    }

    private static final class CachingDns implements Dns {
        private final Map<String, List<InetAddress>> lastGood = new ConcurrentHashMap<>();

        @Override
        public List<InetAddress> lookup(String hostname) throws UnknownHostException {
            try {
                List<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);
                lastGood.put(hostname, addresses);
                return addresses;
            } catch (UnknownHostException e) {
                List<InetAddress> cached = lastGood.get(hostname);
                if (cached != null) {
                    return cached;
                }
                throw e;
            }
        }
    }
}
