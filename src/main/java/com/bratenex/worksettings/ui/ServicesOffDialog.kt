/*
 * Shows the services of one day of the week in a list of switches and, on OK, hands the services
 * whose switch the user touched to a listener. newInstance must be used to build it, because it
 * fills the list, the day and the listener straight into the instance. The adapter reports each
 * switch touch through onSwitchClick, which adds the service to serviceCopy. The OK button reads
 * that set. The set is cleared when the view is destroyed.
 */
package com.bratenex.worksettings.ui

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratenex.core.getDp
import com.bratenex.core.models.DaysOfTheWeekEnum
import com.bratenex.core.room.models.Service
import com.bratenex.core.utils.Spacing
import com.bratenex.core.utils.SpacingItemDecoration
import com.bratenex.core.viewBinding
import com.bratenex.worksettings.R
import com.bratenex.worksettings.adapter.ServicesOffAdapter
import com.bratenex.worksettings.databinding.DialogServicesOfBinding

class ServicesOffDialog : DialogFragment(R.layout.dialog_services_of),
    ServicesOffAdapter.ServicesOffListener {

    private val servicesOffAdapter by lazy { ServicesOffAdapter(this) }
    private lateinit var service: List<Service>
    /**
     * Lazy, so one decoration instance is kept, and removeItemDecoration in setupUI can find and
     * drop the same object it added before.
     */
    private val decorator by lazy { SpacingItemDecoration(Spacing(4.getDp(), 4.getDp())) }
    private lateinit var dayOfWeek: DaysOfTheWeekEnum
    private lateinit var listener: ServicesOffDialogFragmentListener
    // Services whose switch was toggled while the dialog was shown
    private val serviceCopy = mutableSetOf<Service>()
    private val binding by viewBinding { DialogServicesOfBinding.bind(it) }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupUI()
        setupEvent()
    }

    private fun setupUI() {
        binding.rvServicesOff.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = servicesOffAdapter
            // Removing first keeps a single copy of the spacing if setupUI runs again on the same
            // RecyclerView, where adding twice would double the gaps.
            removeItemDecoration(decorator)
            addItemDecoration(decorator)
        }
        // service and dayOfWeek are lateinit, so newInstance must have set them before this runs;
        // a recreated dialog has closed itself in onCreate.
        servicesOffAdapter.setService(service, dayOfWeek)
    }

    private fun setupEvent() {
        binding.run {
            btnActivateAll.setOnClickListener {
                servicesOffAdapter.activateAll(true)
            }
            btnOk.setOnClickListener {
                // When no switch was touched there is nothing to report, so the dialog just closes
                // and the listener is not called.
                if (serviceCopy.isEmpty())
                    dialog?.dismiss()
                else
                    listener.onDialogOkClick(serviceCopy.toList())
            }
        }
    }

    interface ServicesOffDialogFragmentListener {
        fun onDialogOkClick(services: List<Service>)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog is built, so the custom style applies to it.
        setStyle(STYLE_NORMAL, R.style.Dialog)
        // A dialog the system recreates has lost what newInstance set, the listener included.
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing ties the collected toggles to one showing of the view, so a later view of the
        // same instance starts empty.
        serviceCopy.clear()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then. It widens the window to full
        // width while the height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onSwitchClick(service: Service) {
        // Being a set, a service touched several times is added once, as far as Service equality
        // treats the instances as equal.
        serviceCopy.add(service)
    }

    companion object {
        const val TAG = "ServicesOffDialog"

        fun newInstance(
            service: List<Service>,
            dayOfWeek: DaysOfTheWeekEnum,
            listener: ServicesOffDialogFragmentListener
        ): ServicesOffDialog {
            // The values are set on fields, not saved in arguments, so they exist only in this
            // instance.
            return ServicesOffDialog().also {
                it.service = service
                it.dayOfWeek = dayOfWeek
                it.listener = listener
            }
        }
    }
}
