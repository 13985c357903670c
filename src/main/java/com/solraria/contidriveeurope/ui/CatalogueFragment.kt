package com.solraria.contidriveeurope.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.solraria.contidriveeurope.ContiDriveEuropeApplication
import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.core.HostAvailabilityValidationTask
import com.solraria.contidriveeurope.databinding.FragmentCatalogueBinding
import com.solraria.contidriveeurope.utils.ConnectivityUtil
import com.solraria.contidriveeurope.utils.SharedPrefUtil

import timber.log.Timber

/**
 * Shows the legal consent screen until both documents are agreed, then the catalogue web app.
 * While offline or while the host is unreachable it retries every RETRIAL_DELAY ms.
 */
class CatalogueFragment : Fragment() {

    companion object {
        private const val SELECTED_SCREEN_KEY = "selected_screen"
        private const val BUTTON_ID_ARTICLE_SEARCH = "btnNavigationSearchArticle"
        private const val BUTTON_ID_VEHICLE_SEARCH = "btnNavigationSearchVehicle"
        private const val BUTTON_ID_NEWS = "btnNavigationNews"
        private const val WEBAPP_VERSION = 1
        // the delay time to retry loading WebView in case the connectivity or host wasn't available
        private const val RETRIAL_DELAY: Long = 2000

        /**
         * The category is stored by its enum name. With null the arguments stay empty, so no
         * screen is preselected after the page loads.
         */
        fun create(category: Category? = null): CatalogueFragment {
            val fragment = CatalogueFragment()
            val args = Bundle()
            category?.let { args.putString(SELECTED_SCREEN_KEY, it.name) }
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentCatalogueBinding
    private lateinit var activity: MainActivity
    private var selectedCategory: Category? = null
    private var isWebViewPageLoaded = false

    private inner class ScanQRJavaScriptInterface {
        @JavascriptInterface
        fun scanQR() {
            activity.updateFragment(MainActivity.FragmentType.QR_CODE)
        }

        @JavascriptInterface
        fun analyseMicrophoneSound() {
            activity.updateFragment(MainActivity.FragmentType.FREQUENCY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("Display Catalogue View")

        binding = FragmentCatalogueBinding.inflate(inflater, container, false)

        binding.legalSubmit.setOnClickListener { handleLegalSubmitClick() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity = requireActivity() as MainActivity

        // valueOf throws IllegalArgumentException for a name that is not a Category constant.
        // create() only ever stores valid names.
        selectedCategory = arguments?.getString(SELECTED_SCREEN_KEY)?.let { Category.valueOf(it) }

        loadContent()

        val contiDriveEurope =
            view.context.applicationContext as ContiDriveEuropeApplication
        handleLegalConsent(contiDriveEurope.legalConsent)
    }

    /**
     * Before the page has finished loading, only the category is remembered, and onPageFinished
     * replays it. After loading, the matching navigation button is clicked by its DOM id.
     */
    fun display(category: Category) {
        selectedCategory = category

        if (isWebViewPageLoaded) {
            val categoryId = when (category) {
                Category.ARTICLE_SEARCH -> BUTTON_ID_ARTICLE_SEARCH
                Category.VEHICLE_SEARCH -> BUTTON_ID_VEHICLE_SEARCH
                Category.NEWS -> BUTTON_ID_NEWS
            }
            // These ids must match element ids in the web page.
            binding.catalogueWeb.loadUrl("javascript:document.getElementById('${categoryId}').click()")
        }
    }

    /**
     * Hides all the views related with web content
     */
    private fun hideWebRelatedViews() {
        binding.catalogueWeb.visibility = View.GONE
        binding.catalogueLoading.visibility = View.GONE
        binding.catalogueNoHost.visibility = View.GONE
        binding.catalogueNoInternet.visibility = View.GONE
    }

    private fun handleLegalSubmitClick() {
        val context = binding.root.context
        val hintBackgroundColor = ContextCompat.getColor(context, R.color.contiYellowLight)
        val clearBackgroundColor = ContextCompat.getColor(context, R.color.transparent)

        binding.dataProtectionHint.visibility = View.GONE
        binding.dataProtectionCheckbox.setBackgroundColor(clearBackgroundColor)
        binding.termsOfUseHint.visibility = View.GONE
        binding.termsOfUseCheckbox.setBackgroundColor(clearBackgroundColor)

        // Only one hint shows at a time. Terms of use is checked only once data protection is
        // ticked. The reset above clears the highlight left by an earlier click.
        when {
            // when data protection is not agreed then show the data protection hint and highlight the checkbox
            !binding.dataProtectionCheckbox.isChecked -> {
                binding.dataProtectionCheckbox.setBackgroundColor(hintBackgroundColor)
                binding.dataProtectionHint.visibility = View.VISIBLE
            }
            // when terms of use is not agreed then show the terms of use hint and highlight the checkbox
            !binding.termsOfUseCheckbox.isChecked -> {
                binding.termsOfUseCheckbox.setBackgroundColor(hintBackgroundColor)
                binding.termsOfUseHint.visibility = View.VISIBLE
            }
            // data protection and terms of use is agreed
            else -> {
                // Persisted so consent survives a restart, and mirrored in the application object
                // that onViewCreated reads.
                SharedPrefUtil.saveLegalConsent(context, true)
                val contiDriveEurope =
                    context.applicationContext as ContiDriveEuropeApplication
                contiDriveEurope.legalConsent = true
                handleLegalConsent(true)
            }
        }
    }

    /**
     * Called when agreed the legal documents to hide the legal documents and shows the catalogue web
     * or when not agreed to show the data protection and terms of use
     * @legalConsent: true when legal consent was agreed otherwise false
     */
    private fun handleLegalConsent(legalConsent: Boolean) {
        if (legalConsent) {
            binding.legalDocuments.visibility = View.GONE
            binding.catalogueContainer.visibility = View.VISIBLE
        } else {
            // The content strings contain HTML markup, so they are rendered instead of being shown
            // as raw tags.
            binding.dataProtectionContent.text = Html.fromHtml(getString(R.string.data_protection_content),
                Html.FROM_HTML_MODE_LEGACY)
            binding.termsOfUseContent.text = Html.fromHtml(getString(R.string.terms_of_use_content),
                Html.FROM_HTML_MODE_LEGACY)
            binding.dataProtectionHint.visibility = View.GONE
            binding.termsOfUseHint.visibility = View.GONE

            binding.legalDocuments.visibility = View.VISIBLE
        }
    }

    private fun loadContent() {
        // This can run from a delayed retry after the fragment is detached. A null context ends
        // the retry chain there.
        val context = context ?: return

        hideWebRelatedViews()
        binding.catalogueLoading.visibility = View.VISIBLE

        val contiDriveEurope = context.applicationContext as ContiDriveEuropeApplication

        // When offline, the host check is skipped and a retry is scheduled. When online, host
        // availability is checked and the result arrives in the callback.
        if (!ConnectivityUtil.isAvailableAndConnected(context)) {
            contiDriveEurope.internetAvailability = false
            hideWebRelatedViews()
            binding.catalogueNoInternet.visibility = View.VISIBLE
            retryLoadingContent()
        } else {
            contiDriveEurope.internetAvailability = true

            val hostAvailabilityValidator = HostAvailabilityValidationTask {
                handleHostAvailability(it, contiDriveEurope)
            }
            hostAvailabilityValidator.execute()
        }
    }

    private fun handleHostAvailability(isHostAvailable: Boolean, contiDriveEurope: ContiDriveEuropeApplication) {
        contiDriveEurope.hostAvailability = isHostAvailable

        if (isHostAvailable) {
            loadWebView(contiDriveEurope)
            // The page-start callback later swaps this visible WebView back to the loading view
            // until the page finishes.
            hideWebRelatedViews()
            binding.catalogueWeb.visibility = View.VISIBLE
        } else {
            hideWebRelatedViews()
            binding.catalogueNoHost.visibility = View.VISIBLE
            retryLoadingContent()
        }
    }

    /**
     * Each failed attempt posts exactly one new attempt, so a chain has at most one pending retry.
     * It continues until the host is reachable.
     */
    private fun retryLoadingContent() {
        Handler(Looper.getMainLooper()).postDelayed({
            loadContent()
        }, RETRIAL_DELAY)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadWebView(contiDriveEurope: ContiDriveEuropeApplication) {
        // map the app language codes to the language codes expected by the web app
        val languageTag = when (val languageCode = contiDriveEurope.applicationLocalesLanguageTag) {
            "el" -> "gr"
            "sv" -> "se"
            "cs" -> "cz"
            else -> languageCode
        }

        Timber.d("Show article: ${activity.articleNumber}")
        // Example: lg=gr, article 12345 gives ?lg=gr&artnr=12345&nocam=1&version=1.
        val webUrl = "https://webapp.example/catalogue/?lg=${languageTag}&artnr=${activity.articleNumber}&nocam=1&version=${WEBAPP_VERSION}"
        // The article number is used once. Later loads, including retries, open the catalogue
        // without it.
        activity.articleNumber = ""

        binding.catalogueWeb.settings.apply {
            /* Enable JavaScript */
            javaScriptEnabled = true

            /* Enable DOM storage API which web apps commonly use to store data in the browser. By default, the API is disabled. */
            domStorageEnabled = true

            /* Allow the WebView to load the Flash plugin (if available) */
            pluginState = WebSettings.PluginState.ON

            /* Do not use a cached resource. Fetch a new version of the resource. Ensures that the browser does not continue using outdated or unused files forever */
            cacheMode = WebSettings.LOAD_NO_CACHE

            /* Enable viewing of webpages for viewport HTML meta tag */
            useWideViewPort = true
            /* Enable zoom out viewport for webpages with content wider than the app's viewport */
            loadWithOverviewMode = true

            /* Disable built-in zoom controls */
            builtInZoomControls = false
            /* Disable support for double-tap zoom */
            setSupportZoom(false)
            /* Set the default zoom density for the webpages */
            defaultZoom = WebSettings.ZoomDensity.FAR
        }

        binding.catalogueWeb.also {
            // Registered before loadUrl so the page can reach window.Android from its first load.
            it.addJavascriptInterface(ScanQRJavaScriptInterface(), "Android")

            Timber.d("Load webpage: $webUrl")
            it.loadUrl(webUrl)

            // This method is called when a link should be opened. We want the presently visible WebView to perform
            // the actions of opening the link rather than sending it to the device's builtin web browser
            it.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    // While the flag is false, display() only stores the category instead of
                    // running script in a page that is still loading.
                    isWebViewPageLoaded = false
                    binding.catalogueLoading.visibility = View.VISIBLE
                    binding.catalogueWeb.visibility = View.GONE
                }

                override fun onPageFinished(view: WebView, url: String) {
                    binding.catalogueLoading.visibility = View.GONE
                    binding.catalogueWeb.visibility = View.VISIBLE
                    isWebViewPageLoaded = true
                    // Runs after every finished page load, so the last requested category is
                    // applied again each time.
                    selectedCategory?.let { display(it) }
                }
            }

            // Open downloads intent
            it.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            }

            it.webChromeClient = CatalogueWebChromeClient()
        }
    }
}
