/*
 * Holds one mutable link string that can be reassigned in place.
 */
package com.evlalor.pettalk.bean

data class RespShareUrlBean(
    var link: String
)
