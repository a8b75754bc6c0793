/*
 * Subclasses a relocated Guava TypeToken, passing its own class to the superclass constructor.
 */
package com.evlalor.pettalk.model

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken

class LikeViewModelSafeConvertListType< T : Any > : TypeToken<T>(LikeViewModelSafeConvertListType::class.java) {
      }
