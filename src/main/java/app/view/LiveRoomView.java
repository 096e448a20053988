package app.view;

import com.talvitia.sports.baselib.data.live.ChatMsgBody;

import java.util.List;

/**
 * The moderation side of a live chat room, as the chat screen drives it: taps and long presses on
 * messages open the moderator menus, and login changes refresh the moderator's role.
 */
public interface LiveRoomView {

    void onMessageLongPress(ChatMsgBody chatMsgBody, List<ChatMsgBody> sameMsgList);

    void onMessageClicked(ChatMsgBody chatMsgBody);

    void onLoginStateChanged(boolean login);

    void onDestroy();

    void refreshCurrentUser();
}
