package com.evlalor.pettalk

import com.evlalor.pettalk.bean.VerificationCode.ReqMessageCodeBean
import com.evlalor.pettalk.bean.login.ReqLoginBean
import com.evlalor.pettalk.net.NetRepository
import com.evlalor.pettalk.utils.SpUtils
import kotlinx.coroutines.runBlocking
import stubs.server.StubServer

/**
 * Test setup: a user logged in as the app leaves one (LoginActivity's stored state, then what
 * MineFragment stores from user/info). The login screen itself has its own test.
 */
object Session {
    fun clear() {
        SpUtils.getInstance().prefs.edit().clear().commit()
    }

    /** Logs [phone] in (the account is made on first login) and returns its user id. */
    fun login(phone: String): Int = runBlocking {
        clear()
        val service = NetRepository.instance.service
        service.getMessageCode(ReqMessageCodeBean(1, phone))
        val tokens = service.login(ReqLoginBean(phone, StubServer.lastSmsCode(phone))).data
        val sp = SpUtils.getInstance()
        sp.setValue("login", true)
        sp.setValue("phoneNumber", phone)
        sp.setValue("access_token", tokens.access_token)
        sp.setValue("refresh_token", tokens.refresh_token)
        val user = service.getUserInfo().data
        sp.setValue("avatar", user.avatar)
        sp.setValue("userId", user.id)
        sp.setValue("userName", user.username)
        sp.setValue("phone", user.phone)
        sp.setValue("RONGYUNTOKEN", user.rong_token)
        user.id
    }
}
