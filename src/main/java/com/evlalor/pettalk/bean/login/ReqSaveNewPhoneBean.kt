/*
 * Pairs a phone string with an integer code; toString prints both values.
 */
package com.evlalor.pettalk.bean.login

data class ReqSaveNewPhoneBean(
    val phone: String,
    val code: Int
) {
    override fun toString(): String {
        return "ReqSaveNewPhoneBean(phone=$phone, code=$code)"
    }
}
