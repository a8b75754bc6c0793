/*
 * One report reason with an id, its text and a check flag.
 */
package com.evlalor.pettalk.bean.report

data class ResportContentList(
    var id: Int,
    var report_content: String,
    var check: Boolean = false
)
