// Stand-in for RongCloud IMLib (native + vendor servers, not served): conversation kinds.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP
    }
}
