/*
 * Shows a RecyclerView list that mixes stylist headers, saved Square and Stripe cards, and an
 * empty-state message, choosing each row's layout from the runtime type of its element in items.
 * getItemViewType maps each element to a view-type constant, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder casts the element back and passes it to a holder. Card
 * elements are Pairs of a card and an Int; that Int goes to the CardsAdapterListener click
 * callbacks and, for Stripe cards, indexes PaymentManager's default cards. Assigning items redraws
 * every row.
 */
package com.bratenex.payments.client.adapters

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.core.getCardTypeIcon
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.net.models.SquareCard
import com.bratenex.core.net.models.StylistsModel
import com.bratenex.core.net.models.payments.PaymentMethod
import com.bratenex.payments.R
import com.bratenex.payments.databinding.CardItemBinding
import com.bratenex.payments.databinding.StylistHeaderItemBinding

/**
 * The listener receives every add, select and delete click from the rows this adapter binds.
 */
class CardsAdapter(private val mListener: CardsAdapterListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Elements can be StylistModel, Pair<SquareCard, Int>, Pair<PaymentMethod, Int> or an Int
     * string resource. Any other element type makes getItemViewType throw when that row is laid
     * out.
     */
    var items: List<Any> = emptyList()
        set(value) {
            field = value
            // There is no item diffing, so each assignment rebinds the whole list, even when only
            // one card changed.
            notifyDataSetChanged()
        }

    var isDraggable = true

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts below rely on getItemViewType having classified the same element. For example,
        // a Pair whose first component is a SquareCard gives SQUARE_CARD, so the Pair<SquareCard,
        // Int> cast matches.
        when (getItemViewType(position)) {
            STYLIST -> {
                val stylistViewHolder = holder as StylistViewHolder
                stylistViewHolder.bind(item as StylistsModel.StylistModel)
            }

            SQUARE_CARD -> {
                val cardsViewHolder = holder as CardsViewHolder
                cardsViewHolder.bindSquare(item = item as Pair<SquareCard, Int>)
            }

            STRIPE_CARD -> {
                val cardsViewHolder = holder as CardsViewHolder
                cardsViewHolder.bindStripe(item = item as Pair<PaymentMethod, Int>)
            }

            PAYPAL_CARD -> {
                val cardsViewHolder = holder as CardsViewHolder
                cardsViewHolder.bindPaypal(item = item as Pair<Int, Int>)
            }

            NO_CARDS -> {
                val titleViewHolder = holder as TextViewHolder
                titleViewHolder.bind(text = item as Int)
            }

            else -> throw NotImplementedError("ViewHolder not support ${items[position].javaClass}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            STYLIST -> {
                val binding =
                    StylistHeaderItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                StylistViewHolder(binding)
            }

            // All card processors share one layout, and the bind method chosen in onBindViewHolder
            // fills it differently.
            SQUARE_CARD, STRIPE_CARD, PAYPAL_CARD -> {
                val binding =
                    CardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CardsViewHolder(binding)
            }

            // The empty-state row reuses the stylist header layout. It has its own view type, so
            // TextViewHolder's restyling stays in the pool for that type and never reaches stylist
            // rows.
            NO_CARDS -> {
                val binding =
                    StylistHeaderItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                TextViewHolder(binding)
            }

            else -> throw NotImplementedError("viewType not support $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A Pair is classified only by its first component; the Int second component is never
        // inspected here.
        return when (val item = items[position]) {
            is StylistsModel.StylistModel -> STYLIST
            is Pair<*, *> -> getItemTypeFromPair(item.first)
            is Int -> NO_CARDS
            else -> throw NotImplementedError("ViewType not support ${items[position].javaClass}")
        }
    }

    private inner class StylistViewHolder(private val view: StylistHeaderItemBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun bind(stylist: StylistsModel.StylistModel) {
            val stylistName = "${stylist.first_name} ${stylist.last_name}"
            view.stylistName?.text = stylistName
            // The click listener is set again on every bind, so a recycled header always reports
            // the stylist it currently shows.
            view.btnAddCard?.setOnClickListener {
                mListener.onAddCardClick(stylist = stylist)
            }
        }
    }

    private inner class CardsViewHolder(private val view: CardItemBinding) :
        RecyclerView.ViewHolder(view.root) {
        private val mContext: Context = view.root.context

        fun bindSquare(item: Pair<SquareCard, Int>) {
            val (card, position) = item

            val last = "•••• •••• •••• ${card.last_4}"
            val cardIcon = getCardTypeIcon(card.card_brand)
            val drawable = ContextCompat.getDrawable(mContext, cardIcon)

            // Square cards never show the default check. Hiding it here also clears a check left
            // visible by a Stripe card bound earlier in the same recycled view.
            view.defaultCheck?.visibility = View.GONE
            view.tvCardType?.text = card.card_brand.uppercase()
            view.tvLast4?.text = last
            view.tvCardExpiration?.text =
                mContext.resources.getString(
                    R.string.card_exp_date, card.exp_month, card.exp_year
                )
            view.tvProcessor?.text = mContext.resources.getString(R.string.square_card)
            view.ivCardIcon?.setImageDrawable(drawable)
            view.cardView?.setOnClickListener {
                mListener.onCardClick(card = card, position)
            }
            view.delete?.setOnClickListener {
                mListener.onDeleteCardClick(card = card, position)
            }
        }

        fun bindStripe(item: Pair<PaymentMethod, Int>) {
            val (card, position) = item
            // The Pair's Int is used as an index into defaultCards, and that entry is cast to
            // String. For example, Pair(method, 2) compares method.id with defaultCards[2]. An
            // index past the end, or a non-String entry, throws while binding.
            val defaultCardId = PaymentManager.getInstance().defaultCards[position] as String

            val last = "•••• •••• •••• ${card.card?.last4}"
            val cardIcon = getCardTypeIcon(card.card?.brand)
            val drawable = ContextCompat.getDrawable(mContext, cardIcon)
            // Only the card whose id equals that entry gets the visible check.
            val default = card.id == defaultCardId

            view.defaultCheck?.visibility = if (default) View.VISIBLE else View.GONE
            view.tvCardType?.text = card.card?.brand?.uppercase()
            view.tvLast4?.text = last
            view.tvCardExpiration?.text = mContext.resources.getString(
                R.string.card_exp_date, card.card?.exp_month, card.card?.exp_year
            )
            view.tvProcessor?.text = mContext.getString(R.string.stripe_card)
            view.ivCardIcon?.setImageDrawable(drawable)
            view.cardView?.setOnClickListener {
                mListener.onCardClick(card = card, position)
            }
            view.delete?.setOnClickListener {
                mListener.onDeleteCardClick(card = card, position)
            }
        }

        fun bindPaypal(item: Pair<*, Int>) {}
    }

    private inner class TextViewHolder(private val view: StylistHeaderItemBinding) :
        RecyclerView.ViewHolder(view.root) {

        fun bind(text: Int) {
            // The Int element is a string resource id, resolved here through the row's own
            // resources.
            view.stylistName?.text = view.root.resources.getString(text)
            view.stylistName?.gravity = Gravity.CENTER
            view.btnAddCard?.visibility = View.GONE
            view.root?.setBackgroundColor(Color.WHITE)
        }
    }

    /**
     * Each row kind has its own constant, so RecyclerView keeps a separate view pool for each
     * kind.
     */
    private companion object {
        const val STYLIST = 0
        const val STRIPE_CARD = 1
        const val SQUARE_CARD = 2
        const val PAYPAL_CARD = 3
        const val NO_CARDS = 4
    }

    /**
     * Only onCardClick has to be implemented; the delete and add callbacks default to doing
     * nothing. The Int passed as stylistId is the second component of the card's Pair.
     */
    interface CardsAdapterListener {
        fun onCardClick(card: Any, stylistId: Int)
        fun onDeleteCardClick(card: Any, stylistId: Int) {}
        fun onAddCardClick(stylist: StylistsModel.StylistModel) {}
    }

    /**
     * Decides the card view type from the Pair's first component; any other value, including null,
     * throws.
     */
    private fun getItemTypeFromPair(first: Any?): Int = when (first) {
        is SquareCard -> SQUARE_CARD
        is PaymentMethod -> STRIPE_CARD
        else -> throw NotImplementedError("getItemTypeFromPair not support ${first?.javaClass}")
    }
}
