package com.evlalor.pettalk.bean.device

import java.io.Serializable

/**
 * Java serialization fails if a non-null properties value is not itself serializable.
 */
data class DeviceList(
    val id: Int, // 自己服务器维护的此设备的id
    val name: String, // 设备的名字
    val type: String, // 设备绑定的产品类型
    val status: Int, // 设备在线状态
    val deviceId: String, // 设备在涂鸦维护的id
    val productKey: String, // 设备绑定的产品唯一标识
    val switchStatus: Int, // 开关状态
    val userId: Int, // 绑定的用户表id
    val tuyaUserId: String, // 绑定的用户的涂鸦系统id
    val creatTime: Long, // 添加的时间
    val updateTime: Long, // 更新的时间

    val properties: Properties? // 设备属性
) : Serializable
