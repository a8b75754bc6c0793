package com.evlalor.pettalk.bean.unFriends

/**
 * 描述： 取消关注好友
 */
class RespUnFollowFriendsBean
