// Stand-in for RongCloud IMLib's io.rong.imlib.model.Message: one IM message (ids, conversation, sender,
// send time, content).
package io.rong.imlib.model;

public class Message {

    private int messageId;
    private String uId;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderUserId;
    private long sentTime;
    private MessageContent content;

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message message = new Message();
        message.targetId = targetId;
        message.conversationType = type;
        message.content = content;
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public void setSentTime(long sentTime) {
        this.sentTime = sentTime;
    }

    public MessageContent getContent() {
        return content;
    }
}
