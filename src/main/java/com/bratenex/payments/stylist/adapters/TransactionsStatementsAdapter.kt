/*
 * Drives an expandable list of statements grouped by year. Each Statement becomes a header row
 * showing its year and an email link, and each of its items becomes a child row with a bold short
 * month name and a total. setData swaps in the whole list. The base class then asks for counts,
 * ids and bindings by group and child position. Child card clicks and header email clicks go to
 * the optional StatementsListener, and the header's arrow icon is redrawn from the library's
 * expand state flags.
 */
package com.bratenex.payments.stylist.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemConstants
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.bratenex.core.translateMonth
import com.bratenex.core.uppercaseFirstLetter
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.stylists.Statement
import com.bratenex.payments.R

/**
 * mListener is public and nullable, so it can be swapped or cleared later. The click lambdas read
 * it when the click happens, not when the row is bound.
 */
class TransactionsStatementsAdapter(var mListener: StatementsListener?) : AbstractExpandableItemAdapter<TransactionsStatementsAdapter.StatementsHeaderViewHolder, TransactionsStatementsAdapter.StatementsChildViewHolder>() {
    private var mStatements: List<Statement> = emptyList()

    /**
     * Replaces the list by reference and rebinds everything, so group and child positions from the
     * old data stop being valid.
     */
    fun setData(statements: List<Statement>) {
        mStatements = statements
        notifyDataSetChanged()
    }

    init {
        // With stable ids, getGroupId and getChildId must return ids that are unique among groups
        // and among the children of each group. Here they come straight from the statement and
        // item ids.
        setHasStableIds(true)
    }

    override fun getGroupCount(): Int {
        return mStatements.size
    }

    override fun getChildCount(groupPosition: Int): Int {
        return mStatements[groupPosition].items.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return mStatements[groupPosition].id
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return mStatements[groupPosition].items[childPosition].id
    }

    override fun onCreateGroupViewHolder(parent: ViewGroup?, viewType: Int): StatementsHeaderViewHolder {
        val v = LayoutInflater.from(parent?.context).inflate(R.layout.rv_statements_header, parent, false)
        return StatementsHeaderViewHolder(v!!)
    }

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): StatementsChildViewHolder {
        val v = LayoutInflater.from(parent?.context).inflate(R.layout.rv_statements_child, parent, false)
        return StatementsChildViewHolder(v!!)
    }

    override fun onBindChildViewHolder(holder: StatementsChildViewHolder, groupPosition: Int, childPosition: Int, viewType: Int) {
        val item = mStatements[groupPosition].items[childPosition]
        val monthTextView = holder.monthTextView
        setBoldMonthText(monthTextView, item.month)
        // Only the first order supplies the currency code. If there are no orders, or the amount
        // or currency is null, the template prints the word null in front of the total.
        val total = "${item.orders.firstOrNull()?.amount?.currency?.currencyCode} ${item.total}"
        holder.totalAmount?.text = total
        // Only the last child of a group hides its divider. For example, with 3 items only
        // childPosition 2 hides it. The else branch is needed because recycled holders may arrive
        // with the divider already hidden.
        if (mStatements[groupPosition].items.size - 1 == childPosition) {
            holder.delimiter?.visibility = View.GONE
        } else {
            holder.delimiter?.visibility = View.VISIBLE
        }
        // The year is captured at bind time, so a click reports the item together with the year of
        // the group it was bound under.
        val year = mStatements[groupPosition].year
        holder.monthStatements?.setOnClickListener {
            mListener?.onStatementChildButtonClicked(item, year)
        }
    }

    override fun onBindGroupViewHolder(holder: StatementsHeaderViewHolder, groupPosition: Int, viewType: Int) {
        val item = mStatements[groupPosition]
        holder.yearTextView?.text = item.year
        holder.itemView?.isClickable = true

        val expandState = holder.expandStateFlags
        // The icon is changed only when the library flags an update. Expanded groups show the up
        // arrow, and collapsed groups show the down arrow.
        if (expandState and ExpandableItemConstants.STATE_FLAG_IS_UPDATED != 0) {
            val expanded = expandState and ExpandableItemConstants.STATE_FLAG_IS_EXPANDED != 0
            val drawableId = if (expanded) R.drawable.ic_arrow_drop_up_blue_24dp else R.drawable.ic_arrow_drop_down_blue_24dp
            holder.yearTextView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
        }

        holder.mailTextView?.text = StringManager.getString(R.string.payment_info_transactions_email)
        holder.mailTextView?.setOnClickListener {
            mListener?.onEmailButtonClicked(item.year)
        }
    }

    private fun setBoldMonthText(monthTextView: TextView?, month: String) {
        val sb = SpannableStringBuilder()
        // If translateMonth gives null, the label is empty and no span is added. Otherwise the
        // first three characters go through uppercaseFirstLetter and only that part is bold,
        // followed by plain " - " and the statement text.
        val shortMonthName = month.translateMonth()?.take(3)?.uppercaseFirstLetter()
        val boldLabel = SpannableString(shortMonthName ?: "")
        val boldStyle = StyleSpan(Typeface.BOLD)
        if (shortMonthName != null) {
            boldLabel.setSpan(boldStyle, 0, shortMonthName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        sb.append(boldLabel)
        sb.append(" - " + StringManager.getString(R.string.payment_info_transactions_statement))
        monthTextView?.setText(sb, TextView.BufferType.SPANNABLE)
    }

    /**
     * Always returns true, so a header can be expanded or collapsed whatever the touch position x,
     * y.
     */
    override fun onCheckCanExpandOrCollapseGroup(holder: StatementsHeaderViewHolder, groupPosition: Int, x: Int, y: Int, expand: Boolean): Boolean {
        return true
    }

    // Statements HeaderViewHolder
    inner class StatementsHeaderViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {
        /**
         * These are declared non-null, so a layout without these ids fails when the holder is
         * created.
         */
        val yearTextView: TextView = itemView.findViewById(R.id.tv_year)
        val mailTextView: TextView = itemView.findViewById(R.id.tv_mail)
    }

    // Statements ChildViewHolder
    inner class StatementsChildViewHolder(childItemView: View) : AbstractExpandableItemViewHolder(childItemView) {
        var monthStatements: CardView = childItemView.findViewById(R.id.cv_month_statements)
        var monthTextView: TextView = childItemView.findViewById(R.id.tv_month)
        var totalAmount: TextView = childItemView.findViewById(R.id.tv_total_amount)
        var delimiter: View = childItemView.findViewById(R.id.child_delimiter)
    }
}
