/*
 * Breed list request carrying a pet id and a keyword string.
 */
package com.evlalor.pettalk.bean.breedList

data class ReqBreedListBean(
    val pet_id: Int,
    val keyword: String
)
