/*
 * Hosts the frequency screens in one content container and switches between a management screen
 * and an information screen by replacing the fragment there. currentFragmentType mirrors which
 * screen is showing. updateFragment sets it, onCreate restores it after recreation, and
 * onSupportNavigateUp reads it to decide where the Up arrow goes. Fragments can set the toolbar
 * text through updateTitle, because the action bar's own title is hidden.
 */
package com.solraria.contidriveeurope.ui.frequency

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.databinding.ActivityFrequencyBinding
import com.solraria.contidriveeurope.ui.frequency.information.InformationFragment
import com.solraria.contidriveeurope.ui.frequency.management.FrequencyManagementFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FrequencyActivity : Hilt_FrequencyActivity() {

    // Lazy, as a restored fragment sets the title while super.onCreate is still running.
    private val binding by lazy { ActivityFrequencyBinding.inflate(layoutInflater) }

    /**
     * Kept in step with the fragment in flContent; after a recreation onCreate sets it from the
     * restored fragment's class.
     */
    private var currentFragmentType: FragmentType = FragmentType.FREQUENCY_MANAGEMENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initToolbar()
        // A recreated activity keeps the restored screen.
        if (savedInstanceState == null) updateFragment(FragmentType.FREQUENCY_MANAGEMENT)
        else if (supportFragmentManager.findFragmentById(R.id.flContent) is InformationFragment) currentFragmentType = FragmentType.INFORMATION
    }

    override fun onSupportNavigateUp(): Boolean {
        // Replacements are not added to the back stack, so from the information screen Up swaps
        // the management screen back in by hand instead of leaving the activity.
        return if (currentFragmentType == FragmentType.INFORMATION) {
            updateFragment(FragmentType.FREQUENCY_MANAGEMENT)
            true
        } else {
            onBackPressed()
            true
        }
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    fun updateFragment(type: FragmentType) {
        currentFragmentType = type
        val fragment: Fragment = when (type) {
            FragmentType.FREQUENCY_MANAGEMENT -> FrequencyManagementFragment()
            FragmentType.INFORMATION -> InformationFragment()
        }
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.flContent, fragment)
            .commit()
    }

    fun updateTitle(title: String) {
        binding.tvToolbarTitle.text = title
    }

    enum class FragmentType {
        FREQUENCY_MANAGEMENT, INFORMATION
    }
}
