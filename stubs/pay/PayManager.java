// Stands in for the payment library's payer registry (package pay; the WeChat Pay and Alipay SDKs
// are served by no registry). Billing answers "unpaid": there is no payment app on this host, so
// the WeChat payer reports code -110 (WeChat not installed) and the Alipay payer code -1 (Alipay
// unavailable); no payment is ever made. The order stays unpaid on the server.
package pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class PayManager {

    public static final int TYPE_WECHAT = 1;
    public static final int TYPE_ALIPAY = 3;

    private static final Payer WECHAT = new Payer(TYPE_WECHAT, -110, "WeChat is not installed");
    private static final Payer ALIPAY = new Payer(TYPE_ALIPAY, -1, "Alipay is not available");

    private PayManager() {
    }

    /** The payer of a type (1 WeChat, 3 Alipay); null for any other type. */
    public static Payer getPayer(int type) {
        if (type == TYPE_WECHAT) {
            return WECHAT;
        }
        if (type == TYPE_ALIPAY) {
            return ALIPAY;
        }
        return null;
    }

    public static Payer getChannel(int type) {
        return getPayer(type);
    }

    public static final class Payer {
        private final int type;
        private final int code;
        private final String message;

        Payer(int type, int code, String message) {
            this.type = type;
            this.code = code;
            this.message = message;
        }

        /** Starts a payment; the outcome arrives on the main thread, always unpaid. */
        public void pay(Activity activity, PayParams params, final PayCallback callback) {
            if (callback == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(type, code, message));
        }

        public void onDestroy() {
        }
    }
}
