/*
 * Takes the text from the comment input screen and builds a publish request for the current post.
 * It shows the comment count raised by one straight away, before the post details are refreshed,
 * then hands the request to the details activity to send.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.comment.ReqPublishCommentBean
import com.evlalor.pettalk.utils.LogHelper

internal class CommentInputListener(
    private val activity: PublishDetailsActivity
) : EditInputActivity.OnInputFinishListen{

    override fun onComplete(content: String) {
        LogHelper.d(content)
        //发布评论 通知服务器
        val bean = ReqPublishCommentBean(1, content, PublishDetailsActivity.mPostId,null)
        // 当前评论数量 + 1 (shown only: the comment observer counts it once the server has it)
        val shown = PublishDetailsActivity.mPostDetails!!.total_comment + 1
        activity.binding.txCommentCount.text = if(shown > 0){
            shown.toString()
        }else{
            PublishDetailsActivity.activity.getString(R.string.comment)
        }
        activity.commentPost(bean)
    }
}
