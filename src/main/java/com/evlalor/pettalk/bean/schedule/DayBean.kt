/*
 * Holds a weekday label, a value and a selection flag; every field is nullable and mutable.
 */
package com.evlalor.pettalk.bean.schedule

data class DayBean(var weekDay:String?,
    var value:String?,
    var isSelect:Boolean?)
