/*
 * Gson type token that captures List<Comment>, so a JSON array can be parsed into comments.
 */
package com.evlalor.pettalk.model

import com.evlalor.pettalk.bean.order.Comment
import com.google.gson.reflect.TypeToken

class CommentListTypeToken2 : TypeToken<List<Comment>>() {

}
