/*
 * Shows a stylist's statements as an expandable list and lets the user open a month or request
 * statements by email. TransactionsStatementsAdapter is wrapped by a
 * RecyclerViewExpandableItemManager, and the fragment observes loading, error, message and
 * statement LiveData from TransactionsViewModel. When a non-empty list arrives, it also starts
 * observing the user so the title can show their email. It then expands either the group for the
 * requested year or every group. Child taps push MonthTransactionsFragment onto the back stack,
 * and email taps are passed to the view model.
 */
package com.bratenex.payments.stylist.ui.fragments.transactions

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.bratenex.core.viewBinding
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.managers.StringManager
import com.bratenex.core.net.models.stylists.MonthStatements
import com.bratenex.core.net.models.stylists.Statement
import com.bratenex.core.room.models.User
import com.bratenex.core.utils.DialogUtils
import com.bratenex.payments.R
import com.bratenex.payments.databinding.FragmentTransactionsStatementsBinding
import com.bratenex.payments.stylist.adapters.StatementsListener
import com.bratenex.payments.stylist.adapters.TransactionsStatementsAdapter

class TransactionsStatementsFragment :
    Fragment(R.layout.fragment_transactions_statements), StatementsListener {

    companion object {

        const val TAG = "TransactionsStatementsFragment"

        fun newInstance(statementYear: String?) =
            TransactionsStatementsFragment().apply {
                // The year is kept in an instance field, not the arguments Bundle, so a fragment
                // recreated by the system starts with null and expands every group.
                this.statementYear = statementYear
            }
    }

    private var fragmentCallback: StylistMainInterface? = null

    private val viewModel by viewModels<TransactionsViewModel>()
    private val binding by viewBinding(FragmentTransactionsStatementsBinding::bind)

    private var statementYear: String? = null

    private var expandableRVManager: RecyclerViewExpandableItemManager? = null
    private var statementsAdapter: TransactionsStatementsAdapter? = null

    /**
     * The dialog is built lazily on first use, because requireContext needs an attached fragment.
     * The same instance is reused for every show and dismiss.
     */
    private val loadingDialog by lazy {
        MaterialDialog(requireContext())
            .title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
    }

    private val loadingObserver = Observer<Boolean> { loading ->
        if (loading) {
            loadingDialog.show()
        } else {
            loadingDialog.dismiss()
        }
    }

    private val errorObserver = Observer<String?> { error ->
        error?.let {
            DialogUtils.showErrorDialog(it, context)
        }
    }

    private val messageObserver = Observer<String?> { msg ->
        msg?.let {
            DialogUtils.showInfoDialog(it, context)
        }
    }

    private val userObserver = Observer<User?> { user ->
        user?.let {
            // The "[stylist_email]" placeholder in the resource text is replaced with the user's
            // email, overwriting the "no statements" title.
            binding.transactionTitle.text = StringManager.getString(R.string.payment_info_transactions_at_your_request_we_send_statements_to_email).replace("[stylist_email]", it.email)
        }
    }

    private val statementsObserver = Observer<List<Statement>> { data ->
        if (data.isEmpty()) {
            // hide the list so only the "no statements" text remains
            binding.rvStatements.visibility = View.GONE
        } else {
            // The user is only observed once statements exist, so the email title appears only for
            // a non-empty list. Re-observing with the same owner on later updates is allowed by
            // LiveData.
            viewModel.user.observe(viewLifecycleOwner, userObserver)

            statementsAdapter?.setData(data)
            binding.rvStatements.visibility = View.VISIBLE

            // The loop keeps the last matching index. For years ["2021","2022","2022"] and year
            // "2022" it expands group 2. With no match, idx stays 0 and the first group expands.
            statementYear?.let { year ->
                var idx = 0
                data.forEachIndexed { index, statement ->
                    if (statement.year == year) {
                        idx = index
                    }
                }

                expandableRVManager?.expandGroup(idx)
            }

            // Without a requested year, all groups open.
            if (statementYear == null) {
                expandableRVManager?.expandAll()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The as? cast gives null for a host that does not implement StylistMainInterface. The
            // ?. calls in onResume are then skipped.
            fragmentCallback = context as? StylistMainInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("$activity must implement StylistMainInterface")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The manager is given no saved state, so expansion always starts from the logic in
        // statementsObserver.
        expandableRVManager = RecyclerViewExpandableItemManager(null)

        statementsAdapter = TransactionsStatementsAdapter(this)

        binding.rvStatements.layoutManager = LinearLayoutManager(context)
        // The adapter must be created before wrapping. The RecyclerView gets the wrapper, not the
        // raw adapter.
        binding.rvStatements.adapter = expandableRVManager?.createWrappedAdapter(statementsAdapter!!)

        val animator = binding.rvStatements.itemAnimator
        if (animator is SimpleItemAnimator) {
            // Turning off change animations makes changed items, such as a toggled group, rebind
            // in place without the default cross-fade.
            animator.supportsChangeAnimations = false
        }

        // The manager is attached after the wrapped adapter is set on the RecyclerView.
        expandableRVManager?.attachRecyclerView(binding.rvStatements)

        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)
        viewModel.error.observe(viewLifecycleOwner, errorObserver)
        viewModel.message.observe(viewLifecycleOwner, messageObserver)
        viewModel.getStatements().observe(viewLifecycleOwner, statementsObserver)

        // Starts the user load that userObserver consumes once statements are shown.
        viewModel.setUser()

        // Sets the default title, which stays if the list is empty or the user never arrives.
        setTextView()
    }

    private fun setTextView() {
        binding.transactionTitle.text = StringManager.getString(R.string.payment_info_transactions_there_are_no_statements_available)
    }

    override fun onStatementChildButtonClicked(monthOrders: MonthStatements, year: String) {
        // The four animations are enter, exit, pop-enter and pop-exit, so going back reverses the
        // slide.
        activity?.supportFragmentManager?.beginTransaction()
            ?.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            ?.replace(R.id.frameLayout, MonthTransactionsFragment.newInstance(monthOrders, year))
            ?.addToBackStack("MonthTransactionsFragment")
            ?.commit()
    }

    override fun onEmailButtonClicked(year: String) {
        viewModel.sendStatementsToEmail(year, null)
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is reset on every resume, including when returning from
        // MonthTransactionsFragment.
        fragmentCallback?.setToolbarTitle(StringManager.getString(R.string.section_transactions_and_statements))
        fragmentCallback?.setBackButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.clear()
    }
}
