/*
 * Shows a splash layout, loads the stored legal consent into the application object, then opens
 * MainActivity after a fixed delay and finishes itself. The delayed start is posted on a
 * main-thread handler and cleared in onDestroy.
 */
package com.solraria.contidriveeurope.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.solraria.contidriveeurope.ContiDriveEuropeApplication
import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.utils.SharedPrefUtil

@SuppressLint("CustomSplashScreen")
class SplashActivity : Activity() {

    companion object {
        /**
         * The splash stays 4000 ms, that is four seconds, before MainActivity opens.
         */
        const val SPLASH_TIME_IN_MILLIS = 4000L
    }

    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splashscreen)

        val contiDrive = applicationContext as ContiDriveEuropeApplication
        // Loaded before the delay, so the consent is already set on the application object when
        // this activity starts MainActivity.
        contiDrive.legalConsent = SharedPrefUtil.loadLegalConsent(this)

        handler.postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing removes the splash from the back stack, so Back from MainActivity does not
            // return to it.
            finish()
        }, SPLASH_TIME_IN_MILLIS)
    }

    override fun onDestroy() {
        // Back or finishing before the delay leaves the app: MainActivity is not opened.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
