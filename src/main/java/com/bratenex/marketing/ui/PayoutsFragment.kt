/*
 * Shows one list that ReferralProgramViewModel fills through a single ReferralAdapter. The data
 * requested depends only on titleRes: payouts when it equals R.string.payouts, referred users
 * otherwise. The loading, payouts and referred-users LiveData are observed with the view lifecycle
 * and pushed into the progress bar, the adapter and the empty label. Loads start once on view
 * creation and again whenever scrolling reaches the bottom while the view model reports more
 * pages. Save clicks from the adapter go to the view model.
 */
package com.bratenex.marketing.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.viewBinding
import com.bratenex.marketing.R
import com.bratenex.marketing.adapter.ReferralAdapter
import com.bratenex.marketing.databinding.PayoutsFragmentBinding
import com.bratenex.marketing.viewmodel.ReferralProgramViewModel

/**
 * Referral payouts (balance, PayPal e-mail, payouts) or referred users, picked by the title. The
 * title's default is for the system's recreation, which restores the title RMSFragment saved.
 */
class PayoutsFragment(title: Int = 0) : RMSFragment(R.layout.payouts_fragment, title, ViewType.Child),
    ReferralAdapter.ReferralAdapterListener {

    companion object {
        const val TAG = "PayoutsFragment"

        fun newInstance(@StringRes title: Int) = PayoutsFragment(title)
    }

    private val binding by viewBinding(PayoutsFragmentBinding::bind)
    private val viewModel: ReferralProgramViewModel by viewModels()
    private val referralAdapter = ReferralAdapter(this)

    /**
     * The empty label starts hidden. Only the referred-users observer shows it, and only when that
     * list is empty; payout updates never change it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        binding.tvEmpty.text = getString(R.string.no_referred_users)
        binding.tvEmpty.isVisible = false
        binding.referralRv.layoutManager = LinearLayoutManager(context)
        binding.referralRv.adapter = referralAdapter
        // The next page is asked for when the list is scrolled to its end
        binding.referralRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot scroll further down. This
                // check runs on every onScrolled call made at the bottom, not just once, until
                // isEndPage becomes true.
                if (!recyclerView.canScrollVertically(1) && !viewModel.isEndPage) loadPage()
            }
        })
        viewModel.loading.observe(viewLifecycleOwner) { binding.progressBar.isVisible = it }
        viewModel.referralPayouts.observe(viewLifecycleOwner) { referralAdapter.setRefPayouts(it) }
        viewModel.referredUsers.observe(viewLifecycleOwner) {
            referralAdapter.setRefUser(it)
            binding.tvEmpty.isVisible = it.isEmpty()
        }
        loadPage()
    }

    private fun loadPage() {
        if (titleRes == R.string.payouts) viewModel.getReferralPayouts() else viewModel.getReferredUsers()
    }

    /**
     * The adapter calls this with the e-mail the user entered, and it is passed unchanged to
     * saveReferralCode.
     */
    override fun onSaveClick(email: String) {
        viewModel.saveReferralCode(email = email)
    }
}
