/*
 * Immutable type, page and limit integers; all three fields take part in equality and copy.
 */
package com.evlalor.pettalk.bean.action

data class ReqActionBean(
    val type: Int,
    val page: Int,
    val limit: Int
)
