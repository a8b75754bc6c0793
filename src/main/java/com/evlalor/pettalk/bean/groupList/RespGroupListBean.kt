package com.evlalor.pettalk.bean.groupList

/**
 * 群聊列表
 */
data class RespGroupListBean(
    var list: MutableList<GroupItem>,
    var total: Int
)
