/*
 * No-argument callback signature, invoked when a like finishes.
 */
package com.evlalor.pettalk.model

public typealias LikeComplete = () -> Unit
