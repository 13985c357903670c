/*
 * Home activity that hosts a toolbar, a navigation drawer and a content frame, and turns drawer
 * choices into screen changes. A drawer tap goes through getFragmentType to a FragmentType, and
 * updateFragment maps that to a Destination that goTo carries out: a fragment swap, a catalogue
 * category change or a started intent. Two pieces of state steer this: the application-wide
 * currentFragment title, which the back handler reads, and this activity's own currentFragment
 * reference, which goTo uses to reuse a shown catalogue. onCreate must build the binding and the
 * drawer toggle before onPostCreate, onConfigurationChanged or any navigation runs, since those
 * dereference them with !!.
 */
package com.solraria.contidriveeurope.ui

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.solraria.contidriveeurope.ContiDriveEuropeApplication
import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.databinding.ActivityMainBinding
import com.solraria.contidriveeurope.models.Document
import com.solraria.contidriveeurope.ui.frequency.FrequencyActivity

/**
 * Home screen
 *
 */
class MainActivity : AppCompatActivity() {
    /**
     * Set in onCreate and dereferenced with !! afterwards, so any use before onCreate throws.
     */
    private var binding: ActivityMainBinding? = null
    /**
     * Created in initDrawer; the lifecycle and menu overrides below rely on it being non-null.
     */
    private var drawerToggle : ActionBarDrawerToggle? = null
    /**
     * Fragment last placed in flContent by goTo; ToFeature destinations leave it unchanged.
     */
    private var currentFragment: Fragment? = null

    var articleNumber = ""

    // at application launch CATALOGUE SCREEN is shown by default
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        // Back press returns to the catalogue when the back stack has entries and the recorded
        // title is not "Catalogue"; otherwise it asks before closing, e.g. from the catalogue
        // itself or after an external link that recorded "Catalogue".
        onBackPressedDispatcher.addCallback(this) {
            val cdApplication = applicationContext as ContiDriveEuropeApplication
            if(supportFragmentManager.backStackEntryCount != 0 &&
                    (cdApplication.currentFragment != "Catalogue")){
                cdApplication.currentFragment = "Catalogue"
                updateFragment(FragmentType.CATALOGUE)
            } else {
                showExitConfirmation()
            }
        }
        // The binding inflated above must exist before initToolbar and initDrawer, which both read
        // its views.
        setContentView(binding!!.root)
        initToolbar()
        initDrawer()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Aligns the drawer indicator with the drawer's open state once any saved state has been
        // restored.
        drawerToggle!!.syncState()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded so the toggle can refresh its indicator after a configuration change.
        drawerToggle!!.onConfigurationChanged(newConfig)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toggle consumes the home/up button click to open or close the drawer.
        if (drawerToggle!!.onOptionsItemSelected(item))
            return true

        return super.onOptionsItemSelected(item)
    }

    private fun showExitConfirmation() {
        // Yes finishes the activity; No only dismisses the dialog and stays on the current screen.
        AlertDialog.Builder(this)
            .setTitle(getText(R.string.close_message_title))
            .setMessage(getText(R.string.close_message_content))
            .setPositiveButton(getText(R.string.confirm_yes)) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setNegativeButton(getText(R.string.confirm_no)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun initToolbar() {
        setSupportActionBar(binding!!.toolbar)
        // Without an action bar the title and up-button settings are skipped.
        val ab = supportActionBar ?: return

        ab.setDisplayShowTitleEnabled(false)
        ab.setDisplayHomeAsUpEnabled(true)
    }

    private fun initDrawer() {
        // Ties the toolbar's home button to the drawer; the two string resources are its
        // accessibility descriptions.
        drawerToggle = ActionBarDrawerToggle(this, binding!!.drawerLayout, binding!!.toolbar, R.string.drawer_open, R.string.drawer_close)
        drawerToggle!!.isDrawerIndicatorEnabled = true
        drawerToggle!!.syncState()
        binding!!.drawerLayout.addDrawerListener(drawerToggle!!)

        binding!!.nvView.setNavigationItemSelectedListener { menuItem ->
            val fragmentType = getFragmentType(menuItem) ?: return@setNavigationItemSelectedListener true

            updateFragment(fragmentType)
            true
        }

        // Initialize the default fragment
        updateFragment(FragmentType.CATALOGUE)
    }

    // Supported destinations to move the user to one screen to another
    private sealed class Destination {
        /**
         * Shows a given fragment in flContent and adds a back stack entry named by its title.
         */
        data class ToScreen(val title: String, val fragment: Fragment) : Destination()
        /**
         * Shows the catalogue for a category, reusing an already displayed CatalogueFragment where
         * possible.
         */
        data class ToCategoryScreen(val title: String, val category: Category) : Destination()
        /**
         * Leaves this activity's fragments alone and starts the given intent.
         */
        data class ToFeature(val title: String, val intent: Intent) : Destination()
    }

    /**
     * Each branch first records the destination title in the application so the back handler can
     * tell whether the catalogue is showing.
     */
    private fun goTo(cdApplication: ContiDriveEuropeApplication, destination: Destination) {
        when (destination) {
            is Destination.ToScreen -> {
                cdApplication.currentFragment = destination.title
                currentFragment = destination.fragment
                supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.flContent, destination.fragment)
                    .addToBackStack(destination.title)
                    .commit()
            }
            is Destination.ToCategoryScreen -> {
                cdApplication.currentFragment = destination.title
                // catalogue screen is a special case:
                // +clicked directly from ui
                // +clicked from category actions
                val catalogueFragment = currentFragment
                // An already visible catalogue just switches category, with no transaction and no
                // new back stack entry.
                if (catalogueFragment is CatalogueFragment) {
                    catalogueFragment.display(destination.category)
                } else {
                    // Otherwise a fresh CatalogueFragment replaces the content and is pushed on
                    // the back stack.
                    currentFragment = CatalogueFragment.create(destination.category)
                    supportFragmentManager
                        .beginTransaction()
                        .replace(R.id.flContent, currentFragment!!)
                        .addToBackStack(destination.title)
                        .commit()
                }
            }
            is Destination.ToFeature -> {
                cdApplication.currentFragment = destination.title
                startActivity(destination.intent)
            }
        }
    }

    /**
     * Public entry point for navigation; the menu item is highlighted only if the caller passes
     * one and the type has a position.
     */
    fun updateFragment(type: FragmentType, menuItem: MenuItem? = null) {
        val cdApplication = applicationContext as ContiDriveEuropeApplication

        // highlight selected menu item
        val item = menuItem?.let { type.position?.let { binding!!.nvView.menu.getItem(it) } }
        item?.isChecked = true

        // screen navigation
        val destination = when (type) {
            // CATALOGUE and ARTICLE_SEARCH lead to the same category, so both open the catalogue
            // on article search.
            FragmentType.CATALOGUE -> Destination.ToCategoryScreen("Catalogue", Category.ARTICLE_SEARCH)
            FragmentType.ARTICLE_SEARCH -> Destination.ToCategoryScreen("Catalogue", Category.ARTICLE_SEARCH)
            FragmentType.VEHICLE_SEARCH -> Destination.ToCategoryScreen("Catalogue", Category.VEHICLE_SEARCH)
            FragmentType.NEWS -> Destination.ToCategoryScreen("Catalogue", Category.NEWS)
            FragmentType.QR_CODE -> Destination.ToScreen(QrCodeFragment.NAME, QrCodeFragment())
            // Frequency opens a separate activity, so back from there returns here rather than
            // popping a fragment.
            FragmentType.FREQUENCY -> Destination.ToFeature("Frequency", Intent(this, FrequencyActivity::class.java))
            FragmentType.TERMS_TO_USE -> Destination.ToScreen(Document.TERMS_OF_USE.label, DocumentFragment.newInstance(Document.TERMS_OF_USE))
            FragmentType.DATA_PROTECTION -> Destination.ToScreen(Document.DATA_PROTECTION.label, DocumentFragment.newInstance(Document.DATA_PROTECTION))
            FragmentType.LANGUAGE -> Destination.ToScreen("Language", LanguageFragment())
            // External links record "Catalogue" as the current title, so a back press after
            // returning shows the exit dialog instead of navigating.
            FragmentType.CONTACT -> Destination.ToFeature(
                "Catalogue",
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.parts-vendor.example/eu/${cdApplication.getUrlLanguage()}/Aftermarket/General-Information/Contact"))
            )
            FragmentType.IMPRINT -> Destination.ToFeature(
                "Catalogue",
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.parts-vendor.example/eu/${cdApplication.getUrlLanguage()}/Aftermarket/General-Information/Imprint"))
            )
            FragmentType.WEBSITE -> Destination.ToFeature(
                "Catalogue",
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.parts-vendor.example/eu/${cdApplication.getUrlLanguage()}/"))
            )
        }
        // Navigation runs before the drawer is closed, so the new screen is already in place as
        // the drawer slides away.
        goTo(cdApplication, destination)

        // Make sure nav drawer is closed when done
        binding!!.drawerLayout.closeDrawers()
    }

    /**
     * Translates drawer menu IDs into navigation events; returns null for IDs not listed here.
     */
    private fun getFragmentType(menuItem: MenuItem): FragmentType? {
        return when (menuItem.itemId) {
            R.id.nav_fragment_catalogue -> FragmentType.CATALOGUE
            R.id.nav_fragment_article_search -> FragmentType.ARTICLE_SEARCH
            R.id.nav_fragment_vehicle_search -> FragmentType.VEHICLE_SEARCH
            R.id.nav_fragment_news -> FragmentType.NEWS
            R.id.nav_fragment_qrcode -> FragmentType.QR_CODE
            R.id.nav_fragment_frequency -> FragmentType.FREQUENCY
            R.id.nav_fragment_tou -> FragmentType.TERMS_TO_USE
            R.id.nav_fragment_data -> FragmentType.DATA_PROTECTION
            R.id.nav_fragment_language -> FragmentType.LANGUAGE
            R.id.nav_fragment_contact -> FragmentType.CONTACT
            R.id.nav_fragment_imprint -> FragmentType.IMPRINT
            R.id.nav_fragment_website -> FragmentType.WEBSITE
            else -> null
        }
    }

    // application main menu items
    companion object {
        /**
         * Indexes of the items in the drawer menu, used to highlight the matching entry; they must
         * follow the menu's item order.
         */
        private const val POSITION_ARTICLE_SEARCH = 0
        private const val POSITION_VEHICLE_SEARCH = 1
        private const val POSITION_CATALOGUE = 2
        private const val POSITION_NEWS = 3
        private const val POSITION_QR_CODE = 4
        private const val POSITION_FREQUENCY = 5
        private const val POSITION_TERMS_OF_USE = 6
        private const val POSITION_DATA_PROTECTION = 7
        private const val POSITION_LANGUAGE = 8
        private const val POSITION_CONTACT = 9
        private const val POSITION_IMPRINT = 10
        private const val POSITION_WEBSITE = 11
    }

    // navigation events
    enum class FragmentType(val position: Int? = null) {
        /**
         * Each event carries its drawer menu index; the order of constants here differs from the
         * menu order, e.g. CATALOGUE maps to index 2.
         */
        CATALOGUE(POSITION_CATALOGUE),
        ARTICLE_SEARCH(POSITION_ARTICLE_SEARCH),
        VEHICLE_SEARCH(POSITION_VEHICLE_SEARCH),
        NEWS(POSITION_NEWS),
        QR_CODE(POSITION_QR_CODE),
        FREQUENCY(POSITION_FREQUENCY),
        TERMS_TO_USE(POSITION_TERMS_OF_USE),
        DATA_PROTECTION(POSITION_DATA_PROTECTION),
        LANGUAGE(POSITION_LANGUAGE),
        CONTACT(POSITION_CONTACT),
        IMPRINT(POSITION_IMPRINT),
        WEBSITE(POSITION_WEBSITE)
    }
}
