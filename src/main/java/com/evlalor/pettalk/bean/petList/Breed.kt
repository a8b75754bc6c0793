/*
 * A breed's name and id, plus a mutable selection flag that starts false.
 */
package com.evlalor.pettalk.bean.petList

/**
 * isCheck is part of the generated equals and hashCode, so toggling it changes equality.
 */
data class Breed(
    /**
     * 品种名字
     */
    val breed_name: String,
    /**
     * 品种id
     */
    val id: Int,
    var isCheck:Boolean = false
)
