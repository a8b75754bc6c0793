package com.evlalor.pettalk.net.interceptor

import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.R
import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.Constants
import com.evlalor.pettalk.utils.SpUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Without a stored token, a path outside Constants.notInterceptor and the login paths (api/auth/)
 * is answered here with the not-logged-in message, as the server would, and never sent.
 */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = SpUtils.getInstance().getValue("access_token", "")
        val path = request.url.encodedPath
        if (token.isNotEmpty() || path in Constants.notInterceptor || path.startsWith("/api/auth/")) {
            return chain.proceed(request)
        }
        val body = BaseRespone(401, AppGlobals.application.getString(R.string.notLogin), null).toJson()
        return Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }
}
