package com.evlalor.pettalk.bean.feedBack

/**
 * Declares no properties, so an instance carries no fields of data.
 */
class RespFeedBackBean
