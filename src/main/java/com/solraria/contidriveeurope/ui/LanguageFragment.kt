/*
 * Presents a fixed set of language buttons, each tied to a two-letter ISO 639-1 language tag.
 * Tapping a button writes that tag to the application's applicationLocalesLanguageTag property, so
 * what the choice changes is decided by that property's setter. The application object is fetched
 * once per view creation, and every click listener captures it.
 */
package com.solraria.contidriveeurope.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solraria.contidriveeurope.ContiDriveEuropeApplication
import com.solraria.contidriveeurope.databinding.FragmentLanguageBinding

class LanguageFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The cast throws ClassCastException if the running Application is not a
        // ContiDriveEuropeApplication. requireContext cannot fail here because the fragment is
        // attached while onCreateView runs.
        val application = requireContext().applicationContext as ContiDriveEuropeApplication

        val binding: FragmentLanguageBinding =
            FragmentLanguageBinding.inflate(inflater, container, false)
        // To add a language, add a button to the layout and a listener here that sets its tag.
        binding.btnEnglish.setOnClickListener {
            application.applicationLocalesLanguageTag = "en"
        }
        binding.btnDeutsch.setOnClickListener {
            application.applicationLocalesLanguageTag = "de"
        }
        binding.btnCzech.setOnClickListener {
            application.applicationLocalesLanguageTag = "cs"
        }
        binding.btnSpanish.setOnClickListener {
            application.applicationLocalesLanguageTag = "es"
        }
        binding.btnFinnish.setOnClickListener {
            application.applicationLocalesLanguageTag = "fi"
        }
        binding.btnFrench.setOnClickListener {
            application.applicationLocalesLanguageTag = "fr"
        }
        binding.btnGreek.setOnClickListener {
            // Greek's tag is el, and it does not follow from the button's English name.
            application.applicationLocalesLanguageTag = "el"
        }
        binding.btnCroatian.setOnClickListener {
            // Croatian is hr, not a prefix of its English name.
            application.applicationLocalesLanguageTag = "hr"
        }
        binding.btnItalian.setOnClickListener {
            application.applicationLocalesLanguageTag = "it"
        }
        binding.btnDutch.setOnClickListener {
            application.applicationLocalesLanguageTag = "nl"
        }
        binding.btnPolish.setOnClickListener {
            application.applicationLocalesLanguageTag = "pl"
        }
        binding.btnPortuguese.setOnClickListener {
            application.applicationLocalesLanguageTag = "pt"
        }
        binding.btnRomanian.setOnClickListener {
            application.applicationLocalesLanguageTag = "ro"
        }
        binding.btnRussian.setOnClickListener {
            application.applicationLocalesLanguageTag = "ru"
        }
        binding.btnSwedish.setOnClickListener {
            application.applicationLocalesLanguageTag = "sv"
        }
        binding.btnTurkish.setOnClickListener {
            application.applicationLocalesLanguageTag = "tr"
        }
        // The binding is not stored in a field, so after this method returns only the view tree
        // and its listeners keep the views reachable.
        return binding.root
    }
}
