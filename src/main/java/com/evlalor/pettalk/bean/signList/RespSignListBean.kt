/*
 * Groups a day count, two lists and a flag, all non-null and mutable.
 */
package com.evlalor.pettalk.bean.signList

data class RespSignListBean (
var  days: Int,
var  list: List<Sign>,
var  rule_list: List<Rule>,
var  today_sign: Boolean//当前是否签到
        )
