/*
 * Shows a searchable list of clients with per-client deposit restriction options, and hands every
 * user action to a presenter that answers through the view contract methods. On view creation it
 * builds the loading dialog and the recycler view, wires the search field, then asks the presenter
 * for the stylist policy; results come back through populateAdapter or showEmptyView. Edits made
 * in the adapter return through saveClientFeeOptions and go straight to the presenter. The host
 * activity must implement StylistMainInterface, which sets the toolbar title and home button on
 * each resume.
 */
package com.bratenex.app.stylist.deposits.ui

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.bratenex.app.R
import com.bratenex.app.common.classes.Utils
import com.bratenex.app.databinding.FragmentPerClientRestrictionsBinding
import com.bratenex.app.stylist.deposits.adapters.ClientRestrictionAdapter
import com.bratenex.app.stylist.deposits.contracts.ClientRestrictionsContract
import com.bratenex.app.stylist.deposits.models.ClientsListModel
import com.bratenex.app.stylist.deposits.models.DepositsStylistPolicyResponseModel
import com.bratenex.app.stylist.deposits.presenters.PerClientRestrictionsPresenter
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.viewBinding

class PerClientRestrictionsFragment : Fragment(R.layout.fragment_per_client_restrictions),
    ClientRestrictionsContract.RestrictionView,
    ClientRestrictionAdapter.ClientRestrictionAdapterListener {

    /**
     * Adapter and presenter are both built with this fragment at construction, so they exist
     * before any view; the presenter is released in onDestroy.
     */
    val adapter = ClientRestrictionAdapter(this)
    val presenter = PerClientRestrictionsPresenter(this)

    var mInfoDialog: MaterialDialog? = null
    var mLoadingDialog: MaterialDialog? = null

    private lateinit var fragmentCallback: StylistMainInterface

    private val binding by viewBinding { FragmentPerClientRestrictionsBinding.bind(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host that does not implement the interface fails here, and the exception is
            // rethrown with a message naming the activity.
            fragmentCallback = context as StylistMainInterface
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement StylistMainInterface")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first so the loading dialog and adapter are in place before the policy
        // request starts.
        initViews()
        initSearchView()
        presenter.getStylistPolicy()
    }

    override fun saveClientFeeOptions(client: ClientsListModel.SubClientsModel) {
        presenter.saveClientFeeOptions(client)
    }

    private fun initViews() {
        // The user cannot cancel this dialog, so it closes only through hideLoadingDialog or
        // onStop.
        mLoadingDialog = MaterialDialog(requireContext()).title(R.string.loading)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .message(R.string.please_wait)
            .customView(R.layout.progress_dialog)
        val itemDecor = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        binding.clientRestrictionRecyclerview.layoutManager = LinearLayoutManager(context)
        binding.clientRestrictionRecyclerview.adapter = adapter
        binding.clientRestrictionRecyclerview.addItemDecoration(itemDecor)
    }

    override fun initSearchView() {
        binding.searchClient.setOnEditorActionListener { v: TextView, actionId: Int, _: KeyEvent? ->
            actionId == EditorInfo.IME_ACTION_SEARCH && run {
                // The query is trimmed, so "  ann " searches for "ann", while a blank or all-space
                // query sends nothing but still consumes the action.
                v.text.toString().trim().takeIf { it.isNotEmpty() }?.run {
                    presenter.searchClients(this)
                }
                true
            }
        }
        binding.searchClient.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the field sends an empty query at once, without waiting for the search
                // key.
                if (s.toString().isEmpty()) presenter.searchClients("")
            }

            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        })
    }

    override fun showEmptyView(show: Boolean) {
        // Old rows are cleared when the empty message shows, so they do not reappear when the list
        // is shown again.
        if (show) adapter.clearData()
        binding.emptyMessage.visibility = if (show) View.VISIBLE else View.GONE
        binding.clientRestrictionRecyclerview.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun populateAdapter(
        list: List<ClientsListModel.SubClientsModel>,
        stylistPolicy: DepositsStylistPolicyResponseModel?
    ) {
        adapter.setClientList(list, stylistPolicy)
        showEmptyView(false)
    }

    override fun showLoadingDialog() {
        // If this runs before initViews, the dialog is null, the comparison is false and nothing
        // happens.
        if (mLoadingDialog?.isShowing == false) mLoadingDialog?.show()
    }

    override fun hideLoadingDialog() {
        if (mLoadingDialog?.isShowing == true) mLoadingDialog?.dismiss()
    }

    override fun showErrorDialog(resource: Int) {
        // requireActivity throws when the fragment is detached, so the method returns early
        // instead.
        if (!isAdded || activity == null) return
        mInfoDialog = Utils.ShowInfoDialog(requireActivity(), resources.getString(resource))
    }

    override fun showErrorDialog(message: String?) {
        if (!isAdded || activity == null) return
        mInfoDialog = Utils.ShowInfoDialog(requireActivity(), message)
    }

    override fun showInternetConnectionError() {
        // Only isAdded is checked here, and the dialog uses the nullable context rather than
        // requireActivity.
        if (isAdded) mInfoDialog = Utils.ShowInfoDialog(
            context,
            resources.getString(R.string.no_internet_connection)
        )
    }

    override fun onResume() {
        super.onResume()
        fragmentCallback.setToolbarTitle(R.string.deposits_menu_per_client_restrictions)
        fragmentCallback.setHomeButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Both dialogs are dismissed when the fragment stops, so neither stays on screen after it
        // is no longer visible.
        if (mLoadingDialog?.isShowing == true) mLoadingDialog?.dismiss()
        mInfoDialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): PerClientRestrictionsFragment = PerClientRestrictionsFragment()
    }
}
