package sdk;

import event.Event;

/**
 * The events the analytics manager reports on its own: the app's launch and the record of the
 * pages seen in one session.
 */
public final class EventFactory {

    private EventFactory() {
    }

    public static Event.Builder launch() {
        return new Event.Builder("launch", "app", "launch");
    }

    public static Event.Builder pageRecord() {
        return new Event.Builder("pageRecord", "app", "page_record");
    }
}
