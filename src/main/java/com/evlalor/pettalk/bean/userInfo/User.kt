/*
 * Declares User as a class with no properties or methods.
 */
package com.evlalor.pettalk.bean.userInfo

class User
