package app.im;

import chat.ChatRoomCallback;

/**
 * The result of a chat-room action (join or leave), as chat.ResponseCallback reports it.
 */
public interface RoomActionCallback extends ChatRoomCallback {
}
