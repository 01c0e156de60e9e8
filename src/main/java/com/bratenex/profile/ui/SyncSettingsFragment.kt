/*
 * Lets the user turn calendar syncing on or off and save the choice through SyncSettingsViewModel.
 * On view creation the fragment wires the save button and switch, shows a blocking progress dialog
 * while the view model reports loading, and loads the stored profile to set the switch. Turning
 * the switch on runs a calendar permission check that keeps it off until read and write
 * permissions are both granted, asking either directly or through a snackbar action. onStop hides
 * the snackbar and the dialog.
 */
package com.bratenex.profile.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.google.android.material.snackbar.Snackbar
import com.bratenex.core.viewBinding
import com.bratenex.profile.R
import com.bratenex.profile.databinding.SyncSettingsFragmentBinding

class SyncSettingsFragment : Fragment(R.layout.sync_settings_fragment) {
    private val viewModel by viewModels<SyncSettingsViewModel>()
    private val binding by viewBinding { SyncSettingsFragmentBinding.bind(it) }
    /**
     * Held so onStop can dismiss an indefinite snackbar that would otherwise outlive the screen.
     */
    private var snackBar: Snackbar? = null

    companion object {
        const val ASK_PERMISSION_CALENDAR = 100
    }

    /**
     * Built lazily because it needs a context, which only exists once the fragment is attached.
     */
    private val loading by lazy {
        MaterialDialog(requireContext()).apply {
            title(R.string.loading)
            cancelable(false)
            cancelOnTouchOutside(false)
            message(R.string.please_wait)
            customView(R.layout.progress_dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActions()
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                this.loading.show()
            } else {
                this.loading.dismiss()
            }
        }

        // The callback can arrive after the view is destroyed, so it returns early instead of
        // touching the binding.
        viewModel.getProfile { isSynced ->
            if (this.view == null) return@getProfile
            // PERMISSION_GRANTED is 0 and denied is -1, so the sum is 0 only when both are
            // granted; read granted and write denied gives -1, which unchecks the switch.
            if (
                ActivityCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_CALENDAR
                ) +
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_CALENDAR
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                binding.syncCalendar?.isChecked = false
            } else {
                binding.syncCalendar?.isChecked = isSynced
            }
        }
    }

    private fun setupActions() {
        binding.saveButton?.setOnClickListener {
            viewModel.saveProfile(binding.syncCalendar?.isChecked == true)
        }

        // Only turning the switch on is checked; turning it off needs no permission.
        binding.syncCalendar?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                checkCalendarPermission()
            }
        }
    }

    private fun checkCalendarPermission() {
        if (
            ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_CALENDAR
            ) +
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_CALENDAR
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Unchecking fires this listener again with false, which does nothing, so there is no
            // loop.
            binding.syncCalendar?.isChecked = false
            // Both rationale calls return false before the first request and after a permanent
            // denial, and in those cases the system dialog is requested straight away.
            if (
                !shouldShowRequestPermissionRationale(Manifest.permission.READ_CALENDAR) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_CALENDAR)
            ) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR
                    ),
                    ASK_PERMISSION_CALENDAR
                )
            } else {
                snackBar = Snackbar.make(
                    binding.saveButton,
                    resources.getString(R.string.please_grant_calendar_permissions),
                    Snackbar.LENGTH_INDEFINITE
                ).setAction(resources.getString(R.string.enable)) {
                    requestPermissions(
                        arrayOf(
                            Manifest.permission.WRITE_CALENDAR,
                            Manifest.permission.READ_CALENDAR
                        ),
                        ASK_PERMISSION_CALENDAR
                    )
                }

                // Keep the snackbar above the tab bar of the hosting activity
                snackBar?.setAnchorView(requireActivity().window.decorView.findViewWithTag<View>("tabsLayout") as View)
                snackBar?.show()
            }
        } else {
            // The switch is already on here, so this sets no new state and fires no listener.
            binding.syncCalendar?.isChecked = true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            ASK_PERMISSION_CALENDAR -> {
                // Only the first result is read, which is WRITE_CALENDAR given the request order.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // This fires the switch listener, which re-runs checkCalendarPermission, so
                    // the switch stays on only if both permissions pass.
                    binding.syncCalendar?.isChecked = true
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        snackBar?.dismiss()
        // If the dialog was never used, this first access builds it just to dismiss it.
        loading.dismiss()
    }
}
