/*
 * Stores a follow response, flagged isOwner, as mPostDetails and as the first videoListData entry.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.bean.follow.FollowBeanRespData

object TikTokActivityOnDate14 : (FollowBeanRespData) -> Unit {
    override fun invoke(p1: FollowBeanRespData) {
        p1.isOwner = true
        TikTokActivity.Companion.mPostDetails = p1

        // Replaces index 0, so videoListData must not be empty.
        TikTokActivity.Companion.videoListData.removeAt(0)
        TikTokActivity.Companion.videoListData.add(0, p1)


    }
}
