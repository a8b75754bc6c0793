package com.evlalor.pettalk.activity

import com.evlalor.pettalk.dialog.DialogTip

class TikTokActivityDeleteListener(private val activity: TikTokActivity) : DialogTip.OnItemClickListener {
    override fun confirm() {
        // Reads mPostId only at confirm time, so the current post is deleted.
        activity.delPostById(TikTokActivity.mPostId)
    }

    override fun cancle() {
    }

}
