/*
 * Lazily creates a single shared NetRepository that holds two service proxies, one for each base
 * URL. Each proxy comes from RetrofitClient on first access and is reused afterwards.
 */
package com.evlalor.pettalk.net

class NetRepository private constructor() {

    /**
     * Renames the generated getter so it does not clash with the explicit getService().
     */
    @get:JvmName("service")
    val service: ApiService by lazy {
        RetrofitClient.createService(ApiService::class.java)
    }

    @get:JvmName("deviceService")
    val deviceService: ApiDeviceService by lazy {
        RetrofitClient.createDeviceService(ApiDeviceService::class.java)
    }

    fun getService() = service

    fun getDeviceService() = deviceService


    companion object {
        @get:JvmName("instance")
        val instance: NetRepository by lazy { NetRepository() }

        fun getInstance() = instance
    }
}
