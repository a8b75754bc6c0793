package com.evlalor.pettalk.bean.groupList

/**
 * 群列表
 */
data class GroupItem(
    var group_id: Int,//群id
    var group_name: String,//群名
    var group_total: Int//成员数量
)
