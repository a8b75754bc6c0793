package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.delPost.RespDelPostBean

/**
 * 删除评论
 */

val DelCommentLiveData = { MutableLiveData<RespDelPostBean>() }
