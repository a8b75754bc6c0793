/*
 * Holds one integer code and nothing else; every field is read-only.
 */
package com.evlalor.pettalk.bean

data class H5ParamsBean(
    val code: Int
)
