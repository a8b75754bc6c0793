/*
 * Holds one page of DeviceList records, with the total, page size, current page and page count.
 */
package com.evlalor.pettalk.bean.device

data class DeviceListResp(
        val records: List<DeviceList>,
        val total: Int,
        val size: Int,
        val current: Int,
        val optimizeCountSql: Boolean,
        val searchCount: Boolean,
        val pages: Int
)
