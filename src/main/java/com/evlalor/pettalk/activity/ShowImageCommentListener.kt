package com.evlalor.pettalk.activity

import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.databinding.ActivityPublishDetailsBinding
import com.evlalor.pettalk.utils.LogHelper

class ShowImageCommentListener(private val activity: PublishDetailsActivity) : EditInputActivity.OnInputFinishListen {
    override fun onComplete(content: String) {
        LogHelper.d(content)
        val bean = ReqPublishCommentBean(1, content, PublishDetailsActivity.mPostId, null)
        // The shown count goes up before the request is sent, so it does not wait for the server;
        // the comment observer counts it in mPostDetails. mPostDetails must be non-null here.
        val shown = PublishDetailsActivity.mPostDetails!!.total_comment + 1
        (activity.binding as ActivityPublishDetailsBinding).txCommentCount.setText(if (shown > 0) shown.toString() else PublishDetailsActivity.activity.getString(R.string.comment))
        // Shows the comment label instead of a number only when the total is zero or less.
        activity.commentPost(bean)
    }

}
