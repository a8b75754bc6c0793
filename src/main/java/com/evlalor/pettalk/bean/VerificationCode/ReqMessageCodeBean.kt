/*
 * Holds an integer type and a phone string; as a data class, two instances are equal only when
 * both fields match.
 */
package com.evlalor.pettalk.bean.VerificationCode

data class ReqMessageCodeBean(
    val type: Int,
    val phone: String
)
