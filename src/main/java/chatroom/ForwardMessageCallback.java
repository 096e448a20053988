package chatroom;

/**
 * Receives the messages of one system room: the key (message uid or room id) and the text.
 */
public interface ForwardMessageCallback {

    void onMessage(String key, String content);
}
