/*
 * Mutable pet record: ids, name, integer sex, weight and age, plus equipment string.
 */
package com.evlalor.pettalk.bean.mine

data class ReqSavePetInfoBean(
    var user_pet_id: Int,
    var breed_id: Int,
    var pet_name: String,
    var sex: Int,
    var weight: Int,
    var age: Int,
    var equipment: String
)
