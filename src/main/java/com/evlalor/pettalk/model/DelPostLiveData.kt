package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.delPost.RespDelPostBean

/**
 * 删除问答
 */

val DelPostLiveData = { MutableLiveData<RespDelPostBean>() }
