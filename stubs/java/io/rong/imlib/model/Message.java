// Stand-in for RongCloud IMLib (native + vendor servers, not served): one message of a conversation.
package io.rong.imlib.model;

public class Message {
    private final int messageId;
    private final String senderUserId;
    /**
     * Unlike the SDK's Message, this stub stores the target, conversation type and sent time but
     * has no getters for them.
     */
    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final MessageContent content;
    private final long sentTime;

    public Message(int messageId, String senderUserId, String targetId,
                   Conversation.ConversationType conversationType, MessageContent content, long sentTime) {
        this.messageId = messageId;
        this.senderUserId = senderUserId;
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.content = content;
        this.sentTime = sentTime;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }
}
