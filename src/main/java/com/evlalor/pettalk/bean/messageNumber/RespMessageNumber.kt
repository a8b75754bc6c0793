/*
 * Mutable holder for three integer totals plus a total and a date string.
 */
package com.evlalor.pettalk.bean.messageNumber

data class RespMessageNumber(
    var comment_total: Int,
    var fan_total: Int,
    var like_collect_total: Int,
    var system_total: Int,
    var system_date: String
)
