/*
 * Screen that lists blocked-out days in a three-column grid and lets the user change them. When
 * the fragment resumes it asks BlockoutDaysViewModel to load the days. The blockedDays LiveData
 * then fills DaysAdapter. A calendar dialog, an hours-interval dialog and the adapter's delete
 * clicks report back through listener callbacks, and each of these calls the view model to save or
 * delete. The loading LiveData closes whichever dialog `_dialog` last held and shows the loading
 * dialog, so a save or delete started from a dialog also closes it.
 */
package com.bratenex.dayssettings.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bratenex.core.common.adapters.DaysAdapter
import com.bratenex.core.common.dialogs.CalendarDialogFragment
import com.bratenex.core.common.dialogs.HoursIntervalDialogFragment
import com.bratenex.core.net.models.day.BaseDay
import com.bratenex.core.net.models.day.SaveBlockedDay
import com.bratenex.core.net.models.day.SaveBlockedDays
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.viewBinding
import com.bratenex.dayssettings.R
import com.bratenex.dayssettings.databinding.FragmentBlockoutDaysBinding
import com.bratenex.dayssettings.viewmodel.BlockoutDaysViewModel

class BlockoutDaysFragment: RMSFragment(R.layout.fragment_blockout_days, R.string.block_out_title, ViewType.Child),
    DaysAdapter.DaysAdapterListener, HoursIntervalDialogFragment.HoursIntervalDialogFragmentListener,
    CalendarDialogFragment.CalendarDialogFragmentListener {

    companion object {

        const val TAG = "BlockoutDaysFragment"

        fun newInstance(): BlockoutDaysFragment = BlockoutDaysFragment()
    }

    /**
     * The dialog opened most recently, kept so the loading observer can dismiss it. It is null
     * before the first dialog opens and again after the view is destroyed.
     */
    private var _dialog: DialogFragment? = null
    private val binding by viewBinding(FragmentBlockoutDaysBinding::bind)
    private val viewModel: BlockoutDaysViewModel by viewModels()
    private val mDaysAdapter = DaysAdapter(this)
    /**
     * Each read builds a new GridLayoutManager, because one instance can be attached to only one
     * RecyclerView.
     */
    private val glm: GridLayoutManager get() {
        return GridLayoutManager(context, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // View type 1 takes a single column; every other row spans the full width.
                override fun getSpanSize(position: Int): Int {
                    // A span size of 3 fills the whole 3-column row, so headers sit on their own
                    // row while type-1 items fit three per row.
                    return if (mDaysAdapter.getItemViewType(position) != 1) {
                        3
                    } else 1
                }
            }
        }
    }

    /**
     * Throws if read while `_dialog` is null, so it is read only right after a dialog has been
     * assigned.
     */
    private val dialog: DialogFragment get() = _dialog!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {

        setupUI()
        setupObservable()
        setupAction()
    }

    private fun setupUI() {

        // The empty text stays hidden until blockedDays actually reports an empty list.
        binding.tvEmptyDays.isGone = true
        binding.tvBlockedInfo.setText(resources.getString(R.string.block_out_info))

        // The adapter is a fragment field, so a recreated view reuses it and keeps the loaded
        // items; each view gets its own layout manager.
        if (binding.rvBlockedDays.layoutManager == null)
            binding.rvBlockedDays.layoutManager = glm

        if (binding.rvBlockedDays.adapter == null)
            binding.rvBlockedDays.adapter = mDaysAdapter
    }

    private fun setupObservable() {

        // A null value is ignored. An empty list shows the empty text but leaves the adapter's
        // previous items in place.
        viewModel.blockedDays.observe(viewLifecycleOwner) { blockedDays ->
            blockedDays?.let {
                if (it.isNotEmpty()) {
                    binding.rvBlockedDays.isVisible = true
                    binding.tvEmptyDays.isGone = true
                    // formatToHeadAndDays is declared in BaseDay's companion scope, and
                    // with(BaseDay) brings it into reach to regroup the days into header and day
                    // rows.
                    mDaysAdapter.items = with(BaseDay) { it.formatToHeadAndDays() }
                } else {
                    binding.tvEmptyDays.isVisible = true
                    binding.rvBlockedDays.isGone = true
                }
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let { DialogUtils.showErrorDialog(error, context) }
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                // Closes any open calendar or hours dialog before the loading dialog appears.
                _dialog?.dismiss()
                loadingDialog.show()
            } else {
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

        // Only the BaseDay items are passed, with header rows filtered out, so the calendar starts
        // from the days already blocked.
        _dialog = CalendarDialogFragment.newInstance(
            title = resources.getString(R.string.block_days),
            dates = mDaysAdapter.items.filterIsInstance<BaseDay>(),
            listener = this
        )

        // `_dialog` was assigned just above, so the non-null getter does not throw here.
        fragmentCallback.showDialog(dialog, "CalendarDialogFragment")
    }

    override fun onDeleteClick(dates: List<String>, position: Int) {

        mDaysAdapter.checkForHeader(position)
        // All dates tied to the clicked row are sent in one delete call.
        viewModel.deleteBlockoutDay(dates)
    }

    override fun onClockClick(day: BaseDay) {

        _dialog = HoursIntervalDialogFragment.newInstance(
            title = resources.getString(R.string.block_days),
            day = day,
            listener = this
        )

        fragmentCallback.showDialog(dialog, "HoursIntervalDialogFragment")
    }

    override fun onIntervalSelected(date: String, from: String, to: String) {

        // A single date with its from/to interval is wrapped as a one-item SaveBlockedDays. This
        // differs from the calendar path, which passes plain date strings to saveBlockoutDay.
        val days = SaveBlockedDays(mutableListOf(SaveBlockedDay(date, from, to)))
        viewModel.saveBlockoutDays(days)
    }

    override fun onCalendarDialogOkButtonClicked(savedDates: List<String>, deletedDays: List<String>) {
        // Both branches can run for one OK click, save first and then delete. An empty list skips
        // its call entirely.
        if (savedDates.isNotEmpty()) {
            viewModel.saveBlockoutDay(savedDates)
        }

        if (deletedDays.isNotEmpty()) {
            viewModel.deleteBlockoutDay(deletedDays)
        }
    }

    override fun onResume(titleRes: Int) {

        // Reloads on every resume, so the list is refreshed whenever the screen returns to the
        // foreground.
        viewModel.getBlockoutDays()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the dialog reference along with the view. The adapter field survives and is
        // reattached when the view is recreated.
        _dialog = null
    }
}
