/*
 * Lambda that creates a new, unset live holder for a list of comments on each call.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import com.evlalor.pettalk.bean.order.Comment

val commentListInitializer = {

    MutableLiveData<List<Comment>>()
}
