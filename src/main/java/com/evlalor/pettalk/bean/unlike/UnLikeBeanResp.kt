package com.evlalor.pettalk.bean.unlike

/**
 * 描述： 取消点赞
 */
class UnLikeBeanResp
