/*
 * Pairs two mutable non-null integers, with data-class equality and copy.
 */
package com.evlalor.pettalk.bean.signList

data class Sign(var day: Int, var point: Int)
