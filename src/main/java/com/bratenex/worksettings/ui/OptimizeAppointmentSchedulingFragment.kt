/*
 * Shows a single switch that turns appointment scheduling optimization on or off, backed by
 * WorkSettingsViewModel. onResume asks the view model for user data and work settings, the work
 * observer sets the switch from the loaded value, and each toggle by the user is passed to
 * saveOptimizeAppointmentScheduling. The root view is hidden until loading reports false, and a
 * non-null error message opens an info dialog.
 */
package com.bratenex.worksettings.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.bratenex.core.hideKeyboard
import com.bratenex.core.showInfoDialog
import com.bratenex.core.toBoolean
import com.bratenex.core.viewBinding
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.worksettings.R
import com.bratenex.worksettings.databinding.FragmentOptimizeAppointmentSchedulingBinding
import com.bratenex.worksettings.viewmodel.WorkSettingsViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [OptimizeAppointmentSchedulingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class OptimizeAppointmentSchedulingFragment : RMSFragment(
    R.layout.fragment_optimize_appointment_scheduling, 
    R.string.optimize_appointment_scheduling, 
    ViewType.Child
) {
    private val workSettingsVM: WorkSettingsViewModel by viewModels()
    private val binding by viewBinding(FragmentOptimizeAppointmentSchedulingBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        // Root view stays hidden until loading has finished
        view.visibility = View.GONE
        
        setupEvents()
        setupUi()
    }

    private fun setupUi() {
        // The listener is detached before isChecked is set so that showing a loaded value does not
        // call saveOptimizeAppointmentScheduling back, then setupEvents attaches it again.
        workSettingsVM.work.observe(viewLifecycleOwner) { pair -> 
            binding.swActivateSchedulingOptimization.setOnCheckedChangeListener(null)
            binding.swActivateSchedulingOptimization.isChecked = pair.first.optimize_scheduling.toBoolean()
            setupEvents()
        }
        workSettingsVM.loading.observe(viewLifecycleOwner) {
            if (it) loadingDialog.show() else {
                view?.visibility = View.VISIBLE
                loadingDialog.dismiss()
            }
        }
        workSettingsVM.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                (getString(R.string.error_text) + " " + it).showInfoDialog(context)
            }
        }
    }

    /**
     * Called from onViewCreated and after each work update. Each call replaces the previous
     * listener, so only one is ever attached.
     */
    private fun setupEvents() {
        binding.swActivateSchedulingOptimization.setOnCheckedChangeListener { _, isChecked ->
            workSettingsVM.saveOptimizeAppointmentScheduling(isChecked)
        }
    }

    /**
     * Both requests are made on every call, so the switch is set again through the work observer
     * each time.
     */
    override fun onResume(titleRes: Int) {
        workSettingsVM.fetchUserData()
        
        // Refresh work settings
        workSettingsVM.getWorkSettings()
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
    }

    companion object {
        @JvmStatic
        fun newInstance() = OptimizeAppointmentSchedulingFragment()
    }
}
