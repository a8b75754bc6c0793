/*
 * Collection request that names the post to collect by its integer id.
 */
package com.evlalor.pettalk.bean.collection

data class ReqCollectionBean(
    val post_id: Int
)
