/*
 * Mutable record of one third-party login type and whether it is bound.
 */
package com.evlalor.pettalk.bean.userInfo

data class Third(
    var bind_id: Int,
    var is_bind: Boolean,// 是否绑定
    var name: String,// 第三方登录类型名称
    var type: Int// 第三方登录类型
)
