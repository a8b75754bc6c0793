/*
 * Describes one user entry with avatar, id, name, a follow flag and a follow id.
 */
package com.evlalor.pettalk.bean.bookList

data class Item0(
    var avatar: String,
    var user_id: Int,
    var username: String,
    var is_follow: Boolean,
    var follow_id: Int
)
