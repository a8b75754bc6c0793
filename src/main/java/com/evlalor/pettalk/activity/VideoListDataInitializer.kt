/*
 * A singleton factory that returns a new, empty mutable list of FollowBeanRespData each time it is
 * invoked.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.bean.follow.FollowBeanRespData

internal object VideoListDataInitializer : Function0<MutableList<FollowBeanRespData>> {
    override fun invoke(): MutableList<FollowBeanRespData> {
        return mutableListOf()
    }
}
