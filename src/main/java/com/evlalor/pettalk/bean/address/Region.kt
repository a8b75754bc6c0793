/*
 * Pairs a nullable id with a nullable name for one region.
 */
package com.evlalor.pettalk.bean.address

data class Region(
    val id: Int?,
    val name: String?
)
