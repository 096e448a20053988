package app.view;

import java.util.List;

/**
 * What the room moderation reports back to the chat screen.
 */
public interface MuteStateListener {

    /**
     * Messages with these ids were deleted by a moderator and leave the list.
     */
    void onMuted(List<String> msgUids);

    /**
     * The current user's mute state changed.
     */
    void onMuteStateChanged(boolean isMuted);
}
