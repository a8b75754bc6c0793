/*
 * Holds app update details as ten mutable, non-null properties.
 */
package com.evlalor.pettalk.bean.feedBack

data class RespUpDataAppBean(
    var download_url: String,
    var force_update: Boolean,
    var latest_version: String,
    var md5_checksum: String,
    var need_update: Boolean,
    var package_size: Int,
    var release_notes: String,
    var update_time: String,
    var version_code: String,
    var version_name: String
)
