/*
 * Gives Gson the type List<Order?>?, so the list and its elements may be null.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.order.Order
import com.google.gson.reflect.TypeToken

class OrderListTypeToken2 : TypeToken<List<Order?>?>() {}
