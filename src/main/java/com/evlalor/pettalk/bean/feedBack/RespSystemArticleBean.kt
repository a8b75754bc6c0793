/*
 * Holds an article's title and content as two mutable strings.
 */
package com.evlalor.pettalk.bean.feedBack

data class RespSystemArticleBean(
    var title: String,
    var content: String
)
