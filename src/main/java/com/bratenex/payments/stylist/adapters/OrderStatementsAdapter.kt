/*
 * Shows a list of Statement items as clickable cards, each labelled with its year in bold followed
 * by a localized suffix. Callers replace the whole list through setData, which redraws every row.
 * onBindViewHolder builds the label and forwards a card tap to the listener with that row's
 * Statement.
 */
package com.bratenex.payments.stylist.adapters

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.bratenex.core.net.models.stylists.Statement
import com.bratenex.payments.R

class OrderStatementsAdapter(
    var mListener: OrderStatementsListener
) : RecyclerView.Adapter<OrderStatementsAdapter.OrderStatementsViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var mStatements = listOf<Statement>()

    fun setData(statements: List<Statement>) {
        mStatements = statements
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrderStatementsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_orders_statements, parent, false))

    override fun getItemCount() = mStatements.size

    override fun onBindViewHolder(holder: OrderStatementsViewHolder, position: Int) {
        val statement = mStatements[position]
        setBoldYearText(holder.year, statement.year)
        holder.orderView.setOnClickListener { mListener.onOrderStatementsButtonPressed(statement) }
    }

    /**
     * The bold span runs from index 0 to the year's length, so for a four-character year only
     * those four characters are bold, and the appended " - " plus the string resource stay
     * regular.
     */
    private fun setBoldYearText(yearTextView: TextView?, year: String?) {
        val builder = SpannableStringBuilder()
        val boldText = SpannableString(year)
        val boldSpan = StyleSpan(Typeface.BOLD)
        year?.let { boldText.setSpan(boldSpan, 0, it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        builder.append(boldText)
        builder.append(" - " + yearTextView?.context?.resources?.getString(R.string.transactions_statements_text))
        // The SPANNABLE buffer type keeps the bold span in the displayed text.
        yearTextView?.setText(builder, TextView.BufferType.SPANNABLE)
    }


    inner class OrderStatementsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        var orderView: CardView = view.findViewById<View>(R.id.orderView) as CardView
        var year: TextView = view.findViewById<View>(R.id.tv_year) as TextView

    }
}
