/*
 * Holds a single media URL; a post's media_list is made of these.
 */
package com.evlalor.pettalk.bean.postList

data class Media(
    val media_url: String
)
