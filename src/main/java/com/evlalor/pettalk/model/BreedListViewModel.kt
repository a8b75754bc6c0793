/*
 * Fetches breed and pet lists over the network and publishes them through LiveData for observers.
 * Each getter passes a service call to httpRequest and converts the success payload into a typed
 * list with safeConvertList. The matching LiveData is set only when that list is non-empty. Error
 * codes, messages and completion go to the caller's callbacks.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.breedList.RepBreedListBean
import com.evlalor.pettalk.bean.breedList.ReqBreedListBean
import com.evlalor.pettalk.bean.petList.ReqPetListBean
import com.evlalor.pettalk.bean.petList.RespPetListBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BreedListViewModel : ViewModel(){

    /**
     * 品种
     */
    val breedList  by lazy { MutableLiveData<MutableList<RepBreedListBean>>() }
    /**
     * Holds the last non-empty pet list; an empty or unconvertible response leaves the previous
     * value unchanged.
     */
    val petList  by lazy { MutableLiveData<MutableList<RespPetListBean>>() }

    fun getBreedList(bean: ReqBreedListBean, error: (Int, String) -> Unit, complete: () -> Unit){
        httpRequest({
            NetRepository.getInstance().service.getBreedList(bean)
        }, {
            try {
                val list = it.safeConvertList<RepBreedListBean>()//可能会转换异常所以捕捉了返回空列表
                // An empty result, including one from a failed conversion, skips the update so
                // observers keep their old list; the payload is then converted a second time for
                // the assignment.
                if (list.toMutableList().isNotEmpty()) {
                    breedList.value = it.safeConvertList<RepBreedListBean>().toMutableList()//可能会转换异常所以捕捉了返回空列表
                }
            } catch (e: Exception) {
            }
        }, { code, message ->
            error.invoke(code, message)
        }, {
            complete.invoke()
        })
    }

    fun getPetList(bean: ReqPetListBean, error: (Int, String) -> Unit, complete: () -> Unit){
        httpRequest({
            NetRepository.getInstance().service.getPetList(bean)
        }, {
            try {
                val list = it.safeConvertList<RespPetListBean>()//可能会转换异常所以捕捉了返回空列表
                if (list.toMutableList().isNotEmpty()) {
                    petList.value = it.safeConvertList<RespPetListBean>().toMutableList()//可能会转换异常所以捕捉了返回空列表
                }
            } catch (e: Exception) {
            }
        }, { code, message ->
            error.invoke(code, message)
        }, {
            complete.invoke()
        })
    }

    /**
     * Round-trips the value through Gson JSON so a loosely typed payload becomes List<T>; reified
     * T lets the anonymous TypeToken keep the element type, and any exception yields an empty
     * list.
     */
    inline fun <reified T> Any?.safeConvertList(): List<T> {
        return try {
            // 利用 Gson 将对象转 JSON 字符串，再转为 List<T>
            val json = Gson().toJson(this)
            val type = object : TypeToken<List<T>>() {}.type
            Gson().fromJson<List<T>>(json, type)
        } catch (e: Exception) {
            emptyList()
        }
    }

}
