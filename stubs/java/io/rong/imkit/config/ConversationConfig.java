// Stand-in for RongCloud IMKit (not served): settings of the conversation screen.
package io.rong.imkit.config;

public class ConversationConfig {
    private int historyMessageCount = 10;
    private int remoteMessageCount = 10;
    private boolean showReceiverUserTitle;
    private boolean needDeleteRemoteMessage;
    private boolean needRefreshWhenListIsEmptyAfterDelete;

    public int getConversationHistoryMessageCount() {
        return historyMessageCount;
    }

    public void setConversationHistoryMessageCount(int count) {
        historyMessageCount = count;
    }

    public void setConversationRemoteMessageCount(int count) {
        remoteMessageCount = count;
    }

    public boolean isShowReceiverUserTitle() {
        return showReceiverUserTitle;
    }

    public void setShowReceiverUserTitle(boolean show) {
        showReceiverUserTitle = show;
    }

    public void setNeedDeleteRemoteMessage(boolean need) {
        needDeleteRemoteMessage = need;
    }

    public void setNeedRefreshWhenListIsEmptyAfterDelete(boolean need) {
        needRefreshWhenListIsEmptyAfterDelete = need;
    }
}
