/*
 * Empty, non-data class; instances hold nothing and compare only by identity.
 */
package com.evlalor.pettalk.bean.mine

class RespUpDataInfoBean() {
}
