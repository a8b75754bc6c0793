/*
 * File-private singleton function object; each invoke call returns a new, empty MutableLiveData
 * for LikeBeanResp values.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData

import com.evlalor.pettalk.bean.like.LikeBeanResp

private object LikeLiveDataFactory:()-> MutableLiveData<LikeBeanResp> {
    override fun invoke(): MutableLiveData<LikeBeanResp> {
        return MutableLiveData<LikeBeanResp>()
    }
}
