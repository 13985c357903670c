/*
 * Robolectric tests of app start. The first launches through the splash with no saved consent and
 * checks that the catalogue screen opens with the legal documents shown instead of the catalogue.
 * The second presses back on the splash and checks that nothing is started.
 */
package com.solraria.contidriveeurope

import android.widget.TextView
import com.solraria.contidriveeurope.ui.CatalogueFragment
import com.solraria.contidriveeurope.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun `splash opens the catalogue behind the legal consent when none is saved`() {
        val main = launchMain(consent = false)

        assertFalse(app.legalConsent)
        assertTrue(main.shownFragment() is CatalogueFragment)
        assertTrue(main.visible(R.id.legal_documents))
        assertFalse(main.visible(R.id.catalogue_container))
        assertTrue(main.view<TextView>(R.id.data_protection_content).text.startsWith("This app stores your legal consent"))
        assertEquals("Submit", main.view<TextView>(R.id.legal_submit).text.toString())
    }

    @Test
    fun `back on the splash leaves the app without opening the main screen`() {
        val splash = launchSplash()
        idleFor(1000)
        splash.get().onBackPressed()
        // The splash is taken through pause, stop and destroy, as the system would do after back,
        // before the rest of its time passes.
        splash.pause().stop().destroy()
        idleFor(SplashActivity.SPLASH_TIME_IN_MILLIS)
        // Even after the full splash time, no activity may have been started.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
