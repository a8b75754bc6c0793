/*
 * Each invoke builds a new, empty MutableLiveData, so separate calls never share one holder.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import com.evlalor.pettalk.bean.followUser.RespFollowUserBean

object FollowUserLiveData:() -> MutableLiveData<RespFollowUserBean> {
    override fun invoke(): MutableLiveData<RespFollowUserBean> {
        return MutableLiveData()
    }
}
