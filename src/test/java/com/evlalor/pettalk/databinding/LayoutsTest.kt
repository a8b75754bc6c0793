/*
 * Inflates every generated view binding found among the compiled classes and measures each root at
 * exactly 1080 by 1080. Each failure is collected as a line of text, so one assertion lists all
 * broken layouts at once.
 */
package com.evlalor.pettalk.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.evlalor.pettalk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    /** Every binding inflates its layout: each view it binds exists there, of the type it names. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(
            ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        )
        // The path is relative to the working directory; list() gives null if the directory is
        // missing, and !! then fails the test.
        val names = File("target/classes/com/evlalor/pettalk/databinding").list()!!
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        // This guard keeps the test from passing with nothing checked when the directory holds few
        // or no bindings.
        assertTrue(names.size > 100)
        // mapNotNull keeps only failures. Method.invoke wraps what inflate throws, so the cause is
        // reported when there is one.
        val failed = names.mapNotNull { name ->
            try {
                val binding = Class.forName("com.evlalor.pettalk.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                val exactly = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
                binding.root.measure(exactly, exactly)
                null
            } catch (e: Exception) {
                "$name: ${e.cause ?: e}"
            }
        }
        // Comparing with an empty string puts every failure line into the assertion message.
        assertEquals("", failed.joinToString("\n"))
    }
}
