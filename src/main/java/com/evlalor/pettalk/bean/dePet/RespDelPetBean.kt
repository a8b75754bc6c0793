/*
 * Declares no properties, so an instance carries no data of its own.
 */
package com.evlalor.pettalk.bean.dePet

class RespDelPetBean
