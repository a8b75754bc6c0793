/*
 * Each invoke builds a new, empty MutableLiveData for a list, so separate calls never share one
 * holder.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import com.evlalor.pettalk.bean.follow.FollowBeanRespData

object OtherActionLiveData:() -> MutableLiveData<List<FollowBeanRespData>> {
    override fun invoke(): MutableLiveData<List<FollowBeanRespData>> {
        return MutableLiveData()
    }
}
