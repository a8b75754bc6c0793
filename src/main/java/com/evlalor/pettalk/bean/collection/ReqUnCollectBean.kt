/*
 * Uncollect request that identifies its target by collection id rather than by post id.
 */
package com.evlalor.pettalk.bean.collection

data class ReqUnCollectBean(
    val collection_id: Int
)
