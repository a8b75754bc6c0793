// Stand-in for RongCloud IMKit (not served): user info for the kit and message history, whose
// senders get the name and portrait known to RongUserInfoManager.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.ImLink;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public final class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private boolean messageAttachedUserInfo;
    private UserInfo currentUserInfo;

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void refreshUserInfoCache(UserInfo info) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(info);
    }

    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public void setCurrentUserInfo(UserInfo info) {
        currentUserInfo = info;
        refreshUserInfoCache(info);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        ImLink.history(type, targetId, oldestMessageId, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                for (Message message : messages) {
                    UserInfo sender = message.getContent().getUserInfo();
                    UserInfo known = RongUserInfoManager.getInstance().getUserInfo(sender.getUserId());
                    if (known != null) {
                        sender.setName(known.getName());
                        sender.setPortraitUri(known.getPortraitUri());
                    }
                }
                callback.onSuccess(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    public void disconnect() {
        ImLink.disconnect();
    }
}
