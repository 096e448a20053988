package imclient;

import com.talvitia.sports.baselib.data.live.ChatMsgBody;

/**
 * Receives the chat messages that Consumer hands out.
 */
public interface DeliveryListener {

    void onDeliver(ChatMsgBody message);
}
