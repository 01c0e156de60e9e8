/*
 * Shows service categories from a view model shared with the host activity, lets the user toggle
 * services, and updates a subtitle and the next button from the current selection. setupUI
 * attaches the adapter and a vertical divider to the list. setupObserver feeds categories,
 * currency and the price flag into the adapter, then reacts to each selection change. Toggles from
 * the adapter go to the view model, which republishes the selection to the observer here.
 */
package com.bratenex.booking.fragments

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratenex.booking.R
import com.bratenex.booking.adapter.CategoryServicesAdapter
import com.bratenex.booking.databinding.SelectServicesFragmentBinding
import com.bratenex.booking.viewmodel.BookAStylistViewModel
import com.bratenex.core.getCurrencyFormat
import com.bratenex.core.getString
import com.bratenex.core.room.models.Service
import com.bratenex.core.toHoursAndMinutes
import com.bratenex.core.viewBinding
import java.util.Locale

class SelectServicesFragment :
    StepFragment<BookAStylistViewModel>(R.layout.select_services_fragment),
    CategoryServicesAdapter.CategoryServiceAdapterListener {

    /**
     * Scoped to the activity, so other fragments of the same activity see the same selection.
     */
    override val viewModel: BookAStylistViewModel by activityViewModels()
    private val binding: SelectServicesFragmentBinding by viewBinding { SelectServicesFragmentBinding.bind(it) }

    /**
     * Lazy because requireContext() only works once the fragment is attached.
     */
    private val spacingDecorator by lazy {
        DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
    }

    private val servicesAdapter: CategoryServicesAdapter = CategoryServicesAdapter(this)

    companion object {
        @JvmStatic
        fun newInstance() = SelectServicesFragment()
    }

    override fun setupEvent() = Unit

    override fun setupUI() {
        binding.service.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = servicesAdapter
            setHasFixedSize(false)
            addItemDecoration(spacingDecorator)
        }
    }

    override fun setupObserver() {
        viewModel.serviceCategories.observe(viewLifecycleOwner) {
            servicesAdapter.items = it
            // Currency is copied only when categories arrive, so a later currency change alone
            // does not reach the adapter.
            servicesAdapter.currency = viewModel.currency
        }
        viewModel.displayPrice.observe(viewLifecycleOwner) {
            servicesAdapter.displayPrice = it
        }
        viewModel.selectedServicesLiveData.observe(viewLifecycleOwner) {
            // An empty selection disables the next button and shows the prompt text instead of
            // totals.
            enableNextButton(it.isNotEmpty())

            binding.subtitle.text = if (it.isNotEmpty())
                generateSubtitle(service = it)
            else
                R.string.please_select_desired_services.getString()
        }
    }

    override fun onServiceToggled(service: Service, selected: Boolean) {
        viewModel.toggleSelectedService(service, selected)
    }

    private fun generateSubtitle(service: List<Service>): String {
        // Counts distinct entries, not quantities: two entries with qty 2 and 1 give 2.
        val totalQty = service.size
        val qtyLabel = R.string.services_selected.getString().lowercase(Locale.ROOT)

        // Each entry is weighted by qty, e.g. price 10 × qty 2 plus 5 × 1 gives 25.
        val totalPrice = service.sumOf { it.price.times(it.qty) }
        val formattedPrice = totalPrice.getCurrencyFormat(viewModel.currency)

        val totalTime = service.sumOf { it.duration.times(it.qty) }
        val formattedTime = totalTime.toHoursAndMinutes()

        val prefix = "$totalQty $qtyLabel"
        // Follows the adapter's flag, which the displayPrice observer keeps in step with the view
        // model.
        return if (servicesAdapter.displayPrice) {
            String.format("%s (%s) %s", prefix, formattedPrice, formattedTime)
        } else {
            String.format("%s %s", prefix, formattedTime)
        }
    }
}
