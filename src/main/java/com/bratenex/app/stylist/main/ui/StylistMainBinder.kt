/*
 * Wraps StylistMainBinding.bind as a function object that maps an already inflated View to its
 * binding.
 */
package com.bratenex.app.stylist.main.ui

import android.view.View
import com.bratenex.app.databinding.StylistMainBinding

internal object StylistMainBinder : (View) -> StylistMainBinding {
    override fun invoke(view: View): StylistMainBinding = StylistMainBinding.bind(view)
}
