/*
 * Holds the page and limit values for requesting one page of the pet list.
 */
package com.evlalor.pettalk.bean.myPetList

data class ReqMyPetListBean(
    val page:Int,
    val limit:Int
)
