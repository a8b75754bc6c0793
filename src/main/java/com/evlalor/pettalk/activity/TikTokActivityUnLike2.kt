/*
 * Empty no-argument callback; invoking it has no effect whatsoever.
 */
package com.evlalor.pettalk.activity

internal object TikTokActivityUnLike2 :
    () -> Unit {
    override fun invoke() {
    }
}
