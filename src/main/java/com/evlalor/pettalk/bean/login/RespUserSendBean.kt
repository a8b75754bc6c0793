package com.evlalor.pettalk.bean.login

/**
 * The code was sent to the logged-in user's own phone.
 */
data class RespUserSendBean(
    val phone: String
)
