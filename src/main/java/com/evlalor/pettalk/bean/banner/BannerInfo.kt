/*
 * Adapts a URL and a caption into the banner item type that the XBanner library displays.
 */
package com.evlalor.pettalk.bean.banner

import com.stx.xhb.androidx.entity.BaseBannerInfo

class BannerInfo(url: String, content: String) : BaseBannerInfo {
    var mUrl: String = url
    var mContent: String = content

    /**
     * The interface declares Any as the return type, but this class always returns the mUrl
     * string.
     */
    override fun getXBannerUrl(): Any {
        return mUrl
    }

    override fun getXBannerTitle(): String {
        return mContent
    }
}
