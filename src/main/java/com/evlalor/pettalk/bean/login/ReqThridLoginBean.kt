package com.evlalor.pettalk.bean.login

/**
 * All five fields are non-null and must be supplied at construction.
 */
data class ReqThridLoginBean(
    val type: Int,//登录类型
    val uid: String,//三方openid
    val unionid: String,//三方 unionid
    val name: String,//三方用户名称
    val avatar: String//三方用户头像
)
