/*
 * Carries a report against one post: its id, a report id string and text.
 */
package com.evlalor.pettalk.bean.report

data class ReqRepostBean(
    val post_id: Int,
    val report_id: String,
    val content: String
)
