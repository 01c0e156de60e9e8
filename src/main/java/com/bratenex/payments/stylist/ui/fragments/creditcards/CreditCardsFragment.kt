/*
 * Lists saved payment cards and passes the chosen one on to the signature step. Its observers on
 * CreditCardsViewModel drive three things: a progress dialog from loading, an info dialog from
 * error, and the adapter plus an empty-state text from cards. A card click comes back through
 * CardsAdapterListener. It stores the card's id in PaymentFlowManager, then asks
 * PaymentsActivityListener to open the signature fragment.
 */
package com.bratenex.payments.stylist.ui.fragments.creditcards

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.managers.PaymentFlowManager
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.net.models.payments.PaymentMethod
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.client.adapters.CardsAdapter
import com.bratenex.payments.databinding.FragmentCreditCardsBinding
import com.bratenex.payments.stylist.ui.PaymentsActivityListener

class CreditCardsFragment : Fragment(R.layout.fragment_credit_cards), CardsAdapter.CardsAdapterListener {

    companion object {
        const val TAG = "CreditCardsFragment"
        fun newInstance(paymentsActivityListener: PaymentsActivityListener) =
            CreditCardsFragment().apply {
                // The listener is kept only in a field, not in the arguments, so a fragment the
                // system recreates starts with it null.
                this.paymentsActivityListener = paymentsActivityListener
            }
    }

    private var paymentsActivityListener: PaymentsActivityListener? = null

    private val binding: FragmentCreditCardsBinding by viewBinding {
        FragmentCreditCardsBinding.bind(it)
    }
    private val viewModel by viewModels<CreditCardsViewModel>()
    /**
     * The dialog is built lazily with requireContext, so it needs an attached fragment, and the
     * user cannot dismiss it.
     */
    private val loadingDialog: MaterialDialog? by lazy {
        MaterialDialog(requireContext()).title(R.string.loading)
            .cancelable(false).cancelOnTouchOutside(false).message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    private val cardsAdapter: CardsAdapter by lazy {
        CardsAdapter(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Falls back to the host activity when newInstance supplied no listener; if the host does
        // not implement the interface, it stays null and clicks open nothing.
        if (paymentsActivityListener == null) {
            paymentsActivityListener = context as? PaymentsActivityListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupObservers()
    }

    private fun setupUI() {
        binding.rvCards.layoutManager = LinearLayoutManager(context)
        binding.rvCards.adapter = cardsAdapter
    }

    private fun setupObservers() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) loadingDialog?.show()
            else loadingDialog?.dismiss()
        }
        viewModel.error.observe(viewLifecycleOwner) {
            it?.let {
                if (isAdded) DialogUtils.showInfoDialog(it, context)
            }
        }
        // Reading cards here starts the load; an empty list hides the RecyclerView and shows the
        // no-card text instead.
        viewModel.cards.observe(viewLifecycleOwner) {
            cardsAdapter.items = it
            if (it.isEmpty()) {
                binding.tvNoCardAdded.visibility = View.VISIBLE
                binding.rvCards.visibility = View.GONE
            } else {
                binding.tvNoCardAdded.visibility = View.GONE
                binding.rvCards.visibility = View.VISIBLE
            }
        }
    }

    override fun onCardClick(card: Any, stylistId: Int) {
        // Only SquareCard and PaymentMethod items yield an id; any other type sets cardId to null
        // before the signature screen is opened.
        PaymentFlowManager.cardId = when (card) {
            is SquareCard -> card.id
            is PaymentMethod -> card.id
            else -> null
        }
        paymentsActivityListener?.openSignatureFragment()
    }
}
