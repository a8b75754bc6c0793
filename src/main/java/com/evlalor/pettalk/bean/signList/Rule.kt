package com.evlalor.pettalk.bean.signList

/**
 * As a data class, two rules with identical fields compare equal.
 */
data class Rule (
var  id: Int,//规则ID
var  points_reward: Int,//获得积分
var  task_desc: String,
var  task_icon: String,
var  task_name: String,//规则名称
var  task_rules: String,//规则描述
var  type: Int//规则类型
        )
