/*
 * Shows either an add-payment button or a saved card summary. The constructor reads the title,
 * button texts and initial group visibility from styled attributes, falling back to string
 * resources. setCard then stores the card, fills the masked number and icon and switches between
 * the two groups, while getPaymentToken and hasPaymentMethod read the stored card back.
 */
package com.bratenex.core.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bratenex.core.R
import com.bratenex.core.databinding.SelectPaymentViewBinding
import com.bratenex.core.getCardTypeIcon
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.BraintreeCustomerCardsResponse.BraintreeCard

class SelectPaymentView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var _binding: SelectPaymentViewBinding? = null

    private val binding: SelectPaymentViewBinding
        get() = _binding!!

    /**
     * Applied to the add button only inside setCard, so setOnAddPaymentClick must run before
     * setCard for that button to respond.
     */
    private var listener: OnClickListener? = null
    private var braintreeCard: BraintreeCard? = null

    init {
        _binding = SelectPaymentViewBinding.inflate(LayoutInflater.from(context), this, true)

        // Recycled at the end of init, after every attribute has been read.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.SelectPaymentView, 0, 0)
        // Both this default and the attribute text are lowercased; setChangeText later sets its
        // text as given.
        val changeBtnDefTxt = resources.getString(R.string.change).lowercase()
        val titleDefTxt = StringManager.getString(R.string.marketing_text_messages_dashboard_manage_payment)
        val addPaymentDefTxt =
            StringManager.getString(R.string.various_action_add_payment).replace("+", "").trim()


        binding.paymentTitle.text =
            attributes.getString(R.styleable.SelectPaymentView_payment_title) ?: titleDefTxt

        binding.change.text =
            attributes.getString(R.styleable.SelectPaymentView_change_btn_text)?.lowercase()
                ?: changeBtnDefTxt

        binding.addNewCard.text =
            attributes.getString(R.styleable.SelectPaymentView_add_btn_text) ?: addPaymentDefTxt

        // Shown when the attribute is absent, while the card group below defaults to hidden.
        binding.addGroup.visibility =
            attributes.getBoolean(R.styleable.SelectPaymentView_add_payment_isVisible, true).let {
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

        binding.cardGroup.visibility =
            attributes.getBoolean(R.styleable.SelectPaymentView_card_detail_isVisible, false).let {
                if (it) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

        attributes.recycle()
    }

    fun setTitle(@StringRes id: Int) {
        binding.paymentTitle.text = resources.getText(id)
    }

    fun setTitle(string: String) {
        binding.paymentTitle.text = string
    }

    fun setCard(card: BraintreeCard?) {
        braintreeCard = card
        if (card != null) {
            // With last4 of 1234 this reads "•••• •••• •••• 1234".
            val cardNum = "•••• •••• •••• ${card.last4}"
            val cardIcon = ContextCompat.getDrawable(context, getCardTypeIcon(card.cardType))

            binding.cardNumber.text = cardNum
            binding.cardIcon.setImageDrawable(cardIcon)
        }

        binding.addNewCard.setOnClickListener(listener)
        // A null card shows the add group and hides the card group, leaving any earlier number and
        // icon in the hidden views; a non-null card does the reverse.
        setPaymentVisible(braintreeCard == null)
    }

    fun setChangeText(string: String) {
        binding.change.text = string
    }

    fun setAddBtnText(string: String) {
        binding.addNewCard.text = string
    }

    private fun setPaymentVisible(isVisible: Boolean) {
        binding.addGroup.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.cardGroup.visibility = if (isVisible) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun setOnAddPaymentClick(listener: OnClickListener) {
        this.listener = listener
    }

    fun setOnChangeClick(listener: OnClickListener) {
        binding.change.setOnClickListener(listener)
    }

    /**
     * Null when no card was set or setCard received null.
     */
    fun getPaymentToken() = braintreeCard?.payment_method_token

    fun hasPaymentMethod() = braintreeCard != null
}
