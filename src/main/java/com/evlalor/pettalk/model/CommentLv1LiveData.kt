package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.postComment.ReqCommentLv1

/**
 * 一级评论列表
 */

val CommentLv1LiveData = { MutableLiveData<List<ReqCommentLv1>>() }
