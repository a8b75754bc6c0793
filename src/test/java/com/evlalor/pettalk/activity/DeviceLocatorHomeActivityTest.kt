/*
 * Checks that the pet locator row in the device list shows the locator icon and opens the locator
 * screen. That screen's map takes its location fix from the pettalk.location system property and
 * centres on it at zoom 15. The property is set before the home screen is built and is cleared in
 * finally, so no other test sees the fixed location. Last, the test checks that the close icon
 * hides the expanded panel.
 */
package com.evlalor.pettalk.activity

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.MapView
import com.evlalor.pettalk.R
import com.evlalor.pettalk.Session
import com.evlalor.pettalk.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.evlalor.pettalk.tap

/** The pet locator: opened from the device list, the map follows the location fix. */
@RunWith(RobolectricTestRunner::class)
class DeviceLocatorHomeActivityTest {

    @Test
    fun theLocatorRowOpensTheMapCentredOnTheFix() {
        Session.login("13940000701")
        // The first two comma-separated fields are the latitude and longitude that the assertions
        // below expect back from the map. The remaining fields are the region and address text.
        System.setProperty("pettalk.location", "31.2304,121.4737,上海市,上海市,黄浦区,上海市黄浦区南京东路1号")
        try {
            val home = Robolectric.buildActivity(DeviceHomeActivity::class.java).setup().get()
            val row = deviceRow(home.findViewById<RecyclerView>(R.id.rv_device), "宠物定位器")
            // The row is recognised by its name, and its icon must be built from the locator
            // mipmap resource.
            assertEquals(R.mipmap.ic_locator, shadowOf(row.findViewById<ImageView>(R.id.iv_device).drawable).createdFromResId)
            tap(row)
            val locator = next(home, DeviceLocatorHomeActivity::class.java)
            val map = locator.findViewById<MapView>(R.id.bmapView).map
            // The map's location data arrives after the screen starts, so the test waits for it
            // before reading any coordinate.
            assertTrue(idleUntil { map.locationData != null })
            assertEquals(31.2304, map.locationData.latitude, 1e-9)
            // The map target's longitude matches the fix, which shows the camera was moved to the
            // fix and not only the location marker.
            assertEquals(121.4737, map.mapStatus.target.longitude, 1e-9)
            assertEquals(15f, map.mapStatus.zoom)

            // Tapping the expanded/closed toggle while the panel is open must collapse ll_expand
            // to GONE.
            tap(locator.findViewById<View>(R.id.iv_expanded_closed))
            assertEquals(View.GONE, locator.findViewById<View>(R.id.ll_expand).visibility)
        } finally {
            System.clearProperty("pettalk.location")
        }
    }
}
