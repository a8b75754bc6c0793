/*
 * Declares an empty plain class with no properties, so its instances carry no data.
 */
package com.evlalor.pettalk.bean.login

class RespLogouSuccessBean {
}
