/*
 * Lists a mixed sequence of Header, Order and Transaction objects in one RecyclerView, with a
 * header that can stick to the top through StickyHeaderInterface. getItemViewType maps each item's
 * runtime class to a view type, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the item back by holder class, so these three must stay in step.
 * Assigning data redraws the whole list. Order and transaction rows share one item layout, strike
 * through the amount when the status is refunded, and report taps to the optional listener.
 */
package com.bratenex.payments.stylist.adapters

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bratenex.core.databinding.GenericHeaderBinding
import com.bratenex.core.net.models.Transaction
import com.bratenex.core.net.models.stylists.Order
import com.bratenex.core.translateMonth
import com.bratenex.core.uppercaseFirstLetter
import com.bratenex.core.utils.Header
import com.bratenex.core.utils.StickyHeaderInterface
import com.bratenex.payments.R
import com.bratenex.payments.databinding.RvTransactionItemBinding

class OrdersAdapter(val mListener: OrdersListener? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    StickyHeaderInterface {
    /**
     * Holds only Header, Order and Transaction objects; any other element type makes
     * getItemViewType throw NotImplementedError when that row is laid out.
     */
    var data = listOf<Any>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they must
     * stay distinct.
     */
    companion object {
        const val HEADER: Int = 0
        const val ORDERS: Int = 1
        const val TRANSACTION: Int = 2
    }

    /**
     * Both callbacks have empty default bodies, so an implementer overrides only the variant it
     * needs, and the overload is chosen by the argument's type.
     */
    interface OrdersListener {
        fun onOrderButtonPressed(order: Order){}
        fun onOrderButtonPressed(order: Transaction){}
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrdersViewHolder -> holder.bind(data[position] as Order)
            is TransactionViewHolder -> holder.bind(data[position] as Transaction)
            is HeaderViewHolder -> holder.bind(data[position] as Header)
            else -> throw NotImplementedError("ViewHolder not support ${data[position].javaClass}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        HEADER -> HeaderViewHolder(GenericHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        ORDERS -> OrdersViewHolder(RvTransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        TRANSACTION -> TransactionViewHolder(RvTransactionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> throw NotImplementedError("viewType not support $viewType")
    }

    override fun getItemViewType(position: Int): Int {
        return when (data[position]) {
            is Header -> HEADER
            is Order -> ORDERS
            is Transaction -> TRANSACTION
            else -> throw NotImplementedError("ViewType not support ${data[position].javaClass}")
        }
    }

    /**
     * Walks backwards from the first given position until it reaches a header and returns that
     * header's index, or 0 if none is found down to index 0. For data [Header, Order, Order,
     * Header, Transaction], position 2 checks 2, 1, then 0 and returns 0, while position 4 returns
     * 3. The loop decrements the vararg array in place, and only its first element is read.
     */
    override fun getHeaderPositionForItem(vararg itemPosition: Int): Int {
        var hPosition = 0
        do {
            if (this.isHeader(itemPosition[0])) {
                hPosition = itemPosition[0]
                break
            }
            itemPosition[0] -= 1
        } while (itemPosition[0] >= 0)
        return hPosition
    }

    /**
     * The sticky header reuses the same generic_header layout as the in-list HeaderViewHolder
     * rows.
     */
    override fun getHeaderLayout(headerPosition: Int): Int = R.layout.generic_header

    /**
     * Binds the floating sticky header view through id lookups and paints it middleGray;
     * headerPosition must point at a Header item or the cast throws.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        val headerItem = data[headerPosition] as Header
        val rightTextView = header.findViewById<TextView>(R.id.txt_r)
        val leftTextView = header.findViewById<TextView>(R.id.txt_l)
        val parentLayout = header.findViewById<ConstraintLayout>(R.id.parentView)
        rightTextView.text = headerItem.rightText
        leftTextView.text = headerItem.leftText
        parentLayout.setBackgroundColor(ContextCompat.getColor(header.context, R.color.middleGray))
    }


    /**
     * Goes through getItemViewType, so a position holding an unsupported type throws instead of
     * returning false.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return getItemViewType(itemPosition) == HEADER
    }


    private inner class OrdersViewHolder(
        private val binding: RvTransactionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(order: Order) {
            // Joins the currency code, a space and the amount value; for example, code USD with
            // value 12.5 gives "USD 12.5".
            val orderPrice = order.amount.currency.currencyCode + " " + order.amount.value
            // Takes the first three characters of date as a month token, translates it,
            // capitalizes its first letter and keeps three characters, then appends characters 3
            // through 10 of the date; a date shorter than 11 characters makes substring throw.
            val month = order.date.take(3).translateMonth()?.uppercaseFirstLetter()?.take(3).toString() + order.date.substring(3,11)
            binding.tvName.text = order.name
            binding.tvAmount.text = orderPrice
            binding.tvTransactionDate.text = month

            // Refunded orders show the status in upper case with a struck-through amount; the else
            // branch clears the strike flag because a recycled view can still carry it from an
            // earlier refunded row.
            if (order.status == "refunded") {
                binding.tvPaymentType.text = order.status.uppercase()
                binding.tvAmount.paintFlags = binding.tvAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvPaymentType?.text = order.payment_type
                binding.tvAmount?.paintFlags = binding.tvAmount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            binding.orderView?.setOnClickListener { mListener?.onOrderButtonPressed(order) }
        }
    }

    private inner class TransactionViewHolder(
        val binding: RvTransactionItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Unlike the order row, amount and date are shown as given, with no currency prefix or
         * month formatting.
         */
        fun bind(order: Transaction) {
            binding.tvName.text = order.name
            binding.tvAmount?.text = order.amount
            binding.tvTransactionDate?.text = order.date

            if (order.status == "refunded") {
                binding.tvPaymentType?.text = order.status.uppercase()
                binding.tvAmount?.paintFlags = binding.tvAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                binding.tvPaymentType?.text = order.payment_type
                binding.tvAmount?.paintFlags = binding.tvAmount.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            }
            binding.orderView?.setOnClickListener { mListener?.onOrderButtonPressed(order) }
        }
    }

    /**
     * Used for in-list header rows; the sticky copy is bound separately by bindHeaderData.
     */
    private inner class HeaderViewHolder(val binding: GenericHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(header: Header) {
            binding.txtR.text = header.rightText
            binding.txtL.text = header.leftText
        }
    }
}
