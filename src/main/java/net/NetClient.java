package net;

import app.http2.RxHttp;

/**
 * Entry point of the request layer for the screens.
 */
public final class NetClient {

    private NetClient() {
    }

    /** Sets the listener told of account errors in responses. */
    public static void setLogger(NetConfig.LogListener listener) {
        RxHttp.setLogger(listener);
    }
}
