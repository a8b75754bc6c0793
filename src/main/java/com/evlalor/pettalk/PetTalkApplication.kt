package com.evlalor.pettalk

import android.app.Application
import com.evlalor.pettalk.utils.Constants
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.rong.imkit.IMCenter

open class PetTalkApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppGlobals.mApplication = this
        // IMUtils connects with the token the server gave at login; the IM SDK must know the key first.
        IMCenter.init(this, Constants.IM_KEY, false)
        // Every list's pull-to-refresh and load-more needs a header and a footer to finish.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
