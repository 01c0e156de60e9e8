/*
 * Shows a mixed list of category headings and bookable services, where each service row lets the
 * user pick a quantity and switch the service on or off. The caller sets items as one flat list in
 * which String entries become heading rows and Service entries become service rows.
 * getItemViewType picks the row kind by the item's type, and onCreateViewHolder and
 * onBindViewHolder follow that choice. Service rows write the chosen quantity straight into the
 * Service object and report each change through the listener. displayPrice and currency are read
 * only at bind time, so a change to them shows once the rows are bound again.
 */
package com.bratenex.booking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.bratenex.booking.R
import com.bratenex.booking.databinding.ViewHolderCategoryBinding
import com.bratenex.booking.databinding.ViewHolderServiceBinding
import com.bratenex.core.getCurrencyFormat
import com.bratenex.core.loadPicasso
import com.bratenex.core.room.models.Service
import com.bratenex.core.toBoolean
import com.bratenex.core.toHoursAndMinutes
import java.util.ArrayList
import java.util.Currency

class CategoryServicesAdapter(val categoryServiceAdapterListener: CategoryServiceAdapterListener)
    : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {


    /**
     * Called with the service and its new on state each time the quantity spinner reports a
     * selection, whether the user moved the spinner or the switch moved it.
     */
    interface CategoryServiceAdapterListener {
        fun onServiceToggled(service: Service, selected: Boolean)
    }

    companion object {
        private const val CATEGORY = 0
        private const val SERVICE = 1
    }

    /**
     * Must hold only Service and String entries, in display order; any other type is treated as a
     * category and then fails the String cast when bound. Assigning a new list redraws every row.
     */
    var items: List<Any> = ArrayList()
        set(items) {
            field = items
            notifyDataSetChanged()
        }

    var displayPrice = true
    /**
     * Used to format every price; it stays US dollars until the caller sets another currency.
     */
    var currency: Currency = Currency.getInstance("USD")
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        var holder: androidx.recyclerview.widget.RecyclerView.ViewHolder? = null
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == SERVICE) {
            val binding = ViewHolderServiceBinding.inflate(layoutInflater, parent, false)
            holder = ServiceViewHolder(binding)
        } else {
            val binding = ViewHolderCategoryBinding.inflate(layoutInflater, parent, false)
            holder = CategoryViewHolder(binding)
        }

        return holder!!
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == SERVICE) {
            with((holder as ServiceViewHolder)) {
                bind(items[position] as Service, displayPrice)
            }
        } else {
            (holder as CategoryViewHolder).bind(items[position] as String)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is Service) {
            SERVICE
        } else {
            CATEGORY
        }
    }


    inner class ServiceViewHolder(val view: ViewHolderServiceBinding)
                              : androidx.recyclerview.widget.RecyclerView.ViewHolder(view.root) {

        fun bind(service: Service, displayPrice: Boolean) {

            val priceFormatted = service.price.getCurrencyFormat(currency)
            service.duration.toHoursAndMinutes()
            // The shown text is the formatted price, followed by a space and the and_up text when
            // price_and_up is set.
            val builder = StringBuilder(priceFormatted)
            if (service.price_and_up.toBoolean()) {
                builder.append(" " + view.price.resources.getString(R.string.and_up))
            }

            ArrayAdapter.createFromResource(view.qtySpinner.context, R.array.qty_array, android.R.layout.simple_spinner_item).also { aa ->
                // Specify the layout to use when the list of choices appears
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                view.qtySpinner.adapter = aa
                // qty is used directly as the spinner index, so index 0 means no quantity and qty
                // must stay within the range of qty_array.
                view.qtySpinner.setSelection(service.qty)

            }

            with(view.price) {
                text = builder
                visibility = if (displayPrice) View.VISIBLE else View.GONE
            }
            view.name.text = service.name
            with(view.enable) {
                // Detaching first keeps the isChecked assignment on a recycled row from firing a
                // listener left over from an earlier service.
                setOnCheckedChangeListener(null)
                isChecked = service.selected
                // The switch only moves the spinner; the spinner listener below then updates qty,
                // the switch state and the callback. Switching on with no quantity picks 1, and
                // switching off resets to 0. Switching on while a quantity is already chosen
                // leaves the spinner alone, so no callback is sent from here.
                setOnCheckedChangeListener { buttonView, isChecked ->

                    if (isChecked && view.qtySpinner.selectedItemPosition == 0) {
                        view.qtySpinner.setSelection(1, true)
                    } else if (!isChecked) {
                        view.qtySpinner.setSelection(0, true)
                    }
                }
            }

            view.qtySpinner.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

                // Index 0 means not booked, so qty becomes 0 and the switch goes off. Any higher
                // index becomes the quantity and turns the switch on; for example, index 2 gives
                // qty 2 with the switch on.
                override fun onItemSelected(parent: AdapterView<*>?, selectedView: View?, pos: Int, id: Long) {

                    if (pos > 0) {
                        service.qty = pos
                        view.enable.isChecked = true
                    } else {
                        service.qty = 0
                        view.enable.isChecked = false
                    }
                    categoryServiceAdapterListener.onServiceToggled(service, view.enable.isChecked)
                }
            })

            with(view.description) {
                visibility = if (service.description.isNotEmpty()) View.VISIBLE else View.GONE
                this.text = service.description
            }

            // Whether the image view shows depends on image, but the picture loaded into it is
            // thumbnail.
            view.serviceImage.visibility = if (service.image.isNullOrEmpty()) View.GONE else View.VISIBLE
            view.serviceImage.loadPicasso(service.thumbnail)

            // Each tap toggles the name between one line and up to 100 lines.
            view.name.setOnClickListener {
                if (view.name.maxLines == 1)
                    view.name.maxLines = 100
                else
                    view.name.maxLines = 1
            }

            // Rows with an image show 3 description lines when collapsed and other rows show 2; a
            // tap expands the description to 100 lines and the next tap collapses it again.
            val maxLinesDescription = if (service.image.isNullOrEmpty()) 2 else 3
            view.description.maxLines = maxLinesDescription
            view.description.setOnClickListener {
                if (view.description.maxLines == maxLinesDescription)
                    view.description.maxLines = 100
                else
                    view.description.maxLines = maxLinesDescription
            }

        }

    }

    inner class CategoryViewHolder(private val binding: ViewHolderCategoryBinding)
        : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

        fun bind(name: String) {
            with(binding.title) {
                text = name
            }
        }

    }


}
