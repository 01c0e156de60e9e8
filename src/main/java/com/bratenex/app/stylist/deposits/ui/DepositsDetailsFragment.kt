/*
 * Shows and edits a stylist's deposit settings: an on/off switch, a refundable amount given either
 * as a fixed value in the policy's currency or as a percentage picked from a resource list, and a
 * free-text policy. The policy arrives as a serialized argument from newInstance and is unpacked
 * in onCreate. It sets the initial view state in initViews before initActions attaches any
 * listeners. Toggling the switch and pressing save both call the presenter's saveStylistPolicy
 * with a flag that tells them apart, and the presenter answers through onResponseReceived and the
 * dialog methods.
 */
package com.bratenex.app.stylist.deposits.ui

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentDepositsDetailsBinding
import com.bratenex.app.stylist.deposits.contracts.DepositsDetailsContract
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.deposits.presenters.DepositsDetailsPresenter
import com.bratenex.core.net.models.DepositsStylistPolicyModel
import com.bratenex.core.viewBinding
import java.util.Currency

/**
 * Implements the contract's View so the presenter, which is built with this fragment, can call
 * back into it.
 */
class DepositsDetailsFragment : Fragment(
    R.layout.fragment_deposits_details
), DepositsDetailsContract.View {

    companion object {
        /**
         * These strings are compared with the policy's depositType when filling the views, and
         * sent back as depositType on save.
         */
        const val DEPOSIT_TYPE_FIXED = "fixed"
        const val DEPOSIT_TYPE_PERCENTAGE = "percentage"

        @JvmStatic
        fun newInstance(
            depositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel?
        ) = DepositsDetailsFragment().apply {
            // The key written here must match the one read in onCreate.
            arguments = Bundle().apply {
                putSerializable(
                    "ArgDepositsPolicyKey",
                    depositsStylistPolicyResponseModel as DepositsStylistPolicyResponseModel
                )
            }
        }
    }

    private val binding by viewBinding(FragmentDepositsDetailsBinding::bind)

    var mDepositsStylistPolicyResponseModel: DepositsStylistPolicyResponseModel? = null
    var mDepositsStylistPolicyModel: DepositsStylistPolicyModel? = null

    /**
     * Created when the fragment is constructed, with this fragment passed in as its view.
     */
    var mPresenter: DepositsDetailsContract.Presenter? = DepositsDetailsPresenter(this)
    var mSpinnerAdapter: ArrayAdapter<CharSequence>? = null
    var mLoadingDialog: MaterialDialog? = null
    var mInfoDialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments both models stay null, and the null-safe reads in initViews leave the
        // widgets at their layout defaults.
        arguments?.let {
            mDepositsStylistPolicyResponseModel = it.getSerializable(
                "ArgDepositsPolicyKey"
            ) as DepositsStylistPolicyResponseModel?
            mDepositsStylistPolicyModel =
                mDepositsStylistPolicyResponseModel?.policy
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        initActions()
    }

    private fun initViews() {
        // A deposit of 0 hides the info block and save button, and 1 shows them. Any other value,
        // or null, keeps the layout's visibility.
        if (mDepositsStylistPolicyModel?.deposit == 0) {
            binding.llDepositsDetailsInfo.visibility = View.GONE
            binding.saveButton.visibility = View.GONE
        } else {
            mDepositsStylistPolicyModel?.deposit?.let {
                if (it == 1) {
                    binding.llDepositsDetailsInfo.visibility = View.VISIBLE
                    binding.saveButton.visibility = View.VISIBLE
                }
            }
        }

        // Built once and reused by showLoadingDialog and hideLoadingDialog. It cannot be
        // cancelled, so the user cannot dismiss it while a request is running.
        mLoadingDialog =
            MaterialDialog(requireContext())
                .title(R.string.loading)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait)
                .customView(R.layout.progress_dialog)

        // If the context is null the adapter stays null, the spinner gets no adapter, and the
        // later getPosition lookups are skipped by the safe calls.
        mSpinnerAdapter = context?.let {
            ArrayAdapter.createFromResource(
                it,
                R.array.deposits_refundable_percent_list,
                android.R.layout.simple_spinner_item
            )
        }
        mSpinnerAdapter?.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        binding.spRefundablePercent.adapter = mSpinnerAdapter as SpinnerAdapter?

        binding.swDeposits.isChecked =
            mDepositsStylistPolicyModel?.deposit == 1

        // Must run after the adapter is attached, because it looks up spinner positions in that
        // adapter.
        setRefundableDepositsViews()

        setDepositPolicyText()
    }

    private fun setDepositPolicyText() {
        // A missing or empty policy falls back to the predefined text resource.
        if (mDepositsStylistPolicyModel?.depositPolicy.isNullOrEmpty()) {
            binding.etDepositsPolicy.setText(
                resources.getString(R.string.deposits_policy_predefined_text)
            )
        } else {
            binding.etDepositsPolicy
                .setText(mDepositsStylistPolicyModel?.depositPolicy)
        }
    }

    private fun setRefundableDepositsViews() {
        // The response's currency code supplies the symbol used as the label of the fixed-amount
        // option.
        val currency = Currency.getInstance(mDepositsStylistPolicyResponseModel?.currency)
        binding.rbRefundableFix.text = currency?.symbol

        if (mDepositsStylistPolicyModel?.depositType == DEPOSIT_TYPE_FIXED) {
            binding.rbRefundableFix.isChecked = true
            binding.etRefundableFix
                .setText(mDepositsStylistPolicyModel?.depositFee.toString())
        } else if (mDepositsStylistPolicyModel?.depositType == DEPOSIT_TYPE_PERCENTAGE) {
            binding.rbRefundablePercent.isChecked = true
            // The spinner entries are strings such as "25%", so a fee of 25 is turned into "25%"
            // to find its position by equality.
            val percentage = "${mDepositsStylistPolicyModel?.depositFee}%"
            mSpinnerAdapter?.getPosition(percentage)?.let {
                binding.spRefundablePercent.setSelection(it)
            }
        } else {
            // No deposit type set yet: default to the 10% option
            binding.rbRefundablePercent.isChecked = true
            mSpinnerAdapter?.getPosition("10%")?.let {
                binding.spRefundablePercent.setSelection(it)
            }
        }
    }

    private fun initActions() {
        // The two radio buttons clear each other by hand on click, so a tap leaves only one of
        // them checked.
        binding.rbRefundableFix.setOnClickListener {
            binding.rbRefundablePercent.isChecked = false
        }

        binding.rbRefundablePercent.setOnClickListener {
            binding.rbRefundableFix.isChecked = false
        }

        binding.saveButton.setOnClickListener {
            saveDepositsDetails()
        }

        // This listener is attached after initViews sets isChecked, so that initial state does not
        // trigger a save. A user toggle sends only the on/off value, with the other fields null
        // and fromCheckbox true.
        binding.swDeposits.setOnCheckedChangeListener { _, _ ->
            mPresenter?.saveStylistPolicy(
                com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel(
                    if (binding.swDeposits.isChecked) 1 else 0,
                    null,
                    null,
                    null
                ),
                true
            )
        }
    }

    private fun saveDepositsDetails() {
        val depositsType: String?
        val depositValue: Int?
        if (binding.rbRefundablePercent.isChecked) {
            // Strips the percent sign from the selected entry, so "25%" becomes 25. With no
            // selection the value is null.
            depositValue =
                (binding.spRefundablePercent.selectedItem)
                    ?.toString()
                    ?.replace("%", "")
                    ?.toInt()
            depositsType = DEPOSIT_TYPE_PERCENTAGE
        } else if (binding.rbRefundableFix.isChecked) {
            // An empty fixed-amount field is sent as 0.
            depositValue = if (!binding.etRefundableFix.text.isNullOrEmpty()) {
                binding.etRefundableFix.text
                    .toString()
                    .toInt()
            } else {
                0
            }
            depositsType = DEPOSIT_TYPE_FIXED
        } else {
            // When neither option is checked, both type and fee are sent as null.
            depositValue = null
            depositsType = null
        }

        // Passing false marks this as a save-button request, so a successful response closes the
        // screen.
        mPresenter?.saveStylistPolicy(
            com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel(
                deposits = if (binding.swDeposits.isChecked) 1 else 0,
                depositType = depositsType,
                depositFee = depositValue,
                depositPolicy = binding.etDepositsPolicy.text?.toString()
            ),
            false
        )
    }

    /**
     * true shows the details and save button, and pops the back stack only for a save-button
     * request. false hides them. null leaves the views unchanged.
     */
    override fun onResponseReceived(depositState: Boolean?, fromCheckbox: Boolean) {
        when (depositState) {
            true -> {
                binding.llDepositsDetailsInfo.visibility = View.VISIBLE
                binding.saveButton.visibility = View.VISIBLE
                if (!fromCheckbox) {
                    fragmentManager?.popBackStack()
                }
            }
            false -> {
                binding.llDepositsDetailsInfo.visibility = View.GONE
                binding.saveButton.visibility = View.GONE
            }
            null -> {}
        }
    }

    override fun showLoadingDialog() {
        // Checking isShowing avoids showing the same dialog twice.
        if (mLoadingDialog != null && mLoadingDialog?.isShowing == false) {
            mLoadingDialog?.show()
        }
    }

    override fun hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }
    }

    override fun showErrorDialog(resource: Int) {
        // Only shown while the fragment is attached, so the resources and activity are available.
        // The dialog is kept so onStop can dismiss it.
        if (isAdded && activity != null) {
            mInfoDialog = Utils.ShowInfoDialog(
                activity,
                resources.getString(resource)
            )
        }
    }

    override fun showErrorDialog(message: String?) {
        if (isAdded && activity != null) {
            mInfoDialog = Utils.ShowInfoDialog(
                activity,
                message
            )
        }
    }

    /**
     * Closes both dialogs when the fragment stops, so neither stays on screen after it.
     */
    override fun onStop() {
        super.onStop()

        if (mLoadingDialog != null && mLoadingDialog?.isShowing == true) {
            mLoadingDialog?.dismiss()
        }

        mInfoDialog?.dismiss()
    }
}
