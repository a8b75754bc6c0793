/*
 * Carries an access token and a refresh token as non-null strings.
 */
package com.evlalor.pettalk.bean.login

data class RespLoginBean(
        val access_token: String,
        val refresh_token: String
)
