package chat;

import com.talvitia.sports.common.livedata.LiveDataWrap;

/**
 * Publishes the result of joining a chat room to a LiveDataWrap: true on success, the IM code on
 * failure.
 */
public class RoomJoinObserver implements ChatRoomCallback {
    private final LiveDataWrap<Boolean> result;

    public RoomJoinObserver(LiveDataWrap<Boolean> result) {
        this.result = result;
    }

    @Override
    public void onSuccess() {
        result.postData(true);
    }

    @Override
    public void onError(int code) {
        result.postError(code, "join chat room failed");
    }
}
