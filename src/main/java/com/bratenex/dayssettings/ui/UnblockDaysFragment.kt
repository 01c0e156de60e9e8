/*
 * Shows the exception days as a three-column grid and lets the user edit them through a calendar
 * dialog and an hours-interval dialog. Data flows one way: each resume asks the view model to
 * reload the days and work settings, and observers push the results into the adapter, empty-state
 * label, error dialog and loading dialog. Dialog callbacks and adapter delete clicks turn user
 * choices into save or delete requests on the view model. The results come back through the same
 * observers. The most recently opened dialog is kept in one field so that a loading state can
 * close it.
 */
package com.bratenex.dayssettings.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bratenex.core.viewBinding
import com.bratenex.core.common.adapters.DaysAdapter
import com.bratenex.core.common.dialogs.CalendarDialogFragment
import com.bratenex.core.common.dialogs.HoursIntervalDialogFragment
import com.bratenex.core.net.models.day.BaseDay
import com.bratenex.core.net.models.day.SaveExceptionDay
import com.bratenex.core.net.models.day.SaveExceptionDays
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.utils.DialogUtils
import com.bratenex.dayssettings.R
import com.bratenex.dayssettings.databinding.FragmentBlockoutDaysBinding
import com.bratenex.dayssettings.viewmodel.UnblockDaysViewModel

class UnblockDaysFragment : RMSFragment(
    R.layout.fragment_blockout_days,
    R.string.unblock_title,
    ViewType.Child
),
    DaysAdapter.DaysAdapterListener,
    HoursIntervalDialogFragment.HoursIntervalDialogFragmentListener,
    CalendarDialogFragment.CalendarDialogFragmentListener {

    companion object {
        const val TAG = "UnblockDaysFragment"

        fun newInstance() = UnblockDaysFragment()
    }

    private val binding by viewBinding { FragmentBlockoutDaysBinding.bind(it) }
    private val viewModel by viewModels<UnblockDaysViewModel>()
    val mDaysAdapter = DaysAdapter(this)
    private var _dialog: DialogFragment? = null
    /**
     * Throws if _dialog is null, so it is read only right after _dialog has been assigned in the
     * open methods.
     */
    private val dialog get() = _dialog!!

    //UI
    private val glm: GridLayoutManager get() {
        // A new layout manager is built on every read of glm, and setupUI reads it only once.
        return GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Items of view type 1 take a single column, everything else spans the full row
                override fun getSpanSize(position: Int): Int {
                    val viewType = mDaysAdapter.getItemViewType(position)
                    // A day cell (view type 1) fills one of the three columns, so three days share
                    // a row, while any other type, such as a header, takes all 3 spans and sits on
                    // its own row.
                    return if (viewType != 1) 3 else 1
                }

            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?, @StringRes titleRes: Int) {
        setupUI()
        setupObservable()
        setupAction()
    }

    private fun setupUI() {
        binding.apply {
            tvEmptyDays.visibility = View.GONE
            tvBlockedInfo.text = resources.getString(R.string.unblock_info)

            rvBlockedDays.run {
                layoutManager = glm
                adapter = mDaysAdapter
            }

        }
    }


    private fun setupObservable() {
        viewModel.run {
            exceptionDays.observe(viewLifecycleOwner) {
                // A null list is ignored and leaves the current view unchanged.
                it?.run {
                    if (isNotEmpty()) {
                        binding.rvBlockedDays.visibility = View.VISIBLE
                        binding.tvEmptyDays.visibility = View.GONE
                        // Both branches assign the formatted list, so an empty result also clears
                        // days left in the adapter from the last load.
                        mDaysAdapter.items = with(BaseDay) { this@run.formatToHeadAndDays() }
                    } else {
                        binding.tvEmptyDays.visibility = View.VISIBLE
                        binding.rvBlockedDays.visibility = View.GONE
                        mDaysAdapter.items = with(BaseDay) { this@run.formatToHeadAndDays() }
                    }
                }
            }

            error.observe(viewLifecycleOwner) { errorMsg ->
                errorMsg?.let {
                    DialogUtils.showErrorDialog(errorMsg, context)
                }
            }

            loading.observe(viewLifecycleOwner) { loading ->
                if (loading) {
                    // Any open calendar or hours dialog is closed before the loading dialog
                    // appears, so the two never stack.
                    _dialog?.dismiss()
                    loadingDialog.show()
                } else
                    loadingDialog.dismiss()
            }
        }
    }

    private fun setupAction() {
        binding.fabAddDays.setOnClickListener {
            openCalendarDialog()
        }
    }

    private fun openCalendarDialog() {
        // Only BaseDay items are passed to the calendar, which drops the non-day rows that
        // formatToHeadAndDays adds.
        val daysList = mDaysAdapter.items.filterIsInstance<BaseDay>()
        _dialog = CalendarDialogFragment.newInstance(
            title = resources.getString(R.string.exceptions_days),
            dates = daysList,
            disableDays = viewModel.disableDays.value ?: emptyList(),
            listener = this
        )
        fragmentCallback.showDialog(dialog, "CalendarDialogFragment")
    }

    //// ADAPTER

    override fun onDeleteClick(dates: List<String>, position: Int) {
        // checkForHeader gets the clicked position before the view model is asked to delete those
        // dates.
        mDaysAdapter.checkForHeader(position)
        viewModel.deleteExceptionDay(dates)
    }

    override fun onClockClick(day: BaseDay) {
        _dialog = HoursIntervalDialogFragment.newInstance(
            title = resources.getString(R.string.block_days),
            day = day,
            listener = this
        )
        fragmentCallback.showDialog(dialog, "HoursIntervalDialogFragment")
    }


    /// Hours Interval Dialog use with onClockClick Listener
    override fun onIntervalSelected(date: String, from: String, to: String) {
        // A single interval is wrapped in a one-item list because saveExceptionDays takes the list
        // type.
        val days = SaveExceptionDays(mutableListOf(SaveExceptionDay(date, from, to)))
        viewModel.saveExceptionDays(days)
    }

    //// Choose Multiple calendar days

    /**
     * @param savedDates es la lista de fechas marcadas en el modal
     * @param deletedDays es la lista de fechas restadas
     * */
    override fun onCalendarDialogOkButtonClicked(
        savedDates: List<String>,
        deletedDays: List<String>
    ) {

        // Each request is sent only when its list has entries, with saves before deletes, so one
        // confirm can trigger zero, one or two calls.
        if (savedDates.isNotEmpty())
            viewModel.saveExceptionDay(savedDates)

        if (deletedDays.isNotEmpty())
            viewModel.deleteExceptionDay(deletedDays)
    }

    override fun onResume(@StringRes titleRes: Int) {
        // Reloading on each resume refreshes the grid and the disableDays list given to the next
        // calendar dialog.
        viewModel.getExceptionDays()
        viewModel.getWorkSettings()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The dialog reference is dropped with the view so that the fragment does not keep a
        // dialog from a destroyed view.
        _dialog = null
    }

}
