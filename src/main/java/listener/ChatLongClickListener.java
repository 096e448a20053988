package listener;

import com.talvitia.sports.baselib.data.live.ChatMsgBody;

/**
 * A long press on a chat line (type 0) at the given adapter position. Some adapters call
 * onLongClick or onItemLongClick, which hand on to onChatLongClick.
 */
public interface ChatLongClickListener {

    void onChatLongClick(ChatMsgBody body, int type, int position);

    default void onLongClick(ChatMsgBody body, int type, int position) {
        onChatLongClick(body, type, position);
    }

    default void onItemLongClick(ChatMsgBody body, int type, int position) {
        onChatLongClick(body, type, position);
    }
}
