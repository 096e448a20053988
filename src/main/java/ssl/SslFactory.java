package ssl;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

/**
 * TLS socket factory for the shared client, built on DefaultTrustManager.
 */
public final class SslFactory {

    private SslFactory() {
    }

    public static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new DefaultTrustManager()}, null);
            return context.getSocketFactory();
        } catch (Exception e) {
            throw new IllegalStateException("TLS is not available", e);
        }
    }
}
