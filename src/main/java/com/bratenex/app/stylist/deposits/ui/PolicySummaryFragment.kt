/*
 * Shows a stylist's deposit, cancellation and reschedule policy as a read-only summary, and sends
 * edit taps to the hosting activity's presenter. The policy is first read from the fragment
 * arguments in onCreate. Text is only filled in when the presenter calls back onResponseReceived,
 * after getStylistPolicy is triggered on every onResume. initViews then works out text and
 * visibility from the latest model. Loading and error dialogs are driven by the presenter through
 * the contract and are dismissed in onStop.
 */
package com.bratenex.app.stylist.deposits.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentPolicySummaryBinding
import com.bratenex.app.stylist.deposits.contracts.PolicySummaryContract
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.deposits.presenters.PolicySummaryPresenter
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.core.viewBinding
import com.bratenex.core.net.models.DepositsStylistPolicyModel
import java.text.NumberFormat
import java.util.Currency

class PolicySummaryFragment : Fragment(R.layout.fragment_policy_summary),
        PolicySummaryContract.View {

    private val binding: FragmentPolicySummaryBinding by viewBinding(FragmentPolicySummaryBinding::bind)

    /**
     * Built in onViewCreated and null before that, so a show or hide request arriving earlier does
     * nothing.
     */
    private var mLoadingDialog: MaterialDialog? = null
    /**
     * Holds only the latest error dialog; a second error replaces the reference, so onStop
     * dismisses just the newest one.
     */
    private var mInfoDialog: MaterialDialog? = null

    private var mDepositsStylistPolicyModel: DepositsStylistPolicyModel? = null
    /**
     * The wrapper is kept next to the policy because the currency code and the edit screens need
     * the full response, not just the policy.
     */
    private var mDepositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel? = null
    
    var mPresenter: PolicySummaryContract.Presenter? = PolicySummaryPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast is to a nullable type, so a missing key leaves both models null instead of
            // throwing.
            mDepositsStylistPolicyResponseModel = it.getSerializable(ARG_DEPOSITS_POLICY_KEY) as DepositsStylistPolicyResponseModel?
            mDepositsStylistPolicyModel = mDepositsStylistPolicyResponseModel?.policy
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoadingDialog = MaterialDialog(requireContext()).title(R.string.loading)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait)
                .customView(R.layout.progress_dialog)

        initActions()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from an edit screen fetches the policy again and
        // redraws the summary.
        mPresenter?.getStylistPolicy()
    }

    private fun initViews() {

        var depositText: String? = null
        // depositType must match one of these exact strings, or depositText stays null. For
        // example, fee 25 gives "25" when fixed and "25%" when percentage.
        if (mDepositsStylistPolicyModel?.depositType == "fixed") {
            depositText = mDepositsStylistPolicyModel?.depositFee?.toString()
        } else if (mDepositsStylistPolicyModel?.depositType == "percentage") {
            depositText = mDepositsStylistPolicyModel?.depositFee.toString() +"%"
        }

        // The locale comes from the device default and the currency from the response. The code
        // must be one Currency.getInstance recognises.
        val formatter : NumberFormat = NumberFormat.getCurrencyInstance()
        formatter.currency = Currency.getInstance(mDepositsStylistPolicyResponseModel?.currency)
        // For example, a lateFee of 10 in USD under an en-US locale formats as "$10.00".
        val formattedNumber : String = formatter.format(mDepositsStylistPolicyModel?.lateFee)

        binding.tvNonRefundable.text = resources.getString(R.string.deposits_summary_non_refundable, depositText)
        binding.tvDepositPolicy.text = resources.getString(R.string.deposits_summary_deposit_policy, mDepositsStylistPolicyModel?.depositPolicy)

        binding.tvCancelAdvance.text = resources.getString(R.string.deposits_summary_cancel_advance, mDepositsStylistPolicyModel?.cancelAdvanceHours)
        binding.tvCancelFee.text = resources.getString(R.string.deposits_summary_cancel_fees, mDepositsStylistPolicyModel?.cancelFee.toString() + "%", mDepositsStylistPolicyModel?.cancelAdvanceHours)
        binding.tvNoShowFee.text = resources.getString(R.string.deposits_summary_no_show_fee, mDepositsStylistPolicyModel?.noShowFee.toString() + "%")
        // This visibility may be overridden below, where a disabled cancel policy hides the late
        // details whatever beingLate says.
        if (mDepositsStylistPolicyModel?.beingLate == 1) {
            binding.tvLateDetails.visibility = View.VISIBLE
            binding.tvLateDetails.text = resources.getString(R.string.deposits_summary_policy_details,
                    mDepositsStylistPolicyModel?.cancelAdvanceHours,
                    mDepositsStylistPolicyModel?.lateMinutes,
                    formattedNumber,
                    mDepositsStylistPolicyModel?.lateMinutesCancel)
        } else {
            binding.tvLateDetails.visibility = View.GONE
        }
        // Only an explicit 0 hides the deposit lines; a null flag counts as enabled because null
        // is not equal to 0.
        if (mDepositsStylistPolicyModel?.deposit == 0) {
            binding.tvNonRefundable.visibility = View.GONE
            binding.tvDepositPolicy.visibility = View.GONE
        } else {
            binding.tvNonRefundable.visibility = View.VISIBLE
            binding.tvDepositPolicy.visibility = View.VISIBLE
        }
        // This block comes after the late-details block on purpose, so that cancel == 0 hides all
        // four cancellation lines in every case.
        if (mDepositsStylistPolicyModel?.cancel == 0) {
            binding.tvCancelAdvance.visibility = View.GONE
            binding.tvCancelFee.visibility = View.GONE
            binding.tvNoShowFee.visibility = View.GONE
            binding.tvLateDetails.visibility = View.GONE
        } else {
            binding.tvCancelAdvance.visibility = View.VISIBLE
            binding.tvCancelFee.visibility = View.VISIBLE
            binding.tvNoShowFee.visibility = View.VISIBLE
            // Late details are only shown when the late policy is enabled
            binding.tvLateDetails.visibility = if (mDepositsStylistPolicyModel?.beingLate == 1) View.VISIBLE else View.GONE
        }

        // Runs after the deposit block, so an empty or missing policy text hides its line even
        // when deposits are on.
        if (mDepositsStylistPolicyModel?.depositPolicy.isNullOrEmpty()) {
            binding.tvDepositPolicy.visibility = View.GONE
        }

        // Only the value 1 shows the reschedule lines; 0, null or any other value hides them. For
        // example, fee 10 and 24 hours gives "10% " followed by the fee text formatted with 24.
        if (mDepositsStylistPolicyModel?.reschedule == 1) {
            binding.tvRescheduleAdvance.text = resources.getString(R.string.clientCanReschule) + " "+ mDepositsStylistPolicyModel?.rescheduleAdvanceHours + " " + resources.getString(R.string.hours_in_advance)
            binding.tvRescheduleFee.text = mDepositsStylistPolicyModel?.rescheduleFee.toString() + "% " + resources.getString(R.string.feeRescheduleAfter, mDepositsStylistPolicyModel?.rescheduleAdvanceHours ?: 0)

            binding.tvRescheduleAdvance.visibility = View.VISIBLE
            binding.tvRescheduleFee.visibility = View.VISIBLE

        } else {
            binding.tvRescheduleAdvance.visibility = View.GONE
            binding.tvRescheduleFee.visibility = View.GONE
        }
    }

    /**
     * Each edit button hands the whole response to the StylistMain presenter. The host activity
     * must be StylistMain, or the cast fails on click.
     */
    private fun initActions() {
        binding.tvEditDeposits.setOnClickListener {
            (activity as StylistMain).presenter.openDepositsDetailsFragment(mDepositsStylistPolicyResponseModel)
        }
        binding.tvEditCancellation.setOnClickListener {
            (activity as StylistMain).presenter.openDepositsCancellationDetailsFragment(mDepositsStylistPolicyResponseModel)
        }

        binding.tvEditReschedule.setOnClickListener {
            (activity as StylistMain).presenter.openRescheduleDetailsFragment(mDepositsStylistPolicyResponseModel)
        }
    }

    override fun onResponseReceived(depositsStylistPolicyModel: DepositsStylistPolicyResponseModel?) {
        // Both fields are replaced before initViews, so it reads the fresh policy and the matching
        // currency.
        mDepositsStylistPolicyModel = depositsStylistPolicyModel?.policy
        mDepositsStylistPolicyResponseModel = depositsStylistPolicyModel
        initViews()
    }

    override fun showLoadingDialog() {
        // The isShowing check stops repeated show calls from reopening a dialog that is already
        // visible.
        if (mLoadingDialog != null && !mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
    }

    override fun hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
    }

    override fun showErrorDialog(resource: Int) {
        // The fragment must be attached, because both the resources lookup and the dialog need the
        // host activity.
        if (isAdded && activity != null) {
            mInfoDialog = Utils.ShowInfoDialog(activity as Context, resources.getString(resource))
        }
    }

    override fun showErrorDialog(message: String?) {
        if (isAdded && activity != null) {
            mInfoDialog = Utils.ShowInfoDialog(activity as Context, message)
        }
    }

    /**
     * Dismisses both dialogs when the fragment stops, so neither stays open while the summary is
     * not shown.
     */
    override fun onStop() {
        super.onStop()
        if(mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
        if (mInfoDialog != null) {
            mInfoDialog!!.dismiss()
        }
    }

    companion object {

        private const val ARG_DEPOSITS_POLICY_KEY = "ArgDepositsPolicyKey"

        @JvmStatic
        fun newInstance(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?) =
                PolicySummaryFragment().apply {
                    arguments = Bundle().apply {
                        // The parameter is nullable, but callers must pass a response: the
                        // non-null cast throws on null.
                        putSerializable(ARG_DEPOSITS_POLICY_KEY, depositsStylistPolicyResponseModel as DepositsStylistPolicyResponseModel)
                    }
                }
    }
}
