package com.evlalor.pettalk

import stubs.server.StubServer

/**
 * The app as tests run it: the stand-in server is started (once per Robolectric sandbox) and the
 * app pointed at it before the app's own start reads Constants.
 */
class TestApp : PetTalkApplication() {
    override fun onCreate() {
        server
        super.onCreate()
    }

    companion object {
        val server: StubServer by lazy {
            StubServer.start(0).also {
                System.setProperty("pettalk.api.url", it.baseUrl())
                System.setProperty("pettalk.iot.url", it.baseUrl())
            }
        }
    }
}
