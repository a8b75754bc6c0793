/*
 * Pairs an integral_valid_time number with a list of Rule entries.
 */
package com.evlalor.pettalk.bean.integralRule

data class RespInteralRule(
        var integral_valid_time: Int,
        var rule_list: List<Rule>
)
