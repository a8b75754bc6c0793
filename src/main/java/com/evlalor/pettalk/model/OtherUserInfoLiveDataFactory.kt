/*
 * File-private singleton function object; every invocation creates a fresh MutableLiveData, with
 * no value set, for holding RespOtherUserInfoBean values.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean

private object LocalOtherUserInfoLiveDataFactory: ()-> MutableLiveData<RespOtherUserInfoBean> {
    override fun invoke(): MutableLiveData<RespOtherUserInfoBean> {
        return MutableLiveData<RespOtherUserInfoBean>()
    }
}
