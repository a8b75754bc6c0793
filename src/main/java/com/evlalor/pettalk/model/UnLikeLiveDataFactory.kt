/*
 * Builds a new, empty MutableLiveData for unlike responses on every call, with no initial value.
 */
package com.evlalor.pettalk.model

import androidx.lifecycle.MutableLiveData
import com.evlalor.pettalk.bean.unlike.UnLikeBeanResp

@JvmSynthetic
internal fun unLikeLiveData(): MutableLiveData<UnLikeBeanResp> = MutableLiveData<UnLikeBeanResp>()
