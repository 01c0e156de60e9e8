/*
 * Shows a customer's saved payment cards in a RecyclerView, followed by one add-payment row, with
 * an edit mode that swaps choosing a card for deleting one. setCards builds the item list.
 * getItemViewType maps each item's class to a view type, which picks the holder in
 * onCreateViewHolder and the bind call in onBindViewHolder. Every holder reads the adapter's
 * shared editModeOn and defaultCard at bind time and reports clicks through PaymentCardsListener.
 */
package com.bratenex.marketing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bratenex.core.getCardTypeIcon
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.BraintreeCustomerCardsResponse.BraintreeCard
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.AddCardItemBinding
import com.bratenex.marketing.databinding.BraintreeCardItemBinding

class PaymentCardsAdapter (
        private val mListener: PaymentCardsListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Items are mixed types, and each item's class alone decides its row kind. Assigning the list
     * redraws every row.
     */
    var items = listOf<Any>()
        private set(items) {
            field = items
            notifyDataSetChanged()
        }

    /**
     * Holds whether the last row click was on a card other than the default; it is written on
     * every click, including false.
     */
    var cardClicked = false
        private set

    /**
     * Public toggle that rebinds all rows, so visibility and click handlers switch together.
     */
    var editModeOn = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Payment method token treated as default. While it is empty, each card's own default flag is
     * used instead; changing it redraws nothing until the next rebind.
     */
    var defaultCard = ""

    fun setCards(cards: List<BraintreeCard>) {
        items = mutableListOf<Any>().apply {
            addAll(cards)
            add(StringManager.getString(R.string.various_action_add_payment))
            // Clears edit mode when there are no cards, so the add row becomes visible again; this
            // runs before the new list is assigned.
            if (cards.isEmpty() && editModeOn) {
                editModeOn = false
            }
        }
    }

    override fun getItemCount(): Int = items.size

    private companion object {
        const val ADD_CARD = 0
        const val NO_CARDS = 3
        const val BRAINTREE_CARD = 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts hold because the view type comes from the same item's class.
        when (getItemViewType(position)) {
            ADD_CARD -> (holder as AddCardViewHolder).bind(item as String)
            NO_CARDS -> (holder as NoCardsViewHolder).bind(item as Int)
            BRAINTREE_CARD -> (holder as BraintreeCardViewHolder).bind(item as BraintreeCard)
            else -> throw NotImplementedError("ViewHolder not support ${items[position].javaClass}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        ADD_CARD -> {
            val view = AddCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AddCardViewHolder(view)
        }
        NO_CARDS -> {
            val view = AddCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            NoCardsViewHolder(view)
        }
        BRAINTREE_CARD -> {
            val view = BraintreeCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BraintreeCardViewHolder(view)
        }
        else -> throw NotImplementedError("viewType not support $viewType")
    }

    /**
     * A String becomes the add row, a BraintreeCard a card row and an Int the NO_CARDS row; any
     * other type throws.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is String -> ADD_CARD
        is BraintreeCard -> BRAINTREE_CARD
        is Int -> NO_CARDS
        else -> throw NotImplementedError("ViewType not support ${items[position].javaClass}")
    }

    interface PaymentCardsListener {
        fun onCardClick(card: BraintreeCard)
        fun onAddCardClick()
        fun onDeleteCardClick(card: BraintreeCard)
    }

    private inner class AddCardViewHolder(private val view: AddCardItemBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(text: String) {
            view.btnAddPayment.isVisible = !editModeOn
            // Strips plus signs from the label, so "+ Add" shows as "Add".
            view.btnAddPayment?.text = text.replace("+", "").trim()
            view.root?.setOnClickListener { mListener.onAddCardClick() }
        }
    }

    private inner class NoCardsViewHolder(private val view: AddCardItemBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(text: Int) {
        }
    }

    private inner class BraintreeCardViewHolder(private val view: BraintreeCardItemBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(card: BraintreeCard) {
            val address = "•••• •••• •••• ${card.last4}"
            val icon = ContextCompat.getDrawable(itemView.context, getCardTypeIcon(card.cardType))
            // Only a card that is not already the default reacts to a click
            val clickedCard = card.payment_method_token != defaultCard
            view.cardNumber?.text = address
            view.cardIcon?.setImageDrawable(icon)
            // With defaultCard "tok1", only the card whose token is "tok1" is checked, whatever
            // its own default flag says.
            view.rbDefault?.isChecked = if (defaultCard.isNotEmpty()) card.payment_method_token == defaultCard else card.default
            view.rbDefault?.isVisible = !editModeOn
            view.btnDelete?.isVisible = editModeOn
            // Both listeners are set or cleared on every bind, because recycled holders would
            // otherwise keep the other mode's handler.
            if (!editModeOn) {
                view.btnDelete?.setOnClickListener(null)
                view.root?.setOnClickListener {
                    cardClicked = clickedCard
                    if (clickedCard) {
                        mListener.onCardClick(card)
                    }
                }
            } else {
                view.root?.setOnClickListener(null)
                view.btnDelete?.setOnClickListener { mListener.onDeleteCardClick(card) }
            }
        }
    }
}
