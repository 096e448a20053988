package com.talvitia.sports.common.im.ry;

import io.rong.imlib.model.MessageContent;

/**
 * The app's own IM message type, registered with the IM client beside the library's types: a text
 * payload with the time it was sent.
 */
public class CustomizeMessage extends MessageContent {

    private final String content;
    private final long sendTime;

    public CustomizeMessage(String content, long sendTime) {
        this.content = content;
        this.sendTime = sendTime;
    }

    public String getContent() {
        return content;
    }

    public long getSendTime() {
        return sendTime;
    }
}
