package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.comment.RespPublishCommentBean

/**
 * 发表评论
 */

val CommentLiveData = { MutableLiveData<RespPublishCommentBean>() }
