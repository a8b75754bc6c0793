/*
 * Wraps the device endpoints of NetRepository's deviceService in one ViewModel and publishes their
 * results as LiveData for screens to observe. Each public request method passes four lambdas to
 * httpRequest: one to make the call, one to store the result, one for errors and one for
 * completion. The error and completion lambdas go back to the caller. Apart from getDeviceList,
 * each method also shows a toast on error before passing it on. The rename and command calls share
 * one LiveData.
 */
package com.evlalor.pettalk.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.bean.device.Command
import com.evlalor.pettalk.bean.device.DeviceCommandReq
import com.evlalor.pettalk.bean.device.DeviceDetailReq
import com.evlalor.pettalk.bean.device.DeviceList
import com.evlalor.pettalk.bean.device.DeviceListReq
import com.evlalor.pettalk.bean.device.DeviceListResp
import com.evlalor.pettalk.bean.device.DeviceRenameReq
import com.evlalor.pettalk.bean.device.DeviceUnbindingReq
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.evlalor.pettalk.utils.ToastUtil
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson

class DeviceViewModel : ViewModel() {

    /**
     * Created lazily on first access. It stays empty until getDeviceList succeeds, and each later
     * success replaces the whole response.
     */
    val deviceList: MutableLiveData<DeviceListResp>    by lazy { MutableLiveData() }
    //设备命令下发
    val deviceCommand: MutableLiveData<Any>    by lazy { MutableLiveData() }
    //解绑
    val deviceUnbinding: MutableLiveData<Any>    by lazy { MutableLiveData() }
    val deviceDetail: MutableLiveData<DeviceList>    by lazy { MutableLiveData() }
    //计划喂食列表
    val schdledleList: MutableLiveData<Any>    by lazy { MutableLiveData() }



    /**
     * 设备 列表查询
     *
     *@param bean    DeviceListReq
     *@param error   Function2<Int, String, Unit>
     *@param complete Function0<Unit>
     */
    fun getDeviceList(
        bean: DeviceListReq,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        // No toast here, unlike the other requests, so the caller's error lambda alone reports
        // list failures.
        httpRequest(
            { NetRepository.getInstance().deviceService.getDeviceList(bean) },
            {
                // LiveData value assignment must run on the main thread, so this success lambda
                // has to be invoked there.
                deviceList.value = it
            },
            { errorCode, errorMessage ->
                error.invoke(errorCode, errorMessage)

            }, { complete.invoke() }

        )
    }

    fun deviceCommand(
        deviceId:String,
        code:String,
        value:Any,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        // A single code/value pair is wrapped in a one-element command list. For example, ("x",
        // true) is sent as [Command("x", true)] with the given deviceId.
        httpRequest(
            { NetRepository.getInstance().deviceService.sendDeviceCommand(DeviceCommandReq(mutableListOf( Command(code, value)),deviceId)) },
            {
                deviceCommand.value = it
            },
            { errorCode, errorMessage ->
                ToastUtil.showLong(AppGlobals.application, "操作失败")
                // The toast is shown first, then the caller's error handler runs.
                error.invoke(errorCode, errorMessage)

            }, { complete.invoke() }

        )
    }

    fun getDeviceDetail(
        bean:DeviceDetailReq,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { NetRepository.getInstance().deviceService.getDeviceDetail(bean)},
            {
                try {
                    // Any exception thrown while setting the detail is caught and dropped, so the
                    // LiveData keeps its previous value.
                    deviceDetail.value = it
                }catch (e:Exception){

                }
            },
            { errorCode, errorMessage ->
                ToastUtil.showLong(AppGlobals.application, "操作失败")
                error.invoke(errorCode, errorMessage)

            }, { complete.invoke() }

        )
    }

    /**
     * 修改别名
     */
    fun deviceRename(
        bean: DeviceRenameReq,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { NetRepository.getInstance().deviceService.deviceRename(bean)},
            {
                Log.d("tkkkk","deviceRename model 1111  >>>> ")
                // Rename results are posted to deviceCommand, so observers of command results are
                // notified after a rename as well.
                deviceCommand.value = it
            },
            { errorCode, errorMessage ->
                ToastUtil.showLong(AppGlobals.application, "操作失败")
                error.invoke(errorCode, errorMessage)

            }, { complete.invoke() }

        )
    }

    /**
     * 设备解绑
     */
    fun deviceUnbinding(
        bean: DeviceUnbindingReq,
        error: (Int, String) -> Unit,
        complete: () -> Unit
    ) {
        httpRequest(
            { NetRepository.getInstance().deviceService.deviceUnbinding(bean)},
            {
                Log.d("tkkkk","deviceRename model 1111  >>>> ")
                // Only unbinding results reach this LiveData. Observers can react to the unbinding
                // separately from commands and renames.
                deviceUnbinding.value = it
            },
            { errorCode, errorMessage ->
                ToastUtil.showLong(AppGlobals.application, "操作失败")
                error.invoke(errorCode, errorMessage)

            }, { complete.invoke() }

        )
    }

    /**
     * list转换 工具类
     * any 需要转换的变量
     * return list
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        // Converts by round-tripping through JSON. The reified T lets the anonymous TypeToken
        // carry the concrete element type, so Gson builds T elements.
        return try {
            val json = Gson().toJson(any)
            Gson().fromJson(json, object : TypeToken<List<T>>() {}.type) as List<T>
        } catch (e: Exception) {
            // Any failure returns an empty list. For example, a null input serializes to "null"
            // and parses back to null, so the cast throws and the result is emptyList().
            emptyList()
        }
    }

}
