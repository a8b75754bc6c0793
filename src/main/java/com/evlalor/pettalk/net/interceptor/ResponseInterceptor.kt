package com.evlalor.pettalk.net.interceptor

import com.evlalor.pettalk.Event
import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.utils.Constants
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.gson.Gson
import okhttp3.Interceptor
import okhttp3.Response

/** A token the server refuses (code 401) on a path that needs login asks the user to log in again. */
class ResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (chain.request().url.encodedPath in Constants.notInterceptor) {
            return response
        }
        val code = try {
            Gson().fromJson(response.peekBody(64 * 1024).string(), BaseRespone::class.java)?.code
        } catch (e: Exception) {
            null
        }
        if (code == 401) {
            EventBusUtil.eventBus.post(Event.NeedLogin())
        }
        return response
    }
}
