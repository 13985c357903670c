package com.solraria.contidriveeurope

import android.widget.TextView
import com.solraria.contidriveeurope.ui.CatalogueFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
