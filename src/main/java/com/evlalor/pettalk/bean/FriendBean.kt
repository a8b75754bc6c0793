/*
 * Holds a friend's avatar, name, id, relation and checked flag; immutable, so use copy().
 */
package com.evlalor.pettalk.bean

data class FriendBean(
    val avatar: String,
    val name: String,
    val id: String,
    val relation: Int,
    val isChecked: Boolean
)
