/*
 * One pet kind with its id, name, avatar, remark, status and breeds.
 */
package com.evlalor.pettalk.bean.petList

/**
 * breed_list elements are nullable, so each entry must be null-checked before use.
 */
data class RespPetListBean(
    /**
     * 品种列表
     */
    val breed_list: List<Breed?>,
    /**
     * 创建时间
     */
    val create_date: String,
    /**
     * 宠物id
     */
    val id: Int,
    /**
     * 图标地址
     */
    val pet_avatar: String,
    /**
     * 宠物名称
     */
    val pet_name: String,
    /**
     * 备注
     */
    val remark: String,
    /**
     * 是否启用，0启用，1禁用
     */
    val status: Int
)
