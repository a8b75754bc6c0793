/*
 * Declares a TypeToken subclass whose captured type argument is Any.
 */
package com.evlalor.pettalk.model

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken

class SafeConvertListType : TypeToken<Any>() {

}
