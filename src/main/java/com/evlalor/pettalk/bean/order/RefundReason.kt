/*
 * Holds a refund reason with a nullable selection flag that can change.
 */
package com.evlalor.pettalk.bean.order

data class RefundReason(val id: Int?, val name: String?, var isSelect: Boolean?)
