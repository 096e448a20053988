package chatroom;

import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The chat rooms the user is in (joined through chat.ResponseCallback). Incoming text messages of
 * these rooms go to the chat; those of the system rooms (match pushes, switches, domains) do not.
 */
public class ChatRoomFilter {
    private static final ChatRoomFilter INSTANCE = new ChatRoomFilter();

    private final Set<String> rooms = new CopyOnWriteArraySet<>();

    public static ChatRoomFilter getInstance() {
        return INSTANCE;
    }

    private ChatRoomFilter() {
    }

    public void addRoom(String roomId) {
        if (!TextUtils.isEmpty(roomId)) {
            rooms.add(roomId);
        }
    }

    public void removeRoom(String roomId) {
        if (roomId != null) {
            rooms.remove(roomId);
        }
    }

    public boolean isChatRoom(String roomId) {
        return roomId != null && rooms.contains(roomId);
    }
}
