package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.commentList.RespCommentListBean

/**
 * 二级评论列表
 */

val CommentLv2LiveData = { MutableLiveData<RespCommentListBean>() }
