/*
 * Shows a dialog that the user cannot dismiss by pressing back or tapping outside, asking them to
 * accept a cancellation fee shown in a given currency, and passes their choice to a listener.
 * newInstance puts the fee, the currency code and the listener straight into fields on a new
 * instance. onCreateDialog then inflates the binding, adds the agree and refuse buttons, fills the
 * fee text through setupUI and sets a centered title. The listener is called only from the two
 * button handlers, and each handler then dismisses the dialog.
 */
package com.bratenex.app.client.mystylists.ui

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bratenex.app.R
import com.bratenex.app.databinding.CancellationsFeeAgreementDialogBinding
import java.text.NumberFormat
import java.util.Currency

class CancellationsFeeAgreementDialog : DialogFragment() {

    private var _binding: CancellationsFeeAgreementDialogBinding? = null
    /**
     * Throws if it is read before onCreateDialog sets _binding.
     */
    private val binding get() = _binding!!
    private var cancellationsFeeAgreementDialogListener: CancellationsFeeAgreementDialogListener? =
        null
    private var cancelFee = 0.0
    private var currency = "USD"

    companion object {
        fun newInstance(
            cancelFee: Double,
            currency: String?,
            cancellationsFeeAgreementDialogListener: CancellationsFeeAgreementDialogListener?
        ): CancellationsFeeAgreementDialog =
            CancellationsFeeAgreementDialog().apply {
                this.cancelFee = cancelFee
                // A null currency keeps the "USD" default.
                if (currency != null) this.currency = currency
                this.cancellationsFeeAgreementDialogListener =
                    cancellationsFeeAgreementDialogListener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost the fee, the currency and the listener.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        _binding = CancellationsFeeAgreementDialogBinding.inflate(layoutInflater)

        // With this set to false, back presses and outside taps do nothing, so only the two
        // buttons can close the dialog.
        this.isCancelable = false
        val builder = AlertDialog.Builder(context)
            .setPositiveButton(resources.getString(R.string.stylist_policy_dialog_agree)) { dialog, id ->
                cancellationsFeeAgreementDialogListener?.onPolicyAgreeClicked()
                dialog.dismiss()
            }
            .setNegativeButton(resources.getString(R.string.stylist_policy_dialog_dont_agree)) { dialog, id ->
                cancellationsFeeAgreementDialogListener?.onPolicyRefuseClicked()
                dialog.dismiss()
            }

        builder.setView(binding.root)
        // Must run after the binding is inflated above, because setupUI writes into
        // binding.cancelFee.
        setupUI()

        val customTVView = TextView(context)
        customTVView.text = resources.getString(R.string.cancellations_fees)
        customTVView.gravity = Gravity.CENTER
        // These values are raw pixels, not dp.
        customTVView.setPadding(16, 16, 16, 16)
        customTVView.textSize = 20f
        customTVView.setTextColor(Color.BLACK)

        builder.setCustomTitle(customTVView)

        return builder.create()
    }

    private fun setupUI() {
        // The device's default locale sets the layout of the number, and the currency code sets
        // the symbol. For example, 15.0 with "EUR" on a US locale gives "€15.00".
        // Currency.getInstance throws IllegalArgumentException for a code that is not a valid ISO
        // 4217 code.
        val format: NumberFormat = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(currency)
        val priceStr = format.format(cancelFee)

        // A zero fee hides the line. The text below is still set, but it is not shown.
        if (cancelFee == 0.0) binding.cancelFee.visibility = View.GONE

        binding.cancelFee.text =
            resources.getString(R.string.fee_for_cancelling_appointment, priceStr);

    }

}
