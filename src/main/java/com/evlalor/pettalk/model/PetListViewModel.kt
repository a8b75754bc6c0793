/*
 * Keeps the user's pet list and the latest pet-deletion response as LiveData for observers. Each
 * request runs through httpRequest: its block calls the shared NetRepository service, and its
 * result, error and complete callbacks follow. Results are written to lazily created LiveData,
 * while errors and completion go to the caller's lambdas.
 */
package com.evlalor.pettalk.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.dePet.ReqDelPetBean
import com.evlalor.pettalk.bean.dePet.RespDelPetBean
import com.evlalor.pettalk.bean.myPetList.RepMyPetListBean
import com.evlalor.pettalk.bean.myPetList.ReqMyPetListBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.evlalor.pettalk.net.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PetListViewModel : ViewModel() {

    /**
     * Created on first access; it keeps its previous value when an empty list arrives, because an
     * empty result never overwrites it.
     */
    val myPetList: MutableLiveData<MutableList<RepMyPetListBean>> by lazy {
        MutableLiveData()
    }

    fun getMyPetList(bean: ReqMyPetListBean,error:(Int,String?)->Unit,complete:()->Unit) {
        Log.d("tkkkk","myPetList 1111  >>>> 111")
        httpRequest(

            block = { NetRepository.getInstance().service.getMyPetList(bean)},
            result = {
                Log.d("tkkkk", "myPetLis 222 >>>> ${it.toJson()}")
                try {
                    // A response that cannot be converted yields an empty list here, so it takes
                    // the same path as an empty result and invokes complete rather than error.
                    val newList = safeConvertList<RepMyPetListBean>(it).toMutableList()
                    if (newList.isNotEmpty()) {
                        myPetList.value = safeConvertList<RepMyPetListBean>(it).toMutableList()
                    } else {
                        complete.invoke()
                    }
                } catch (e: Exception) {
                    Log.e("tkkkk", "myPetList convert failed", e)
                }
            },

            error = {code,msg ->
                Log.d("tkkkk", "myPetList 3333 >>>> ${code} ${msg}")
                error.invoke(code,msg)
            },
            complete = {
                Log.d("tkkkk","myPetList 444 >>>>")
                complete.invoke()
            }
        )
    }


    /**
     * Holds the deletion response exactly as the service returns it, with no conversion.
     */
    val dePetList: MutableLiveData<RespDelPetBean> by lazy {
        MutableLiveData()
    }

    fun dePetList(bean: ReqDelPetBean, error: (Int, String?) -> Unit, complete: () -> Unit) {
        httpRequest(

            block = { NetRepository.getInstance().service.delPet(bean)},
            result = {
                dePetList.value = it
            },

            error = { code, msg ->
                error.invoke(code, msg)
            },
            complete = {
                complete.invoke()
            }
        )
    }

    // Converts any value to a typed list via a JSON round trip; yields an empty list on failure.
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            val json = Gson().toJson(any)
            // The anonymous TypeToken subclass records List<T> with the reified element type, so
            // Gson builds T objects instead of generic maps.
            Gson().fromJson(json, object : TypeToken<List<T>>() {}.type)
        } catch (e: Exception) {
            emptyList()
        }
    }

}
