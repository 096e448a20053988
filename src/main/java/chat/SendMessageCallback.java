package chat;

/**
 * Result of sending a chat-room message: the message id, the sender's IM id, the message's
 * unique id and the time it was sent, or the failure code. The clients report a failure through
 * onError; callers name it onError, onFailed or onFailure, and each name hands on to the next.
 */
public interface SendMessageCallback {

    void onSuccess(long messageId, String senderUserId, String messageUId, long sentTime);

    default void onError(int code) {
        onFailed(code);
    }

    default void onFailed(int code) {
        onFailure(code);
    }

    default void onFailure(int code) {
    }
}
