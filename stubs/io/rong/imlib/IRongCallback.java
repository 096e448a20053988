// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCallback: only the send-message callback.
package io.rong.imlib;

import io.rong.imlib.model.Message;

public interface IRongCallback {

    interface ISendMessageCallback {
        /** The message was stored locally and is about to be sent. */
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }
}
