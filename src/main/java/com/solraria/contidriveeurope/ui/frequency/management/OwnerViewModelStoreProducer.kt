/*
 * Returns the view model store of a lazily resolved owner, resolving it on first invoke.
 */
package com.solraria.contidriveeurope.ui.frequency.management

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
