// Stand-in for RongCloud IMKit (not served): a member's nickname (and extra text) inside a group.
package io.rong.imkit.userinfo.model;

public class GroupUserInfo {
    private final String groupId;
    private final String userId;
    private final String nickname;
    private final String extra;

    public GroupUserInfo(String groupId, String userId, String nickname, String extra) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
        this.extra = extra;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }
}
