package auth;

/**
 * Result of a third-party sign-in (see app.share.ShareHandler), for the platform type it was
 * started with. The handlers report onAuthSuccess / onAuthFailed / onAuthCancelled; the sign-in
 * screen names them onSuccess / onError / onCancel; each of the first hands on to the second.
 */
public interface AuthCallback {

    void onSuccess(int type, AuthResult result);

    default void onError(int type, int code, String msg) {
    }

    default void onCancel(int type) {
    }

    default void onAuthSuccess(int type, AuthResult result) {
        onSuccess(type, result);
    }

    default void onAuthFailed(int type, int code, String msg) {
        onError(type, code, msg);
    }

    default void onAuthCancelled(int type) {
        onCancel(type);
    }
}
