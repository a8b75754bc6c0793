/*
 * Wraps a single integer user id under the field name bind_user_id.
 */
package com.evlalor.pettalk.bean.messageBind

data class ReqMessageBindBean(val bind_user_id: Int)
