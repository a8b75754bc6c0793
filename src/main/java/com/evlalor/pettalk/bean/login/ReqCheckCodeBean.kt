/*
 * Wraps one integer verification code and overrides toString to print it.
 */
package com.evlalor.pettalk.bean.login

data class ReqCheckCodeBean(
    val code: Int//验证码
) {
    override fun toString(): String {
        return "ReqCheckCodeBean(code=$code)"
    }
}
