/*
 * Shows and edits a stylist's deposit cancellation policy, which arrives as a serialized response
 * model in the fragment arguments. onCreate unpacks that model. onViewCreated then fills the
 * cancellation switch, three spinners and the late-fee fields from it, and only afterwards
 * attaches the listeners. Flipping the switch sends a save that carries only the cancel flag,
 * while the Save button sends every field. The presenter answers through onResponseReceived and
 * the dialog callbacks, and the fragment dismisses any open dialogs in onStop.
 */
package com.bratenex.app.stylist.deposits.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentCancellationDetailsBinding
import com.bratenex.app.stylist.deposits.contracts.DepositsCancellationDetailsContract
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel
import com.bratenex.app.stylist.deposits.presenters.DepositsCancellationDetailsPresenter
import com.bratenex.core.viewBinding
import com.bratenex.core.net.models.DepositsStylistPolicyModel
import java.util.Currency

class CancellationDetailsFragment : Fragment(R.layout.fragment_cancellation_details),
    DepositsCancellationDetailsContract.View {

    private val binding by viewBinding(FragmentCancellationDetailsBinding::bind)

    /**
     * Parsed from the arguments in onCreate and read by every setup method. It stays null when no
     * argument was stored under the key.
     */
    var mDepositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel? = null
    /**
     * The policy part of the response model. The setup methods read every field through it with
     * null-safe calls.
     */
    var mDepositsStylistPolicyModel: DepositsStylistPolicyModel? = null
    var mRescheduleHoursSpinnerAdapter: ArrayAdapter<CharSequence>? = null
    var mFeesCancelSpinnerAdapter: ArrayAdapter<CharSequence>? = null
    var mFeesNoShowSpinnerAdapter: ArrayAdapter<CharSequence>? = null

    /**
     * Built together with the fragment and handed this fragment as its view, so presenter
     * callbacks arrive on the methods below.
     */
    var mPresenter: DepositsCancellationDetailsContract.Presenter? = DepositsCancellationDetailsPresenter(this)
    var mLoadingDialog: MaterialDialog? = null
    var mInfoDialog: MaterialDialog? = null
    /**
     * The last generated default policy text. The reschedule spinner compares the edit field
     * against it to tell whether the stylist has changed the wording.
     */
    private var mPredefinedPolicyText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance.
            mDepositsStylistPolicyResponseModel = it.getSerializable("ArgDepositsPolicyKey") as DepositsStylistPolicyResponseModel?
            mDepositsStylistPolicyModel = mDepositsStylistPolicyResponseModel?.policy
        }
    }

    /**
     * initViews runs before initActions, so setting the switch state there does not reach its
     * change listener and sends no save request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initActions()
    }

    private fun initViews() {
        // Set cancellation view state
        when {
            // A cancel value of 0 hides the details and the Save button, and 1 shows them. A null
            // model or any other value matches neither branch and leaves the layout's own
            // visibility.
            mDepositsStylistPolicyModel != null && mDepositsStylistPolicyModel?.cancel != null && mDepositsStylistPolicyModel?.cancel == 0 -> {
                binding.llCancellationDetailsInfo?.visibility = View.GONE
                binding.saveButton.visibility = View.GONE
            }
            mDepositsStylistPolicyModel != null && mDepositsStylistPolicyModel?.cancel != null && mDepositsStylistPolicyModel?.cancel == 1 -> {
                binding.llCancellationDetailsInfo?.visibility = View.VISIBLE
                binding.saveButton.visibility = View.VISIBLE
            }
        }

        // Progress loading dialog init
        mLoadingDialog = MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)

        // Set reschedule spinner data adapter
        context?.let { ArrayAdapter.createFromResource(it, R.array.deposits_cancellation_hours_list, android.R.layout.simple_spinner_item) }.also { arrayAdapter ->
            mRescheduleHoursSpinnerAdapter = arrayAdapter
            // Rows show simple_spinner_item, while the open list uses the dropdown layout.
            arrayAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        binding.spReschedule.adapter = mRescheduleHoursSpinnerAdapter

        // Set cancellation fees spinner data adapter
        context?.let { ArrayAdapter.createFromResource(it, R.array.deposits_refundable_percent_list, android.R.layout.simple_spinner_item) }.also { arrayAdapter ->
            mFeesCancelSpinnerAdapter = arrayAdapter
            arrayAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        // The cancel-fee and no-show spinners both use the percent array, and each gets its own
        // adapter instance.
        binding.spFeesCancel.adapter = mFeesCancelSpinnerAdapter

        // Set no show fees spinner data adapter
        context?.let { ArrayAdapter.createFromResource(it, R.array.deposits_refundable_percent_list, android.R.layout.simple_spinner_item) }.also { arrayAdapter ->
            mFeesNoShowSpinnerAdapter = arrayAdapter
            arrayAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }

        binding.spFeesNoShow.adapter = mFeesNoShowSpinnerAdapter

        // Set cancellation status every time when this view is created
        binding.swCancellation?.isChecked = mDepositsStylistPolicyModel?.cancel == 1

        // Set reschedule details state
        setRescheduleDetails()

        // Set fees details state
        setFees()

        // Set cancellation details state
        setCancellationPolicy()
    }

    private fun initActions() {
        binding.saveButton.setOnClickListener {
            saveCancellationDetails()
        }

        // Sends a model with only the cancel flag filled and fromCheckbox set to true.
        // onResponseReceived then toggles the details section and keeps the fragment on screen.
        binding.swCancellation?.setOnCheckedChangeListener { _, isChecked ->
            mPresenter?.saveStylistPolicy(
                SaveStylistPolicyModel(if (isChecked) 1 else 0, null, null, null, null, null, null, null, null),
                true
            )
        }

        binding.spReschedule?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Spinner entries must be plain integers, because each is parsed with toInt. For
            // example, the entry "48" gives the number 48, which goes into the format strings.
            override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                // Only regenerates the default policy text when no saved policy exists and the
                // field still holds the generated text, so a stylist's own wording is never replaced.
                if (mDepositsStylistPolicyModel?.cancelPolicy.isNullOrEmpty() &&
                    binding.etDepositsPolicy?.text.toString() == mPredefinedPolicyText) {
                    mPredefinedPolicyText = resources.getString(
                        R.string.deposits_cancellation_policy_predefined_text,
                        parentView?.selectedItem?.toString()?.toInt()
                    )
                    binding.etDepositsPolicy?.setText(mPredefinedPolicyText)
                }

                // The side text follows every selection, whether or not the policy text was
                // regenerated.
                binding.tvFeesCancelSideText?.text = resources.getString(
                    R.string.deposits_cancel_within,
                    parentView?.selectedItem?.toString()?.toInt()
                )
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {}
        }
    }

    private fun setRescheduleDetails() {
        // A null model or null hours turns into the string "null", which matches no entry.
        val compareValue = mDepositsStylistPolicyModel?.cancelAdvanceHours.toString()
        val rescheduleHoursState = mRescheduleHoursSpinnerAdapter?.getPosition(compareValue)

        // getPosition returns -1 when the value is not in the array. In that case, and when there
        // is no adapter, the spinner falls back to index 1.
        if (rescheduleHoursState != null && rescheduleHoursState != -1) {
            binding.spReschedule?.setSelection(rescheduleHoursState)
        } else {
            binding.spReschedule?.setSelection(1)
        }
    }

    /**
     * Sets the fee spinners and the late checkbox from the saved policy. A fee value that is not
     * found leaves its spinner on the current selection.
     */
    private fun setFees() {
        // Set side cancellation chargeable len
        binding.tvFeesCancelSideText?.text = resources.getString(
            R.string.deposits_cancel_within,
            mDepositsStylistPolicyModel?.cancelAdvanceHours
        )

        // Set cancellation fee percent state
        val feesCancelPercentCompareValue = "${mDepositsStylistPolicyModel?.cancelFee}%"
        // Fee entries carry a percent sign, so a stored cancelFee of 50 is matched as "50%". A
        // null fee becomes "null%" and matches nothing.
        val feesCancelPercentState = mFeesCancelSpinnerAdapter?.getPosition(feesCancelPercentCompareValue)

        if (feesCancelPercentState != null && feesCancelPercentState != -1) {
            binding.spFeesCancel?.setSelection(feesCancelPercentState)
        }

        // Set no show fee percent state
        val feesNoShowPercentCompareValue = "${mDepositsStylistPolicyModel?.noShowFee}%"
        val feesNoShowPercentState = mFeesNoShowSpinnerAdapter?.getPosition(feesNoShowPercentCompareValue)

        if (feesNoShowPercentState != null && feesNoShowPercentState != -1) {
            binding.spFeesNoShow?.setSelection(feesNoShowPercentState)
        }

        // Only a beingLate value of exactly 1 checks the box. A null value or any other value
        // leaves it unchecked.
        binding.cbLate?.isChecked = mDepositsStylistPolicyModel?.beingLate == 1
    }

    /**
     * Fills the late-fee info text with the symbol for the response's currency code, then fills
     * the policy and late-fee fields.
     */
    private fun setCancellationPolicy() {
        // Set cancellation policy info
        binding.tvLate2?.text = resources.getString(
            R.string.deposits_being_late_info_text2,
            Currency.getInstance(mDepositsStylistPolicyResponseModel?.currency)?.symbol
        )
        // With no saved policy, the default text is generated for 24 hours and kept in
        // mPredefinedPolicyText. A later spinner change can then swap it for a text with the new
        // hours while the field is still unedited.
        if (mDepositsStylistPolicyModel?.cancelPolicy.isNullOrEmpty()) {
            mPredefinedPolicyText = resources.getString(
                R.string.deposits_cancellation_policy_predefined_text,
                24
            )
            binding.etDepositsPolicy?.setText(mPredefinedPolicyText)
        } else {
            binding.etDepositsPolicy?.setText(mDepositsStylistPolicyModel?.cancelPolicy)
        }

        // Each late field shows the saved number or a fixed default: 15 for minutes, 10 for the
        // fee and 30 for the cancel-after minutes.
        val lateMinutes = mDepositsStylistPolicyModel?.lateMinutes
        if (lateMinutes != null) {
            binding.etLateMinutes?.setText(lateMinutes.toString())
        } else {
            binding.etLateMinutes?.setText("15")
        }

        val lateFee = mDepositsStylistPolicyModel?.lateFee
        if (lateFee != null) {
            binding.etLateFee?.setText(lateFee.toString())
        } else {
            binding.etLateFee?.setText("10")
        }

        val lateMinutesCancel = mDepositsStylistPolicyModel?.lateMinutesCancel
        if (lateMinutesCancel != null) {
            binding.etLateAfterMinutes?.setText(lateMinutesCancel.toString())
        } else {
            binding.etLateAfterMinutes?.setText("30")
        }
    }

    /**
     * Gathers every control into one SaveStylistPolicyModel and sends it with fromCheckbox set to
     * false. After a successful save, onResponseReceived pops this screen.
     */
    private fun saveCancellationDetails() {
        // Convert values to appropriate types
        val rescheduleHours = binding.spReschedule?.selectedItem?.toString()?.toInt()
        // Removes the percent sign before parsing, so the entry "25%" is sent as 25.
        val feesCancel = binding.spFeesCancel?.selectedItem?.toString()?.replace("%", "")?.toInt()
        val feesNoShow = binding.spFeesNoShow?.selectedItem?.toString()?.replace("%", "")?.toInt()

        // The three late values are sent only while the late checkbox is checked, and are null
        // otherwise. Text that is not a number, such as an empty field, also becomes null through
        // toIntOrNull.
        mPresenter?.saveStylistPolicy(
            SaveStylistPolicyModel(
                cancel = if (binding.swCancellation.isChecked) 1 else 0,
                cancelAdvanceHours = rescheduleHours,
                cancelFee = feesCancel,
                noShowFee = feesNoShow,
                cancelPolicy = binding.etDepositsPolicy?.text.toString(),
                beingLate = if (binding.cbLate?.isChecked == true) 1 else 0,
                lateMinutes = if (binding.cbLate?.isChecked == true) binding.etLateMinutes?.text.toString().toIntOrNull() else null,
                lateFee = if (binding.cbLate?.isChecked == true) binding.etLateFee?.text.toString().toIntOrNull() else null,
                lateMinutesCancel = if (binding.cbLate?.isChecked == true) binding.etLateAfterMinutes?.text.toString().toIntOrNull() else null
            ),
            false
        )
    }

    /**
     * A null cancelState changes nothing. false hides the details and Save button. true shows them
     * and, for a full save only, leaves the screen.
     */
    override fun onResponseReceived(cancelState: Boolean?, fromCheckbox: Boolean) {
        if (cancelState == false) {
            binding.llCancellationDetailsInfo?.visibility = View.GONE
            binding.saveButton.visibility = View.GONE
        } else if (cancelState == true) {
            binding.llCancellationDetailsInfo?.visibility = View.VISIBLE
            binding.saveButton.visibility = View.VISIBLE

            if (!fromCheckbox) {
                fragmentManager?.popBackStack()
            }
        }
    }

    /**
     * The isShowing checks keep a showing dialog from being shown twice and an already hidden one
     * from being dismissed again.
     */
    override fun showLoadingDialog() {
        if (mLoadingDialog?.isShowing == false) {
            mLoadingDialog?.show()
        }
    }

    override fun hideLoadingDialog() {
        if (mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
    }

    /**
     * Builds the dialog only while the fragment is attached to an activity. It is stored so onStop
     * can dismiss it.
     */
    override fun showErrorDialog(resource: Int) {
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
     * Dismisses both dialogs when the fragment stops, so neither stays open once the fragment is
     * no longer visible.
     */
    override fun onStop() {
        super.onStop()
        if (mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
        mInfoDialog?.dismiss()
    }

    /**
     * Stores the model under the same key that onCreate reads back.
     */
    companion object {
        @JvmStatic
        fun newInstance(depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?) =
            CancellationDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ArgDepositsPolicyKey", depositsStylistPolicyResponseModel as DepositsStylistPolicyResponseModel)
                }
            }
    }
}
