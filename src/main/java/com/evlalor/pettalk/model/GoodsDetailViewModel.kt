/*
 * Fetches a goods item's detail and submits an order for it through the shared network service,
 * and exposes each response through its own LiveData. Each method passes httpRequest a service
 * call and three callbacks: the response is stored in the matching LiveData, and the caller's
 * error and complete callbacks are forwarded unchanged.
 */
package com.evlalor.pettalk.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.AppGlobals
import com.evlalor.pettalk.bean.order.SubmitOrderResp
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.net.httpRequest
import com.evlalor.pettalk.net.toJson
import com.evlalor.pettalk.utils.ToastUtil
import unnamed.GoodsDetailBeanResp

class GoodsDetailViewModel : ViewModel() {

    /**
     * Created on first access; goodsDetail(...) writes it and UI observers read it.
     */
    val goodsDetail by lazy {
        MutableLiveData<GoodsDetailBeanResp>()
    }

    val submitOrder by lazy {
        MutableLiveData<SubmitOrderResp>()
    }

    fun goodsDetail(
        goodsId: Int,
        error: ((code: Int, message: String) -> Unit),
        complete: () -> Unit
    ) {
        Log.d("tkkkk","followList 1111  >>>> 111")
        httpRequest(
            { NetRepository.getInstance().service.goodsDetail(goodsId) },
            {
                Log.d("tkkkk","followList 222 >>>> "+toJson(it))
                try {
                    // setValue must run on the main thread, so any exception from the assignment
                    // is logged here instead of escaping the callback.
                    goodsDetail.value = it
                } catch (e: Exception) {
                    Log.e("tkkkk","followList convert failed", e)
                }
            },
            { code: Int, message: String ->
                Log.d("tkkkk","followList 3333 >>>> ${code} ${message}")
                // Code and message reach the caller unchanged; unlike submitOrder, nothing is
                // shown to the user here.
                error(code, message)
            },
            {
                Log.d("tkkkk","followList 444 >>>>")
                complete()
            }
        )
    }

    fun submitOrder(
        item_id: Int,
        quantity: Int,
        address_id: Int,
        error: ((code: Int, message: String) -> Unit),
        complete: () -> Unit
    ) {
        Log.d("tkkkk","followList 1111  >>>> 111")
        httpRequest(
            { NetRepository.getInstance().service.submitOrder(item_id, quantity, address_id) },
            {
                Log.d("tkkkk","followList 222 >>>> "+ toJson(it))
                try {
                    // If this assignment fails, it is only logged, and observers get no new value.
                    submitOrder.value = it
                } catch (e: Exception) {
                    Log.e("tkkkk","followList convert failed", e)
                }
            },
            { code: Int, message: String ->
                ToastUtil.showLong(AppGlobals.application, message)
                Log.d("tkkkk","followList 3333 >>>> ${code} ${message}")
                // Besides the long toast, the caller still receives the same code and message.
                error(code, message)
            },
            {
                Log.d("tkkkk","followList 444 >>>>")
                complete()
            }
        )
    }


}
