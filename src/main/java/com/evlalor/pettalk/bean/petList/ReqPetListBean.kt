/*
 * Holds an immutable page number and page size for paging.
 */
package com.evlalor.pettalk.bean.petList

data class ReqPetListBean(
    /**
     * 第几页
     */
    val page: Int,
    /**
     * 每页数量
     */
    val limit: Int
)
