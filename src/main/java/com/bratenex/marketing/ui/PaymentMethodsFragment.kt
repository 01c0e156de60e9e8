/*
 * Shows the user's saved Braintree cards and lets them add, pick or delete cards. onViewCreated
 * sets up the Drop-in client, then the list views, then the LiveData observers, then the edit
 * button. Picking and deleting a card are handed to the view model by payment method token. Adding
 * a card goes through Drop-in, and its nonce is saved through PaymentManager before the card list
 * is fetched again.
 */
package com.bratenex.marketing.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braintreepayments.api.DropInClient
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInRequest
import com.braintreepayments.api.DropInResult
import com.bratenex.core.getDp
import com.bratenex.core.viewBinding
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.BraintreeCustomerCardsResponse
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.utils.Spacing
import com.bratenex.core.utils.SpacingItemDecoration
import com.bratenex.marketing.R
import com.bratenex.marketing.adapter.PaymentCardsAdapter
import com.bratenex.marketing.databinding.PaymentMethodsFragmentBinding
import com.bratenex.marketing.viewmodel.PaymentMethodsViewModel

// The title's default is for the system's recreation, which restores the title RMSFragment saved.
class PaymentMethodsFragment(title: Int = 0) :
    RMSFragment(R.layout.payment_methods_fragment, title, ViewType.Child),
    PaymentCardsAdapter.PaymentCardsListener,
    DropInListener {

    companion object {
        fun newInstance(title: Int) = PaymentMethodsFragment(title)

        /**
         * Argument key read in setupUI; a missing argument means change mode is off.
         */
        const val CHANGE_MODE = "change_mode"
        const val TAG = "PaymentMethodsFragment"
    }

    private val binding by viewBinding(PaymentMethodsFragmentBinding::bind)
    private val viewModel: PaymentMethodsViewModel by viewModels()

    /**
     * Built with the fragment, not the view, and receives the card clicks through this fragment as
     * its listener.
     */
    private val cardsAdapter = PaymentCardsAdapter(this)
    private val spacingDecorator = SpacingItemDecoration(Spacing(8.getDp(), 8.getDp()))
    /**
     * Assigned in initDropIn, which onViewCreated runs before any add-card click can reach
     * launchDropIn.
     */
    private lateinit var dropInClient: DropInClient

    private var changeMode: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        initDropIn()
        setupUI()
        setupObservable()
        setupAction()
    }

    private fun initDropIn() {
        // Drop-in asks for a client token through this provider, which fetches one from the view
        // model and hands it to the callback.
        dropInClient = DropInClient(this) { callback ->
            viewModel.fetchBraintreeToken {
                callback.onSuccess(it)
            }
        }
        dropInClient.setListener(this)
    }

    private fun setupUI() {
        changeMode = arguments?.getBoolean(CHANGE_MODE) ?: false

        binding.paymentTitle.text = StringManager.getString(R.string.marketing_text_messages_dashboard_manage_payment)
        // The title and the edit button stay hidden until the first card list arrives in the
        // braintreeCards observer.
        binding.paymentTitle.visibility = View.GONE

        binding.btnEdit.text = StringManager.getString(R.string.referral_action_edit)
        binding.btnEdit?.visibility = View.GONE

        with(binding.paymentCards) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = cardsAdapter
            addItemDecoration(spacingDecorator)
        }
    }

    private fun setupObservable() {
        // The fetch is requested before observing, and the observer still gets the result because
        // LiveData delivers its latest value to a new observer.
        viewModel.getBraintreeCards()
        viewModel.braintreeCards.observe(viewLifecycleOwner, {
            it?.let {
                // Runs on every list update, so in change mode the screen closes on the first
                // update after the adapter reports a card click.
                checkForChange()
                // Editing is offered only when there is at least one card, so the button
                // disappears again once the last card is deleted.
                binding.btnEdit.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                binding.paymentTitle.visibility = View.VISIBLE
                // The default card is set before setCards so the rows are bound with it.
                cardsAdapter.defaultCard = viewModel.defaultCard
                cardsAdapter.setCards(it)
            }
        })

        viewModel.error.observe(viewLifecycleOwner, {
            it?.let {
                DialogUtils.showErrorDialog(it, context)
            }
        })

        viewModel.loading.observe(viewLifecycleOwner, {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })
    }

    private fun setupAction() {
        binding.btnEdit.setOnClickListener {
            // Each tap flips edit mode, and the label then shows Save while edit mode is on and
            // Edit while it is off.
            cardsAdapter.editModeOn = !cardsAdapter.editModeOn
            binding.btnEdit?.let {
                it.text = StringManager.getString(
                    if (!cardsAdapter.editModeOn) R.string.referral_action_edit else R.string.referral_action_save
                )
            }
        }
    }

    // In change mode, leave the screen once a card has been picked
    private fun checkForChange() {
        if(changeMode && cardsAdapter.cardClicked) {
            requireActivity().onBackPressed()
        }
    }

    override fun onAddCardClick() {
        val request = DropInRequest()
        dropInClient.launchDropIn(request)
    }

    override fun onCardClick(card: BraintreeCustomerCardsResponse.BraintreeCard) {
        viewModel.saveMarketingCampaignPaymentMethod(card.payment_method_token)
    }

    override fun onDeleteCardClick(card: BraintreeCustomerCardsResponse.BraintreeCard) {
        viewModel.deleteBraintreeCard(card.payment_method_token)
    }

    override fun onDropInFailure(error: Exception) {
        // A null message is shown as an empty string.
        DialogUtils.showErrorDialog(error.localizedMessage ?: "", context)
    }

    override fun onDropInSuccess(dropInResult: DropInResult) {
        // A result without a nonce is ignored and nothing is saved.
        dropInResult.paymentMethodNonce?.let {
            loadingDialog.show()
            PaymentManager.getInstance().
            saveBraintreeCard(it, true) { customerId, error ->
                if (error != null) {
                    loadingDialog.dismiss()
                    DialogUtils.showErrorDialog(error, context)
                } else {
                    viewModel.getBraintreeCards()
                }
            }
        }
    }
}
