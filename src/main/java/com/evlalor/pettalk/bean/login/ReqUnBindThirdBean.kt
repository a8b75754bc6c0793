/*
 * Wraps a single integer bind_id value in an immutable data class.
 */
package com.evlalor.pettalk.bean.login

data class ReqUnBindThirdBean(
    val bind_id :Int//认证id
)
