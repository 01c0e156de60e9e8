/*
 * Shows a stylist's booking policies (deposit, cancellation, lateness, rescheduling) as one step
 * of a booking flow, reading all values from a view model shared with the host activity. A policy
 * layout is inflated separately, added into the deposit container in setupUI and removed again in
 * onDestroyView. Observers then toggle each policy section by its flag and fill fee lines in the
 * view model's currency. On resume, the step enables the next button and labels it as an
 * agreement.
 */
package com.bratenex.booking.fragments

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bratenex.booking.R
import com.bratenex.booking.databinding.DepositFragmentBinding
import com.bratenex.booking.databinding.StylistPolicyStepLayoutBinding
import com.bratenex.booking.viewmodel.BookAStylistViewModel
import com.bratenex.core.getCurrencyFormat
import com.bratenex.core.viewBinding
import com.bratenex.core.net.models.Policy
import kotlin.jvm.JvmStatic

internal class DepositFragment : StepFragment<BookAStylistViewModel>(R.layout.deposit_fragment) {

    /**
     * Scoped to the activity, so the policy and fee values are the same ones the other booking
     * steps see.
     */
    override val viewModel: BookAStylistViewModel by activityViewModels()

    private val binding: DepositFragmentBinding by viewBinding { DepositFragmentBinding.bind(it) }

    /**
     * Inflated once per fragment instance with no parent, on first access, and reused if the
     * fragment's view is recreated.
     */
    private val policyBinding: StylistPolicyStepLayoutBinding by lazy {
        StylistPolicyStepLayoutBinding.inflate(LayoutInflater.from(context))
    }

    companion object {
        @JvmStatic
        fun newInstance(): DepositFragment {
            return DepositFragment()
        }
    }

    override fun setupEvent() {
        //Empty
    }

    override fun setupObserver() {

        viewModel.policy.observe(viewLifecycleOwner, this::setPolicyView)

        // Each fee observer hides its line when the amount is zero or negative.
        viewModel.depositFee.observe(viewLifecycleOwner) { depositFee ->
            setTextView(depositFee, R.string.deposit_required, policyBinding.depositFee)
        }

        viewModel.noShowFee.observe(viewLifecycleOwner) { noshowFee ->
            setTextView(noshowFee, R.string.no_show_fee_policy, policyBinding.noShowFee)
        }

        viewModel.cancellationFee.observe(viewLifecycleOwner) { cancellationFee ->
            setTextView(
                cancellationFee,
                viewModel.stylistInformation.policy.cancel_advance_hours,
                R.string.cancellation_fee_policy,
                policyBinding.cancellationFee
            )
        }

        viewModel.rescheduleFee.observe(viewLifecycleOwner) { rescheduleFee ->
            setTextView(
                rescheduleFee,
                viewModel.stylistInformation.policy.rescheduleAdvanceHours,
                R.string.reschedule_fee_policy,
                policyBinding.reschedulePolicyFee
            )
        }
    }

    override fun setupUI() {
        // A view can have only one parent, so this add relies on the removeView in onDestroyView
        // to detach the reused layout from the previous container.
        binding.depositInfo.addView(policyBinding.root)
        policyBinding.continueButton.visibility = View.GONE
    }

    private fun setPolicyView(policy: Policy) {
        // Only a flag equal to 1 shows a section; any other value hides it.
        policyBinding.depositPolicy.visibility =
            if (policy.deposit == 1) View.VISIBLE else View.GONE
        policyBinding.cancellationPolicy.visibility =
            if (policy.cancel == 1) View.VISIBLE else View.GONE
        policyBinding.beingLatePolicy.visibility =
            if (policy.being_late == 1) View.VISIBLE else View.GONE
        policyBinding.reschedulePolicy.visibility =
            if (policy.reschedule == 1) View.VISIBLE else View.GONE
        policyBinding.depositPolicyText.text = policy.deposit_policy
        // Joins the cancel policy and the advance-hours notice with a newline.
        policyBinding.cancellationPolicyText.text =
            java.lang.String.format(
                "%s\n%s",
                policy.cancel_policy,
                resources.getString(R.string.can_cancel_or_reschedule, policy.cancel_advance_hours)
            )
        policyBinding.beingLatePolicy.text = resources.getString(
            R.string.being_late_fee,
            policy.late_fee.getCurrencyFormat(viewModel.currency),
            policy.late_minutes, policy.late_minutes_cancel
        )
        policyBinding.reschedulePolicyText.text = policy.reschedulePolicy
    }

    private fun setTextView(value: Double, textRes: Int, view: TextView?) {
        val text = resources.getString(
            textRes,
            value.getCurrencyFormat(viewModel.currency)
        )
        // For example, 25.0 sets the formatted text and shows the view, while 0.0 only hides it
        // and leaves any earlier text in place.
        if (value > 0.0) {
            view?.text = text
            view?.isVisible = true
        } else {
            view?.isVisible = false
        }
    }

    /**
     * Same as the single-value version, but passes an integer as the second format argument.
     */
    private fun setTextView(value: Double, secondvalue: Int, textRes: Int, view: TextView?) {
        val text = resources.getString(
            textRes,
            value.getCurrencyFormat(viewModel.currency),
            secondvalue
        )
        if (value > 0.0) {
            view?.text = text
            view?.isVisible = true
        } else {
            view?.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        enableNextButton(true)
        // Set on every resume so the shared button text matches this step after returning from
        // another one.
        setNextButtonText(StepFragment.AGREE)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.depositInfo.removeView(policyBinding.root)
    }
}
