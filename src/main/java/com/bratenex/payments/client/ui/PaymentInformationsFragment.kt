/*
 * Shows a payments menu with the number of transactions and credit cards, and hands taps on either
 * entry to the host activity through ClientMainInterface. onAttach must run first, because it
 * stores that interface. onViewCreated then hides the root view, wires the click listeners and
 * subscribes to three view model streams. The first transaction emission shows the menu and fills
 * both counts. The loading and error streams drive a blocking progress dialog and an error dialog.
 */
package com.bratenex.payments.client.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.viewBinding
import com.bratenex.core.interfaces.ClientMainInterface
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.utils.DialogUtils
import com.bratenex.payments.R
import com.bratenex.payments.client.viewmodel.PaymentInformationsViewModel
import com.bratenex.payments.databinding.FragmentPaymentInformationsBinding

class PaymentInformationsFragment : Fragment(R.layout.fragment_payment_informations) {
    private val viewModel: PaymentInformationsViewModel by viewModels()
    private val binding by viewBinding { FragmentPaymentInformationsBinding.bind(it) }
    private lateinit var fragmentCallback: ClientMainInterface
    /**
     * Built on first use, so requireContext() is only called once a loading emission arrives after
     * attach. It cannot be cancelled by the user, so only a later false loading value closes it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that is not a ClientMainInterface fails here at attach time, with a message
            // naming the activity, rather than at the first click.
            fragmentCallback = context as ClientMainInterface
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement ClientMainInterface")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupEvent()
        setupObserver()
    }

    private fun setupUI() {
        // hide menu at the beginning and show later
        view?.isVisible = false
    }

    private fun setupEvent() {
        // menu
        binding.creditCards.setOnClickListener { fragmentCallback.showCreditCardsFragment() }
        // The binding field is nullable, so the listener is attached only when the inflated layout
        // has this view.
        binding.transactions?.setOnClickListener { fragmentCallback.showTransactionsFragment() }
    }

    private fun setupObserver() {
        viewModel.transaction.observe(viewLifecycleOwner) { items ->
            view?.isVisible = true
            binding.tvTransactions.text = resources.getString(
                R.string.payment_info_menu_transactions,
                items?.size
            )

            // The card total is read from PaymentManager only when transactions emit, so this
            // label refreshes only then.
            binding.tvCreditCards.text = resources.getString(
                R.string.payment_info_menu_credit_cards,
                PaymentManager.instance.getTotalCards()
            )
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { errMsg ->
            DialogUtils.showErrorDialog(errMsg, context)
        }
    }

    override fun onResume() {
        // The title is set each time the fragment resumes, not just once.
        fragmentCallback.setToolbarTitle(R.string.menu_payments)
        super.onResume()
    }

    companion object {
        const val TAG = "PaymentInformationsFragment"
        @JvmStatic
        fun newInstance() = PaymentInformationsFragment()
    }
}
