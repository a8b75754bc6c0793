package com.evlalor.pettalk.bean.im

/**
 * 退出群聊返回
 */
class RespGroupLogoutBean
