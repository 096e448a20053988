package chat;

/**
 * Result of logging in to the IM service (see BaseImClient.login): the IM user id and the token
 * used, or the failure code. The clients report a failure through onError; callers name it
 * onError, onFailure or onFail, and each name hands on to the next.
 */
public interface LoginCallback {

    void onSuccess(String userId, String token);

    default void onError(int code) {
        onFailure(code);
    }

    default void onFailure(int code) {
        onFail(code);
    }

    default void onFail(int code) {
    }
}
