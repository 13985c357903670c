package com.solraria.contidriveeurope

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.solraria.contidriveeurope.stubs.VendorHostStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start (README): does the host's part under Robolectric. It launches SplashActivity as the launcher
 * intent would, lets the splash time pass, follows it into MainActivity, waits for the vendor host check
 * (answered by the stand-in) and prints what the screen then shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        VendorHostStub.start()
        try {
            val splash = launchSplash().get()
            println("== ${splash.javaClass.simpleName}")
            printViews(splash.window.decorView, "")
            val main = followSplash(splash)
            val app = main.application as ContiDriveEuropeApplication
            val deadline = System.currentTimeMillis() + 10_000
            while (!app.hostAvailability && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            println("== ${main.javaClass.simpleName} (splash finishing: ${splash.isFinishing}, host available: ${app.hostAvailability})")
            printViews(main.window.decorView, "")
            println("catalogue web app: ${shadowOf(main.findViewById<WebView>(R.id.catalogue_web)).lastLoadedUrl}")
        } finally {
            VendorHostStub.stop()
        }
    }

    private fun printViews(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        val url = (view as? WebView)?.let { " url=${shadowOf(it).lastLoadedUrl}" } ?: ""
        if (id != null || text.isNotEmpty()) println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text$url")
        if (view is ViewGroup) for (i in 0 until view.childCount) printViews(view.getChildAt(i), "$indent  ")
    }
}
