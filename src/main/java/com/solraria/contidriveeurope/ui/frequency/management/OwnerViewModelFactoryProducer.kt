package com.solraria.contidriveeurope.ui.frequency.management

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the factory for view models kept in ownerDelegate's owner's store.
 */
internal class OwnerViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The first access resolves the lazy owner, so call this only once it is available.
        val owner = ownerDelegate.value
        // Use the default factory owned by [HasDefaultViewModelProviderFactory]
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            // If [owner] isn't a [HasDefaultViewModelProviderFactory], use
            // the fragment's own default factory
            ?: fragment.defaultViewModelProviderFactory
    }
}
