// Stand-in for RongCloud IMKit (not served): settings of the conversation list.
package io.rong.imkit.config;

public class ConversationListConfig {
    private int delayRefreshTime;

    public void setDelayRefreshTime(int millis) {
        delayRefreshTime = millis;
    }
}
