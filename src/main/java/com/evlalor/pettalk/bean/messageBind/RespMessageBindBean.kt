/*
 * Declares no properties, so an instance holds no data of its own.
 */
package com.evlalor.pettalk.bean.messageBind

class RespMessageBindBean
