/*
 * Subclassing TypeToken keeps the full List<ReqCommentLv1> type available for runtime reflection.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.postComment.ReqCommentLv1
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken

class CommentLv1ListToken1 : TypeToken<List<ReqCommentLv1>>()
