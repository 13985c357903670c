/*
 * Robolectric tests of the catalogue screen in MainActivity. They cover the legal consent form,
 * loading the catalogue web app once both the network and the vendor host can be reached, retrying
 * while either cannot, and the page's JavaScript bridge and download handling. Tests that need the
 * host to answer start VendorHostStub, and it is stopped after every test. loadCataloguePage waits
 * for a URL and then plays page start and finish on the web view client. After a finished page,
 * the web view receives a javascript: click for the selected drawer category.
 */
package com.solraria.contidriveeurope

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import com.solraria.contidriveeurope.stubs.VendorHostStub
import com.solraria.contidriveeurope.ui.MainActivity
import com.solraria.contidriveeurope.ui.QrCodeFragment
import com.solraria.contidriveeurope.ui.frequency.FrequencyActivity
import com.solraria.contidriveeurope.utils.SharedPrefUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CatalogueTest {

    /**
     * The expected URL with an empty article number; the tests build the article variant from it.
     */
    private val catalogueUrl = "https://webapp.example/catalogue/?lg=en&artnr=&nocam=1&version=1"

    /**
     * Runs after each test, so a host started by one test cannot answer in the next.
     */
    @After
    fun stopHost() = VendorHostStub.stop()

    private fun MainActivity.submit() = view<android.widget.Button>(R.id.legal_submit).performClick()

    /**
     * The checkbox background colour, or null when the background is not a plain colour; it shows
     * which checkbox is highlighted.
     */
    private fun MainActivity.highlight(id: Int) = (view<CheckBox>(id).background as? ColorDrawable)?.color

    @Test
    fun `consent given and host up load the catalogue and click the selected category`() {
        VendorHostStub.start()
        val main = launchMain(consent = false)
        main.view<CheckBox>(R.id.data_protection_checkbox).isChecked = true
        main.view<CheckBox>(R.id.terms_of_use_checkbox).isChecked = true
        // With both boxes ticked, submit hides the legal documents and shows the catalogue.
        main.submit()

        assertFalse(main.visible(R.id.legal_documents))
        assertTrue(main.visible(R.id.catalogue_container))
        assertEquals(catalogueUrl, main.loadCataloguePage())
        assertTrue(main.visible(R.id.catalogue_web))
        assertFalse(main.visible(R.id.catalogue_loading))
        // After the page has finished, article search is the selected category and is clicked
        // inside the page.
        assertEquals("javascript:document.getElementById('btnNavigationSearchArticle').click()", main.catalogueWeb.lastLoadedUrl)

        // Each drawer category is mapped to its own navigation button in the page.
        main.selectDrawerItem(R.id.nav_fragment_vehicle_search)
        assertEquals("javascript:document.getElementById('btnNavigationSearchVehicle').click()", main.catalogueWeb.lastLoadedUrl)
        main.selectDrawerItem(R.id.nav_fragment_news)
        assertEquals("javascript:document.getElementById('btnNavigationNews').click()", main.catalogueWeb.lastLoadedUrl)
    }

    @Test
    fun `submit shows one consent hint at a time and the saved consent survives a restart`() {
        val main = launchMain(consent = false)
        val hint = ContextCompat.getColor(main, R.color.contiYellowLight)

        // With nothing ticked, only the data protection hint shows; the terms hint appears once
        // data protection is ticked.
        main.submit()
        assertTrue(main.visible(R.id.data_protection_hint))
        assertFalse(main.visible(R.id.terms_of_use_hint))
        assertEquals(hint, main.highlight(R.id.data_protection_checkbox))

        main.view<CheckBox>(R.id.data_protection_checkbox).isChecked = true
        main.submit()
        assertFalse(main.visible(R.id.data_protection_hint))
        assertTrue(main.visible(R.id.terms_of_use_hint))
        assertEquals(hint, main.highlight(R.id.terms_of_use_checkbox))
        // Consent is not saved while a box is still unticked.
        assertFalse(SharedPrefUtil.loadLegalConsent(main))

        main.view<CheckBox>(R.id.terms_of_use_checkbox).isChecked = true
        main.submit()
        assertTrue(main.getSharedPreferences("DrivePref", Context.MODE_PRIVATE).getBoolean("legal_consent_bool", false))

        // Clearing the in-memory flag and launching without presetting consent shows that the
        // saved preference is read back at start.
        app.legalConsent = false
        val restarted = launchMain(consent = false)
        assertTrue(app.legalConsent)
        assertFalse(restarted.visible(R.id.legal_documents))
        assertTrue(restarted.visible(R.id.catalogue_container))
    }

    @Test
    fun `offline shows no internet and retries every 2 s`() {
        VendorHostStub.start()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The current network is kept so it can be restored later.
        val network = connectivity.activeNetworkInfo
        // With no active network, the screen shows the no-internet view.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val main = launchMain()
        assertTrue(main.visible(R.id.catalogue_no_internet))
        assertFalse(app.internetAvailability)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The network is back, but after 1.9 s the retry has not run yet; 100 ms more reaches the
        // 2 s retry and the page loads.
        idleFor(1900)
        assertTrue(main.visible(R.id.catalogue_no_internet))
        idleFor(100)
        assertEquals(catalogueUrl, main.loadCataloguePage())
        assertTrue(app.internetAvailability)
    }

    @Test
    fun `host down shows no host and retries, and a scanned article is used once`() {
        val main = launchMain()
        // The host is not started here, so the host check fails, the no-host view appears and no
        // URL is loaded.
        idleUntil { main.visible(R.id.catalogue_no_host) }
        assertFalse(app.hostAvailability)
        assertEquals(null, main.catalogueWeb.lastLoadedUrl)

        // An article number set while the host is down goes into the artnr parameter once the 2 s
        // retry finds the host.
        main.articleNumber = "12345"
        VendorHostStub.start()
        idleFor(2000)
        assertEquals(catalogueUrl.replace("artnr=", "artnr=12345"), main.loadCataloguePage())
        // That load uses the article number up and empties it.
        assertEquals("", main.articleNumber)

        main.selectDrawerItem(R.id.nav_fragment_language)
        // Reopening the catalogue loads again without the article number.
        main.selectDrawerItem(R.id.nav_fragment_catalogue)
        assertEquals(catalogueUrl, main.loadCataloguePage())
    }

    @Test
    fun `page bridge opens the QR screen and the frequency measurement, downloads open a viewer`() {
        VendorHostStub.start()
        val main = launchMain()
        main.loadCataloguePage()
        // The bridge is registered under the name Android, and its methods are called by
        // reflection, as page script would call them.
        val bridge = main.catalogueWeb.getJavascriptInterface("Android")

        bridge.javaClass.getMethod("analyseMicrophoneSound").apply { isAccessible = true }.invoke(bridge)
        assertEquals(FrequencyActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // A download opens a view intent on its URL.
        main.catalogueWeb.downloadListener.onDownloadStart("https://webapp.example/file.pdf", "", "", "application/pdf", 1)
        val download = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals("https://webapp.example/file.pdf", download.dataString)

        bridge.javaClass.getMethod("scanQR").apply { isAccessible = true }.invoke(bridge)
        // The switch to the QR screen is posted, so the looper runs once before the check.
        idleFor(0)
        assertTrue(main.shownFragment() is QrCodeFragment)
    }
}
