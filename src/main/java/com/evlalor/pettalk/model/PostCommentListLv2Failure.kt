/*
 * Failure callback for the second-level comment list, which receives an integer code and message.
 */
package com.evlalor.pettalk.model

typealias PostCommentListLv2Failure = (code:Int, message:String)->Unit
