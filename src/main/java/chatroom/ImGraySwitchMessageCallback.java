package chatroom;

/**
 * Receives the RongCloud text messages of one system room: the key (message uid or room id) and
 * the text.
 */
public interface ImGraySwitchMessageCallback {

    void onMessage(String key, String content);
}
