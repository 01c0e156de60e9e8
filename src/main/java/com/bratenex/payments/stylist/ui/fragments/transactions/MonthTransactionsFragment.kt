/*
 * Shows one month's orders in a list grouped by day, with sticky headers that carry each day's
 * total, and lets a tap on the title ask the view model to email that month's statements.
 * newInstance stores the month data and optional year straight on the instance, and onViewCreated
 * and onResume read them later. The host activity, captured in onAttach, gets the toolbar title
 * and back button. The view model's loading, error and message LiveData drive a non-cancelable
 * progress dialog and the error and info dialogs. When monthOrders is null, the list stays empty
 * and the toolbar shows the generic statements title.
 */
package com.bratenex.payments.stylist.ui.fragments.transactions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.core.formatToCalendar
import com.bratenex.core.sum
import com.bratenex.core.translateMonth
import com.bratenex.core.uppercaseFirstLetter
import com.bratenex.core.viewBinding
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.stylists.MonthStatements
import com.bratenex.core.net.models.stylists.Order
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.utils.Header
import com.bratenex.core.utils.StickHeaderItemDecoration
import com.bratenex.payments.R
import com.bratenex.payments.databinding.FragmentMonthTransactionsBinding
import com.bratenex.payments.stylist.adapters.OrdersAdapter
import java.util.Calendar

class MonthTransactionsFragment : Fragment(R.layout.fragment_month_transactions) {

    private var fragmentCallback: StylistMainInterface? = null
    private var monthOrders: MonthStatements? = null
    private var mYear: String? = null
    private val viewModel: TransactionsViewModel by viewModels()
    private val ordersAdapter = OrdersAdapter()

    /**
     * Lazy, so the dialog is only built on first use, once requireContext() can succeed; neither
     * back nor an outside touch can dismiss it while loading.
     */
    private val loadingDialog by lazy {
        MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    private val binding: FragmentMonthTransactionsBinding by viewBinding {
        FragmentMonthTransactionsBinding.bind(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface leaves fragmentCallback null, so the
            // toolbar calls in onResume are just skipped.
            fragmentCallback = context as? StylistMainInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement StylistMainInterface")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val headerItemDecoration = StickHeaderItemDecoration(ordersAdapter)
        binding.rvTransactions.layoutManager = LinearLayoutManager(context)
        binding.rvTransactions.adapter = ordersAdapter
        binding.rvTransactions.removeItemDecoration(headerItemDecoration)
        binding.rvTransactions.addItemDecoration(headerItemDecoration)

        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.error.observe(viewLifecycleOwner, errorObserver)
        viewModel.message.observe(viewLifecycleOwner, messageObserver)

        // The adapter only gets data when the month has an orders list; otherwise it keeps
        // whatever it held.
        monthOrders?.orders?.let {
            ordersAdapter.data = it.createAdapterList()
        }

        binding.monthTransactionsTitle.text = StringManager.getString(R.string.payment_info_transactions_click_for_statements)

        binding.monthTransactionsTitle.setOnClickListener {
            // Calendar.MONTH is zero-based, so adding 1 sends 1 to 12, e.g. January becomes 0 + 1
            // = 1; a null month is sent as the text "null".
            val month = monthOrders?.month?.formatToCalendar("MMM")?.get(Calendar.MONTH)?.plus(1)
            // Without a year from newInstance, the request uses the current calendar year.
            val year = mYear ?: Calendar.getInstance().get(Calendar.YEAR).toString()
            viewModel.sendStatementsToEmail(year, month.toString())
        }
    }

    // Inserts a header with the day's non-refunded total before the first order of each day
    private fun List<Order>.createAdapterList(): List<Any> {
        val list = mutableListOf<Any>()
        var currentHeader = ""
        forEach { order ->
            val date = order.date.substring(0, 11)
            // The day total is recomputed for each order by matching contains(date) over the whole
            // list, but it is only used when a header is added; the currency comes from the
            // current order.
            val total = with(this.filter { it.date.contains(date) && it.status != "refunded" }) {
                this.map { it.amount.value }.sum()
            }
            val totalWithCurrency = "${order.amount.currency.currencyCode} $total"
            // Grouping assumes a day's orders are contiguous; a day that reappears after another
            // day gets a second header.
            if (date != currentHeader) {
                // Translates and capitalises the leading three-letter month, then appends
                // characters 3 to 10 of the date unchanged.
                val header = "${date.take(3).translateMonth()?.uppercaseFirstLetter()?.take(3) + date.substring(3, 11)}"
                list.add(Header(header, totalWithCurrency))
                currentHeader = date
            }
            list.add(order)
        }
        return list
    }

    override fun onResume() {
        super.onResume()
        // The title names the month by its translated three-letter form.
        val title = monthOrders?.let {
            "${StringManager.getString(R.string.payment_info_transactions_statement)} ${it.month.translateMonth()?.take(3)}"
        } ?: StringManager.getString(R.string.payment_info_transactions_statements)
        fragmentCallback?.setToolbarTitle(title)
        fragmentCallback?.setBackButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, not only when the fragment itself is destroyed.
        viewModel.clear()
    }

    private val loadingObserver = Observer<Boolean> {
        if (it) loadingDialog.show()
        else loadingDialog.dismiss()
    }

    private val errorObserver = Observer<String> {
        it?.let {
            DialogUtils.showErrorDialog(it, context)
        }
    }

    private val messageObserver = Observer<String> {
        it?.let {
            DialogUtils.showInfoDialog(it, context)
        }
    }

    companion object {
        /**
         * The values are set as plain fields rather than in the arguments bundle.
         */
        fun newInstance(monthOrders: MonthStatements, mYear: String? = null): Fragment =
            MonthTransactionsFragment().apply {
                this.monthOrders = monthOrders
                this.mYear = mYear
            }

        const val TAG = "MonthTransactionsFragment"
    }
}
