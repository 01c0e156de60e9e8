/*
 * Shows a stylist's deposit, cancellation, reschedule and lateness policies in a dialog that the
 * user cannot dismiss by pressing back or tapping outside. newInstance stores the stylist and an
 * optional listener in fields. onCreateDialog chooses the buttons based on whether a listener is
 * set, inflates the binding, fills it through setupUI and sets a centered title that uses the
 * stylist's first name. When a listener is set, the agree and refuse buttons pass the stylist back
 * before dismissing. Without a listener, one button only dismisses. setupUI reads the stylist's
 * policy and shows or hides each section by its flag.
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
import com.bratenex.app.databinding.ShowStylistPolicyDialogFragmentBinding
import com.bratenex.core.net.models.StylistsModel.StylistModel
import java.text.NumberFormat
import java.util.Currency

class StylistPolicyDialogFragment : DialogFragment() {

    private var _binding: ShowStylistPolicyDialogFragmentBinding? = null
    private val binding get() = _binding!!
    private lateinit var stylist: StylistModel
    private var stylistPolicyDialogListener: StylistPolicyDialogListener? = null
    /**
     * Compared against policy.depositType to decide between an amount and a percentage.
     */
    val DEPOSIT_TYPE_FIXED = "fixed"

    companion object {
        fun newInstance(
            stylist: StylistModel,
            stylistPolicyDialogListener: StylistPolicyDialogListener?
        ): StylistPolicyDialogFragment =
            StylistPolicyDialogFragment().apply {
                this.stylist = stylist
                this.stylistPolicyDialogListener = stylistPolicyDialogListener
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost the stylist and the listener.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        _binding = ShowStylistPolicyDialogFragmentBinding.inflate(layoutInflater)

        this.isCancelable = false
        // Without a listener the dialog only shows information, so it has no agree or refuse
        // choice.
        val builder = if (stylistPolicyDialogListener == null) {
            AlertDialog.Builder(context)
                .setPositiveButton(resources.getString(R.string.stylist_policy_dialog_positive_text)) { dialog, id ->
                    dialog.dismiss()
                }
        } else {
            AlertDialog.Builder(context)
                .setPositiveButton(resources.getString(R.string.stylist_policy_dialog_agree)) { dialog, id ->
                    stylistPolicyDialogListener?.onPolicyAgreeClicked(stylist)
                    dialog.dismiss()
                }
                .setNegativeButton(resources.getString(R.string.stylist_policy_dialog_dont_agree)) { dialog, id ->
                    stylistPolicyDialogListener?.onPolicyRefuseClicked(stylist)
                    dialog.dismiss()
                }
        }

        builder.setView(binding.root)
        // Runs after inflation because it fills the views of the binding created above.
        setupUI()

        val customTVView = TextView(context)
        // The first name is formatted into the title string.
        customTVView.text =
            resources.getString(R.string.stylist_policy_dialog_title, stylist.first_name)
        customTVView.gravity = Gravity.CENTER
        customTVView.setPadding(16, 16, 16, 16)
        customTVView.textSize = 20f
        customTVView.setTextColor(Color.BLACK)

        builder.setCustomTitle(customTVView)

        return builder.create()
    }

    private fun setupUI() {
        // The symbol comes from the stylist's currency code and the number layout from the default
        // locale. For example, 20.0 with "USD" on a US locale gives "$20.00".
        val regularFormat: NumberFormat = NumberFormat.getCurrencyInstance()
        regularFormat.currency = Currency.getInstance(stylist.currency)
        var depositPrice = ""
        var lateFee = ""

        if (::stylist.isInitialized) {
            if (stylist.policy != null) {
                // Every text and visibility change below happens only when depositType is not
                // null. Otherwise the views keep what the layout defines.
                if (stylist.policy.depositType != null) {
                    // Fixed deposits are shown as an amount, others as a percentage
                    if (stylist.policy.depositType == DEPOSIT_TYPE_FIXED) {
                        depositPrice = regularFormat.format(stylist.policy.depositFee)
                    } else {
                        // Non-fixed deposits show the raw value of depositFee with "%" appended,
                        // without currency formatting.
                        depositPrice = stylist.policy.depositFee.toString() + "%"
                    }
                    // The late fee always uses currency formatting, whatever the deposit type is.
                    lateFee = regularFormat.format(stylist.policy.lateFee)

                    binding.tvNonRefundable.text =
                        context?.resources?.getString(
                            R.string.deposits_summary_non_refundable,
                            depositPrice
                        )
                    // The safe calls are needed because view binding makes a field nullable when
                    // its view is missing from some layout configurations.
                    binding.tvDepositPolicy?.text =
                        context?.resources?.getString(
                            R.string.deposits_summary_deposit_policy,
                            stylist.policy.depositPolicy
                        )

                    binding.tvCancelAdvance?.text =
                        context?.resources?.getString(
                            R.string.deposits_summary_cancel_advance,
                            stylist.policy.cancelAdvanceHours
                        )
                    // The cancel fee appears as a percentage, together with the number of hours'
                    // notice.
                    binding.tvCancelFee?.text =
                        context?.resources?.getString(
                            R.string.deposits_summary_cancel_fees,
                            stylist.policy.cancelFee.toString() + "%",
                            stylist.policy.cancelAdvanceHours
                        )

                    binding.tvNoShowFee?.text =
                        context?.resources?.getString(
                            R.string.deposits_summary_no_show_fee,
                            stylist.policy.noShowFee.toString() + "%"
                        )

                    // The four values fill the string's placeholders in this order: advance hours,
                    // late minutes, formatted late fee, minutes before cancellation.
                    binding.tvLateDetails?.text =
                        context?.resources?.getString(
                            R.string.deposits_summary_policy_details,
                            stylist.policy.cancelAdvanceHours,
                            stylist.policy.lateMinutes,
                            lateFee,
                            stylist.policy.lateMinutesCancel
                        )


                    binding.tvRescheduleDetails.text =
                        context?.resources?.getString(
                            R.string.deposits_summary_deposit_policy,
                            stylist.policy.reschedulePolicy
                        )

                    binding.tvRescheduleAdvance.text =
                        context?.resources?.getString(
                            R.string.deposits_summary_reschedule_advance,
                            stylist.policy.rescheduleAdvanceHours
                        )

                    binding.tvRescheduleFee.text =
                        context?.resources?.getString(
                            R.string.deposits_summary_reschedule_fees,
                            stylist.policy.rescheduleFee.toString() + "%",
                            stylist.policy.rescheduleAdvanceHours
                        )

                    // Only a flag equal to 1 shows a section, and any other value hides it. For
                    // example, deposit = 0 hides the deposits container while cancel = 1 still
                    // shows the cancellation container.
                    if (stylist.policy.deposit == 1) binding.llDepositsContainer?.visibility =
                        View.VISIBLE else binding.llDepositsContainer?.visibility = View.GONE
                    if (stylist.policy.cancel == 1) binding.llCancellationContainer?.visibility =
                        View.VISIBLE else binding.llCancellationContainer?.visibility = View.GONE
                    if (stylist.policy.reschedule == 1) binding.llRescheduleContainer?.visibility =
                        View.VISIBLE else binding.llRescheduleContainer?.visibility = View.GONE

                    // beingLate controls only the late-details text, not a whole container.
                    if (stylist.policy.beingLate == 1) binding.tvLateDetails?.visibility =
                        View.VISIBLE else binding.tvLateDetails?.visibility = View.GONE

                    // A null or empty depositPolicy hides its line. Otherwise the line keeps the
                    // visibility the layout gives it.
                    if(stylist.policy.depositPolicy.isNullOrEmpty()) binding.tvDepositPolicy?.visibility = View.GONE
                }

            }
        }
    }

}
