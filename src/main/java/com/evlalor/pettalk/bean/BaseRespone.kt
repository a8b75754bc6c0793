/*
 * Wraps any payload type T together with an integer code and message.
 */
package com.evlalor.pettalk.bean

data class BaseRespone<T>(
    val code: Int,
    val msg: String,
    val data: T
)
