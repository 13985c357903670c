/*
 * Static information screen for the frequency section that renames its host activity's title
 * whenever it is attached.
 */
package com.solraria.contidriveeurope.ui.frequency.information

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.solraria.contidriveeurope.R
import com.solraria.contidriveeurope.ui.frequency.FrequencyActivity

class InformationFragment : Fragment() {

    /**
     * The context is cast unchecked, so the host must be a FrequencyActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as FrequencyActivity).updateTitle(resources.getString(R.string.menu_frequency_information))
    }

    /**
     * The view is not attached to the container here, because the fragment manager adds the
     * returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_frequency_information, container, false)
}
