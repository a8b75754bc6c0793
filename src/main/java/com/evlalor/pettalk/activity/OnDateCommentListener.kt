/*
 * Handles Lv2CommentDialog clicks: only load-more does work, bumping the activity's comment page
 * and setting its load flags before requesting that page.
 */
package com.evlalor.pettalk.activity

import com.evlalor.pettalk.dialog.Lv2CommentDialog

class OnDateCommentListener(private val activity: PublishDetailsActivity) : Lv2CommentDialog.OnItemClickListener {
    override fun loadMoreComent2() {
        ++activity.commentCommentPage
        activity.loadMoreComment2Finish = false
        activity.loadMoreComment2 = true
        activity.getPostCommentComent()
    }

    override fun comment() {

    }

    override fun like() {
    }
}
