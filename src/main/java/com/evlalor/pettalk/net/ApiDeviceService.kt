/*
 * Declares the device-related remote calls as a Retrofit service. These cover binding the account
 * and devices, listing, reading, renaming and unbinding devices, creating, listing, switching and
 * deleting feed plans, reading feeding records, and sending device commands. Every method is a
 * suspend POST that sends one request object as the body and returns a BaseRespone wrapping a
 * typed payload, using Any where the caller gets no specific payload type. The interface holds no
 * state; Retrofit builds the implementation, and each call must run inside a coroutine.
 */
package com.evlalor.pettalk.net

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.device.BindUserReq
import com.evlalor.pettalk.bean.device.DeviceCommandReq
import com.evlalor.pettalk.bean.device.DeviceDetailReq
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.device.DeviceListReq
import com.evlalor.pettalk.bean.device.DeviceListResp
import com.evlalor.pettalk.bean.device.DeviceRenameReq
import com.evlalor.pettalk.bean.device.DeviceUnbindingReq
import com.evlalor.pettalk.bean.device.HomeResp
import com.evlalor.pettalk.bean.locator.LocatorBindReq
import com.evlalor.pettalk.bean.schedule.ScheduleAddReq
import com.evlalor.pettalk.bean.schedule.ScheduleDeleteReq
import com.evlalor.pettalk.bean.schedule.ScheduleListReq
import com.evlalor.pettalk.bean.schedule.ScheduleRecordReq
import com.evlalor.pettalk.bean.schedule.ScheduleRecordResp
import com.evlalor.pettalk.bean.schedule.ScheduleResp
import com.evlalor.pettalk.bean.schedule.ScheduleSwitchReq

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment that the base URL carries. As suspend functions, these calls return the
 * decoded body only on a 2xx status. Any other status raises HttpException, and transport failures
 * raise IOException, so callers must handle both.
 */
interface ApiDeviceService {
    /**
     * 涂鸦首绑
     */
    @POST("/lm/ty/bangDingTuyaUser")
    suspend fun bindTuyaUser(@Body bean: BindUserReq): BaseRespone<HomeResp>

    /**
     * 获取设备列表
     */
    @POST("/lm/device/getList")
    suspend fun getDeviceList(@Body bean: DeviceListReq): BaseRespone<DeviceListResp>

    /**
     * 获取设备详情
     */
    @POST("/lm/device/getDeviceDetail")
    suspend fun getDeviceDetail(@Body bean: DeviceDetailReq): BaseRespone<DeviceList>

    /**
     * 重命名设备昵称
     */
    @POST("/lm/device/updateDeviceName")
    suspend fun deviceRename(@Body bean: DeviceRenameReq): BaseRespone<Any>

    /**
     * 解绑设备
     */
    @POST("/lm/device/unbindDevice")
    suspend fun deviceUnbinding(@Body bean: DeviceUnbindingReq): BaseRespone<Any>

    /**
     * 喂食计划
     */
    @POST("/lm/device/createFeedPlan")
    suspend fun scheduleEdit(@Body bean: ScheduleAddReq): BaseRespone<Any>

    /**
     * 绑定定位器
     */
    @POST("/lm/device/bindLocator")
    suspend fun bindLocator(@Body bean: LocatorBindReq): BaseRespone<Any>

    /**
     * 获取喂食计划列表
     */
    @POST("/lm/device/getFeedPlanList")
    suspend fun getDeviceScheduleList(@Body bean: ScheduleListReq): BaseRespone<List<ScheduleResp>>

    /**
     * 删除喂食计划
     */
    @POST("/lm/device/deleteFeedPlan")
    suspend fun deleteSchedule(@Body bean: ScheduleDeleteReq): BaseRespone<Any>

    /**
     * 开关喂食计划
     */
    @POST("/lm/device/switchFeedPlan")
    suspend fun scheduleSwitch(@Body bean: ScheduleSwitchReq): BaseRespone<Any>

    /**
     * 获取设备喂食记录列表
     */
    @POST("/lm/device/getFeedingRecordList")
    suspend fun getScheduleRecord(@Body bean: ScheduleRecordReq): BaseRespone<ScheduleRecordResp>

    /**
     * 发送设备指令
     */
    @POST("/lm/device/sendCommand")
    suspend fun sendDeviceCommand(@Body bean: DeviceCommandReq): BaseRespone<Any>
}
