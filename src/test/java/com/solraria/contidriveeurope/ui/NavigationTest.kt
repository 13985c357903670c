/*
 * Robolectric tests of navigation in MainActivity. They cover opening the drawer from the toolbar
 * and the screen or intent behind each drawer item, and back handling that returns to the
 * catalogue and asks before exiting. They also cover the legal document screens and the language
 * choice with the language forms used in outside links and the catalogue URL. The helpers let the
 * drawer's slide time pass before reading its state, send back through the dispatcher, and read
 * view texts. The vendor host is stopped after each test.
 */
package com.solraria.contidriveeurope.ui

import android.content.DialogInterface
import android.content.Intent
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.appcompat.widget.Toolbar
import com.google.android.material.navigation.NavigationView
import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.app
import com.solraria.contidriveeurope.idleFor
import com.solraria.contidriveeurope.launchMain
import com.solraria.contidriveeurope.loadCataloguePage
import com.solraria.contidriveeurope.selectDrawerItem
import com.solraria.contidriveeurope.shownFragment
import com.solraria.contidriveeurope.stubs.VendorHostStub
import com.solraria.contidriveeurope.ui.frequency.FrequencyActivity
import com.solraria.contidriveeurope.view
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    @After
    fun stopHost() = VendorHostStub.stop()

    /** The drawer slides as it is drawn: let the slide's time pass, then draw once. */
    private fun MainActivity.drawerOpen(): Boolean {
        idleFor(1000)
        val drawer = view<DrawerLayout>(R.id.drawer_layout).apply { computeScroll() }
        return drawer.isDrawerVisible(GravityCompat.START)
    }

    private fun MainActivity.back() {
        // Goes through the dispatcher, as a system back press does, so the activity's registered
        // callbacks handle it; idleFor(0) then runs the work they post.
        onBackPressedDispatcher.onBackPressed()
        idleFor(0)
    }

    private fun MainActivity.text(id: Int) = view<TextView>(id).text.toString()

    @Test
    fun `toolbar toggle opens the drawer and each item opens its screen`() {
        val main = launchMain()
        val toolbar = main.view<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(main.drawerOpen())

        val menu = main.view<NavigationView>(R.id.nvView).menu
        val items = listOf(
            R.id.nav_fragment_article_search, R.id.nav_fragment_vehicle_search, R.id.nav_fragment_catalogue,
            R.id.nav_fragment_news, R.id.nav_fragment_qrcode, R.id.nav_fragment_frequency, R.id.nav_fragment_tou,
            R.id.nav_fragment_data, R.id.nav_fragment_language, R.id.nav_fragment_contact, R.id.nav_fragment_imprint,
            R.id.nav_fragment_website
        )
        // The menu must hold exactly these items, in this order.
        assertEquals(items, (0 until menu.size()).map { menu.getItem(it).itemId })

        // The four search, news and catalogue items share CatalogueFragment, and both legal
        // documents share DocumentFragment.
        val screens = mapOf(
            R.id.nav_fragment_qrcode to QrCodeFragment::class.java,
            R.id.nav_fragment_article_search to CatalogueFragment::class.java,
            R.id.nav_fragment_tou to DocumentFragment::class.java,
            R.id.nav_fragment_vehicle_search to CatalogueFragment::class.java,
            R.id.nav_fragment_language to LanguageFragment::class.java,
            R.id.nav_fragment_news to CatalogueFragment::class.java,
            R.id.nav_fragment_data to DocumentFragment::class.java,
            R.id.nav_fragment_catalogue to CatalogueFragment::class.java,
        )
        // Each item shows its screen in flContent and closes the drawer.
        for ((item, screen) in screens) {
            main.selectDrawerItem(item)
            assertEquals(screen, main.shownFragment()!!.javaClass)
            assertFalse(main.drawerOpen())
        }

        main.selectDrawerItem(R.id.nav_fragment_frequency)
        // The frequency item starts FrequencyActivity instead of replacing the shown fragment.
        assertEquals(FrequencyActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        val links = mapOf(
            R.id.nav_fragment_contact to "https://www.parts-vendor.example/eu/en-gb/Aftermarket/General-Information/Contact",
            R.id.nav_fragment_imprint to "https://www.parts-vendor.example/eu/en-gb/Aftermarket/General-Information/Imprint",
            R.id.nav_fragment_website to "https://www.parts-vendor.example/eu/en-gb/",
        )
        // Contact, imprint and website open an external page through a view intent whose path
        // carries the current URL language.
        for ((item, url) in links) {
            main.selectDrawerItem(item)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }

    @Test
    fun `back returns to the catalogue, on the catalogue it asks before exiting`() {
        val main = launchMain()
        main.selectDrawerItem(R.id.nav_fragment_language)
        main.back()
        // Back from another screen returns to the catalogue and records it as the current
        // fragment.
        assertTrue(main.shownFragment() is CatalogueFragment)
        assertEquals("Catalogue", app.currentFragment)

        main.back()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Do you want to close the app?", shadowOf(dialog).message.toString())
        // The negative button keeps the activity open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idleFor(0)
        assertFalse(main.isFinishing)

        main.back()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(0)
        assertTrue(main.isFinishing)
    }

    @Test
    fun `legal documents show their title and rendered content`() {
        val main = launchMain()
        main.selectDrawerItem(R.id.nav_fragment_tou)
        assertEquals("Terms of use", main.text(R.id.title))
        assertTrue(main.text(R.id.content).startsWith("The catalogue, the QR code scanner and the frequency measurement are offered without warranty."))
        main.selectDrawerItem(R.id.nav_fragment_data)
        assertEquals("Data protection", main.text(R.id.title))
        // The content is rendered from markup, so no tag characters are left in the text.
        assertFalse(main.text(R.id.content).contains("<"))
    }

    @Test
    fun `a language button sets the app locale, the links out and the catalogue follow it`() {
        VendorHostStub.start()
        val main = launchMain()
        main.selectDrawerItem(R.id.nav_fragment_language)
        // The Greek button sets the app locale to el, which gives el-gr in outside links and gr in
        // the catalogue's lg parameter.
        main.view<Button>(R.id.btnGreek).performClick()
        idleFor(0)
        assertEquals("el", app.applicationLocalesLanguageTag)
        assertEquals("el-gr", app.getUrlLanguage())

        // A new launch uses the locale that was set before.
        val greek = launchMain()
        greek.selectDrawerItem(R.id.nav_fragment_website)
        assertEquals("https://www.parts-vendor.example/eu/el-gr/", shadowOf(greek).nextStartedActivity.dataString)
        assertEquals("https://webapp.example/catalogue/?lg=gr&artnr=&nocam=1&version=1", greek.loadCataloguePage())
    }

    @Test
    fun `url language table and its fallback`() {
        launchMain()
        // Most languages map to language-language, but Czech gives cs-cz, Greek el-gr, Swedish
        // sv-se and English en-gb, and an unlisted language such as ja falls back to en-gb.
        val table = mapOf(
            "de" to "de-de", "nl" to "nl-nl", "fr" to "fr-fr", "it" to "it-it", "es" to "es-es", "pt" to "pt-pt",
            "tr" to "tr-tr", "cs" to "cs-cz", "pl" to "pl-pl", "ro" to "ro-ro", "el" to "el-gr", "hr" to "hr-hr",
            "sv" to "sv-se", "fi" to "fi-fi", "ru" to "ru-ru", "en" to "en-gb", "ja" to "en-gb"
        )
        for ((language, url) in table) {
            app.applicationLocalesLanguageTag = language
            assertEquals(url, app.getUrlLanguage())
        }
        // Given a list of tags, only the first language is kept, in its bare form "de".
        app.applicationLocalesLanguageTag = "de-DE,en"
        assertEquals("de", app.applicationLocalesLanguageTag)
    }
}
