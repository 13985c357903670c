package com.solraria.contidriveeurope.ui

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class CatalogueWebChromeClient : WebChromeClient() {
    // This method is triggered when the javascript code calls "console.log(...)"
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Returning true marks the message as handled, so WebView does not log it.
        return true
    }
}
