/*
 * Handles the second-level comment dialog's events for TikTokActivity; like and comment do
 * nothing, so only loading more replies acts.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.dialog.Lv2CommentDialog

class CommentLv2ItemClickListener constructor(private val activity: TikTokActivity) : Lv2CommentDialog.OnItemClickListener {
    override fun like() {
    }

    override fun comment() {
    }

    /**
     * Advances commentCommentPage by one and marks a load-more as in progress and unfinished
     * before fetching, so page 2 becomes a request for page 3.
     */
    override fun loadMoreComent2() {
        activity.commentCommentPage = activity.commentCommentPage + 1
        activity.loadMoreComment2 = true
        activity.loadMoreComment2Finish = false
        activity.getPostCommentComent()
    }
}
