/*
 * No-argument callback signature, run when the first-level comment list completes.
 */
package com.evlalor.pettalk.model

typealias PostCommentListLv1Complete = ()->Unit
