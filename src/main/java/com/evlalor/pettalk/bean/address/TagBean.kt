/*
 * Holds a tag string and an isSelect flag, both changeable in place.
 */
package com.evlalor.pettalk.bean.address

data class TagBean(var tag: String,var isSelect: Boolean)
