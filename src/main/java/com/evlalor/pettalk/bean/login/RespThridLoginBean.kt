/*
 * Carries an access token, a refresh token and a phone-binding flag.
 */
package com.evlalor.pettalk.bean.login

data class RespThridLoginBean(var access_token: String, var is_bind_phone: Boolean, var refresh_token: String)
