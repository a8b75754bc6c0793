/*
 * Like-failure callback signature, which receives an integer code and a message.
 */
package com.evlalor.pettalk.model

public typealias LikeFailure = (code:Int, message:String) -> Unit
