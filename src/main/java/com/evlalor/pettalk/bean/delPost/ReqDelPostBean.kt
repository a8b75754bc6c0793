/*
 * Holds the single post_id value for a post deletion request.
 */
package com.evlalor.pettalk.bean.delPost

data class ReqDelPostBean(
    val post_id: Int
)
