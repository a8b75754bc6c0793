/*
 * Lists three kinds of user activity: likes, fans and comments.
 */
package com.evlalor.pettalk.utils

enum class MineEnum {
    LIKE,
    FANS,
    COMMENT
}
