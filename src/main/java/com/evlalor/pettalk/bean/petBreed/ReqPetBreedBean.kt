/*
 * Holds a pet kind id and a search keyword together as one immutable value.
 */
package com.evlalor.pettalk.bean.petBreed

data class ReqPetBreedBean(
    /**
     * 种类
     */
    val pet_id:Int,
    /**
     * 搜索关键词
     */
    val keyword:String
)
