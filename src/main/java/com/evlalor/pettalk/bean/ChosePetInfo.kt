/*
 * Holds a pet category and breed as nullable ids and names, Serializable.
 */
package com.evlalor.pettalk.bean

import java.io.Serializable

data class ChosePetInfo(
    val pet_cate_name: String?,//宠物分类名称
    val pet_id: Int?,//宠物分类id
    val breed_id: Int?,//品种id
    val breed_name: String?//品种名称
):Serializable
