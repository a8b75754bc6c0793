/*
 * Like the first token, this subclass records List<ReqCommentLv1> for runtime reflection.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.postComment.ReqCommentLv1
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken

class CommentLv1ListToken2 : TypeToken<List<ReqCommentLv1>>()
