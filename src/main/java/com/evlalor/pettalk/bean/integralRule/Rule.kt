/*
 * Mutable data class for one rule: its id, type code, points_reward amount, and name, description,
 * icon and rules text.
 */
package com.evlalor.pettalk.bean.integralRule

data class Rule(
        var id: Int,
        var points_reward: Int,
        var task_desc: String,
        var task_icon: String,
        var task_name: String,
        var task_rules: String,
        var type: Int
)
