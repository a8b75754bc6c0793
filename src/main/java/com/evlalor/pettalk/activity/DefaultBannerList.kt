/*
 * Each invocation returns a new, empty mutable BannerInfo list.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.bean.banner.BannerInfo

class DefaultBannerList :()-> MutableList<BannerInfo> {
    override fun invoke(): MutableList<BannerInfo> {
      return mutableListOf()
    }
}
