package observer;

import com.talvitia.sports.common.im.BaseImClient;
import com.talvitia.sports1.app.service.BanService;

import app.log.Logger;

import chat.UserStatusCallback;

/**
 * Passes the IM user's connection status changes of one client on to the chat service.
 */
public class UserOnlineStatusObserver implements UserStatusCallback {
    private final BaseImClient client;
    private final BanService service;

    public UserOnlineStatusObserver(BaseImClient client, BanService service) {
        this.client = client;
        this.service = service;
    }

    @Override
    public void onStatusChanged(int status) {
        Logger.debug("UserOnlineStatusObserver", client.getIMName() + " status:" + status);
        service.onRongYunStatusChanged(status);
    }
}
