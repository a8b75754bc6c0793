/*
 * Empty response type for unfollowing a user; it carries no fields.
 */
package com.evlalor.pettalk.bean.followUser

class RespUnFollowUserBean
