/*
 * Each invocation returns a new, empty mutable list of FollowBeanRespData items.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.bean.follow.FollowBeanRespData

class DefaultVideoListData :()-> MutableList<FollowBeanRespData>{
    override fun invoke(): MutableList<FollowBeanRespData> {
        return mutableListOf()
    }
}
