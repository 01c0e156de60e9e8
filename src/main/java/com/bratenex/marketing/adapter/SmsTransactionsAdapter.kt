/*
 * Shows an SMS campaign's transaction list from one untyped list, where each element's runtime
 * class picks the row type. Pair rows are headers, String and Int rows are plain text lines,
 * CampaignLogSms rows carry an edit button, and Spacing rows are blank gaps. Text, log and empty
 * rows share one holder with an overloaded bind, and the edit button only notifies the listener.
 */
package com.bratenex.marketing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bratenex.core.getDp
import com.bratenex.core.net.models.GetMarketingCampaignLogSmsResponse
import com.bratenex.core.utils.Spacing
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.SmsTransactionsHeaderBinding
import com.bratenex.marketing.databinding.SmsTransactionsItemBinding
import com.bratenex.marketing.databinding.SpaceItemBinding

class SmsTransactionsAdapter(val mListener: TransactionsAdapterListener?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	companion object {
		const val ITEM = 0
		const val LOG = 1
		const val HEADER = 2
		const val SPACE = 3
		const val EMPTY = 4
	}

	private val items = mutableListOf<Any>()

	interface TransactionsAdapterListener {
		fun onEditClick()
	}

	/**
	 * Copies the given elements into the adapter's own list, so later changes to the caller's list
	 * do not show until setItems is called again.
	 */
	fun setItems(list: List<Any>) {
		items.clear()
		items.addAll(list)
		notifyDataSetChanged()
	}

	override fun getItemCount() = items.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (getItemViewType(position)) {
			// The cast is unchecked; both parts of the Pair are read as Strings when bound.
			HEADER -> (holder as HeaderViewHolder).bind(items[position] as Pair<String, String>)
			ITEM -> (holder as TransactionsViewHolder).bind(items[position] as String)
			LOG -> (holder as TransactionsViewHolder).bind(items[position] as GetMarketingCampaignLogSmsResponse.CampaignLogSms)
			EMPTY -> (holder as TransactionsViewHolder).bind(items[position] as Int)
			SPACE -> (holder as SpaceViewHolder).bind(items[position] as Spacing)
			else -> throw IllegalArgumentException("${this::class.java} error holder:${holder::class.java} not supported")
		}
	}

	override fun getItemViewType(position: Int): Int {
		return when (items[position]) {
			is String -> ITEM
			is Pair<*, *> -> HEADER
			is GetMarketingCampaignLogSmsResponse.CampaignLogSms -> LOG
			is Spacing -> SPACE
			is Int -> EMPTY
			else -> throw IllegalArgumentException("${this::class.java} error getItemViewType item:${items[position]::class.java} not supported")
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// ITEM, LOG and EMPTY share one layout; the overloaded bind chosen in onBindViewHolder
		// decides what it shows.
		return if (viewType == ITEM || viewType == LOG || viewType == EMPTY) {
			TransactionsViewHolder(SmsTransactionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		} else if (viewType ==  HEADER) {
			HeaderViewHolder(SmsTransactionsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		}
		else if (viewType == SPACE) {
			SpaceViewHolder(SpaceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
		} else {
			throw IllegalArgumentException("${this::class.java} error onCreateViewHolder viewType:$viewType not supported")
		}
	}

	inner class HeaderViewHolder(val view: SmsTransactionsHeaderBinding): RecyclerView.ViewHolder(view.root) {
		fun bind(item: Pair<String, String>) {
			// Headers are inset 16dp on each side, twice the 8dp used for transaction rows.
			view.root.setPadding(16.getDp(), 0, 16.getDp(), 0)
			view.transactionTitle?.text = item.first
			view.transactionSubtitle?.text = item.second
		}
	}

	inner class TransactionsViewHolder(val view: SmsTransactionsItemBinding): RecyclerView.ViewHolder(view.root) {
		fun bind(item: GetMarketingCampaignLogSmsResponse.CampaignLogSms) {
			view.root.setPadding(8.getDp(), 0, 8.getDp(), 0)
			view.transactionText?.text = item.total
			// Only log rows set this background and show the edit button; string and empty rows
			// hide the button.
			view.root.setBackgroundColor(ContextCompat.getColor(view.root.context, R.color.whiteDark1))
			view.edit?.isVisible = true
			view.edit?.setOnClickListener {
				// Tapping edit passes no data to the listener.
				mListener?.onEditClick()
			}
		}

		fun bind(item: String) {
			view.root.setPadding(8.getDp(), 0, 8.getDp(), 0)
			view.transactionText?.text = item
			view.edit?.isVisible = false
		}

		fun bind(item: Int) {
			view.root.setPadding(8.getDp(), 0, 8.getDp(), 0)
			// An EMPTY element is a string resource id, resolved to its text here.
			view.transactionText?.text = view.root.resources.getString(item)
			view.edit?.isVisible = false
		}
	}

	inner class SpaceViewHolder(view: SpaceItemBinding): RecyclerView.ViewHolder(view.root) {
		fun bind(spacing: Spacing) {
			with(itemView.rootView) {
				// The gap's height comes from spacing.top, and requestLayout makes the new height
				// take effect.
				layoutParams.height = spacing.top
				requestLayout()
			}
		}
	}
}
