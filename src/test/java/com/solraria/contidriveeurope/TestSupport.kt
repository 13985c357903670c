package com.solraria.contidriveeurope

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import com.solraria.contidriveeurope.ui.MainActivity
import com.solraria.contidriveeurope.ui.SplashActivity
import com.solraria.contidriveeurope.utils.SharedPrefUtil
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the main looper, with real time passing for background work, until the condition holds. */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Starts the splash as the launcher does. */
fun launchSplash(): ActivityController<SplashActivity> =
    Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup()

/** Starts the app as the launcher does (with or without a saved consent) and follows the splash into MainActivity. */
fun launchMain(consent: Boolean = true): MainActivity {
    if (consent) SharedPrefUtil.saveLegalConsent(RuntimeEnvironment.getApplication(), true)
    return followSplash(launchSplash().get())
}

/** Lets the splash time pass and opens the MainActivity that the splash started. */
fun followSplash(splash: SplashActivity): MainActivity {
    idleFor(SplashActivity.SPLASH_TIME_IN_MILLIS)
    val next = shadowOf(splash).nextStartedActivity
    assertEquals(MainActivity::class.java.name, next.component?.className)
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
}

val app get() = RuntimeEnvironment.getApplication() as ContiDriveEuropeApplication

fun FragmentActivity.shownFragment() = supportFragmentManager.findFragmentById(R.id.flContent)

fun <T : View> Activity.view(@IdRes id: Int): T = findViewById<T>(id)!!

fun Activity.visible(@IdRes id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

/** Chooses a drawer item as a tap on it does. */
fun MainActivity.selectDrawerItem(@IdRes itemId: Int) {
    view<com.google.android.material.navigation.NavigationView>(R.id.nvView).menu.performIdentifierAction(itemId, 0)
    shadowOf(Looper.getMainLooper()).idle()
}

val MainActivity.catalogueWeb get() = shadowOf(view<android.webkit.WebView>(R.id.catalogue_web))

/** With the vendor host stand-in up, waits for the catalogue's web app URL and reports the page loaded. */
fun MainActivity.loadCataloguePage(): String {
    idleUntil { catalogueWeb.lastLoadedUrl != null }
    val url = catalogueWeb.lastLoadedUrl
    val web = view<android.webkit.WebView>(R.id.catalogue_web)
    catalogueWeb.webViewClient.onPageStarted(web, url, null)
    catalogueWeb.webViewClient.onPageFinished(web, url)
    return url
}
