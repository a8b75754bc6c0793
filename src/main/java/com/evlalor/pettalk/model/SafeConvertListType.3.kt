/*
 * Subclassing TypeToken keeps the full type MutableList<DeviceDetailListResp> readable by
 * reflection at runtime.
 */
package com.evlalor.pettalk.model

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken

class SafeConvertListType :
    TypeToken<MutableList<DeviceDetailListResp>>() {

}
