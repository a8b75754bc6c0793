/*
 * Holds a single non-null home id returned as a response.
 */
package com.evlalor.pettalk.bean.device

data class HomeResp(
    var homeId: String,
)
