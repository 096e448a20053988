package chat;

/**
 * Connection status of the logged-in IM user (see BaseImClient.observeUserOnlineStatus), with the
 * IM service's status code.
 */
public interface UserStatusCallback {

    void onStatusChanged(int status);
}
