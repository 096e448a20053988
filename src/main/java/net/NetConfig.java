package net;

import app.http2.RxHttpConfig;

/**
 * Listener settings of the request layer.
 */
public final class NetConfig {

    private NetConfig() {
    }

    /**
     * Told of account errors found in a response (codes 9527-9529, see app.http.ResponseParser):
     * the code and the server's message. It is the request layer's log listener under the name the
     * screens use.
     */
    public interface LogListener extends RxHttpConfig.LogListener {

        void onAccountError(int errCode, String message);

        @Override
        default void log(int level, String message) {
            onAccountError(level, message);
        }
    }
}
