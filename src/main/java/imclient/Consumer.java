package imclient;

import com.talvitia.sports.baselib.data.live.ChatMsgBody;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each chat message received from the IM client (see ImClientFactory) to the listeners
 * added while the user is logged in to the IM service.
 */
public class Consumer {
    private static final Consumer INSTANCE = new Consumer();

    private final List<DeliveryListener> listeners = new CopyOnWriteArrayList<>();

    public static Consumer getInstance() {
        return INSTANCE;
    }

    private Consumer() {
    }

    public void addListener(DeliveryListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clear() {
        listeners.clear();
    }

    public void deliver(ChatMsgBody message) {
        for (DeliveryListener listener : listeners) {
            listener.onDeliver(message);
        }
    }
}
