/*
 * Sends OkHttp calls through RetrofitClient's own client to an in-process HTTP server on a free
 * local port, so each test sees which requests got past the interceptors and with what
 * Authorization header. Every test starts from cleared preferences and may store an access token
 * first. It then reads either the server's canned answer or a reply built on the client. The
 * checks cover the bearer header, the local 401 for a guarded path without a token, and the
 * NeedLogin event after a refused token.
 */
package com.evlalor.pettalk.net

import com.evlalor.pettalk.Event
import com.evlalor.pettalk.utils.SpUtils
import com.evlalor.pettalk.utils.event.EventBusUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.eventbus.Subscribe
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** The interceptors as RetrofitClient joins them, against a server that records what reaches it. */
@RunWith(RobolectricTestRunner::class)
class InterceptorsTest {
    /**
     * Each entry is the path, a space and the Authorization header; getFirst gives null when the
     * header is absent, which the concatenation prints as null.
     */
    private val seen = mutableListOf<String>()
    /**
     * A test may replace this before posting to change every later reply.
     */
    private var answer = """{"code":200,"msg":"ok","data":null}"""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            seen.add(exchange.requestURI.path + " " + exchange.requestHeaders.getFirst("Authorization"))
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * Read by reflection so the calls pass through RetrofitClient's interceptors rather than a
     * bare client.
     */
    private val client = RetrofitClient::class.java.getDeclaredField("okHttpClient")
        .apply { isAccessible = true }.get(RetrofitClient) as OkHttpClient

    @Before
    fun clearLogin() {
        SpUtils.getInstance().prefs.edit().clear().commit()
    }

    @After
    fun stop() = server.stop(0)

    private fun post(path: String): String {
        val request = Request.Builder().url("http://127.0.0.1:${server.address.port}/$path")
            .post("{}".toRequestBody()).build()
        return client.newCall(request).execute().body!!.string()
    }

    @Test
    fun storedTokenIsSentAsBearerHeader() {
        SpUtils.getInstance().setValue("access_token", "tok-1")
        post("api/user/logout")
        assertEquals(listOf("/api/user/logout Bearer tok-1"), seen)
    }

    @Test
    fun withoutTokenOnlyTheNotInterceptedAndLoginPathsAreSent() {
        val local = post("api/user/logout")
        // The logout call never reaches the server; this 401 reply is built on the client.
        assertTrue(local, local.contains("\"code\":401") && local.contains("请先登录"))
        post("api/user/info")
        post("api/post/list")
        post("api/auth/send")
        assertEquals(listOf("/api/user/info null", "/api/post/list null", "/api/auth/send null"), seen)
    }

    @Test
    fun refusedTokenOnALoginPathAsksForLogin() {
        val events = mutableListOf<Any>()
        val listener = object {
            @Subscribe
            fun onNeedLogin(event: Event.NeedLogin) {
                events.add(event)
            }
        }
        EventBusUtil.eventBus.register(listener)
        try {
            SpUtils.getInstance().setValue("access_token", "expired")
            answer = """{"code":401,"msg":"请先登录","data":null}"""
            post("api/user/info")
            // The same refused answer raises NeedLogin for logout but not for user/info.
            assertEquals(0, events.size)
            post("api/user/logout")
            assertEquals(1, events.size)
        } finally {
            // Unregistered even when an assertion fails, so the listener cannot count events from
            // other tests.
            EventBusUtil.eventBus.unregister(listener)
        }
    }
}
