/*
 * Provides coroutine launch helpers and Gson conversion utilities for network calls. ioSwitchMain
 * runs a suspend block on the IO dispatcher and passes its value to a callback on the main
 * dispatcher. httpRequest stays on the main dispatcher, routes a BaseRespone to the result or
 * error callback by its code, and calls complete in its finally block. The list helpers turn any
 * value into a typed list by writing it to JSON and reading it back.
 */
package com.evlalor.pettalk.net

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.utils.LogHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * If block throws, the trace is printed and result is never called; GlobalScope ties the coroutine
 * to no screen lifetime.
 */
fun <T> ioSwitchMain(block: suspend () -> T, result: suspend (T) -> Unit) {
    GlobalScope.launch(Dispatchers.IO) {
        val data = try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
            return@launch
        }
        withContext(Dispatchers.Main) {
            result(data)
        }
    }
}

/**
 * Writes any to JSON, then parses it back as List<T>; reified T lets the TypeToken keep the
 * element type at run time. A null parse result or any exception gives an empty list, which is
 * then reported.
 */
inline fun <reified T> fromAnyToNonEmptyList(any: Any?): List<T> {
    val list = try {
        val gson = Gson()
        val json = gson.toJson(any)
        val type = object : TypeToken<List<T>>() {}.type
        gson.fromJson<List<T>>(json, type) ?: emptyList()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList<T>()
    }

    if (list.isEmpty()) {
        println("⚠️ Warning: empty list for type ${T::class.java}")
    }

    return list
}

/**
 * Same conversion as fromAnyToNonEmptyList, but an empty result is returned silently.
 */
inline fun <reified T> fromAnyToList(any: Any?): List<T> {
    val list = try {
        val gson = Gson()
        val json = gson.toJson(any)
        val type = object : TypeToken<List<T>>() {}.type
        gson.fromJson<List<T>>(json, type) ?: emptyList()
    } catch (e: Exception) {
        e.printStackTrace()
        emptyList<T>()
    }

    return list
}


fun <T> httpRequest(
    block: suspend () -> BaseRespone<T>,
    result: suspend (T) -> Unit,
    error: suspend (Int, String) -> Unit,
    complete: suspend () -> Unit
) {
    GlobalScope.launch(Dispatchers.Main) {
        try {
            val respone = block()
            LogHelper.e("httpRequest data:" + Gson().toJson(respone))
            // Only code 200 counts as success, so an exception thrown by result falls into the
            // generic catch and reaches error with -1.
            if (respone.code == 200) {
                result(respone.data)
            } else {
                error(respone.code, respone.msg)
            }
        } catch (e: HttpException) {
            val code = e.code()
            // Reads the error body as a BaseRespone to get its msg; a missing or unparsable body,
            // or a null msg, yields text such as "HTTP 404".
            val errorBody = e.response()?.errorBody()?.string()
            val msg = try {
                Gson().fromJson(errorBody, BaseRespone::class.java)?.msg ?: "HTTP $code"
            } catch (ex: Exception) {
                "HTTP $code"
            }
            error(code, msg)
        } catch (e: Exception) {
            e.printStackTrace()
            error(-1, e.message ?: "未知异常")
        } finally {
            // a failing completion callback must not mask the request outcome
            try {
                complete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}

/**
 * Both functions compile to a static toJson(Object), so the JvmName on the second one avoids a JVM
 * signature clash.
 */
fun Any.toJson(): String {
    return Gson().toJson(this)
}

@JvmName("anyToJson")
fun toJson(any: Any?): String {
    return Gson().toJson(any)
}
