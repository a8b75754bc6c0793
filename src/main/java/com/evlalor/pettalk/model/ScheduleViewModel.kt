/*
 * Sends device and schedule requests through httpRequest and publishes each successful result into
 * its own LiveData for screens to observe. Each request method hands httpRequest four lambdas: the
 * network call, a success handler that sets the matching LiveData, and pass-throughs to the
 * caller's error and completion callbacks. Failures never touch the LiveData, so observers keep
 * the last good value. Rename and device commands both write to deviceCommand, so its observer
 * sees whichever of them succeeded last. safeConvertList is a separate helper that turns loosely
 * typed data into a typed list.
 */
package com.evlalor.pettalk.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.device.DeviceDetailReq
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.device.DeviceListReq
import com.evlalor.pettalk.bean.device.DeviceListResp
import com.evlalor.pettalk.bean.device.DeviceRenameReq
import com.evlalor.pettalk.bean.schedule.ScheduleAddReq
import com.evlalor.pettalk.bean.schedule.ScheduleDeleteReq
import com.evlalor.pettalk.bean.schedule.ScheduleListReq
import com.evlalor.pettalk.bean.schedule.ScheduleRecordResp
import com.evlalor.pettalk.bean.schedule.ScheduleResp
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * LiveData fields are created lazily on first access, so one that is never read is never
 * allocated.
 */
class ScheduleViewModel : ViewModel() {

    //设备列表
    val deviceList by lazy { MutableLiveData<DeviceListResp>() }

    //设备控制详情
    val deviceDetail by lazy { MutableLiveData<DeviceList>() }

    //设备定时任务列表 根据设备ID
    val scheduleList by lazy { MutableLiveData<List<ScheduleResp>>() }

    //设备定时任务 编辑 / 新增
    val scheduleEdit by lazy { MutableLiveData<Any>() }

    //设备定时任务 删除
    val schedleDelete by lazy { MutableLiveData<Any>() }

    //设备定时任务 开关
    val schedleSwitch by lazy { MutableLiveData<Any>() }

    //设备定时任务 执行记录
    val schedleRecord by lazy { MutableLiveData<ScheduleRecordResp>() }

    //设备控制指令 / 重新命名结果
    val deviceCommand by lazy { MutableLiveData<Any>() }


    /**
     * A successful response replaces the whole deviceList value rather than merging it with the
     * previous one.
     */
    fun getDeviceList(bean: DeviceListReq, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest({ NetRepository.getInstance().getDeviceService().getDeviceList(bean) },
            {
                deviceList.value = it
            },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    //获取设备详情
   fun getDeviceDetail(bean: DeviceDetailReq, error: (Int, String) -> Unit, complete: () -> Unit) {
       httpRequest(
           { NetRepository.getInstance().getDeviceService().getDeviceDetail(bean) },
           {
               // LiveData.setValue throws when called off the main thread, so the catch logs the
               // failure and falls back to postValue, which delivers the value later on the main
               // thread.
               try {
                   deviceDetail.value = it
               } catch (e: Exception) {
                   Log.e("ScheduleViewModel", "getDeviceDetail setValue failed", e)
                   deviceDetail.postValue(it)
               }
           },
           { code, msg -> error(code, msg) },
           { complete() }
       )
    }

    //设备重新命名
    fun deviceRename(bean: DeviceRenameReq, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest(
            { NetRepository.getInstance().getDeviceService().deviceRename(bean) },
            {
                Log.d("tkkkk", "deviceRename model 1111  >>>> ")
                // deviceCommand is shared with the deviceCommand method, so the observer cannot
                // tell a rename result from a command result by the value alone.
                deviceCommand.value = it
            },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }


    //赋予定时任务
    fun scheduleEdit(bean: ScheduleAddReq, error: (Int, String) -> Unit, complete: () -> Unit) {

        httpRequest(
            { NetRepository.getInstance().getDeviceService().scheduleEdit(bean) },
            {
                Log.d("tkkkk", "deviceRename model 1111  >>>> ")
                // The same scheduleEdit value is used for both adding and editing, so the caller
                // must remember which one it asked for.
                scheduleEdit.value = it
            },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    //获取设备相关定时任务列表
    fun getDeviceScheduleList(bean: ScheduleListReq, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest(
            { NetRepository.getInstance().getDeviceService().getDeviceScheduleList(bean) },
            {
                // The received list replaces any earlier schedule list, even when it belongs to
                // another device.
                scheduleList.value = it
            },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    //删除定时任务
    fun deleteSchedule(bean: ScheduleDeleteReq, error: (Int, String) -> Unit, complete: () -> Unit) {
        httpRequest(
            { NetRepository.getInstance().getDeviceService().deleteSchedule(bean) },
            {
                Log.d("tkkkk", "deviceRename model 1111  >>>> ")
                schedleDelete.value = it
            },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    //开启or关闭定时任务
    fun scheduleSwitch(deviceId: String?, id: Int?, isOpen: Int?, error: (Int, String) -> Unit, complete: () -> Unit) {
        // A null deviceId becomes an empty string, while id and isOpen are forwarded as they are,
        // nulls included.
        httpRequest(
            { scheduleSwitchRequest(deviceId.orEmpty(), id, isOpen) },
            {
                Log.d("tkkkk", "deviceRename model 1111  >>>> ")
                schedleSwitch.value = it
            },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    //获取设备定时任务记录
    fun getScheduleRecord(
        deviceId: String?,
        page: Int?,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        // A null deviceId becomes an empty string, and page is forwarded unchanged, even when it
        // is null.
        httpRequest(
            { scheduleRecordRequest(deviceId.orEmpty(), page) },
            {
                Log.d("tkkkk", "deviceRename model 1111  >>>> ")
                schedleRecord.value = it
            },
            { code, msg -> error(code, msg) },
            { complete() }
        )
    }

    /**
     * Inside the error lambda, code is the error code from httpRequest, which shadows this
     * method's command code parameter.
     */
    fun deviceCommand(deviceId: String,code: String,value: Any, error: (Int, String) -> Unit, complete: () -> Unit) {
        // DeviceCommandRequest takes code, value, deviceId, which is a different order from this method's
        // parameters.
        httpRequest({ DeviceCommandRequest(code, value, deviceId)() },
            { deviceCommand.value = it },{ code, msg -> error(code, msg) },
            { complete() })
    }

    /**
     * Because T is reified, TypeToken captures the real element type at each inlined call site,
     * such as List<ScheduleResp>.
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            // 先转成 JSON 字符串，再用反序列化拿 List<T>
            val json = Gson().toJson(any)
            Gson().fromJson<List<T>>(
                json,
                object : TypeToken<List<T>>() {}.type
            )!!
        } catch (e: Exception) {
            // Any failure yields an empty list. For example, a null input is serialized as "null",
            // fromJson then returns null, and !! throws, which lands here.
            emptyList()
        }
    }
}
