/*
 * Uncollect reply with no fields, so it carries no data.
 */
package com.evlalor.pettalk.bean.collection

class RespUnCollectBean {
}
