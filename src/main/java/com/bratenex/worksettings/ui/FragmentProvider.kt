/*
 * Callback that returns the fragment it was built with on every call.
 */
package com.bratenex.worksettings.ui

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
