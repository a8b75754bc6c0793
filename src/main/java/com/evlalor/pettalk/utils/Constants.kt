/*
 * Holds the app-wide string keys, endpoint addresses, app keys and the API paths excluded from
 * interception, all as companion members reachable without an instance.
 */
package com.evlalor.pettalk.utils

class Constants {
    companion object {
        const val WECHAT_PAY_APPID = "your_wechat_pay_appid"

        const val TEST_API_URL = "http://api.test.sample-host.example"
        const val TEST_IOT_URL = "http://iot.test.sample-host.example"
        const val TEST_IM_APPKEY= "your_test_im_appkey"

        /**
         * This is the only var among the keys, so it can be reassigned at runtime, unlike the
         * const vals beside it.
         */
        var RELEASE_IM_APPKEY = "your_release_im_appkey"
        const val REALSE_API_URL = "https://api.demo-service.example/"
        const val REALSE_IOT_URL = "https://iot.demo-service.example"

        const val USER_PRIVACY_URL = " http://agree.sample-host.example/user_instructions.php" //服务协议
        const val PRIVACY_URL = " http://agree.sample-host.example/user_privacy.php" //隐私政策

        const val EXTRA_TITLE = "title"
        const val EXTRA_URL = "url"
        const val EXTRA_WHERE = "where"
        const val EXTRA_DATA = "data"

        /**
         * 不需要拦截的接口
         */
        val notInterceptor = arrayOf(
            "/api/system/version",
            "/api/post/follow",
            "/api/user/action",
            "/api/user/info",
            "/api/integralGoods/list",
            "/api/post/list",
        )

        const val SP_FIRST_INSTALL = "first_install"
        const val SP_HOME_ID = "home_id"
        const val SP_TUYA_TOKEN = "tuya_token"

        /**
         * The release endpoints, unless the JVM properties pettalk.api.url / pettalk.iot.url
         * name others; IM_KEY is its own literal, so changing RELEASE_IM_APPKEY does not change it.
         */
        val URL: String = System.getProperty("pettalk.api.url") ?: REALSE_API_URL

        /**
         * Both property lookups run once, when the companion is first initialized, so setting
         * pettalk.api.url or pettalk.iot.url afterwards has no effect on these values.
         */
        val IOT_RUL: String = System.getProperty("pettalk.iot.url") ?: REALSE_IOT_URL

        val IM_KEY = "your_release_im_appkey"
    }
}
