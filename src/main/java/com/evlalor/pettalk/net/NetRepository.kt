package com.evlalor.pettalk.net

class NetRepository private constructor() {

    /**
     * Services are built on first access; lazy is synchronized, so each is created once.
     */
    val service: ApiService by lazy {
        RetrofitClient.createService(ApiService::class.java)
    }

    val deviceService: ApiDeviceService by lazy {
        RetrofitClient.createDeviceService(ApiDeviceService::class.java)
    }


    companion object {
        val instance: NetRepository by lazy { NetRepository() }
    }
}
