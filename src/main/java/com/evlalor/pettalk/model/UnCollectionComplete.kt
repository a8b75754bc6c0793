/*
 * Extension on LikeViewModel that runs the un-collect completion callback and nothing else.
 */
package com.evlalor.pettalk.model

suspend fun LikeViewModel.unCollectionComplete(onComplete: () -> Unit) {
    onComplete()
}
