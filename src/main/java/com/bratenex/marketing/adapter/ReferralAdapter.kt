/*
 * Renders one of two referral screens in a single RecyclerView: a payouts screen, or a flat list
 * of referred users. The payouts screen has section headers, the balance, an editable PayPal
 * e-mail and past payouts. Rows live in one untyped list, and getItemViewType picks each row type
 * from the element's runtime class. onCreateViewHolder and onBindViewHolder follow that type to
 * build and fill the matching holder. Each setter replaces the whole list, and saving an edited
 * e-mail is reported through the optional listener.
 */
package com.bratenex.marketing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bratenex.core.common.viewholders.HeaderViewHolder
import com.bratenex.core.databinding.SimpleHeaderBinding
import com.bratenex.core.formatTo
import com.bratenex.core.net.models.GetReferralPayoutsResponse
import com.bratenex.core.net.models.GetReferredUsersResponse
import com.bratenex.core.net.models.ReferralPayouts
import com.bratenex.core.toBoolean
import com.bratenex.marketing.R
import com.bratenex.marketing.databinding.PayoutItemBinding
import com.bratenex.marketing.databinding.ReferralItemBinding

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency

class ReferralAdapter(val mListener: ReferralAdapterListener? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	companion object {
		const val HEADER = 0
		const val PAYOUT_EMAIL = 1
		const val BALANCE = 2
		const val ITEM = 3
	}

	/**
	 * Holds header string resource ids (Int), the balance (Double), the payout e-mail (String) and
	 * payout or referred-user records; any other element type makes getItemViewType throw.
	 */
	var items = mutableListOf<Any>()

	private val currency = Currency.getInstance("USD")

	interface ReferralAdapterListener {
		fun onSaveClick(email: String)
	}

	/**
	 * Builds the payouts screen in a fixed order: balance header, balance, details header, e-mail,
	 * recent-payouts header, then every payout record. The R.string ids go in as Ints, so they
	 * become HEADER rows.
	 */
	fun setRefPayouts(ref: ReferralPayouts) {
		items.clear()
		items.add(R.string.current_balance)
		items.add(ref.balance)
		items.add(R.string.payouts_details)
		items.add(ref.email)
		items.add(R.string.recent_payouts)
		items.addAll(ref.list)
		notifyDataSetChanged()
	}

	/**
	 * Replaces any payouts content with referred users only, so this screen has no header rows.
	 */
	fun setRefUser(list: List<GetReferredUsersResponse.ReferredUser>) {
		items.clear()
		items.addAll(list)
		notifyDataSetChanged()
	}

	override fun getItemCount() = items.size

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (getItemViewType(position)) {
			HEADER -> (holder as HeaderViewHolder).bind(items[position] as Int)
			BALANCE -> (holder as BalanceViewHolder).bind(items[position] as Double)
			PAYOUT_EMAIL -> (holder as PayoutsViewHolder).bind(items[position] as String)
			ITEM -> (holder as ItemsViewHolder).bind(items[position])
			else -> throw IllegalArgumentException("${this::class.java} error holder = ${holder::class.java} not supported")
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			HEADER -> HeaderViewHolder(SimpleHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			BALANCE -> BalanceViewHolder(PayoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			PAYOUT_EMAIL -> PayoutsViewHolder(PayoutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			ITEM -> ItemsViewHolder(ReferralItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
			else -> throw IllegalArgumentException("${this::class.java} error onCreateViewHolder viewType = $viewType not supported")
		}
	}

	override fun getItemViewType(position: Int): Int {
		return when (items[position]) {
			is Int -> HEADER
			is String -> PAYOUT_EMAIL
			is Double -> BALANCE
			is GetReferralPayoutsResponse.ReferralItem, is GetReferredUsersResponse.ReferredUser -> ITEM
			else -> throw IllegalArgumentException("${this::class.java} error getItemViewType item = ${items[position]::class.java} not supported")
	}
}

	inner class BalanceViewHolder(private val view: PayoutItemBinding): RecyclerView.ViewHolder(view.root) {
		fun bind(total: Double) {
			with(itemView) {
				// Rounds to two decimals half up, so 12.345 becomes 12.35 and 7.0 shows as 7.00.
				val price = BigDecimal.valueOf(total).setScale(2, RoundingMode.HALF_UP)
				view.title?.text = price.toString()
				// The subtitle always shows the fixed USD code, and this layout's e-mail field and
				// edit button are hidden.
				view.subTitle?.text = currency.currencyCode
				view.etEmail?.isVisible = false
				view.edit?.isVisible = false
			}
		}
	}

	inner class ItemsViewHolder(private val view: ReferralItemBinding): RecyclerView.ViewHolder(view.root) {
		fun bind(item: Any) {
			with(itemView) {
				when (item) {
					is GetReferralPayoutsResponse.ReferralItem -> {
						// The amount is rounded to two places and joined with the currency code,
						// for example "5.50 USD", before it goes into the price-and-date string.
						val price = BigDecimal.valueOf(item.amount.toDouble()).setScale(2, RoundingMode.HALF_UP)
						val date = item.created_at.formatTo("MMMM dd, yyyy")
						view.refHeader.text = resources.getString(R.string.price_and_date, "$price ${currency.currencyCode}", date)
						view.refTitle?.text = resources.getString(R.string.paypal_with_email, item.paypal_recipient_email)
						view.refSubtitle?.isVisible = false
					}
					is GetReferredUsersResponse.ReferredUser -> {
						val name = "${item.first_name} ${item.last_name}"
						val date = item.first_payment_date?.let {
							it.formatTo("MMMM dd, yyyy")
						}
						view.refHeader?.text = name
						view.refTitle?.text = item.email
						// Active users show the active label and the first payment date joined by
						// " | "; other users show only the trial label.
						val status = if (item.active.toBoolean()) {
							"${resources.getString(R.string.active)} | $date"
						} else {
							resources.getString(R.string.trial)
						}
						view.refSubtitle?.text = status
					}
				}
			}
		}
	}

	inner class PayoutsViewHolder(private val view: PayoutItemBinding): RecyclerView.ViewHolder(view.root) {

		/**
		 * Flipped by each click on the edit button; false means the field is read-only.
		 */
		var editMode = false

		fun bind(email: String) = with(itemView) {
			view.title?.text = resources.getString(R.string.paypal)
			// A blank email leaves the field empty and shows the n/a placeholder as a hint.
			if (email.isEmpty() || email.isBlank()) {
				view.etEmail?.setText("")
				view.etEmail?.setHint(R.string.n_a)
			} else {
				view.etEmail?.setText(email)
			}
			view.etEmail?.setEnabled(false)
			view.subTitle?.isVisible = false
			// Toggles between editing and saving the payout e-mail
			view.edit?.setOnClickListener {
				view.etEmail?.setEnabled(!editMode)
				// The label and enabled state come from editMode before it is flipped. From false,
				// the field is enabled and the button reads "save"; from true, the field is
				// disabled and the button reads "edit".
				view.edit?.text = resources.getString(if (editMode) R.string.edit else R.string.save).lowercase()
				// Only the click that leaves edit mode reports the e-mail, trimmed of surrounding
				// spaces.
				if (editMode) mListener?.onSaveClick(view.etEmail?.text.toString().trim())
				editMode = !editMode
			}
		}
	}
}
