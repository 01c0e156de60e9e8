package com.bratenex.appointment.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bratenex.appointment.R
import com.bratenex.appointment.databinding.ServiceViewholderBinding
import com.bratenex.core.getCurrencyFormat
import com.bratenex.core.room.models.Service
import com.bratenex.core.utils.DynamicSearchAdapter
import java.util.Currency

class ServiceAdapter(
    private val serviceAdapterListener: ServiceAdapterListener?,
    private var mutableList: MutableList<Service>,
    private val currency: Currency,
    private val selectedServices: MutableList<Service>
) : DynamicSearchAdapter<Service, ServiceAdapter.ServiceViewHolder>(mutableList) {

    /**
     * When false, tapping the row container does nothing.
     */
    var enableServiceClick: Boolean = true

    override fun getItemCount(): Int {
        return mutableList.size
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(mutableList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        return ServiceViewHolder(
            ServiceViewholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ServiceViewHolder(private val view: ServiceViewholderBinding) : RecyclerView.ViewHolder(view.root) {
        fun bind(service: Service) {
            // The spinner position doubles as the quantity, so position 0 means the service is not
            // chosen.
            view.qtySpinner.adapter = ArrayAdapter.createFromResource(
                view.qtySpinner.context,
                R.array.qty_array,
                android.R.layout.simple_spinner_item
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
            view.qtySpinner.setSelection(service.qty)
            view.serviceName.text = service.name
            view.servicePrice.text = service.price.getCurrencyFormat(currency)
            // Drops the listener left by an earlier bind before this row's own listener is
            // attached.
            view.serviceSwitch.setOnCheckedChangeListener(null)
            val holder = this
            // Switching on from position 0 picks quantity 1, and switching off resets it to 0; the
            // spinner listener then updates the service.
            view.serviceSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && view.qtySpinner.selectedItemPosition == 0) {
                    view.qtySpinner.setSelection(1, true)
                } else if (!isChecked) {
                    view.qtySpinner.setSelection(0, true)
                }
            }
            view.qtySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    selectedView: View?,
                    position: Int,
                    id: Long
                ) {
                    // Keeps the switch in step with the quantity and reports every selection to
                    // the listener, including 0.
                    if (position > 0) {
                        service.qty = position
                        holder.view.serviceSwitch.isChecked = true
                    } else {
                        service.qty = 0
                        holder.view.serviceSwitch.isChecked = false
                    }
                    serviceAdapterListener?.onServiceToggled(service, holder.view.serviceSwitch.isChecked)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            // A matching entry among the chosen services supplies the quantity; singleOrNull
            // yields null if that id appears more than once.
            val foundService = selectedServices.singleOrNull {
                it.id == service.id
            }
            foundService?.let { foundVal ->
                view.qtySpinner.setSelection(foundVal.qty)
            }
            // A row tap selects the service with quantity 1 and uses the listener's default
            // dismiss value.
            view.serviceContainer.setOnClickListener {
                if (enableServiceClick) {
                    service.qty = 1
                    serviceAdapterListener?.onServiceSelected(service)
                }
            }
        }
    }
}
