/*
 * Wraps a single EventBean under the JSON key "event" so that Gson can read a message whose
 * payload is nested.
 */
package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class MainEvent {
    @SerializedName("event")
    private EventBean event;

    public EventBean getEvent() {
        return event;
    }

    public void setEvent(EventBean event) {
        this.event = event;
    }
}
