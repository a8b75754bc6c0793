/*
 * Wraps a single nullable address_id; the value may be null.
 */
package com.evlalor.pettalk.bean.address

data class AddAddressResp(
    val address_id: Int?
)
