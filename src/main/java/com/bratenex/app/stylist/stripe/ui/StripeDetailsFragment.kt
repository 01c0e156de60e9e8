/*
 * Shows a stylist's payment details screen: a switch for accepting online payments, a list of
 * charges that can be refunded, and a transactions list. A presenter drives the screen and calls
 * back through the contract's view methods. newInstance stores the arguments and onCreate reads
 * them; onViewCreated builds the loading dialog and wires the adapters; onResume asks the
 * presenter for statements and charges every time the screen resumes. The presenter sets the
 * switch state and picks its listener through updateSwitchState, and refund taps from the charges
 * adapter pass through a confirmation dialog before they reach the presenter.
 */
package com.bratenex.app.stylist.stripe.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.common.utils.getMain
import com.bratenex.app.databinding.FragmentStripeDetailsBinding
import com.bratenex.app.stylist.main.ui.StylistMain
import com.bratenex.app.stylist.stripe.contracts.StripeDetailsContract
import com.bratenex.app.stylist.stripe.models.GetStatementsResponse
import com.bratenex.app.stylist.stripe.presenter.StripeDetailsPresenter
import com.bratenex.core.net.models.StripeOrders
import com.bratenex.core.net.models.stylists.Statement
import com.bratenex.core.viewBinding
import com.bratenex.payments.stylist.adapters.OrderStatementsAdapter
import com.bratenex.payments.stylist.adapters.OrderStatementsListener
import com.bratenex.payments.stylist.adapters.StripeChargesAdapter
import com.bratenex.payments.stylist.adapters.StripeChargesListener
import java.util.ArrayList

class StripeDetailsFragment :
    Fragment(R.layout.fragment_stripe_details),
        StripeDetailsContract.View,
        StripeChargesListener,
        TransactionsOptionsDialogFragment.TransactionsOptionsListener,
        OrderStatementsListener {

        var mLoadingDialog: MaterialDialog? = null
        var mOrderStatementsAdapter: OrderStatementsAdapter? = null
        /**
         * Created when the fragment object is constructed, with this fragment passed in as its
         * view.
         */
        var mPresenter: StripeDetailsContract.Presenter? = StripeDetailsPresenter(this)
        /**
         * Created once per fragment instance and attached to rvRefunds again in initAdapter
         * whenever the view is rebuilt; onStripeChargesReceived replaces its orders.
         */
        val stripeChargesAdapter: StripeChargesAdapter = StripeChargesAdapter(this)

        /**
         * Starts as false; onCreate overwrites it from the arguments, where Bundle.getBoolean
         * returns false if newInstance left the key out.
         */
        private var mIsFromAcceptedCountries: Boolean? = false
        private var stripeLink: String? = null

        private val binding by viewBinding {
            FragmentStripeDetailsBinding.bind(it)
        }


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Arguments are null when the fragment is built without newInstance; the defaults then
            // stay, so the switch is disabled and there is no link.
            arguments?.let {
                mIsFromAcceptedCountries = it.getBoolean(FROM_ACCEPTED_COUNTRIES)
                stripeLink = it.getString(STRIPE_LINK)
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // The dialog cannot be cancelled by the user, so only hideLoadingDialog closes it; it
            // is rebuilt each time the view is created.
            mLoadingDialog = MaterialDialog(requireContext())
                .title(R.string.loading)
                .cancelable(false)
                .cancelOnTouchOutside(false)
                .message(R.string.please_wait)
                .customView(R.layout.progress_dialog)

            initAdapter()
            initViews()
        }

        override fun onResume() {
            super.onResume()
            // Runs on every resume, so the data is fetched again and the click listeners are reset
            // when the user comes back from another screen.
            initActions()
            (activity as StylistMain).presenter.setToolbarTitle(R.string.payment_details_title)
            getMain().setHomeButton()
        }

        private fun initViews() {
            // The switch is enabled only when the flag is exactly true; both false and null
            // disable it.
            binding.swAcceptPayments?.isEnabled = mIsFromAcceptedCountries == true

            // Covers the disabled switch with a clickable view that explains why it can't be used
            binding.swAcceptPayments?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Runs on each layout pass and copies the switch's measured size onto the
                    // overlay; before the first layout both sizes are 0.
                    binding.invisibleSwitchView.layoutParams.width =  binding.swAcceptPayments.width
                    binding.invisibleSwitchView.layoutParams.height =  binding.swAcceptPayments.height
                    if(mIsFromAcceptedCountries == false) {
                        binding.invisibleSwitchView.visibility = View.VISIBLE
                        binding.invisibleSwitchView.setOnClickListener {
                            showErrorDialog(resources.getString(R.string.stripe_details_country_error))
                        }
                    } else {
                        binding.invisibleSwitchView.setOnClickListener(null)
                        binding.invisibleSwitchView.visibility = View.GONE
                    }

                    // The listener is removed only once the switch has a real size, so a first
                    // pass that measures 0 by 0 keeps it attached for the next pass.
                    if (binding.swAcceptPayments.width > 0 && binding.swAcceptPayments.height > 0) {
                        binding.swAcceptPayments.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })

        }

        /**
         * Shows the manage-account text and a tappable link only when the state is true and the
         * link is not blank; a blank or null link falls back to the default description.
         */
        private fun showHideStripeLink(switchState:Boolean?) {
            if(switchState == true  && !stripeLink.isNullOrBlank()) {
                binding.txtInfoStripe?.text = context?.resources?.getString(R.string.stripe_manage_account)
                binding.stripeLink?.visibility = View.VISIBLE
                binding.stripeLink?.text = stripeLink
                binding.stripeLink.setOnClickListener {
                    // ACTION_VIEW lets the system choose an app to open the link.
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(stripeLink))
                    startActivity(browserIntent)
                }
            } else {
                binding.stripeLink?.visibility = View.GONE
                binding.txtInfoStripe?.text = context?.resources?.getString(R.string.stripe_details_accept_online_payments_description)
            }
        }

        private fun initActions() {
            mPresenter?.getStatements()
            mPresenter?.getStripeCharges()
            // This icon and the TYPE_STATEMENTS button in onButtonClicked open the same statements
            // screen with a null argument.
            binding.ivMoreOptions.setOnClickListener {
                (activity as StylistMain).presenter.openTransactionsStatementsFragment(null)
            }

            binding.refundTooltip.setOnClickListener {
                MaterialDialog(requireContext())
                    .title(R.string.refund)
                    .message(R.string.refund_tooltip_text)
                    .negativeButton(R.string.close) {
                        it.dismiss()
                    }.show()
            }

        }

        private fun initAdapter() {
            mOrderStatementsAdapter = OrderStatementsAdapter(this)
            binding.rvTransactions.setLayoutManager(LinearLayoutManager(context))
            binding.rvTransactions.setAdapter(mOrderStatementsAdapter)

            binding.rvRefunds.setLayoutManager(LinearLayoutManager(context))
            binding.rvRefunds.setAdapter(stripeChargesAdapter)
        }

        /**
         * Ignored entirely unless the flag is true. The listener is cleared before isChecked is
         * set, because setChecked fires OnCheckedChangeListener and would otherwise trigger a save
         * or open the web view.
         */
        override fun updateSwitchState(switchState: Boolean?, switchListener: Int?) {
            if(mIsFromAcceptedCountries == true) {
                binding.swAcceptPayments?.setOnCheckedChangeListener(null)
                binding.swAcceptPayments?.isChecked = switchState == true
                showHideStripeLink(switchState)
                // A value of 0 or 1 reattaches a listener; null or any other value leaves the
                // switch without one.
                switchListener?.let {
                    when (switchListener) {
                        AUTHORIZATION_LISTENER -> {
                            this.setSwitchListenerForAuthorization()
                        }
                        ACCEPT_PAYMENTS_LISTENER -> {
                            this.setSwitchListenerForAcceptingPayments()
                        }
                    }
                }
            }
        }

        /**
         * Both on and off toggles open the authorization web view; isChecked is not used here.
         */
        override fun setSwitchListenerForAuthorization() {
            binding.swAcceptPayments?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                (activity as StylistMain).presenter.openAcceptPaymentsWebViewActivity()
            }
        }

        /**
         * Sends 1 when on and 0 when off, for example unchecking saves 0, and updates the link
         * area at once without waiting for the presenter.
         */
        override fun setSwitchListenerForAcceptingPayments() {
            binding.swAcceptPayments?.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                mPresenter?.saveAcceptPayments(if (isChecked) 1 else 0)
                showHideStripeLink(isChecked)
            }
        }

        override fun showLoadingDialog() {
            // The null check covers calls made before onViewCreated, and the isShowing check stops
            // a second show of a dialog that is already open.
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
            // Fragment resources can only be read while the fragment is attached, so the message
            // is dropped if the fragment is detached.
            if (isAdded && activity != null) {
                Utils.ShowInfoDialog(activity, resources.getString(resource))
            }
        }

        override fun showErrorDialog(message: String?) {
            if (isAdded && activity != null) {
                Utils.ShowInfoDialog(activity, message)
            }
        }

        override fun onStatementsReceived(statements: ArrayList<GetStatementsResponse.Statement>) {
        }

        override fun onStripeChargesReceived(orders: ArrayList<StripeOrders>?) {
            // A null list becomes an empty list, so the adapter is cleared instead of keeping its
            // old rows.
            stripeChargesAdapter.orders = orders ?: arrayListOf()
        }

        override fun onButtonClicked(buttonType: TransactionsOptionsDialogFragment.TransactionsOptionsType?) {
           if(buttonType == TransactionsOptionsDialogFragment.TransactionsOptionsType.TYPE_STATEMENTS)
               (activity as StylistMain).presenter.openTransactionsStatementsFragment(null)
        }

        /**
         * The presenter's refund runs only after Continue; the message formats the order's amount
         * and name into the confirmation text.
         */
        override fun onRefundClicked(stripeOrders: StripeOrders) {
            this.context?.let {
                MaterialDialog(it)
                    .title(R.string.refund)
                    .message(text = resources.getString(R.string.refund_confirmation,stripeOrders.amount, stripeOrders.name ))
                    .negativeButton(R.string.cancel) {
                        it.dismiss()
                    }.positiveButton(R.string.continue_button) {
                        it.dismiss()
                        mPresenter?.refund(stripeOrders)
                    }.show()
            }
        }

        override fun onCardClick(appointmentId: Int) {
            (activity as StylistMain).presenter.openAppointmentsDetails(appointmentId)
        }

        override fun onOrderStatementsButtonPressed(statement: Statement) {
        }
        companion object {
            /**
             * Values the presenter passes as switchListener to choose which listener
             * updateSwitchState attaches.
             */
            const val AUTHORIZATION_LISTENER = 0
            const val ACCEPT_PAYMENTS_LISTENER = 1

            /**
             * Bundle keys shared by newInstance and onCreate.
             */
            const val FROM_ACCEPTED_COUNTRIES = "IsFromAcceptedCountries"
            const val STRIPE_LINK = "stripeLink"

            @JvmStatic
            fun newInstance (
                isFromAcceptedCountries: Boolean?,
                stripeLink: String?
            ) : StripeDetailsFragment {
                return StripeDetailsFragment().apply {
                    arguments = Bundle().apply {
                        // Null arguments are left out of the bundle, so onCreate then reads false
                        // for the flag and null for the link.
                        isFromAcceptedCountries?.let {
                            putBoolean(FROM_ACCEPTED_COUNTRIES, it)
                        }
                        stripeLink?.let {
                            putString(STRIPE_LINK,it)
                        }
                    }
                }
            }
        }
}
private const val ARG_STRIPE_LINK = "stripeLink"
private const val ARG_ORDERS = "StripeDetailsOrders"
private const val ARG_IS_FROM_ACCEPTED_COUNTRIES = "IsFromAcceptedCountries"
