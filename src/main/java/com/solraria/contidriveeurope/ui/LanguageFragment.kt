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
        // This cast throws ClassCastException unless the app's Application subclass is
        // ContiDriveEuropeApplication. It is looked up once and captured by every listener below.
        val application = requireContext().applicationContext as ContiDriveEuropeApplication

        val binding: FragmentLanguageBinding =
            FragmentLanguageBinding.inflate(inflater, container, false)
        // Each tag is a bare two-letter ISO 639-1 language code with no region subtag. Some differ
        // from country codes: Greek is "el", Czech "cs", Swedish "sv". A new language needs both a
        // button in the layout and a listener here, or the button does nothing.
        binding.btnEnglish.setOnClickListener {
            application.setApplicationLocalesLanguageTag("en")
        }
        binding.btnDeutsch.setOnClickListener {
            application.setApplicationLocalesLanguageTag("de")
        }
        binding.btnCzech.setOnClickListener {
            application.setApplicationLocalesLanguageTag("cs")
        }
        binding.btnSpanish.setOnClickListener {
            application.setApplicationLocalesLanguageTag("es")
        }
        binding.btnFinnish.setOnClickListener {
            application.setApplicationLocalesLanguageTag("fi")
        }
        binding.btnFrench.setOnClickListener {
            application.setApplicationLocalesLanguageTag("fr")
        }
        binding.btnGreek.setOnClickListener {
            application.setApplicationLocalesLanguageTag("el")
        }
        binding.btnCroatian.setOnClickListener {
            application.setApplicationLocalesLanguageTag("hr")
        }
        binding.btnItalian.setOnClickListener {
            application.setApplicationLocalesLanguageTag("it")
        }
        binding.btnDutch.setOnClickListener {
            application.setApplicationLocalesLanguageTag("nl")
        }
        binding.btnPolish.setOnClickListener {
            application.setApplicationLocalesLanguageTag("pl")
        }
        binding.btnPortuguese.setOnClickListener {
            application.setApplicationLocalesLanguageTag("pt")
        }
        binding.btnRomanian.setOnClickListener {
            application.setApplicationLocalesLanguageTag("ro")
        }
        binding.btnRussian.setOnClickListener {
            application.setApplicationLocalesLanguageTag("ru")
        }
        binding.btnSwedish.setOnClickListener {
            application.setApplicationLocalesLanguageTag("sv")
        }
        binding.btnTurkish.setOnClickListener {
            application.setApplicationLocalesLanguageTag("tr")
        }
        return binding.root
    }
}
