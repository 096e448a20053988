package chatroom;

import com.talvitia.sports.baselib.data.live.ChatMsgBody;

/**
 * A chat message received in one of the user's chat rooms (see RyMessageReceive).
 */
public interface ChatMessageCallback {

    void onMessage(ChatMsgBody message);
}
