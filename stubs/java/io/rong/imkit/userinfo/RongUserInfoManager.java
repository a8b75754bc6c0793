// Stand-in for RongCloud IMKit (not served): user, group and group-member info, from the caches
// first and then from the app's providers.
package io.rong.imkit.userinfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

public final class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, Group> groups = new ConcurrentHashMap<>();
    private final Map<String, GroupUserInfo> groupMembers = new ConcurrentHashMap<>();
    private UserInfoProvider userInfoProvider;
    private boolean cacheUserInfo;
    private GroupInfoProvider groupInfoProvider;
    private boolean cacheGroupInfo;

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    private RongUserInfoManager() {
    }

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        cacheUserInfo = isCacheUserInfo;
    }

    public void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    /**
     * Only stores the entry and tells no one. The IMKit class also notifies its user-data
     * observers, so names and avatars already on screen update; this stub has no observers.
     */
    public void refreshUserInfoCache(UserInfo info) {
        if (info != null && info.getUserId() != null) {
            users.put(info.getUserId(), info);
        }
    }

    public void refreshGroupInfoCache(Group group) {
        if (group != null && group.getId() != null) {
            groups.put(group.getId(), group);
        }
    }

    public void refreshGroupUserInfoCache(GroupUserInfo info) {
        if (info != null && info.getGroupId() != null && info.getUserId() != null) {
            groupMembers.put(info.getGroupId() + "/" + info.getUserId(), info);
        }
    }

    /** Cached info, else the provider's answer (cached when asked to), else null. */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = userId == null ? null : users.get(userId);
        if (info == null && userId != null && userInfoProvider != null) {
            info = userInfoProvider.getUserInfo(userId);
            if (cacheUserInfo) {
                refreshUserInfoCache(info);
            }
        }
        return info;
    }

    public Group getGroupInfo(String groupId) {
        Group group = groupId == null ? null : groups.get(groupId);
        if (group == null && groupId != null && groupInfoProvider != null) {
            group = groupInfoProvider.getGroupInfo(groupId);
            if (cacheGroupInfo) {
                refreshGroupInfoCache(group);
            }
        }
        return group;
    }

    /**
     * Reads only the cache and never asks anyone on a miss. IMKit instead asks the app's
     * group-member info provider on a miss; this stub has no such provider.
     */
    public GroupUserInfo getGroupUserInfo(String groupId, String userId) {
        return groupMembers.get(groupId + "/" + userId);
    }
}
