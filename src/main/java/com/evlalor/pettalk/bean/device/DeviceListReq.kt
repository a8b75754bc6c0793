/*
 * Carries the page number and page size for a paged device list query.
 */
package com.evlalor.pettalk.bean.device

data class DeviceListReq(
    var pageNum: Int,
    var pageSize: Int
)
