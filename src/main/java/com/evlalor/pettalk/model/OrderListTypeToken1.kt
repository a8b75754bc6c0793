/*
 * Gives Gson the full type List<Order>, which a subclass keeps past type erasure.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.order.Order
import com.google.gson.reflect.TypeToken

class OrderListTypeToken1 : TypeToken<List<Order>>() {}
