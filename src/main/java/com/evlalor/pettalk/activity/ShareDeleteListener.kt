/*
 * On confirmation, deletes the post whose id is held in PublishDetailsActivity.mPostId; cancelling
 * does nothing.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.dialog.DialogTip

class ShareDeleteListener(private val activity: PublishDetailsActivity) : DialogTip.OnItemClickListener {
    override fun confirm() {
        activity.delPostById(PublishDetailsActivity.mPostId)

    }

    override fun cancle() {
    }
}
