package imclient;

import android.content.Context;

import com.talvitia.sports.baselib.utils.Utils;
import com.talvitia.sports.common.im.BaseImClient;
import com.talvitia.sports.common.im.ImSwitchManager;
import com.talvitia.sports.common.im.ry.RyImClient;
import com.talvitia.sports.common.im.ry.RyMessageReceive;

import app.im.NimClient;

/**
 * Hands out the IM client of the active IM type (ImSwitchManager: "1" RongCloud, otherwise the
 * NetEase client). Each client is initialised once, on first use; the RongCloud client's chat
 * messages are routed to Consumer.
 */
public class ImClientFactory {
    private static volatile ImClientFactory instance;

    private boolean ryReady;
    private boolean nimReady;

    public static ImClientFactory getInstance() {
        if (instance == null) {
            synchronized (ImClientFactory.class) {
                if (instance == null) {
                    instance = new ImClientFactory();
                }
            }
        }
        return instance;
    }

    private ImClientFactory() {
    }

    public synchronized BaseImClient getThirdImClient() {
        Context context = Utils.getApp();
        if ("1".equals(ImSwitchManager.getInstance().getActiveType())) {
            RyImClient client = RyImClient.getInstance();
            if (!ryReady) {
                client.init(context);
                RyMessageReceive.getInstance().registerReceiveMessageListener(
                        message -> Consumer.getInstance().deliver(message));
                ryReady = true;
            }
            return client;
        }
        NimClient client = NimClient.getInstance();
        if (!nimReady) {
            client.init(context);
            nimReady = true;
        }
        return client;
    }
}
