/*
 * Shows a list of transactions from the fragment's view model in a RecyclerView, and switches to
 * an empty-state message when the list is empty. The view model's loading flag opens and closes a
 * blocking progress dialog, and each value on its error stream opens an error dialog. The host
 * activity must implement ClientMainInterface. It is captured on attach and used on each resume to
 * set the toolbar title. The recycler gets its layout manager and adapter before the observers
 * start, so any list that arrives has somewhere to go.
 */
package com.bratenex.payments.client.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.interfaces.ClientMainInterface
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.viewBinding
import com.bratenex.payments.R
import com.bratenex.payments.client.viewmodel.PaymentInformationsViewModel
import com.bratenex.payments.databinding.FragmentTransactionsBinding
import com.bratenex.payments.stylist.adapters.OrdersAdapter

class TransactionsFragment : Fragment(R.layout.fragment_transactions) {

	companion object {
		const val TAG = "TransactionsFragment"

		@JvmStatic
		fun newInstance() = TransactionsFragment()
	}

	private val binding by viewBinding { FragmentTransactionsBinding.bind(it) }

	/**
	 * Built once, on first use. It cannot be cancelled by the back button or by touching outside
	 * it, so only a false loading value closes it.
	 */
	private val loadingDialog by lazy {
		MaterialDialog(requireContext())
			.title(R.string.loading)
			.cancelable(false)
			.cancelOnTouchOutside(false)
			.message(R.string.please_wait)
			.customView(R.layout.progress_dialog)
	}
	private val adapter by lazy { OrdersAdapter() }
	private lateinit var fragmentCallback: ClientMainInterface
	private val viewModel by viewModels<PaymentInformationsViewModel>()

	override fun onAttach(context: Context) {
		super.onAttach(context)
		try {
			// The rethrown exception names the activity, so a host that does not implement the
			// interface fails here on attach rather than later in onResume.
			fragmentCallback = context as ClientMainInterface
		} catch (e: ClassCastException) {
			throw ClassCastException(activity.toString() + " must implement ClientMainInterface")
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupUI()
		setupObserver()
	}

	private fun setupUI() {
		binding.rvTransactions.layoutManager = LinearLayoutManager(context)
		binding.rvTransactions.adapter = adapter
	}

	private fun setupObserver() {
		// A null list is ignored and the current display stays as it is. An empty list hides the
		// recycler but leaves the adapter's old data in place.
		viewModel.transaction.observe(viewLifecycleOwner, {
			it?.let { transactions ->
				if (transactions.isEmpty()) {
					binding.rvTransactions?.visibility = View.GONE
					binding.tvNoTransactions.visibility = View.VISIBLE
				} else {
					binding.rvTransactions?.visibility = View.VISIBLE
					binding.tvNoTransactions?.visibility = View.GONE
					adapter.data = transactions
				}
			}
		})
		viewModel.loading.observe(viewLifecycleOwner, {
			if (it) {
				loadingDialog.show()
			} else {
				loadingDialog.dismiss()
			}
		})

		viewModel.error.observe(viewLifecycleOwner, {
			DialogUtils.showErrorDialog(it, context)
		})
	}

	override fun onResume() {
		super.onResume()
		// This runs on every resume, so the title is set again when the fragment comes back into
		// view.
		fragmentCallback.setToolbarTitle(R.string.payment_info_transactions_title)
	}
}
