package com.evlalor.pettalk.bean.im

/**
 * 通信录内群组列表
 */
data class RespBookGroupBean(
    var    avatar_list: MutableList<String>,
    var    first_letter: String,
    var    id_list: MutableList<String>,
    var    name_list: MutableList<String>,
    var    relation_list: MutableList<Int>,
    var    chose : Boolean
)
