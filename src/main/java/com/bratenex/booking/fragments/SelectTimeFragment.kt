/*
 * Shows the free time slots from the booking view model, which is shared with the host activity,
 * in a three-column grid and turns a tap into the chosen hour. Observers on hours and selectedHour
 * update the adapter, the subtitle and the host's next button. onHourSelected writes the tap back
 * through setHour, so the selectedHour observer then reacts.
 */
package com.bratenex.booking.fragments

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bratenex.booking.R
import com.bratenex.booking.adapter.HourAdapter
import com.bratenex.booking.databinding.SelectTimeFragmentBinding
import com.bratenex.booking.viewmodel.BookAStylistViewModel
import com.bratenex.core.viewBinding
import com.bratenex.core.models.Hour
import kotlin.jvm.JvmStatic

class SelectTimeFragment : StepFragment<BookAStylistViewModel>(R.layout.select_time_fragment),
    HourAdapter.OnHourSelectedListener {
    override val viewModel: BookAStylistViewModel by activityViewModels()
    private val binding: SelectTimeFragmentBinding by viewBinding(SelectTimeFragmentBinding::bind)
    private val hourAdapter = HourAdapter(
        this,
        false
    )

    companion object {
        @JvmStatic
        fun newInstance() = SelectTimeFragment()
    }

    override fun setupObserver() {
        viewModel.hours.observe(viewLifecycleOwner) { hours ->
            hourAdapter.hours = hours!!.filter { !it.taken }
            binding.subtitle.text =
                if (hourAdapter.hours.isEmpty()) UNAVAILABLE_HOUR else SELECT_HOUR
        }
        viewModel.selectedHour.observe(viewLifecycleOwner) { hour ->
            if (hour != null) {
                // A blank hour string still enables the next button, but the subtitle shows the
                // select prompt instead.
                hour.hour.trim().let {
                    enableNextButton(true)
                    binding.subtitle.text = it.ifEmpty { SELECT_HOUR }
                }
            } else enableNextButton(false)
        }

    }

    override fun setupUI() {
        binding.timeSlots.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = hourAdapter
        }
    }


    override fun onHourSelected(hour: Hour) {
        viewModel.setHour(hour)
    }

    override fun setupEvent() {

    }

}
