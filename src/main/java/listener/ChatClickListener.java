package listener;

import com.talvitia.sports.baselib.data.live.ChatMsgBody;

/**
 * Taps inside a chat line. type: 0 nickname, 1 noble badge, 2 failure icon, 3 content, 4 link;
 * position is the line's adapter position. Some adapters call onClick, which
 * hands on to onChatClick.
 */
public interface ChatClickListener {

    void onChatClick(ChatMsgBody body, int type, int position);

    default void onClick(ChatMsgBody body, int type, int position) {
        onChatClick(body, type, position);
    }
}
