/*
 * Failure callback for the first-level comment list, which receives an integer code and message.
 */
package com.evlalor.pettalk.model

typealias PostCommentListLv1Failure = (code:Int, message:String)->Unit
