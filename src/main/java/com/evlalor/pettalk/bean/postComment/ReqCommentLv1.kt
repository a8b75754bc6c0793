/*
 * Holds one first-level comment on a post: the commenter, the content, the like state and counts,
 * and the nested second-level replies.
 */
package com.evlalor.pettalk.bean.postComment

/**
 * Every field is var, so the like state and totals can be changed in place. total_comment is
 * stored apart from second_comment_list, so nothing here keeps the two in step.
 */
data class ReqCommentLv1(
    var create_date: String,
    /**
     * comment_id
     */
    var id: Int,
    var is_delete: Int,
    /**
     * 是否点赞，true是，false否
     */
    var is_like: Boolean,
    var level: Int,
    /**
     * 点赞id
     */
    var like_id: Int,
    var post_id: Int,
    /**
     * 评论用户头像
     */
    var reply_avatar: String,
    /**
     * 评论内容
     */
    var reply_content: String,
    /**
     * 评论用户id
     */
    var reply_user_id: Int,
    /**
     * 评论用户昵称
     */
    var reply_username: String,
    /**
     * 二级评论列表
     */
    var second_comment_list: List<SecondComment>,
    /**
     * 二级评论总评论
     */
    var total_comment: Int,
    /**
     * 一级评论点赞量
     */
    var total_like: Int
)
