/*
 * Shows SMS campaign log entries in a vertical list. When the view is created, the RecyclerView
 * gets the adapter and the view model is asked for the log, passing showSent. The view model's
 * logData then feeds the adapter, and its loading flag shows or hides the loading dialog. Edit
 * clicks come back from the adapter and are passed on to the host callback.
 */
package com.bratenex.marketing.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bratenex.core.viewBinding
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.marketing.R
import com.bratenex.marketing.adapter.SmsTransactionsAdapter
import com.bratenex.marketing.databinding.TransactionSummaryFragmentBinding
import com.bratenex.marketing.viewmodel.TransactionSummaryViewModel

// The defaults are for the system's recreation, which restores the title RMSFragment saved.
class TransactionSummaryFragment(
    title: Int = 0,
    private val showSent: Boolean = false
) : RMSFragment(R.layout.transaction_summary_fragment, title, ViewType.Child),
    SmsTransactionsAdapter.TransactionsAdapterListener {

    companion object {
        const val TAG = "TransactionSummaryFragment"

        fun newInstance(
            title: Int,
            showSent: Boolean
        ) =
            TransactionSummaryFragment(title, showSent)

    }

    private val binding by viewBinding(TransactionSummaryFragmentBinding::bind)

    private val viewModel by viewModels<TransactionSummaryViewModel>()

    /**
     * Built once per fragment instance with this fragment as its listener, so it outlives a
     * destroyed view and is attached again in setupUI.
     */
    private val transactionAdapter = SmsTransactionsAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        setupUI()
        setupAction()
        setupObservable()
    }

    private fun setupUI() {
        binding.transactionsSummary.apply {
            val linearLayout =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.layoutManager = linearLayout
            adapter = transactionAdapter
        }
    }

    private fun setupObservable() {
        viewModel.apply {
            // Called on every view creation, before the observers below are registered.
            getMarketingSmsCampaignLog(showSent)

            logData.observe(viewLifecycleOwner) {
                // A null value is ignored, so the list keeps showing its current items.
                it?.also { logs ->
                    transactionAdapter.setItems(logs)
                }
            }

            loading.observe(viewLifecycleOwner) {
                if (it) {
                    loadingDialog.show()
                } else {
                    loadingDialog.dismiss()
                }
            }
        }
    }

    private fun setupAction() {

    }

    //Implement the edit btn in the RecyclerView
    override fun onEditClick() {
        // Asks the host to open its client notification flow with the "sms" argument.
        fragmentCallback.showNotifyClients("sms")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, so a recreated view fetches the log again through
        // setupObservable.
        viewModel.clear()
    }

}
