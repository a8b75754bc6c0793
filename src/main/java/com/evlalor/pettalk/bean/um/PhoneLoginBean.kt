/*
 * Mutable holder for one phone login result: status code, message, token, request details and
 * vendor name.
 */
package com.evlalor.pettalk.bean.um

data class PhoneLoginBean(
    var carrierFailedResultData: String,
    var code: String,
    var msg: String,
    var requestCode: Int,
    var requestId: String,
    var token: String,
    var vendorName: String
)
