/*
 * Drives the deposits and fees settings screen. Each time it resumes, it asks the presenter for
 * statements. The presenter then calls back to set the accept-payments status, fill the menu, and
 * show or hide the loading and error dialogs. Turning accept payments on shows the deposits
 * container and requests the stylist policy. Policy switch changes are sent back to the presenter
 * as save requests. Card and menu clicks are forwarded to the hosting StylistMain's presenter, so
 * the host must be a StylistMain that also implements StylistMainInterface.
 */
package com.bratenex.app.stylist.deposits.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentDepositsFeesBinding
import com.bratenex.app.stylist.deposits.adapters.DepositsMenuAdapter
import com.bratenex.app.stylist.deposits.contracts.DepositsFeesContract
import com.bratenex.app.stylist.deposits.models.DepositsMenuItem
import com.bratenex.app.stylist.deposits.models.DepositsMenuItemFragmentTypes
import com.bratenex.app.stylist.deposits.models.SaveStylistPolicyModel
import com.bratenex.app.stylist.deposits.presenters.DepositsFeesPresenter
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.core.viewBinding
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.managers.StringManager

class DepositsFeesFragment : Fragment(R.layout.fragment_deposits_fees),
    DepositsFeesContract.View, DepositsMenuAdapter.DepositsMenuItemListener {
    /**
     * Stays false unless arguments set it, and updateSwitchState ignores every call while it is
     * not true.
     */
    private var mIsFromAcceptedCountries: Boolean? = false
    private val binding by viewBinding(FragmentDepositsFeesBinding::bind)
    private lateinit var fragmentCallback: StylistMainInterface
    /**
     * Built when the fragment is constructed, with this fragment as its view, so presenter
     * callbacks can arrive once the view binding exists.
     */
    var mPresenter: DepositsFeesContract.Presenter? =
        DepositsFeesPresenter(this)
    var mLoadingDialog: MaterialDialog? = null
    var mInfoDialog: MaterialDialog? = null
    var menuAdapter: DepositsMenuAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is rethrown with a message naming the host activity.
            fragmentCallback = context as StylistMainInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement StylistMainInterface")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(isFromAcceptedCountries: Boolean?) =
            DepositsFeesFragment().apply {
                arguments = Bundle().apply {
                    // A null flag leaves the key out, and onCreate then reads false because
                    // Bundle.getBoolean defaults to false for a missing key.
                    isFromAcceptedCountries?.let {
                        putBoolean(
                            ARG_DEPOSITS_FEES_IS_FROM_ACCEPTED_COUNTRIES,
                            it
                        )
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mIsFromAcceptedCountries = it.getBoolean(ARG_DEPOSITS_FEES_IS_FROM_ACCEPTED_COUNTRIES)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        fragmentCallback.setToolbarTitle(R.string.deposits_title)
        // Runs on every resume, so returning from a child screen fetches the statements again.
        initActions()
    }


    private fun initViews() {
        // Built once per view creation and reused by the show and hide callbacks. It cannot be
        // cancelled, so only hideLoadingDialog or onStop closes it.
        mLoadingDialog = MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
        initAdapter()
    }

    private fun initActions() {
        mPresenter?.let {
            it.getStatements()
        }

    }

    private fun initAdapter() {
        menuAdapter = DepositsMenuAdapter(this)
        binding.depositsMenuRecyclerview.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = menuAdapter
        }
    }

    /**
     * Only true counts as on: it shows the container and loads the policy. False or null shows the
     * description instead.
     */
    private fun handleContainersVisibility(switchState: Boolean?) {
        if (switchState == true) {
            binding.llDepositsContainer?.visibility = View.VISIBLE
            binding.acceptPaymentsStatusDescription?.visibility = View.GONE
            mPresenter?.getStylistPolicy()
        } else {
            binding.acceptPaymentsStatusDescription?.visibility = View.VISIBLE
            binding.llDepositsContainer?.visibility = View.GONE
        }
    }

    override fun updateSwitchState(switchState: Boolean?, switchListener: Int?) {
        if (mIsFromAcceptedCountries == true) {
            // For example, switchState null produces the off text and hides the deposits
            // container.
            val status = StringManager.getString(
                if (switchState == true) {
                    R.string.various_action_on
                } else {
                    R.string.various_action_off
                }
            )
            binding.acceptPaymentsStatus?.text = status
            handleContainersVisibility(switchState)
            // The listener code picks which click handler the card gets. Any other value, or null,
            // leaves the current handler in place.
            when (switchListener) {
                0 -> {
                    setSwitchListenerForAuthorization()
                }
                1 -> {
                    setSwitchListenerForAcceptingPayments()
                }
            }
        }

    }

    /**
     * Both handlers open the payment settings and differ only in their log line.
     */
    override fun setSwitchListenerForAuthorization() {
        binding.acceptPaymentsCardView.setOnClickListener {
            Log.i("BrateNexLogs", "Accept Payments 1")
            (activity as StylistMain).presenter.openPaymentSettingsFragment()
        }
    }

    override fun setSwitchListenerForAcceptingPayments() {
        binding.acceptPaymentsCardView.setOnClickListener {
            Log.i("BrateNexLogs", "Accept Payments 2")
            (activity as StylistMain).presenter.openPaymentSettingsFragment()
        }
    }


    override fun onMenuCreated(menuItems: List<DepositsMenuItem>) {
        menuAdapter?.setData(menuItems)
    }

    override fun acceptPaymentsSaved(switchState: Boolean?) {
        handleContainersVisibility(switchState)
    }

    override fun showLoadingDialog() {
        // The isShowing checks keep repeated presenter calls from showing the dialog twice or
        // dismissing it when it is already closed.
        if (mLoadingDialog != null && !mLoadingDialog!!.isShowing)
            mLoadingDialog?.show()
    }

    override fun hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing)
            mLoadingDialog?.dismiss()
    }

    override fun showErrorDialog(resource: Int) {
        // Resources are only read while the fragment is attached. When it is not, the error is
        // dropped silently.
        if (isAdded && activity != null)
            mInfoDialog =
                Utils.ShowInfoDialog((activity as Context), resources.getString(resource))
    }

    override fun showErrorDialog(message: String?) {
        if (isAdded && activity != null)
            mInfoDialog = Utils.ShowInfoDialog((activity as Context), message)
    }


    /**
     * The presenter's current policy model may still be null if the policy has not loaded yet.
     */
    override fun onItemClicked(fragmentType: DepositsMenuItemFragmentTypes) {
        (activity as StylistMain).presenter.openDepositsMenuFragments(
            fragmentType,
            mPresenter?.getDepositsPoicyModel()
        )
    }

    // Switching one policy off selects the other one
    override fun onSwitchChanged(switchState: Boolean?, type: String) {
        // For example, type "walk-in" with switchState false requests "appointment-only". An
        // unrecognised type still sends a save, with a null request type.
        val requestType: String? = when (type) {
            "appointment-only" -> {
                if (switchState == true) {
                    "appointment-only"
                } else {
                    "walk-in"
                }
            }
            "walk-in" -> {
                if (switchState == true) {
                    "walk-in"
                } else {
                    "appointment-only"
                }
            }
            else -> {
                null
            }
        }
        mPresenter?.saveStylistPolicy(
            SaveStylistPolicyModel(
                requestType
            )
        )
    }

    override fun onStop() {
        super.onStop()
        // Stopping closes both dialogs so neither stays on screen once the fragment is no longer
        // visible.
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing)
            mLoadingDialog?.dismiss()
        mInfoDialog?.dismiss()
    }

}

const val ARG_DEPOSITS_POLICY_MODEL_KEY = "ArgDepositsPolicyKey"
/**
 * Shared by newInstance, which writes the flag, and onCreate, which reads it back.
 */
private const val ARG_DEPOSITS_FEES_IS_FROM_ACCEPTED_COUNTRIES =
    "DepositsFeesIsFromAcceptedCountries"
