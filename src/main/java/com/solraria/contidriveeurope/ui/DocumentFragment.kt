/*
 * Shows a document as a title and an HTML-rendered body. newInstance packs the Document's two
 * string resource ids into the fragment arguments, and onCreateView reads them back, resolves them
 * to strings and renders the body through Html.fromHtml.
 */
package com.solraria.contidriveeurope.ui

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solraria.contidriveeurope.databinding.FragmentDocumentBinding
import com.solraria.contidriveeurope.models.Document

open class DocumentFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FragmentDocumentBinding =
            FragmentDocumentBinding.inflate(inflater, container, false)
        // Without arguments, the inflated views keep whatever the layout gives them. Only resource
        // ids travel in the bundle, so the text is looked up against the fragment's resources each
        // time the view is created.
        arguments?.let { bundle ->
            binding.title.setText(getString(bundle.getInt(KEY_RES_ID_TITLE)))
            // Legacy mode puts blank lines between block-level HTML elements.
            binding.content.setText(
                Html.fromHtml(
                    getString(bundle.getInt(KEY_RES_ID_CONTENT)),
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
        }
        return binding.root
    }

    companion object {
        private const val KEY_RES_ID_TITLE = "res_id_title"
        private const val KEY_RES_ID_CONTENT = "res_id_content"

        @JvmStatic
        fun newInstance(document: Document): DocumentFragment {
            val fragment = DocumentFragment()
            // Both keys are private, so this factory is the only path shown that supplies the ids
            // onCreateView reads.
            fragment.arguments = Bundle().also { bundle ->
                bundle.putInt(KEY_RES_ID_TITLE, document.titleResId)
                bundle.putInt(KEY_RES_ID_CONTENT, document.contentResId)
            }

            return fragment
        }
    }

}
