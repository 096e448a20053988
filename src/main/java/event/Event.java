package event;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * One analytics event: its type, the category and action it is reported under, and the extra
 * values (label, time used) that go with it. Built through EventFactory.
 */
public class Event {

    private final String type;
    private final String category;
    private final String action;
    private final Map<String, String> extraParams;

    private Event(Builder builder) {
        this.type = builder.type;
        this.category = builder.category;
        this.action = builder.action;
        this.extraParams = new HashMap<>(builder.extraParams);
    }

    public String getType() {
        return type;
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    /** An event without a category or an action can't be reported. */
    public boolean checkParams() {
        return !TextUtils.isEmpty(category) && !TextUtils.isEmpty(action);
    }

    public static class Builder {
        private final String type;
        private final String category;
        private final String action;
        private final Map<String, String> extraParams = new HashMap<>();

        public Builder(String type, String category, String action) {
            this.type = type;
            this.category = category;
            this.action = action;
        }

        public Builder label(String label) {
            extraParams.put("ev_lb", label);
            return this;
        }

        /** The time spent, in milliseconds. */
        public Builder usedTime(long usedTime) {
            extraParams.put("used_time", String.valueOf(usedTime));
            return this;
        }

        public Event build() {
            return new Event(this);
        }
    }
}
