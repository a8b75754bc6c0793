/*
 * Holds just an integer code and message, with no payload attached.
 */
package com.evlalor.pettalk.bean

data class BaseState(
    val code: Int,
    val msg: String
)
