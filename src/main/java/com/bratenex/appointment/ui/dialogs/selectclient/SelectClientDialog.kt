/*
 * Shows a dialog that lists clients, lets the user filter them with a search box and pick one, and
 * hands the picked client to a listener given through newInstance. The view model loads clients
 * when it is created and again on every onResume. Each list it posts builds a fresh adapter.
 * Searches go to whichever adapter is current. A row click closes the dialog before reporting the
 * client.
 */
package com.bratenex.appointment.ui.dialogs.selectclient

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratenex.appointment.R
import com.bratenex.appointment.adapters.ClientsAdapter
import com.bratenex.appointment.adapters.ClientsAdapterListener
import com.bratenex.appointment.databinding.SelectClientDialogFragmentBinding
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.interfaces.StylistMainInterface
import com.bratenex.core.room.models.Client
import com.bratenex.core.showToast
import com.bratenex.core.viewBinding

class SelectClientDialog : DialogFragment(R.layout.select_client_dialog_fragment),
    LifecycleOwner, ClientsAdapterListener {

    private val binding by viewBinding(SelectClientDialogFragmentBinding::bind)

    private lateinit var fragmentCallback: StylistMainInterface

    private lateinit var clientsAdapter: ClientsAdapter

    private val viewModel: SelectClientDialogViewModel by viewModels()

    private var selectClientDialogListener: SelectClientDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement StylistMainInterface, or this cast throws
        // ClassCastException when the dialog attaches.
        fragmentCallback = context as StylistMainInterface
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupLayout()
        setupObservers()
    }

    private fun setupLayout() {
        if (BuildConfig.AppType == AppType.RMB) {
            binding.addNewClient.setTextColor(Color.WHITE)
        }

        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Both submitting and each keystroke filter the list, so results follow the typing;
            // returning true marks the event as handled.
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    search(query)
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    search(newText)
                    return true
                }
            })
            backButton?.setOnClickListener { dialog?.dismiss() }
            addNewClient?.setOnClickListener {
                fragmentCallback.openAddNewClient()
            }
        }
    }

    private fun search(s: String?) {
        // The adapter exists only after the first client list arrives, so queries typed before
        // then are ignored rather than throwing UninitializedPropertyAccessException.
        if (::clientsAdapter.isInitialized) {
            // The adapter decides when to run this lambda, which shows the toast.
            clientsAdapter.search(s) {
                showToast("Nothing found")
            }
        }
    }

    private fun setupObservers() {
        // Every emission replaces both the field and the recycler's adapter with one built from a
        // mutable copy of the posted list.
        viewModel.client.observe(this) { result ->
            clientsAdapter = ClientsAdapter(this, result.toMutableList())
            binding.recyclerView.adapter = clientsAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for the untitled look and the
        // Dialog theme to take effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so this sizing makes the dialog full width, and
        // adjust-resize shrinks it when the keyboard opens.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    override fun onResume() {
        super.onResume()

        // This reload runs on every resume, on top of the load started when the view model is
        // created, so the list is fetched again after the dialog returns to the foreground.
        viewModel.getClients()
    }

    override fun onClientClicked(client: Client) {
        // The dialog is dismissed before the listener is notified. The listener stays null unless
        // newInstance set it, and then a click only closes the dialog.
        dialog?.dismiss()
        selectClientDialogListener?.onClientSelected(client)
    }

    companion object {
        const val TAG = "SelectClientDialog"

        fun newInstance(selectClientDialogListener: SelectClientDialogListener): SelectClientDialog {
            val fragment = SelectClientDialog()
            fragment.selectClientDialogListener = selectClientDialogListener

            return fragment
        }
    }
}
