/*
 * Wraps a Kotlin function as a LiveData Observer that passes each onChanged value straight to it.
 * Equality and hash code follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.evlalor.pettalk.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class TikTokActivityObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(p0: Any?) {
        function(p0)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

}
