/*
 * Supplies the creation extras for building a view model. It returns the producer's result when
 * the producer exists and gives non-null. Otherwise it returns the owner's default extras, or
 * CreationExtras.Empty when the owner has no default factory.
 */
package com.bratenex.worksettings.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

// defaultViewModelCreationExtras
private class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extras: CreationExtras?
        if (extrasProducer != null) {
            extras = extrasProducer()
            if (extras != null) return extras
        }
        // The lazy owner is only resolved here, when the producer is absent or gave null.
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
