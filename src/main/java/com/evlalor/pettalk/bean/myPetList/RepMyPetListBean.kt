/*
 * Holds one pet record, where the numeric sex and weight sit beside display strings; Serializable
 * lets whole instances pass through Java serialization.
 */
package com.evlalor.pettalk.bean.myPetList

import java.io.Serializable

data class RepMyPetListBean(
    val user_pet_id: Int,
    var pet_id: Int,
    val pet_cate_name: String,
    var breed_id: Int,
    var breed_name: String,
    var pet_name: String,
    var sex: Int,
    var weight: Int,
    val age: Int,
    val equipment: String,
    val create_time: Long,

    var sex_name: String,
    var weight_name: String,
    var device_name_list: List<String>,
    val equipment_list: List<String>,
    val create_date: String,

    ) : Serializable
