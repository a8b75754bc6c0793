/*
 * Holds observable data for a follow feed, a video feed and one post's details, and fills it from
 * network calls run through httpRequest, which passes the response to result and failures to
 * error, then calls complete. The two list loaders convert the raw response into
 * FollowBeanRespData lists with a Gson round trip. They publish only non-empty lists and call the
 * caller's complete themselves on an empty one. Screens read data from the LiveData fields, but
 * get errors and completion through the lambdas they pass in.
 */
package com.evlalor.pettalk.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.RequestVideoListBean
import com.evlalor.pettalk.bean.follow.FollowBeanReq
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.bean.postDetails.ReqPostDetailsBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.evlalor.pettalk.net.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FollowViewModel : ViewModel() {
    val followList: MutableLiveData<MutableList<FollowBeanRespData>> by lazy { MutableLiveData() }
    val videoList: MutableLiveData<MutableList<FollowBeanRespData>> by lazy { MutableLiveData() }
    val postDeatils: MutableLiveData<FollowBeanRespData> by lazy { MutableLiveData() }

    fun follow(bean: FollowBeanReq, error:(code:Int, msg:String?)-> Unit, complete:()-> Unit){
        Log.d("tkkkk", "followList 1111  >>>> 111")
        httpRequest(block = {NetRepository.instance.service.follow(bean)}, result = {
            Log.d("tkkkk", "followList 222 >>>> ${toJson(it!!)}")
            try {
                val list = safeConvertList<FollowBeanRespData>(it).toMutableList()
                if(list.isNotEmpty()){
                    // LiveData.value may only be set on the main thread, so this relies on
                    // httpRequest invoking result there.
                    followList.value = safeConvertList<FollowBeanRespData>(it).toMutableList()

                }else{
                    // On an empty result, observers are not notified and keep their previous list.
                    complete()
                }

            }catch (e: Exception){
                // 记录具体异常
                Log.e("tkkkk", "followList convert failed", e)
            }
        }, error = {code,msg ->
            Log.d("tkkkk", "followList 3333 >>>> $code $msg")
            error(code,msg)
        }, complete = {
            Log.d("tkkkk", "followList 444 >>>>")

            complete() })
    }
    /**
     * Reified T lets TypeToken keep the element type, so Gson builds real T objects. A null input
     * serializes to "null", which parses to null, so the !! throws and the catch returns an empty
     * list.
     */
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            val jsonString = Gson().toJson(any)
            Gson().fromJson<List<T>>(
                jsonString,
                object : TypeToken<List<T>>() {}.type
            )!!
        } catch (e: Exception) {
            emptyList()
        }
    }
    /**
     * Same pattern as follow, publishing to videoList instead.
     */
    fun videoList(bean: RequestVideoListBean, error:(code:Int, msg:String?)-> Unit, complete:()-> Unit){
        httpRequest(block = {NetRepository.instance.service.videoList(bean)}, result = {
            try {
                val list = safeConvertList<FollowBeanRespData>(it).toMutableList()
                if(list.isNotEmpty()){
                    videoList.value = safeConvertList<FollowBeanRespData>(it).toMutableList()

                }else{
                    complete()
                }

            }catch (e: Exception){
            }
        }, error = {code,msg ->
            error(code,msg)
        }, complete = { complete() })
    }
    fun postDeatils(bean: ReqPostDetailsBean, error:(code:Int, msg:String?)-> Unit, complete:()-> Unit){
        httpRequest(block = {NetRepository.instance.service.postDetails(bean)}, result = {
            postDeatils.value = it
        }, error = {code,msg ->
            error(code,msg)
        }, complete = { complete() })
    }
}
