/*
 * Callback signature that reports a failed follow with an integer code and message.
 */
package com.evlalor.pettalk.model

typealias FollowUserFailure = (code:Int,message:String)->Unit
