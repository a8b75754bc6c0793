/*
 * Holds the single user_pet_id value for a pet deletion request.
 */
package com.evlalor.pettalk.bean.dePet

data class ReqDelPetBean(
    val user_pet_id: Int
)
