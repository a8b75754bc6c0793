/*
 * Holds one integer bind_id declared var, so it can be reassigned after construction.
 */
package com.evlalor.pettalk.bean.login

data class RespBindThirdBean(
    var bind_id: Int
)
