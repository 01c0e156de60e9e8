/*
 * Shows a non-cancelable alert dialog that sums up a stylist's deposit, cancellation, lateness and
 * reschedule policy. newInstance puts the stylist and an optional listener straight into fields.
 * onCreateDialog inflates the binding, picks buttons by whether a listener exists, fills the views
 * through setupUI, and adds a centered title with the stylist's first name. With a listener, the
 * agree and refuse buttons pass the stylist back before dismissing. Without one, a single button
 * only closes the dialog.
 */
package com.bratenex.app.client.mystylists.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bratenex.app.R
import com.bratenex.app.databinding.ShowStylistPolicyDialogFragmentBinding
import com.bratenex.app.stylist.book.models.StylistModel
import java.text.NumberFormat
import java.util.Currency

class StylistPolicyDialogFragment2 : DialogFragment() {

    private var _binding: ShowStylistPolicyDialogFragmentBinding? = null
    private val binding get() = _binding!!

    private var stylistPolicyDialogListener: StylistPolicyDialogListener2? = null
    /**
     * Set only by newInstance; onCreateDialog and setupUI read it, so a fragment built any other
     * way throws on first access.
     */
    private lateinit var stylist: StylistModel

    companion object{
        /**
         * Both values live in fields rather than the arguments bundle, so they do not survive
         * recreation.
         */
        fun newInstance(stylist: StylistModel, stylistPolicyDialogListener: StylistPolicyDialogListener2?): StylistPolicyDialogFragment2{
            return StylistPolicyDialogFragment2().apply {
                this.stylist = stylist
                this.stylistPolicyDialogListener = stylistPolicyDialogListener
            }
        }
    }


    /**
     * Compared with policy.depositType to choose between a currency amount and a percentage for
     * the deposit fee.
     */
    val DEPOSIT_TYPE_FIXED = "fixed"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has lost the stylist and the listener.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = ShowStylistPolicyDialogFragmentBinding.inflate(layoutInflater)
        // Back presses and outside touches cannot close the dialog, so the user has to leave
        // through one of the buttons.
        isCancelable = false
        var builder: AlertDialog.Builder? = null
        // A null listener gives a read-only view with one dismiss button and no agree or refuse
        // result.
        if (stylistPolicyDialogListener == null){
            builder = AlertDialog.Builder(context)
                .setPositiveButton(resources.getString(R.string.stylist_policy_dialog_positive_text)){
                        dialogInterface: DialogInterface, i: Int ->

                    dialogInterface?.dismiss()
                }
        }else{
            builder = AlertDialog.Builder(context)
                .setPositiveButton(resources.getString(R.string.stylist_policy_dialog_agree)){
                        dialogInterface: DialogInterface, i: Int ->
                    stylistPolicyDialogListener?.onPolicyAgreeClicked(stylist)
                    dialogInterface?.dismiss()
                }
                .setNegativeButton(resources.getString(R.string.stylist_policy_dialog_dont_agree)){
                        dialogInterface: DialogInterface, i: Int ->
                    stylistPolicyDialogListener?.onPolicyRefuseClicked(stylist)
                    dialogInterface?.dismiss()
                }
        }

        builder.setView(binding.root)

        // Must run after the binding is inflated on the line above, since setupUI writes into its
        // views.
        setupUI()


        val tv = TextView(context)
        val title = resources.getString(R.string.stylist_policy_dialog_title, stylist.stylistM.first_name)
        tv.text = title
        tv.gravity = Gravity.CENTER
        // setPadding takes pixels, not dp, so the visible spacing changes with screen density.
        tv.setPadding(16, 16, 16, 16)
        tv.textSize = 20f
        tv.setTextColor(Color.BLACK)
        builder.setCustomTitle(tv)

        val alert = builder.create()
        return alert
    }




    private fun setupUI(){
        // The currency code comes from the stylist, while symbol placement and digits follow the
        // default locale. Currency.getInstance throws on a code it does not recognise.
        val format: NumberFormat = NumberFormat.getCurrencyInstance()
        format.currency = Currency.getInstance(stylist.stylistM.currency)


        // If policy or depositType is null, no text is set and visibilities stay as the layout
        // inflated them.
        stylist.policy?.let { policy ->
            policy.depositType?.let { type ->
                val feeVal: String = if (policy.depositType == DEPOSIT_TYPE_FIXED) {
                    format.format(policy.depositFee)
                } else {
                    "${policy.depositFee}%"
                }

                val lateFee: String = format.format(policy.lateFee)

                binding.tvNonRefundable.text = context?.resources?.getString(R.string.deposits_summary_non_refundable, feeVal)
                binding.tvDepositPolicy?.text = context?.resources?.getString(R.string.deposits_summary_deposit_policy, policy.depositPolicy)
                binding.tvCancelAdvance?.text = context?.resources?.getString(R.string.deposits_summary_cancel_advance, policy.cancelAdvanceHours)
                // The cancel fee is always shown as a percentage, together with the cancel advance
                // hours.
                binding.tvCancelFee?.text = context?.resources?.getString(R.string.deposits_summary_cancel_fees, "${policy.cancelFee}%", policy.cancelAdvanceHours)
                binding.tvNoShowFee?.text = context?.resources?.getString(R.string.deposits_summary_no_show_fee, "${policy.noShowFee}%")
                // The arguments fill the string's placeholders in this order: advance hours, late
                // minutes, formatted late fee, and cancel minutes.
                binding.tvLateDetails?.text = context?.resources?.getString(R.string.deposits_summary_policy_details, policy.cancelAdvanceHours, policy.lateMinutes, lateFee, policy.lateMinutesCancel)

                // Reuses the deposit policy string resource to wrap the reschedule text.
                binding.tvRescheduleDetails.text = context?.resources?.getString(R.string.deposits_summary_deposit_policy, policy.reschedulePolicy)
                binding.tvRescheduleAdvance.text = context?.resources?.getString(R.string.deposits_summary_reschedule_advance, policy.rescheduleAdvanceHours)
                binding.tvRescheduleFee.text = context?.resources?.getString(R.string.deposits_summary_reschedule_fees, "${policy.rescheduleFee}%", policy.rescheduleAdvanceHours)

                // Each section flag shows its views only when it equals exactly 1; 0 or any other
                // value hides them.
                if (policy.deposit == 1) {
                    binding.llDepositsContainer?.visibility = View.VISIBLE
                } else {
                    binding.llDepositsContainer?.visibility = View.GONE
                }

                /*
             * Reschedule
             */
                if (policy.reschedule == 1) {
                    binding.llRescheduleContainer.visibility = View.VISIBLE
                } else {
                    binding.llRescheduleContainer.visibility = View.GONE
                }

                if (policy.beingLate == 1) {
                    binding.tvLateDetails?.visibility = View.VISIBLE
                } else {
                    binding.tvLateDetails?.visibility = View.GONE
                }

                // Only hides the view. Its text was already set above even when the policy is
                // empty.
                if (policy.depositPolicy.isNullOrEmpty()) {
                    binding.tvDepositPolicy?.visibility = View.GONE
                }

            }
        }



    }
}
