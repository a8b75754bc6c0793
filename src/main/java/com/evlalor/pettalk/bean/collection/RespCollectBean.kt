/*
 * Collect reply that returns a collection id, the same field an uncollect request sends.
 */
package com.evlalor.pettalk.bean.collection

data class RespCollectBean(
    val collection_id: Int
)
