/*
 * Pairs an integer icon value with a title string; both read-only.
 */
package com.evlalor.pettalk.bean

data class ShareBean(
    val icon: Int,
    val title: String
)
