/*
 * Holds one media URL string in an immutable data class.
 */
package com.evlalor.pettalk.bean.order

data class Media(
    val media_url: String
)
