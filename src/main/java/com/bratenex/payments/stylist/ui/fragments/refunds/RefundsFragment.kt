/*
 * Shows a stylist's Stripe charges as a list that can be refunded, and asks the user to confirm
 * before a refund is requested. onViewCreated sets up the RecyclerView, subscribes three observers
 * to the view model's loading, error and charges data, then calls getProfile. Charge updates
 * replace the adapter's orders and rewrite the explanation text. Adapter callbacks send a
 * confirmed refund to viewModel.refund and pass card taps to the host through
 * StylistMainInterface, which is captured in onAttach.
 */
package com.bratenex.payments.stylist.ui.fragments.refunds

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.StripeOrders
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.databinding.FragmentRefundsBinding
import com.bratenex.payments.stylist.adapters.StripeChargesAdapter
import com.bratenex.payments.stylist.adapters.StripeChargesListener
import com.bratenex.payments.stylist.ui.fragments.payments.PaymentsSettingsViewModel

class RefundsFragment : Fragment(R.layout.fragment_refunds), StripeChargesListener {

	private var fragmentCallback: StylistMainInterface? = null

	private val viewModel: PaymentsSettingsViewModel by viewModels()

	companion object {
		const val TAG = "RefundsFragment"
		fun newInstance(): RefundsFragment {
			return RefundsFragment()
		}
	}

	/**
	 * Built once per fragment instance, so it outlives each view. The fragment is passed in as the
	 * listener that receives refund and card clicks.
	 */
	private val stripeChargesAdapter: StripeChargesAdapter = StripeChargesAdapter( this)

	/**
	 * Lazy because requireContext throws before attach. The first access comes from
	 * loadingObserver, after the view exists.
	 */
	private val loadingDialog by lazy {
		MaterialDialog(requireContext())
			.title(R.string.loading)
			.cancelable(false)
			.cancelOnTouchOutside(false)
			.message(R.string.please_wait)
			.customView(R.layout.progress_dialog)
	}

	@Override
	override fun onAttach(context: Context) {
		super.onAttach(context)
		try {
			// If the host does not implement the interface, fragmentCallback stays null and every
			// later ?. call on it is skipped.
			fragmentCallback = context as? StylistMainInterface
		} catch (e: ClassCastException) {
			throw ClassCastException(activity.toString() + " must implement StylistMainInterface")
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// RecyclerView
		binding.rvRefunds.layoutManager = LinearLayoutManager(context)
		binding.rvRefunds.adapter = stripeChargesAdapter

		// trimMargin strips everything up to each leading pipe, so the dialog shows three
		// paragraphs separated by blank lines.
		val explanation = """
			|${StringManager.getString(R.string.payment_info_refunds_info_page_1)}
			|
			|${StringManager.getString(R.string.payment_info_refunds_info_page_2)}
			|
			|${StringManager.getString(R.string.payment_info_refunds_info_page_3)}
		""".trimMargin()

		// With ?., a layout without this view gets no listener and no explanation text.
		binding.refundsExplanation?.setOnClickListener {
			MaterialDialog(requireContext())
				.title(text = StringManager.getString(R.string.section_refunds))
				.message(text = explanation)
				.negativeButton(text = StringManager.getString(R.string.various_action_close)) {
					it.dismiss()
				}
				.show()
		}

		viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
		viewModel.error.observe(viewLifecycleOwner, errorObserver)
		viewModel.getStripeCharges().observe(viewLifecycleOwner, stripeChargesObserver)
		viewModel.getProfile()
	}

	/**
	 * Property initializers run at construction, so these observers already exist when
	 * onViewCreated registers them, even though they appear below it.
	 */
	private val loadingObserver = Observer<Boolean> { showLoading ->
		if (showLoading) loadingDialog.show() else loadingDialog.dismiss()
	}

	private val errorObserver = Observer<String> { errorMessage ->
		DialogUtils.showErrorDialog(errorMessage, context)
	}

	private val binding: FragmentRefundsBinding by viewBinding(FragmentRefundsBinding::bind)

	/**
	 * An empty list hides the RecyclerView but does not clear the adapter's earlier orders. With
	 * three charges, "[how_many]" becomes "3".
	 */
	private val stripeChargesObserver = Observer<ArrayList<StripeOrders>> { charges ->
		if (charges.isEmpty()) {
			binding.rvRefunds.visibility = View.GONE
			binding.refundsExplanation?.text = StringManager.getString(R.string.payment_info_refunds_description_without)
		} else {
			binding.rvRefunds.visibility = View.VISIBLE
			stripeChargesAdapter.orders = charges
			val whatItKeeps = StringManager.getString(R.string.payment_info_refunds_description_with).replace("[how_many]", charges.size.toString())
			binding.refundsExplanation?.text = whatItKeeps
		}
	}



	@Override
	override fun onRefundClicked(stripeOrders: StripeOrders) {
		// The placeholders receive raw toString values; an amount of 1500 appears as "1500" with
		// no currency formatting.
		val alertContent = StringManager.getString(R.string.payment_info_refund_alert_content).replace("[amount]", stripeOrders.amount.toString()).replace("[clientname]", stripeOrders.name.toString())
		MaterialDialog(requireContext())
			.title(text = StringManager.getString(R.string.section_refunds))
			.message(text = alertContent)
			.negativeButton(text = StringManager.getString(R.string.various_action_cancel)) {
				it.dismiss()
			}
			.positiveButton(text = StringManager.getString(R.string.various_action_continue)) {
				it.dismiss()
				// The refund request is sent only from the positive button, after the dialog
				// closes.
				viewModel.refund(stripeOrders)
			}.show()
	}

	override fun onCardClick(appointmentId: Int) {
		fragmentCallback?.onAppointmentClicked(appointmentId)
	}

	/**
	 * The toolbar title and back button are set again on each resume, so they are restored after
	 * returning from another screen.
	 */
	override fun onResume() {
		super.onResume()
		fragmentCallback?.setToolbarTitle(StringManager.getString(R.string.section_refunds))
		fragmentCallback?.setBackButton()

	}
}
