/*
 * No-argument callback signature, run when the second-level comment list completes.
 */
package com.evlalor.pettalk.model

typealias PostCommentListLv2Complete = ()->Unit
