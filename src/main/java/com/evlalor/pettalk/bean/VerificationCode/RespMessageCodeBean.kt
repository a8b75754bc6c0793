/*
 * Wraps a single integer code; two instances are equal when their codes match.
 */
package com.evlalor.pettalk.bean.VerificationCode

data class RespMessageCodeBean(
    val code: Int
)
