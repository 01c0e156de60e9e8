/*
 * Builds a screen whose two buttons hand navigation to fragmentCallback, one opening the
 * blockout-days screen and the other the unblock-days screen; onViewCreated runs UI setup,
 * observer setup and click wiring in that order.
 */
package com.bratenex.dayssettings.ui

import android.os.Bundle
import android.view.View

import com.bratenex.core.viewBinding
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.dayssettings.R
import com.bratenex.dayssettings.databinding.FragmentDaysSettingsBinding

class DaysSettingsFragment :
    RMSFragment(
        R.layout.fragment_days_settings,
        R.string.blockout_unlock_days,
        ViewType.Parent
    ) {

    /**
     * The generated bind function works on an existing view, so binding is read only from
     * onViewCreated onward.
     */
    private val binding by viewBinding(FragmentDaysSettingsBinding::bind)

    companion object {
        const val TAG = "DaysSettingsFragment"

        @JvmStatic
        fun newInstance() = DaysSettingsFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        setupUI()
        setupObservable()
        setupAction()
    }

    private fun setupUI() {
    }

    private fun setupObservable() {
    }

    /**
     * Each listener just forwards to fragmentCallback; this fragment performs no navigation
     * itself.
     */
    private fun setupAction() {
        binding.blockout.setOnClickListener {
            fragmentCallback.showBlockoutDaysFragment()
        }
        binding.unblock.setOnClickListener {
            fragmentCallback.showUnblockDaysFragment()
        }
    }
}
