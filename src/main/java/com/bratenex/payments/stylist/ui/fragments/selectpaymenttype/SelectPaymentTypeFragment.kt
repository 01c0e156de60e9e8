/*
 * Lets the user pick how to pay and starts that payment or opens the card screen for it. Which
 * buttons show depends on the role, the payment-enabled flag and the saved cards. Card buttons
 * write the chosen type into PaymentFlowManager and hand off to the host listener. Cash, check and
 * CC write their type and call viewModel.makePayment, then show an error dialog or open the
 * success screen. Observers are registered before setupUI, so a later cards value can override the
 * existing-card visibility that setupUI chose.
 */
package com.bratenex.payments.stylist.ui.fragments.selectpaymenttype

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.getString
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.databinding.SelectPaymentTypeFragmentBinding
import com.bratenex.payments.stylist.ui.PaymentsActivityListener

class SelectPaymentTypeFragment : Fragment(R.layout.select_payment_type_fragment) {
    private val viewModel by viewModels<SelectPaymentTypeViewModel>()

    private val binding by viewBinding { SelectPaymentTypeFragmentBinding.bind(it) }

    var paymentsActivityListener: PaymentsActivityListener? = null

    /**
     * The listener is taken from the host only when newInstance did not already set it. If the
     * host does not implement PaymentsActivityListener, it stays null and every navigation call
     * below does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (paymentsActivityListener == null) {
            paymentsActivityListener = context as? PaymentsActivityListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupUI()
        setupClickEvents()
    }

    private fun setupUI() {
        // For a stylist, payments enabled shows existing-card and add-card and hides CC. Payments
        // disabled shows only CC and hides the card label with add-card. Other roles only hide
        // cash and check, and the card buttons keep their layout visibility.
        if (PaymentFlowManager.role == "stylist") {
            binding.bExistingCard.visibility = if (PaymentManager.isPaymentEnable) View.VISIBLE else View.GONE
            binding.bAddCard.visibility = if (PaymentManager.isPaymentEnable) View.VISIBLE else View.GONE
            binding.bCc.visibility = if (PaymentManager.isPaymentEnable) View.GONE else View.VISIBLE
            if(binding.bAddCard.visibility == View.GONE) binding.labelCC.visibility = View.GONE
        } else {
            binding.bCash.visibility = View.GONE
            binding.bCheck.visibility = View.GONE
        }
        // Joins the localized label and the total, formatted by the shared numberFormat, with one
        // space.
        binding.tvTotal.text = String.format("%s %s", R.string.total_amount_to_pay.getString(), PaymentFlowManager.numberFormat?.format(PaymentFlowManager.total?.toDouble()))
    }

    /**
     * Built lazily, so requireContext runs only at the first show or dismiss, after the view
     * exists.
     */
    private val loading: MaterialDialog by lazy {
        MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    /**
     * Every button sets PaymentFlowManager.paymentType first, so the shared state holds the chosen
     * type before navigating or paying.
     */
    private fun setupClickEvents() {
        binding.bExistingCard.setOnClickListener {
            PaymentFlowManager.paymentType = "card"
            paymentsActivityListener?.openCreditCardsFragment()
        }

        binding.bAddCard.setOnClickListener {
            PaymentFlowManager.paymentType = "card"
            // A processor other than Square or Stripe opens nothing; only the payment type is
            // changed.
            if (PaymentManager.instance.paymentProcessor == PaymentProcessor.Square) {
                paymentsActivityListener?.openAddSquareCreditCard()
            } else if (PaymentManager.instance.paymentProcessor == PaymentProcessor.Stripe) {
                paymentsActivityListener?.openCreateStripeCreditCardTokenFragment()
            }
        }

        binding.bCash.setOnClickListener {
            PaymentFlowManager.paymentType = "cash"
            viewModel.makePayment {
                // A null result is ignored. An error with a null message shows no dialog, and the
                // user stays on this screen.
                it?.let {
                    if (it.error) {
                        it.message?.let { msg -> DialogUtils.showErrorDialog(msg, context) }
                    } else paymentsActivityListener?.openPaymentSuccessFragment()
                }
            }
        }

        binding.bCheck.setOnClickListener {
            PaymentFlowManager.paymentType = "check"
            viewModel.makePayment {
                it?.let {
                    if (it.error) {
                        it.message?.let { msg -> DialogUtils.showErrorDialog(msg, context) }
                    } else paymentsActivityListener?.openPaymentSuccessFragment()
                }
            }
        }

        binding.bCc.setOnClickListener {
            PaymentFlowManager.paymentType = "CC"
            viewModel.makePayment {
                it?.let {
                    if (it.error) {
                        it.message?.let { msg -> DialogUtils.showErrorDialog(msg, context) }
                    } else paymentsActivityListener?.openPaymentSuccessFragment()
                }
            }
        }
    }

    private fun setupObservers() {
        // Each true value shows the blocking dialog, and each false value dismisses it.
        viewModel.loading.observe(viewLifecycleOwner, {
            if (it) loading.show() else loading.dismiss()
        })

        viewModel.error.observe(viewLifecycleOwner, {
            // The isAdded check keeps the dialog from opening after the fragment has left its
            // activity.
            it?.let { if (isAdded) DialogUtils.showInfoDialog(it, context) }
        })

        viewModel.cards.observe(viewLifecycleOwner, {
            // An empty card list hides existing-card even when setupUI showed it for a stylist
            // with payments enabled.
            binding.bExistingCard.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        })
    }

    companion object {
        const val TAG = "SelectPaymentTypeFragment"

        /**
         * The listener is a plain field, not saved in arguments; after system recreation onAttach
         * takes the host activity instead.
         */
        fun newInstance(paymentsActivityListener: PaymentsActivityListener) =
            SelectPaymentTypeFragment().apply {
                this.paymentsActivityListener = paymentsActivityListener
            }
    }
}
