/*
 * Pairs a nullable function point code with a value of any type.
 */
package com.evlalor.pettalk.bean.device

data class Command(
    var code: String?, // 要控制的功能点
    var value: Any // 功能点对应的值
)
