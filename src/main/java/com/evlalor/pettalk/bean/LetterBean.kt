/*
 * Pairs a letter string with a chose flag; both are mutable vars.
 */
package com.evlalor.pettalk.bean

data class LetterBean(
    var letter:String,
    var chose:Boolean
)
