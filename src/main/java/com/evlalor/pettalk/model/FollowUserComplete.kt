package com.evlalor.pettalk.model

/**
 * Takes no arguments, so it signals completion without carrying a result.
 */
typealias FollowUserComplete = ()->Unit
