/*
 * Keeps address data for the UI in LiveData, filled by three network calls made through
 * httpRequest. Each call passes a request lambda, a success handler that stores the result in its
 * LiveData, an error handler that forwards code and message, and a completion handler that calls
 * complete(). In this class the three LiveData fields are assigned only inside the success
 * handlers.
 */
package com.evlalor.pettalk.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.address.AddAddressResp
import com.evlalor.pettalk.bean.address.AddressReq
import com.evlalor.pettalk.bean.address.AddressResp
import com.evlalor.pettalk.bean.follow.FollowBeanRespData
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.evlalor.pettalk.net.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AddressViewModel: ViewModel() {
    val addressList by lazy { MutableLiveData<List<AddressResp>>() }
    val editAddress by lazy { MutableLiveData<AddAddressResp>() }
    val deleteAddress by lazy { MutableLiveData<Any>() }

    fun getAddressList(page:Int,error: (Int, String) -> Unit, complete: () -> Unit){
        Log.d("tkkkk","followList 1111  >>>> 111")
        httpRequest({
            // The page size is fixed at 10 per request.
            NetRepository.instance.service.getAddressList(page,10)
        },{
            Log.d("tkkkk","followList 222 >>>> ${it.toJson()}")
            try {
                // This conversion only tests for emptiness; if it fails, safeConvertList returns
                // an empty list and addressList is set to empty.
                val temp = safeConvertList<FollowBeanRespData>(it)
                if (temp.toMutableList().isNotEmpty()){
                    // A second conversion of the same response produces the AddressResp items that
                    // are stored.
                    addressList.value = safeConvertList<AddressResp>(it).toMutableList()
                }else{
                    addressList.value = emptyList()
                }
            } catch (e: Exception) {
                // Only exceptions not absorbed by safeConvertList land here, and the LiveData then
                // keeps its previous value.
                Log.e("tkkkk", "followList convert failed", e)
            }
        },{ code, msg ->
            Log.d("tkkkk","followList 3333 >>>> $code $msg")
            error(code, msg)
        },{
            Log.d("tkkkk","followList 444 >>>>")
            complete()
        })
    }

    fun editAddress(address: AddressReq,error: (Int, String) -> Unit, complete: () -> Unit){
        Log.d("tkkkk","followList 1111  >>>> 111")
        httpRequest({
            NetRepository.instance.service.editAddress(address)
        },{
            Log.d("tkkkk","followList 222 >>>> ${it.toJson()}")
            try {
                // The response is stored without conversion.
                editAddress.value = it
            } catch (e: Exception) {
                Log.e("tkkkk", "followList convert failed", e)
            }
        },{ code, msg ->
            Log.d("tkkkk","followList 3333 >>>> $code $msg")
            error(code, msg)
        },{
            Log.d("tkkkk","followList 444 >>>>")
            complete()
        })
    }

    fun deleteAddress(addressId: Int?,error: (Int, String) -> Unit, complete: () -> Unit){
        Log.d("tkkkk","followList 1111  >>>> 111")
        httpRequest({
            NetRepository.instance.service.deleteAddress(addressId)
        },{
            try {
                // The body is stored as Any and not inspected.
                deleteAddress.value = it
            } catch (e: Exception) {
                Log.e("tkkkk", "followList convert failed", e)
            }
        },{ code, msg ->
            Log.d("tkkkk","followList 3333 >>>> $code $msg")
            error(code, msg)
        },{
            Log.d("tkkkk","followList 444 >>>>")
            complete()
        })
    }

    // Round-trips the value through JSON; yields an empty list when conversion fails
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            // The reified T keeps the element type in the TypeToken, so items parse as T rather
            // than maps; a null input serializes to "null", and !! turns the null result into an
            // exception that yields the empty list.
            Gson().fromJson<List<T>>(
                Gson().toJson(any),
                object : TypeToken<List<T>>() {}.type
            )!!
        } catch (e: Exception) {
            emptyList()
        }
    }
}
