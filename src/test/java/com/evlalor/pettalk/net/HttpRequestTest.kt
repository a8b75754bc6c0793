/*
 * Tests httpRequest, which runs a suspend call and reports through result, error and complete
 * callbacks. A local JDK HttpServer answers api/system/version with whatever status and body the
 * test last set. Each case records the callbacks as strings and checks both their content and
 * their order.
 */
package com.evlalor.pettalk.net

import android.os.Looper
import com.evlalor.pettalk.bean.feedBack.RespUpDataAppBean
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class HttpRequestTest {
    /**
     * Set before each request and read by the server's handler thread when the request arrives.
     */
    private var answer = 200 to "{}"
    /**
     * Port 0 asks the system for a free port, read back later from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/api/system/version") { exchange ->
            val bytes = answer.second.toByteArray()
            // Sending the exact length lets the client read a fixed-size body.
            exchange.sendResponseHeaders(answer.first, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /** Answers api/system/version with [status] and [body], then runs httpRequest against it. */
    private fun request(status: Int, body: String): List<String> {
        answer = status to body
        // Built per request, so the base URL uses the live port.
        val service = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        return run { service.upDataApp() }
    }

    private fun <T> run(block: suspend () -> com.evlalor.pettalk.bean.BaseRespone<T>): List<String> {
        val calls = mutableListOf<String>()
        // The result callback casts to RespUpDataAppBean, so run only suits this endpoint.
        httpRequest(block, { calls.add("result:" + (it as RespUpDataAppBean).version_name) },
            { code, msg -> calls.add("error:$code:$msg") }, { calls.add("complete") })
        // Callbacks may be posted to the main looper, so the loop idles it until complete arrives
        // or 10 seconds pass; on timeout, the partial list goes to the assertion.
        val deadline = System.currentTimeMillis() + 10_000
        while (calls.lastOrNull() != "complete" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return calls
    }

    @Test
    fun successPassesTheDataOn() {
        val calls = request(200, """{"code":200,"msg":"ok","data":{"version_name":"1.2.0"}}""")
        assertEquals(listOf("result:1.2.0", "complete"), calls)
    }

    @Test
    fun bodyCodeOtherThan200IsAnErrorWithTheBodyMessage() {
        val calls = request(200, """{"code":500,"msg":"服务器繁忙","data":null}""")
        assertEquals(listOf("error:500:服务器繁忙", "complete"), calls)
    }

    @Test
    fun httpErrorTakesTheMessageFromTheErrorBodyOrTheStatus() {
        assertEquals(listOf("error:403:无权访问", "complete"), request(403, """{"code":403,"msg":"无权访问"}"""))
        // A body that is not JSON gives no message, so the error text falls back to the HTTP
        // status.
        assertEquals(listOf("error:502:HTTP 502", "complete"), request(502, "<html>bad gateway</html>"))
    }

    @Test
    fun failureWithoutAnswerIsCodeMinusOne() {
        // With the server stopped, the call fails with no response, and the error carries code -1
        // followed by the failure's message.
        server.stop(0)
        val calls = request(200, "{}")
        assertEquals(2, calls.size)
        assertTrue(calls[0], calls[0].startsWith("error:-1:"))
        assertEquals("complete", calls[1])
    }
}
