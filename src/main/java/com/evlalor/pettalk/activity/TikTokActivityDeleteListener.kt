package com.evlalor.pettalk.activity

import com.evlalor.pettalk.dialog.DialogTip

class TikTokActivityDeleteListener(private val activity: TikTokActivity) : DialogTip.OnItemClickListener {
    override fun confirm() {
        // Reads mPostDetails, which shareClick sets to the post on screen, at confirm time.
        activity.delPostById(TikTokActivity.mPostDetails!!.id)
    }

    override fun cancle() {
    }

}
