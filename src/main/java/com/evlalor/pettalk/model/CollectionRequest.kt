/*
 * Sends a collection request through the network service and returns the server response wrapped
 * in BaseRespone.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.BaseRespone
import com.evlalor.pettalk.bean.collection.ReqCollectionBean
import com.evlalor.pettalk.bean.collection.RespCollectBean
import com.evlalor.pettalk.net.NetRepository

suspend fun collectionRequest(bean: ReqCollectionBean):BaseRespone<RespCollectBean>{
    // The service is looked up again from NetRepository.getInstance() on each call.
    val apiService = NetRepository.getInstance().getService()
    return apiService.collection(bean)
}
