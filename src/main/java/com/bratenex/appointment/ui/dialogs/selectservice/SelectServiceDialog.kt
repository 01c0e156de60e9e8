/*
 * Shows a searchable list of services in a full-width dialog and lets the user either toggle
 * several services or pick a single one. The chosen list goes back through a
 * SelectServiceDialogListener. newInstance copies the caller's list into selectedServices. The
 * adapter receives that same list, and onServiceToggled and onServiceSelected edit it in place.
 * Each time the view model's services LiveData emits, a new adapter replaces the current one. The
 * save button's label follows whether the selection is empty, and pressing it reports the current
 * list and dismisses.
 */
package com.bratenex.appointment.ui.dialogs.selectservice

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratenex.appointment.R
import com.bratenex.appointment.adapters.ServiceAdapter
import com.bratenex.appointment.adapters.ServiceAdapterListener
import com.bratenex.appointment.databinding.SelectServicesDialogFragmentBinding
import com.bratenex.core.AppType
import com.bratenex.core.BuildConfig
import com.bratenex.core.getString
import com.bratenex.core.room.models.Service
import com.bratenex.core.showToast
import com.bratenex.core.viewBinding

class SelectServiceDialog : DialogFragment(R.layout.select_services_dialog_fragment), LifecycleOwner,
    ServiceAdapterListener {

    companion object {
        const val TAG = "SelectServiceDialog"

        fun newInstance(
            selectServiceDialogListener: SelectServiceDialogListener,
            selectedServices: MutableList<Service>,
            enableServiceClick: Boolean = true
        ): SelectServiceDialog {
            // Copying means toggles change this dialog's own list rather than the caller's, until
            // setServices hands it back.
            val list = ArrayList(selectedServices)
            val dialog = SelectServiceDialog()
            dialog.selectServiceDialogListener = selectServiceDialogListener
            dialog.selectedServices = list
            dialog.enableServiceClick = enableServiceClick
            return dialog
        }
    }

    /**
     * These fields are set only through newInstance; they are plain fields, not fragment
     * arguments, so a no-arg construction leaves them at these defaults.
     */
    private var selectServiceDialogListener: SelectServiceDialogListener? = null
    private lateinit var serviceAdapter: ServiceAdapter
    private var selectedServices = mutableListOf<Service>()
    private var enableServiceClick: Boolean = true

    private val viewModel by viewModels<SelectServiceDialogViewModel>()

    private val binding by viewBinding(SelectServicesDialogFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A placeholder adapter with an empty list gives search() a target before services arrive;
        // setupObservers replaces it.
        serviceAdapter = ServiceAdapter(this, mutableListOf(), viewModel.currency, selectedServices)
        setupLayout()
        setupObservers()
    }

    private fun setupLayout() {
        // RMB builds get white text on the save button.
        if (AppType.RMB == BuildConfig.AppType) {
            binding.save?.setTextColor(Color.WHITE)
        }
        changeSaveButtonLabel()
        val mLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Both submitting and every keystroke filter the list, so results update while typing.
        binding.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                search(query)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                search(newText)
                return true
            }
        })
        binding.backButton?.setOnClickListener { dialog?.dismiss() }
    }

    private fun search(s: String) {
        serviceAdapter.search(s) { showToast("Nothing found") }
    }

    private fun setupObservers() {
        // Reading viewModel.services also starts a new fetch. Each emission builds a fresh adapter
        // over the shared selectedServices, so checked states carry over. enableServiceClick must
        // be reapplied because the new instance does not inherit it.
        viewModel.services.observe(this, { list ->
            serviceAdapter =
                ServiceAdapter(this, list!!, viewModel.currency, selectedServices)
            binding.recyclerView.adapter = serviceAdapter
            serviceAdapter.enableServiceClick = enableServiceClick
        })
    }


    /**
     * Only the label differs: "close" when nothing is selected, "save" otherwise. Both branches
     * report selectedServices, possibly empty, and dismiss. It is called again after every toggle
     * to keep the label current.
     */
    private fun changeSaveButtonLabel() {
        if (selectedServices.isEmpty()) {
            binding.save?.text = R.string.close.getString()
            binding.save?.setOnClickListener {
                selectServiceDialogListener?.setServices(selectedServices)
                dialog?.dismiss()
            }
        } else {
            binding.save?.text = R.string.save.getString()
            binding.save?.setOnClickListener {
                selectServiceDialogListener?.setServices(selectedServices)
                dialog?.dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar, and the app's Dialog style.
        setStyle(STYLE_NO_TITLE, R.style.Dialog)
    }

    override fun onStart() {
        super.onStart()
        // Full width with height fitting the content; the window resizes when the soft keyboard
        // opens.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * Entries are matched by id, not by object equality. For example, selecting a service with id
     * 7 that already sits at index 2 only copies its qty onto that entry. Unselecting it removes
     * just the first entry with id 7.
     */
    override fun onServiceToggled(service: Service, selected: Boolean) {
        if (selected) {
            var index = -1
            // The index < 0 guard keeps the first match when ids repeat.
            selectedServices.forEachIndexed { i: Int, s: Service -> if (index < 0 && s.id == service.id) index = i }
            if (index < 0) {
                selectedServices.add(service)
            } else {
                selectedServices[index].qty = service.qty
            }
        } else {
            var index = -1
            selectedServices.forEachIndexed { i: Int, s: Service -> if (index < 0 && s.id == service.id) index = i }
            if (index >= 0) {
                selectedServices.removeAt(index)
            }
        }
        changeSaveButtonLabel()
    }

    /**
     * Single-pick path: it replaces the whole selection with this one service and reports it at
     * once. The dialog closes only when the adapter passes dismiss = true. The save label is not
     * refreshed here.
     */
    override fun onServiceSelected(service: Service, dismiss: Boolean) {
        selectedServices.clear()
        selectedServices.add(service)
        selectServiceDialogListener?.setServices(selectedServices)

        if (dismiss) {
            dialog?.dismiss()
        }
    }
}
