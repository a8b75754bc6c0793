/*
 * Wraps a single media URL; RespPostDetailsBean keeps a list of these.
 */
package com.evlalor.pettalk.bean.postDetails

data class Media(
    val media_url: String
)
