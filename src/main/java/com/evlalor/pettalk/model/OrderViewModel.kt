/*
 * Holds the results of order-related network calls as LiveData for the UI to observe. Each public
 * method passes a request lambda to httpRequest and publishes the result in its matching LiveData
 * field. It hands the error and complete callbacks straight back to the caller. Single-object
 * responses are stored unchanged, while list responses arrive untyped and are rebuilt into typed
 * lists by safeConvertList. Every list-producing method publishes a non-null list, empty when
 * nothing converts.
 */
package com.evlalor.pettalk.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evlalor.pettalk.bean.order.Comment
import com.evlalor.pettalk.bean.order.Order
import com.evlalor.pettalk.bean.order.OrderCommentBean
import com.evlalor.pettalk.bean.order.RefundReason
import com.evlalor.pettalk.net.httpRequest
import com.evlalor.pettalk.net.toJson
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class OrderViewModel : ViewModel() {
    /**
     * Each field is created lazily on first access, whether by an observer or by a result
     * callback, and keeps only the latest value, so a new fetch replaces the previous one.
     */
    val orderInfo: MutableLiveData<Order> by lazy { MutableLiveData<Order>() }
    val refundReason: MutableLiveData<List<RefundReason>> by lazy { MutableLiveData<List<RefundReason>>() }
    /**
     * These Any-typed fields receive the raw response object unconverted, so observers get exactly
     * what httpRequest delivered, possibly null.
     */
    val orderRefund: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val exchange: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val confirmOrder: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    val commentOrder: MutableLiveData<Any> by lazy { MutableLiveData<Any>() }
    /**
     * The two list fields are only ever set by the converting methods below, which always supply a
     * non-null list.
     */
    val orderList: MutableLiveData<List<Order>> by lazy { MutableLiveData<List<Order>>() }
    val commentList: MutableLiveData<List<Comment>> by lazy { MutableLiveData<List<Comment>>() }

    /**
     * Typed as httpRequest<Order>, so the result needs no conversion; failure handling and the
     * end-of-loading signal are left entirely to the caller's callbacks.
     */
    fun getOrderInfo(order_id: Int?,
                                error: (code: Int, msg: String) -> Unit,
                                complete: () -> Unit) {
        Log.d("tkkkk", "followList 1111 " + " >>>> " + "111")
        httpRequest<Order>(
            {
                fetchOrderInfo(
                    order_id)
            },
            result = { orderInfoArg : Order?  ->
                Log.d("tkkkk", "followList 222" + " >>>> " + toJson(orderInfoArg))
                try {
                    val convertOrderInfo = orderInfoArg
                    // Assigning LiveData.value requires the main thread, so this relies on the
                    // result callback running there.
                    orderInfo.value = convertOrderInfo
                } catch (e: Exception) {
                    // The try guards only the assignment; a failure here is logged and does not
                    // reach the caller's error callback.
                    Log.e("tkkkk", "followList convert failed", e)
                }
            },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    /**
     * Sends orderId and payType as given, nulls included, and publishes the raw response in
     * exchange.
     */
    fun exchange(orderId: Int?,
                                payType: Int?,
                                error: (code: Int, msg: String) -> Unit,
                                complete: () -> Unit) {
        Log.d("tkkkk", "followList 1111 " + " >>>> " + "111")
        httpRequest(
            {
                exchangeRequest(
                    orderId,
                    payType)
            },
            result = { exchangeArg : Any?  ->
                Log.d("tkkkk", "followList 222" + " >>>> " + toJson(exchangeArg))
                try {
                    val convertExchange = exchangeArg
                    exchange.value = convertExchange
                } catch (e: Exception) {
                    Log.e("tkkkk", "followList convert failed", e)
                }
            },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    /**
     * Sends only the order id and publishes the untouched response in confirmOrder.
     */
    fun confirmOrder(orderId: Int?,

                                error: (code: Int, msg: String) -> Unit,
                                complete: () -> Unit) {
        Log.d("tkkkk", "followList 1111 " + " >>>> " + "111")
        httpRequest(
            {
                confirmOrderRequest(
                    orderId
                   )
            },
            result = { confirmOrderArg : Any?  ->
                Log.d("tkkkk", "followList 222" + " >>>> " + toJson(confirmOrderArg))
                try {
                    val convertConfirmOrder = confirmOrderArg
                    confirmOrder.value = convertConfirmOrder
                } catch (e: Exception) {
                    Log.e("tkkkk", "followList convert failed", e)
                }
            },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    /**
     * Every page's result replaces orderList rather than appending to it, so any accumulation
     * across pages falls to the observer. Null filters are passed through to fetchOrderList
     * unchanged.
     */
    fun getOrderList(orderStatus: Int?, keyword: String?, page: Int?,
                                error: (code: Int, msg: String) -> Unit,
                                complete: () -> Unit) {
        Log.d("tkkkk", "followList 1111 " + " >>>> " + "111")
        // Requested as Any because the body is untyped at this point; it becomes a List<Order>
        // below.
        httpRequest<Any>(
            {
                fetchOrderList(
                    orderStatus,
                    keyword,
                    page
                  )
            },
            result = { orderListArg : Any?  ->
                Log.d("tkkkk", "followList 222" + " >>>> " + if (orderListArg != null) toJson(orderListArg) else null)
                try {
                    // Example: a response holding two order records becomes a two-element list; a
                    // null response becomes an empty list, because safeConvertList returns
                    // listOf() on failure.
                    val convertOrderList = safeConvertList<Order>(orderListArg).toMutableList()
                    // Both branches publish a list, so an empty page reaches observers as an empty
                    // list, never as null.
                    if (convertOrderList.isNullOrEmpty()) {
                        orderList.value = mutableListOf()
                    } else {
                        orderList.value = safeConvertList<Order>(orderListArg).toMutableList()
                    }
                } catch (e: Exception) {
                    Log.e("tkkkk", "followList convert failed", e)
                }
            },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    /**
     * Unlike the other methods, there is no logging or try here; the response goes to commentOrder
     * unchanged.
     */
    fun commentOrder(req: OrderCommentBean,

                                error: (code: Int, msg: String) -> Unit,
                                complete: () -> Unit) {
        httpRequest(
            {
                commentOrderRequest(
                    req
                  )
            },
            result = { commentOrderArg : Any?  ->
                commentOrder.value = commentOrderArg
            },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    /**
     * Takes no request arguments and publishes the converted reasons in refundReason.
     */
    fun refundReason(error: (code: Int, msg: String) -> Unit,
                                complete: () -> Unit) {
        Log.d("tkkkk", "followList 1111 " + " >>>> " + "111")
        httpRequest<Any>(
            {
                RefundReasonFetcher(
                )
            },
            result = { refundReasonArg : Any?  ->
                Log.d("tkkkk", "followList 222" + " >>>> " + toJson(refundReasonArg))
                try {
                    // Rebuilds the untyped body as RefundReason items; a body that cannot be read
                    // as an array yields an empty list.
                    val convertRefundReason = safeConvertList<RefundReason>(refundReasonArg).toMutableList()
                    if (convertRefundReason.isNullOrEmpty()) {
                        refundReason.value = mutableListOf()
                    } else {
                        refundReason.value = safeConvertList<RefundReason>(refundReasonArg).toMutableList()
                    }
                } catch (e: Exception) {
                    Log.e("tkkkk", "followList convert failed", e)
                }
            },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    /**
     * Both ids are forwarded as given, and the raw response is published in orderRefund.
     */
    fun orderRefund(orderId: Int?,
                                reasonId: Int?,
                                error: (code: Int, msg: String) -> Unit,
                                complete: () -> Unit) {
        Log.d("tkkkk", "followList 1111 " + " >>>> " + "111")
        httpRequest(
            {
                fetchOrderRefund(
                    orderId,
                    reasonId
                   )
            },
            result = { orderRefundArg : Any?  ->
                Log.d("tkkkk", "followList 222" + " >>>> " + toJson(orderRefundArg))
                try {
                    val convertOrderRefund = orderRefundArg
                    orderRefund.value = convertOrderRefund
                } catch (e: Exception) {
                    Log.e("tkkkk", "followList convert failed", e)
                }
            },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    /**
     * Each call fetches one page of comments for goodId, and the result replaces the previous
     * value of commentList.
     */
    fun getCommentList(goodId: Int?,
                                page: Int?,
                                error: (code: Int, msg: String) -> Unit,
                                complete: () -> Unit) {
        Log.d("tkkkk", "followList 1111 " + " >>>> " + "111")
        httpRequest<Any>(
            {
                commentListRequest(
                    goodId,
                    page
                     )
            },
            result = { commentListArg : Any?  ->
                Log.d("tkkkk", "followList 222" + " >>>> " + if(commentListArg != null) toJson(commentListArg) else null)
                try {
                    val convertCommentList = safeConvertList<Comment>(commentListArg).toMutableList()
                    if (convertCommentList.isNullOrEmpty()) {
                        commentList.value = mutableListOf()
                    } else {
                        commentList.value = safeConvertList<Comment>(commentListArg).toMutableList()
                    }
                } catch (e: Exception) {
                    Log.e("tkkkk", "followList convert failed", e)
                }
            },
            error = { code, msg -> error(code, msg) },
            complete = { complete() }
        )
    }

    // Round-trips through JSON to turn an untyped response into a typed list; empty on failure.
    inline fun <reified T> safeConvertList(any: Any?): List<T> {
        return try {
            // Serialising back to JSON lets Gson rebuild the value with element type T, whatever
            // untyped form it arrived in.
            val json = Gson().toJson(any)
            // The anonymous TypeToken subclass records List<T>; inline with reified T is needed so
            // the actual element type is known at runtime.
            val type: Type = object : TypeToken<List<T>>() {}.type
            // When any is null the JSON is "null", fromJson returns null, and !! throws, which the
            // catch turns into an empty list.
            Gson().fromJson<List<T>>(json, type)!!
        } catch (e: Exception) {
            // Any failure collapses to an empty list, so callers cannot tell a conversion error
            // from a genuinely empty response.
            listOf()
        }
    }
}
