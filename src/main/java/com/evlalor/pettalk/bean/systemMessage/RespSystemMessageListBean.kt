/*
 * Holds one message's five mutable fields; read is stored as an Int.
 */
package com.evlalor.pettalk.bean.systemMessage

data class RespSystemMessageListBean(
    var content: String,
    var create_date: String,
    var id: Int,
    var read: Int,
    var title: String
)
