/*
 * Exposes report operations to the UI. Each method runs a service call through httpRequest, writes
 * a successful result into a LiveData for observers, and passes failures and completion to the
 * caller's callbacks. The report list is published only when its converted contents are non-empty.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.followUser.RespUnFollowUserBean
import com.evlalor.pettalk.bean.report.ReqRepostBean
import com.evlalor.pettalk.bean.report.ResportContentList
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.google.gson.Gson

class ReportViewModel : ViewModel() {
    val report by lazy { MutableLiveData<RespUnFollowUserBean>() }
    val reportList by lazy { MutableLiveData<MutableList<ResportContentList>>() }

    //举报
    fun reportPost(bean: ReqRepostBean, error: (code: Int, message: String) -> Unit, complete: () -> Unit) {
        httpRequest({
            NetRepository.instance.service.reportPost(bean)
        }, {
            report.value = it
        }, { code, msg ->
            error.invoke(code, msg)
        }, {
            complete.invoke()
        })
    }
    //举报列表
    fun reportContentList(error: (code: Int, message: String) -> Unit, complete: () -> Unit) {
        httpRequest({
            NetRepository.instance.service.reportContentList()
        }, {
            try {
                // A malformed response converts to an empty list instead of throwing, so it takes
                // the else branch.
                if (safeConvertList<ResportContentList>(it).toMutableList().isNotEmpty()) {
                    reportList.value = safeConvertList<ResportContentList>(it).toMutableList()
                } else {
                    // With nothing to publish, reportList keeps its previous value and the caller
                    // is told directly that loading finished.
                    complete.invoke()
                }
            } catch (e: Exception) {

            }
        }, { code, msg ->
            error.invoke(code, msg)
        }, {
            complete.invoke()
        })
    }
    /**
     * Round-trips any value through JSON so that Gson rebuilds it as List<T>. Reified T keeps the
     * element type, and any failure, including a null result, yields an empty list.
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            val json = Gson().toJson(any)
            val type = object : TypeToken<List<T>>() {}.type
            Gson().fromJson<List<T>>(json, type)!!
        } catch (e: Exception) {
            emptyList()
        }
    }
}
