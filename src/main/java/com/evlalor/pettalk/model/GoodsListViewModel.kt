/*
 * Fetches a goods list for a request and publishes it through the goodsList LiveData. The request
 * goes through httpRequest. On success the raw response is turned into typed items by
 * safeConvertList and written to goodsList. Errors and completion are passed straight to the
 * caller's callbacks, so observers of goodsList only see successful results.
 */
package com.evlalor.pettalk.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.goodsList.GoodsListBeanResp
import com.evlalor.pettalk.bean.goodsList.GoodsListReq
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.evlalor.pettalk.net.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GoodsListViewModel : ViewModel() {

    /**
     * Created on first access; holds the most recent converted list.
     */
    val goodsList by lazy { MutableLiveData<List<GoodsListBeanResp>>() }

    fun goodsList(
        bean: GoodsListReq,
        error: (errorCode: Int, errorMsg: String) -> Unit,
        complete: () -> Unit
    ) {

        Log.d("tkkkk", "followList 1111  >>>> 111")

        httpRequest({
            NetRepository.instance.service.goodsList(bean)
        }, {
            Log.d("tkkkk", "followList 222 >>>> ${it.toJson()}")

            try {
                // A response that converts to nothing, or fails to convert, still publishes a
                // fresh empty list, so observers get an update either way.
                val list : List<GoodsListBeanResp> = safeConvertList<GoodsListBeanResp>(it).toMutableList()
                if (list.isNotEmpty()) {
                    goodsList.value = safeConvertList<GoodsListBeanResp>(it).toMutableList()
                }else{
                    goodsList.value = ArrayList()
                }
            }catch (e: Exception){
                Log.e("tkkkk","followList convert failed",e)
            }

        }, { errorCode, errorMsg ->
            Log.d("tkkkk", "followList 3333 >>>> $errorCode $errorMsg")
            error(errorCode, errorMsg)
        }, {
            Log.d("tkkkk", "followList 444 >>>>")
            complete()
        })
    }

    // Round-trips through JSON; yields an empty list if conversion fails
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            val json = Gson().toJson(any)
            // Because T is reified, the TypeToken keeps the element type, so Gson builds T objects
            // rather than generic maps.
            val type = object : TypeToken<List<T>>() {}.type
            Gson().fromJson(json, type) as List<T>
        } catch (e: Exception) {
            emptyList()
        }
    }
}
