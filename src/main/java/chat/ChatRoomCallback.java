package chat;

/**
 * Result of joining or leaving a chat room (see BaseImClient). The clients report a failure
 * through onError with the IM code; callers name the failure step onError, onFailed, onFailure or
 * onFail, and each name hands on to the next, so whichever one a caller overrides receives it.
 */
public interface ChatRoomCallback {

    void onSuccess();

    default void onError(int code) {
        onFailed(code);
    }

    default void onFailed(int code) {
        onFailure(code);
    }

    default void onFailure(int code) {
        onFail(code);
    }

    default void onFail(int code) {
    }
}
