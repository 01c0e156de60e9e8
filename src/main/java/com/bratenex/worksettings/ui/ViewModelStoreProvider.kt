/*
 * Returns the view-model store of the lazily resolved owner. The owner is computed on the first
 * call and reused after that.
 */
package com.bratenex.worksettings.ui

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// viewModelStore
private class ViewModelStoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
