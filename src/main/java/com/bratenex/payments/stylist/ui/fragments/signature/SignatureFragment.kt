/*
 * Shows a signature pad for the payment flow, saves what is drawn through SignatureViewModel, then
 * asks the host to open the digital receipt. The save and clear buttons follow the pad: they are
 * enabled on signing and disabled on clear. Below Android 13, saving first checks storage
 * permission, requesting it when missing and saving only if it is granted. The view model's
 * loading, error and saved-state LiveData drive a blocking progress dialog, an info dialog and the
 * move to the receipt, all tied to the view lifecycle.
 */
package com.bratenex.payments.stylist.ui.fragments.signature

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.github.gcacace.signaturepad.views.SignaturePad
import com.bratenex.core.isPermissionEnabled
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.databinding.SignatureFragmentBinding
import com.bratenex.payments.stylist.ui.PaymentsActivityListener

class SignatureFragment : Fragment(R.layout.signature_fragment) {

    companion object {
        const val TAG = "SignatureFragment"
        /**
         * The listener is kept in a field, not in the arguments; a fragment the system
         * recreates takes the host activity in onAttach.
         */
        fun newInstance(paymentsActivityListener: PaymentsActivityListener): SignatureFragment {
            val fragment = SignatureFragment()
            fragment.paymentsActivityListener = paymentsActivityListener
            return fragment
        }
    }

    /**
     * Set by newInstance or, when still null, taken from the attaching context; it stays null if
     * the context is not a PaymentsActivityListener, and then the receipt is never opened.
     */
    private var paymentsActivityListener: PaymentsActivityListener? = null

    private val binding by viewBinding(SignatureFragmentBinding::bind)
    private val viewModel: SignatureViewModel by viewModels()

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires; a denial does nothing.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                viewModel.saveSignature(binding.signaturePad.signatureBitmap)
            }
        }

    /**
     * Stays null if the fragment had no context when the view was created; every call goes through
     * ?. and then does nothing.
     */
    private var loading: MaterialDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener passed to newInstance takes priority over the context.
        if (paymentsActivityListener == null) {
            paymentsActivityListener = context as? PaymentsActivityListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createLoadingDialog()
        setupClickEvents()
        setupObservers()
    }

    /**
     * Not cancelable, so the user cannot dismiss it while a save is running.
     */
    private fun createLoadingDialog() {
        loading = context?.let {
            MaterialDialog(it)
                .title(R.string.loading)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait)
                .customView(R.layout.progress_dialog)
        }
    }

    private fun setupClickEvents() {
        binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {

            }

            override fun onSigned() {
                binding.bSaveSignature.isEnabled = true
                binding.bClearSignature.isEnabled = true
            }

            override fun onClear() {
                binding.bSaveSignature.isEnabled = false
                binding.bClearSignature.isEnabled = false
            }

        })

        binding.bClearSignature.setOnClickListener {
            binding.signaturePad.clear()
        }

        binding.bSaveSignature.setOnClickListener {
            checkForPermissions()
        }
    }

    private fun setupObservers() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) loading?.show() else loading?.dismiss()
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                // Skips the dialog once the fragment is no longer added.
                if (isAdded)
                DialogUtils.showInfoDialog(error, context)
            }
        }

        // A save already held when the view is created again (Back from the receipt) belongs to
        // an earlier signature, so it does not open the receipt twice.
        var skipSaved = viewModel.signatureSavedState.value != null
        viewModel.signatureSavedState.observe(viewLifecycleOwner) { isSaved ->
            if (skipSaved) {
                skipSaved = false
                return@observe
            }
            if (isSaved) {
                paymentsActivityListener?.openDigitalReceiptFragment()
            }
        }
    }

    private fun checkForPermissions() {
        context?.apply {
            // From API 33 (TIRAMISU) the check is skipped and treated as granted; below it,
            // READ_EXTERNAL_STORAGE must be held. For example, on API 30 without the grant, the
            // request is launched and saving waits for its callback. When there is no context,
            // nothing happens.
            val isPermissionWriteGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                isPermissionEnabled(Manifest.permission.READ_EXTERNAL_STORAGE)
            if (!isPermissionWriteGranted) {
                requestPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else viewModel.saveSignature(binding.signaturePad.signatureBitmap)
        }
    }

}
