/*
 * Shows the client's saved payment cards grouped by stylist and routes card actions either to the
 * view model or to an add-card flow chosen by the stylist's payment processor. Each resume sets
 * the toolbar title through the host activity and asks the view model to refetch. Observers on the
 * view model's error, loading and stylistsAndCards LiveData then drive an error dialog, a blocking
 * progress dialog, and either the list or its empty-state text. Taps in CardsAdapter come back
 * through the listener methods: select and delete go straight to the view model, while add
 * branches on the processor. Before the Stripe or Square flow starts, the shared
 * PaymentFlowManager is cleared and then given the stylist and client ids.
 */
package com.bratenex.payments.client.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.enumeration.PaymentProcessor
import com.bratenex.core.interfaces.ClientMainInterface
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.utils.Constants.RequestCodes
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.showToast
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.utils.User
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.client.adapters.CardsAdapter
import com.bratenex.payments.client.viewmodel.PaymentsViewModel
import com.bratenex.payments.databinding.FragmentClientCreditCardsBinding
import sqip.CardEntry
import sqip.InAppPaymentsSdk

class ClientCreditCardsFragment : Fragment(R.layout.fragment_client_credit_cards),
    CardsAdapter.CardsAdapterListener {

    /**
     * Assigned in onAttach and used in onResume, so the host context must implement
     * ClientMainInterface.
     */
    private lateinit var fragmentCallback: ClientMainInterface
    private val viewModel: PaymentsViewModel by viewModels()
    private val adapter by lazy { CardsAdapter(this) }
    /**
     * Built lazily so requireContext runs only after attach. Back and outside touches cannot
     * cancel it, so only a false loading value dismisses it.
     */
    private val loadingDialog by lazy {
        MaterialDialog(requireContext()).title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }
    private val binding: FragmentClientCreditCardsBinding by viewBinding(FragmentClientCreditCardsBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            fragmentCallback= context as ClientMainInterface
        } catch (e: ClassCastException) {
            // Replaces the cast failure with a message that names the activity, so a wrong host
            // fails at attach time.
            throw ClassCastException("$activity must implement ClientMainInterface")
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // The adapter is attached before observing, so the first emitted list lands in a
        // RecyclerView that is already wired.
        setupObserver()
    }


    private fun setupUI() {
        binding.rvCards.layoutManager = LinearLayoutManager(context)
        binding.rvCards?.adapter = adapter
    }

    private fun setupObserver() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment may live on.
        viewModel.error.observe(viewLifecycleOwner) { DialogUtils.showErrorDialog(it,context) }
        viewModel.loading.observe(viewLifecycleOwner) { if (it) loadingDialog.show() else loadingDialog.dismiss() }
        // A null emission is ignored and leaves the current screen as it is. An empty list shows
        // tvNoStylistAdded but keeps the adapter's old items, which stay hidden.
        viewModel.stylistsAndCards.observe(viewLifecycleOwner) { list ->
            list
                ?: return@observe
            if (list.isEmpty()) {
                setRecyclerViewVisibility(false)
            } else {
                setRecyclerViewVisibility(true)
                adapter.items = list
            }
        }
    }

    private fun setRecyclerViewVisibility(visible: Boolean) {
        binding.rvCards?.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvNoStylistAdded.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        fragmentCallback.setToolbarTitle(R.string.payment_info_credit_cards_title)
        // The fetch runs on every resume, so returning from an add-card activity reloads the list.
        viewModel.fetchStylistsWithCards()
    }

    override fun onCardClick(card: Any, stylistId: Int) {
        viewModel.setDefaultCard(card, stylistId)
    }

    override fun onDeleteCardClick(card: Any, stylistId: Int) {
        viewModel.deleteCard(card, stylistId)
    }

    override fun onAddCardClick(stylist: StylistsModel.StylistModel) {
        when (stylist.paymentProcessor) {
            PaymentProcessor.Stripe -> openStripe(stylist.id, stylist.stripe_public_key)
            PaymentProcessor.Square -> openSquare(stylist.id, stylist.square_app_id)
            PaymentProcessor.PayPal -> openPaypal(stylist.id)
            else -> return
        }
    }

    private fun openStripe(stylistId: Int, stripePublicKey: String) {
        val intent = Intent(context, AddStripeCreditCardActivity::class.java)
        intent.putExtra("stylistId", stylistId)
        // When the key is empty the extra is left out, and the activity receives only stylistId.
        if (stripePublicKey.isNotEmpty()) {
            intent.putExtra("stripe_public_key", stripePublicKey)
        }
        // Clearing first stops ids from an earlier flow from leaking into this one.
        PaymentFlowManager.clearObject()
        PaymentFlowManager.stylistID = stylistId
        PaymentFlowManager.clientID = User.getRandom().user_id.toInt()

        startActivity(intent)
        activity?.overridePendingTransition(R.anim.enter_from_right,
            R.anim.exit_to_left)

    }

    private fun openSquare(stylistId: Int, squareApplicationId: String) {
        // A missing application id stops here, before the SDK or PaymentFlowManager is touched.
        if(squareApplicationId.isEmpty()){
            val error = resources.getString(R.string.something_went_wrong)
            showToast(error)
            return
        }
        // The SDK needs the application id set before card entry starts. The result returns to the
        // activity under the given request code.
        InAppPaymentsSdk.squareApplicationId = squareApplicationId
        PaymentFlowManager.clearObject()
        PaymentFlowManager.stylistID = stylistId
        PaymentFlowManager.clientID = User.getRandom().user_id.toInt()
        // 405: request code for the Square card entry result
        CardEntry.startCardEntryActivity(
            requireActivity(),
            true,
            RequestCodes.ADD_SQUARE_CARD_FROM_CLIENT_CREDIT_CARD_DETAIL
        )
    }

    private fun openPaypal(stylistId: Int) {
        // Only shows a toast; no PayPal flow is started and PaymentFlowManager is left unchanged.
        val error = resources.getString(R.string.paypal_not_supported_yet)
        showToast(error)
    }

    companion object {
        const val TAG = "ClientCreditCardsFragment"
        @JvmStatic
        fun newInstance() = ClientCreditCardsFragment().apply {}
    }
}
