/*
 * Checks under Robolectric that SpUtils keeps booleans, strings and ints and reads each back with
 * the type of the default given to getValue. It also checks that setValue rejects other value
 * types with IllegalArgumentException. Preferences are cleared before each test.
 */
package com.evlalor.pettalk.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpUtilsTest {
    @Before
    fun clear() {
        SpUtils.getInstance().prefs.edit().clear().commit()
    }

    @Test
    fun loginStateIsKeptByTheTypeOfItsDefault() {
        val sp = SpUtils.getInstance()
        // Nothing is stored yet, so the default false comes back.
        assertFalse(sp.getValue("login", false))
        sp.setValue("login", true)
        sp.setValue("phoneNumber", "13800000000")
        sp.setValue("userId", 7)
        assertTrue(sp.getValue("login", false))
        assertEquals("13800000000", sp.getValue("phoneNumber", ""))
        val userId: Int = sp.getValue("userId", 0)
        assertEquals(7, userId)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unsupportedTypeIsRefused() {
        SpUtils.getInstance().setValue("list", listOf(1))
    }
}
