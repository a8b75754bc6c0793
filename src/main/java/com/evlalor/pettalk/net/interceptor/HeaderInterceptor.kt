/*
 * Adds an Authorization header of the form Bearer <token> to outgoing OkHttp requests. The token
 * is read from SpUtils on every call, so a new login applies from the next request.
 */
package com.evlalor.pettalk.net.interceptor

import com.evlalor.pettalk.utils.SpUtils
import okhttp3.Interceptor
import okhttp3.Response

/** Sends the stored access token (written at login) with every request. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = SpUtils.getInstance().getValue("access_token", "")
        val request = chain.request()
        // With no stored token the request goes on unchanged, with no Authorization header at all.
        if (token.isEmpty()) {
            return chain.proceed(request)
        }
        // header replaces any Authorization value the request already had rather than adding a
        // second one.
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
