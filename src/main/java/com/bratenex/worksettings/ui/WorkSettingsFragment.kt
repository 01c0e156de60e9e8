/*
 * Shows a work settings menu, where four tappable frames send navigation through fragmentCallback
 * and a status label shows YES or NO for the optimize scheduling flag. Each resume hides the label
 * and asks the view model for fresh settings. The work observer then sets the label text and shows
 * it again. The loading observer shows or dismisses loadingDialog.
 */
package com.bratenex.worksettings.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.bratenex.core.viewBinding
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.worksettings.R
import com.bratenex.worksettings.databinding.FragmentWorkSettingsBinding
import com.bratenex.worksettings.viewmodel.WorkSettingsViewModel

class WorkSettingsFragment : RMSFragment(R.layout.fragment_work_settings, R.string.work_settings,
    ViewType.Parent
) {

    private val workSettingsVM: WorkSettingsViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): WorkSettingsFragment {
            return WorkSettingsFragment()
        }
    }

    private val binding: FragmentWorkSettingsBinding by viewBinding { FragmentWorkSettingsBinding.bind(it) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {


        setupEvent()


        workSettingsVM.work.observe(viewLifecycleOwner) {
            // Only a value of exactly 1 shows YES; 0 or any other number shows NO.
            binding.optimizeAppointmentSchedulingStatus.text = when(it.first.optimize_scheduling) {
                1 -> "YES"
                else -> "NO"
            }
            binding.optimizeAppointmentSchedulingStatus.visibility = View.VISIBLE
        }

        workSettingsVM.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                loadingDialog.show()
            } else {
                // The root view is made visible only after a loading value of false arrives.
                view.visibility = View.VISIBLE
                loadingDialog.dismiss()
            }
        }

    }



    override fun onResume() {
        super.onResume()


        // The label is hidden before each fetch, so it stays hidden until the work observer fills
        // it with new text.
        binding.optimizeAppointmentSchedulingStatus.visibility = View.GONE
        workSettingsVM.getWorkSettings()

    }


    private fun setupEvent() {
        binding.frameGeneral.setOnClickListener {
            fragmentCallback.showGeneralSettingsFragment()
        }
        binding.frameServices.setOnClickListener {
            fragmentCallback.showServicesHoursFragment()
        }
        binding.frameNotifications.setOnClickListener {
            fragmentCallback.showNotifyClients()
        }
        binding.frameOptimizeAppointmentScheduling.setOnClickListener {
            fragmentCallback.showOptimizeAppointmentScheduling()
        }
    }


}
