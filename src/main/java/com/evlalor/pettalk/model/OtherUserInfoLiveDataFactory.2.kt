/*
 * Singleton function object whose every call builds a new, empty MutableLiveData for user info, so
 * separate callers never share one holder.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.otherUserInfo.RespOtherUserInfoBean

/**
 * 用户信息
 */
object OtherUserInfoLiveDataFactory : () -> MutableLiveData<RespOtherUserInfoBean> {
    override fun invoke(): MutableLiveData<RespOtherUserInfoBean> {
        return MutableLiveData()
    }
}
