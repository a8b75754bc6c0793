package com.evlalor.pettalk.model

import android.util.Log

/** done 回调 —— 记录日志后调用 complete。 */
fun RefundReasonDone(complete: () -> Unit): () -> Unit = {
    Log.d("tkkkk", "followList 444 >>>>")
    complete()
}
