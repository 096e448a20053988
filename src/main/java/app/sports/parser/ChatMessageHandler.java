/*
 * Singleton that fans each incoming message out to a main football parser and to a map of parsers
 * keyed by id. getInstance creates it once and calls init, so mainChannel exists before broadcast.
 * As ChatRoomManager listeners, select and updateRef add and remove entries in channels, and
 * updateRef keeps a per-id reference count in refCounts.
 */
package app.sports.parser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import chatroom.ChatRoomManager;

public class ChatMessageHandler implements ChatRoomManager.OnSelectListener, ChatRoomManager.OnRefChangeListener {

    private int currentId;
    private static ChatMessageHandler instance;
    private MessageParser mainChannel = null;
    private Map<Integer, MessageParser> channels = new ConcurrentHashMap<>(1);
    private Map<Integer, Integer> refCounts = new ConcurrentHashMap<>(1);

    /**
     * The first call creates the instance and runs init; later calls return the same object.
     */
    public static ChatMessageHandler getInstance() {
        if (instance == null) {
            instance = new ChatMessageHandler();
            instance.init();
        }
        return instance;
    }

    /**
     * Registers a status parser under id. The previous channel is removed, and currentId set to
     * id, only when currentId is positive.
     */
    @Override
    public void select(int id) {
        MessageParser parser = ParserFactory.createStatusParser(id);
        channels.put(id, parser);
        int cId = this.currentId;
        if (cId > 0) {
            removeChannel(cId);
            this.currentId = id;
        }
    }

    /**
     * Each selection replaces the parser for refId and increments its count. Each deselection
     * decrements the count and removes both entries when it reaches zero or was never set. For
     * example, two selections then two deselections give counts 1, 2, 1 and then removal.
     */
    @Override
    public void updateRef(int refId, int line, int module, boolean isSelected) {
        if (isSelected) {
            MessageParser parser = ParserFactory.createParser(module, line);
            channels.put(refId, parser);
            Integer counts = refCounts.get(refId);
            refCounts.put(refId, (counts == null ? 0 : counts) + 1);
        } else {
            Integer count = refCounts.get(refId);
            if (count == null || count - 1 <= 0) {
                channels.remove(refId);
                refCounts.remove(refId);
            } else {
                refCounts.put(refId, count - 1);
            }
        }
    }

    /**
     * mainChannel gets the message first, then every registered parser. Iterating over
     * ConcurrentHashMap values does not throw if channels change at the same time.
     */
    public void broadcast(String type, String match) {
        if (mainChannel != null) {
            mainChannel.parseMessage(type, match);
        }
        if (channels != null) {
            for (MessageParser channel : channels.values()) {
                if (channel != null) {
                    channel.parseMessage(type, match);
                }
            }
        }
    }

    public void removeChannel(int channel) {
        if (channels != null) {
            channels.remove(channel);
        }
    }

    public void init() {
        mainChannel = ParserFactory.createFootballParser();
    }

}
