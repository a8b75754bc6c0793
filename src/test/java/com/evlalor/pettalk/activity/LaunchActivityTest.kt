/*
 * Drives LaunchActivity's first-run privacy dialog through three outcomes. Agreeing stores
 * first_install and moves on to MainActivity. Disagreeing finishes with nothing stored or started.
 * A flag already stored before setup skips the dialog and goes straight to MainActivity. Each test
 * builds its own activity, so the only thing carried from setup into the checks is the stored
 * flag.
 */
package com.evlalor.pettalk.activity

import android.app.Dialog
import android.widget.TextView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.idleUntil
import com.evlalor.pettalk.utils.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.evlalor.pettalk.tap

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    /**
     * Only a dialog that is still showing counts, so a dismissed one from earlier reads as none.
     */
    private fun privacyDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun firstRunAsksForAgreementThenOpensMain() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val dialog = privacyDialog()!!
        tap(dialog.findViewById<TextView>(R.id.tv_agree))
        assertTrue(PrefsHelper.getBoolean("first_install", false))
        // Finishing does not happen within the tap itself, so the test waits for it before reading
        // the started intent.
        assertTrue(idleUntil { launch.isFinishing })
        assertEquals(MainActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeingClosesWithoutStoringTheFlag() {
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        tap(privacyDialog()!!.findViewById<TextView>(R.id.tv_disagree))
        assertTrue(launch.isFinishing)
        // With the flag still false, the next start shows the dialog again.
        assertFalse(PrefsHelper.getBoolean("first_install", false))
        assertNull(shadowOf(launch).nextStartedActivity)
    }

    @Test
    fun laterRunGoesStraightToMain() {
        PrefsHelper.putBoolean("first_install", true)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        assertNull(privacyDialog())
        assertTrue(idleUntil { launch.isFinishing })
        assertEquals(MainActivity::class.java.name, shadowOf(launch).nextStartedActivity.component!!.className)
    }
}
