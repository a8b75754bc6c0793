/*
 * Builds one shared OkHttpClient and two Retrofit instances on top of it that differ only in base
 * URL, then creates service proxies from them. Both instances use Gson conversion, so main and
 * device services share the same timeouts, interceptors and redirect policy.
 */
package com.evlalor.pettalk.net

import android.content.pm.ApplicationInfo
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.net.interceptor.HeaderInterceptor
import com.evlalor.pettalk.net.interceptor.RequestInterceptor
import com.evlalor.pettalk.net.interceptor.ResponseInterceptor
import com.evlalor.pettalk.utils.Constants
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {
    /**
     * Call, connect and read limits are each 30 seconds. A 3xx response is returned instead of
     * followed. Application interceptors run in the order they are added: request, response,
     * header, then logging. Body logging is enabled only when the app's debuggable flag is set.
     */
    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().callTimeout(30, TimeUnit.SECONDS)
        .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true).followRedirects(false).addInterceptor(RequestInterceptor())
        .addInterceptor(ResponseInterceptor()).addInterceptor(HeaderInterceptor())
        .addInterceptor(
            HttpLoggingInterceptor()
                .setLevel(if (AppGlobals.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        ).addInterceptor(
            HttpLoggingInterceptor()
        ).build()

    private val retrofit: Retrofit = Retrofit.Builder().baseUrl(Constants.URL)
        .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build()

    /**
     * Device services resolve their relative paths against Constants.IOT_RUL instead of
     * Constants.URL.
     */
    private val deviceRetrofit: Retrofit = Retrofit.Builder().baseUrl(Constants.IOT_RUL)
        .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build()

    fun <T> createService(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    fun <T> createDeviceService(serviceClass: Class<T>): T {
        return deviceRetrofit.create(serviceClass)
    }

}
