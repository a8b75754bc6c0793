/*
 * Carries only a nullable order_id, so readers must handle null.
 */
package com.evlalor.pettalk.bean.order

data class SubmitOrderResp(val order_id: Int?)
