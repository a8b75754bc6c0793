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
        // 当前评论数量 + 1
        PublishDetailsActivity.mPostDetails!!.total_comment += 1
        activity.binding.txCommentCount.text = if(PublishDetailsActivity.mPostDetails!!.total_comment > 0){
            PublishDetailsActivity.mPostDetails!!.total_comment.toString()
        }else{
            PublishDetailsActivity.activity.getString(R.string.comment)
        }
        activity.commentPost(bean)
    }
}
