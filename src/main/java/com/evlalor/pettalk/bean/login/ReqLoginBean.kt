/*
 * Pairs phone and code strings; toString prints both values as plain text.
 */
package com.evlalor.pettalk.bean.login

data class ReqLoginBean(
    val phone: String,//手机号
    val code: String//验证码
) {
    override fun toString(): String {
        return "ReqLoginBean(phone=$phone, code=$code)"
    }
}
