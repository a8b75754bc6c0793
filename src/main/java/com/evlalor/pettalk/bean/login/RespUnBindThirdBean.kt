/*
 * Declares no properties, so an instance carries no response data.
 */
package com.evlalor.pettalk.bean.login

class RespUnBindThirdBean
