/*
 * Holds a chat group's group_id, group_name and address, together with its list of Member entries.
 */
package com.evlalor.pettalk.bean.im

/**
 * All fields are var, so changing one after the object is placed in a hash-based set or map
 * changes its hashCode.
 */
data class RespMemberListBean(
        var group_id: String,
        var group_name: String,
        var address: String,
        var member_list: List<Member>
)
