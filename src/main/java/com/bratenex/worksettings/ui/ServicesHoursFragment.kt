/*
 * Shows and edits a business's weekly working hours as one list row per weekday, each paired with
 * that weekday's exception days, and saves every change through the view model. The view model's
 * LiveData drive the screen. Work settings refill the adapter rows, services feed the row banners,
 * and a saved service triggers a reload of both. The loading flag swaps a loading dialog for the
 * view, which starts hidden. User actions arrive as listener callbacks from the adapter and from
 * the time-picker, calendar, hours-interval and services-off dialogs, and each one is checked or
 * passed on to the view model. Dialogs opened here are kept in _dialog so a new loading phase can
 * close them.
 */
package com.bratenex.worksettings.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bratenex.core.formatToDate
import com.bratenex.core.getDp
import com.bratenex.core.viewBinding
import com.bratenex.core.common.dialogs.CalendarDialogFragment
import com.bratenex.core.common.dialogs.HoursIntervalDialogFragment
import com.bratenex.core.models.DaysOfTheWeekEnum
import com.bratenex.core.models.DaysOfTheWeekEnum.MON
import com.bratenex.core.models.DaysOfTheWeekEnum.TUE
import com.bratenex.core.models.DaysOfTheWeekEnum.WED
import com.bratenex.core.models.DaysOfTheWeekEnum.THU
import com.bratenex.core.models.DaysOfTheWeekEnum.FRI
import com.bratenex.core.models.DaysOfTheWeekEnum.SAT
import com.bratenex.core.models.DaysOfTheWeekEnum.SUN
import com.bratenex.core.models.toDisableDayList
import com.bratenex.core.net.models.day.BaseDay
import com.bratenex.core.net.models.day.ExceptionDay
import com.bratenex.core.net.models.day.SaveExceptionDay
import com.bratenex.core.net.models.day.SaveExceptionDays
import com.bratenex.core.room.models.Service
import com.bratenex.core.room.models.WorkSettings
import com.bratenex.core.ui.RMSFragment
import com.bratenex.core.ui.ViewType
import com.bratenex.core.utils.DialogUtils
import com.bratenex.core.utils.Spacing
import com.bratenex.core.utils.SpacingItemDecoration
import com.bratenex.worksettings.R
import com.bratenex.worksettings.adapter.BusinessHourAdapter
import com.bratenex.worksettings.databinding.FragmentServiceHoursBinding
import com.bratenex.worksettings.model.BusinessHour
import com.bratenex.worksettings.ui.TimePickerFragment.TimePickerEnum
import com.bratenex.worksettings.ui.TimePickerFragment.TimePickerEnum.START
import com.bratenex.worksettings.ui.TimePickerFragment.TimePickerEnum.END
import com.bratenex.worksettings.ui.TimePickerFragment.TimePickerEnum.START_BLOCK
import com.bratenex.worksettings.ui.TimePickerFragment.TimePickerEnum.END_BLOCK
import com.bratenex.worksettings.viewmodel.WorkSettingsViewModel
import java.util.Date

class ServicesHoursFragment : RMSFragment(R.layout.fragment_service_hours, R.string.service_hours_work_settings, ViewType.Child),
    BusinessHourAdapter.BusinessHourListener,
    TimePickerFragment.TimePickerListener,
    CalendarDialogFragment.CalendarDialogFragmentListener,
    HoursIntervalDialogFragment.HoursIntervalDialogFragmentListener,
    ServicesOffDialog.ServicesOffDialogFragmentListener
{
    // Scoped to this fragment through viewModels(), so the loaded settings and services live only
    // as long as this fragment.
    private val workSettingsVM: WorkSettingsViewModel by viewModels()

    // Created lazily with this fragment as its listener; it holds the seven weekday rows that
    // updateTime and unblockOutHours look up by position.
    private val businessHourAdapter  by lazy { BusinessHourAdapter(this) }

    // Kept as a single instance so removeItemDecoration in setupUi can find and remove it before
    // adding it again; a fresh instance each time would stack the 4dp spacing.
    private val decorator by lazy{ SpacingItemDecoration(Spacing(4.getDp(), 4.getDp())) }

    private val binding: FragmentServiceHoursBinding by viewBinding(FragmentServiceHoursBinding::bind)

    // Holds the last calendar, hours-interval or services-off dialog opened here, so the loading
    // observer can dismiss it.
    private var _dialog: DialogFragment? = null
    // Throws if read before any dialog is assigned, so it is read only right after _dialog is set.
    private val dialog: DialogFragment get() = _dialog!!

    companion object {
        const val TAG = "ServicesHoursFragment"

        @JvmStatic
        fun newInstance() = ServicesHoursFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?, titleRes: Int) {
        setupUi()
        setupObservers()
    }

    private fun setupUi(){
        // Stays hidden until the loading observer first reports false, so rows are not shown
        // half-filled.
        view?.visibility = View.GONE

        binding.rvBusinessHour?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = businessHourAdapter

            //Avoid multiple ItemDecoration when re-creating ui
            removeItemDecoration(decorator)
            addItemDecoration(decorator)
        }
    }

    private fun setupObservers(){
        // The value pairs the WorkSettings with the exception days; a null value is ignored and
        // the adapter keeps its previous rows.
        workSettingsVM.work.observe(viewLifecycleOwner, Observer { work ->
            if( work != null){
                businessHourAdapter.items = parseWorkingDays(work)
            }
        })

        workSettingsVM.services.observe(viewLifecycleOwner, Observer {servicesList ->
            if( servicesList!= null){
                businessHourAdapter.service = servicesList
            }
        })

        // A successful service save changes both the banners and the per-day data, so both are
        // requested again.
        workSettingsVM.serviceSave.observe(viewLifecycleOwner, Observer { wasServiceSaved ->
            if( wasServiceSaved){
                //reload business days
                workSettingsVM.getWorkSettings()
                //reload services shown in the banners
                workSettingsVM.getAllServices()
            }
        })

        // When loading starts, any dialog opened from this screen is closed before the loading
        // dialog appears; when loading ends, the screen becomes visible.
        workSettingsVM.loading.observe(viewLifecycleOwner, Observer { isLoading ->
            if(isLoading){
                _dialog?.dismiss()
                loadingDialog.show()
            }else{
                view?.visibility = View.VISIBLE
                loadingDialog.dismiss()
            }

        })


    }

    // Builds exactly seven rows in Monday-to-Sunday order, so adapter position 0 is Monday and 6
    // is Sunday. Each row pairs the day's hours, block-out hours, on/off flag and walk-in flag
    // with that day's headers and exception days. The with(BaseDay) receiver makes
    // toHeadersAndDays callable.
    private fun parseWorkingDays(pair: Pair<WorkSettings, List<ExceptionDay>>): List<Pair<BusinessHour, List<Any>>> {
        val work = pair.first
        val businessHourList: MutableList<Pair<BusinessHour, List<Any>>> = mutableListOf()

        val exceptions = pair.second

        businessHourList.add(BusinessHour(MON, work.monday_from, work.monday_to, work.monday_block_from, work.monday_block_to, work.monday, work.monday_walkin) to with(BaseDay) { exceptions.toHeadersAndDays(MON) })
        businessHourList.add(BusinessHour(TUE, work.tuesday_from, work.tuesday_to, work.tuesday_block_from, work.tuesday_block_to, work.tuesday, work.tuesday_walkin) to with(BaseDay) { exceptions.toHeadersAndDays(TUE) })
        businessHourList.add(BusinessHour(WED, work.wednesday_from, work.wednesday_to, work.wednesday_block_from, work.wednesday_block_to, work.wednesday, work.wednesday_walkin) to with(BaseDay) { exceptions.toHeadersAndDays(WED) })
        businessHourList.add(BusinessHour(THU, work.thursday_from, work.thursday_to, work.thursday_block_from, work.thursday_block_to, work.thursday, work.thursday_walkin) to with(BaseDay) { exceptions.toHeadersAndDays(THU) })
        businessHourList.add(BusinessHour(FRI, work.friday_from, work.friday_to, work.friday_block_from, work.friday_block_to, work.friday, work.friday_walkin) to with(BaseDay) { exceptions.toHeadersAndDays(FRI) })
        businessHourList.add(BusinessHour(SAT, work.saturday_from, work.saturday_to, work.saturday_block_from, work.saturday_block_to, work.saturday, work.saturday_walkin) to with(BaseDay) { exceptions.toHeadersAndDays(SAT) })
        businessHourList.add(BusinessHour(SUN, work.sunday_from, work.sunday_to, work.sunday_block_from, work.sunday_block_to, work.sunday, work.sunday_walkin) to with(BaseDay) { exceptions.toHeadersAndDays(SUN) })


        return businessHourList
    }

    // selectedItem is the adapter position passed to the picker in onTimeClicked. The picked hour
    // and minute become text such as "9:30", which is parsed with pattern H:mm; if parsing yields
    // null, the current date and time is used instead.
    override fun updateTime(hourOfDay: Int, minute: Int, pickerId: TimePickerEnum, selectedItem: Int) {
        val businessHour = businessHourAdapter.getItem(selectedItem)

        val time = String.format("%s:%s", hourOfDay, minute)
        var newTime = formatToDate(time, "H:mm") ?: Date()

        when(pickerId){
            // The start must be strictly before the end. For example, with an end of 17:00,
            // picking 17:00 shows the error and changes nothing, while 16:59 is stored, shown and
            // saved.
            START -> {
                if(newTime.after(businessHour.endTime) || newTime == businessHour.endTime){
                    showWrongIntervalTimeSelectedError()
                }else{
                    businessHour.startTime = newTime
                    businessHourAdapter.notifyDataSetChanged()
                    workSettingsVM.saveWorkingDays(businessHour)
                }

            }
            END -> {
                // This mirrors START: the end must be strictly after the start, and an equal time
                // is rejected.
                if( newTime.before(businessHour.startTime) || newTime == businessHour.startTime) {
                    showWrongIntervalTimeSelectedError()
                }else{
                    businessHour.endTime = newTime
                    businessHourAdapter.notifyDataSetChanged()
                    workSettingsVM.saveWorkingDays(businessHour)
                }
            }
            START_BLOCK -> {
                // When no block end is set yet, the block start is stored and shown but not saved.
                // It is saved once the other side is picked and the pair passes the END_BLOCK
                // check.
                val isOnlyStartBlockTime = businessHour.convertDateToString(businessHour.endBlockTime).isEmpty()
                if( isOnlyStartBlockTime){
                    businessHour.startBlockTime = newTime
                    businessHourAdapter.notifyDataSetChanged()

                }else if(!isOnlyStartBlockTime){
                    // With both block times present, the block start must be strictly before the
                    // block end.
                    if( newTime.after(businessHour.endBlockTime) || newTime == businessHour.endBlockTime){
                        showWrongIntervalTimeSelectedError()
                    }else{
                        businessHour.startBlockTime = newTime
                        businessHourAdapter.notifyDataSetChanged()
                        workSettingsVM.saveWorkingDays(businessHour)
                    }
                }
            }
            END_BLOCK -> {
                // This mirrors START_BLOCK. A lone block end is only stored, and once a block
                // start exists the end must be strictly after it before anything is saved.
                var isOnlyEndBlockTime = businessHour.convertDateToString(businessHour.startBlockTime).isEmpty()
                 if( isOnlyEndBlockTime){
                    businessHour.endBlockTime = newTime
                    businessHourAdapter.notifyDataSetChanged()
                }else if(!isOnlyEndBlockTime) {
                     if (newTime.before(businessHour.startBlockTime) || newTime == businessHour.startBlockTime) {
                        showWrongIntervalTimeSelectedError()
                     } else {
                         businessHour.endBlockTime = newTime
                         businessHourAdapter.notifyDataSetChanged()
                         workSettingsVM.saveWorkingDays(businessHour)
                     }
                 }
            }
        }
    }

    private fun showWrongIntervalTimeSelectedError(){
        // Needs an attached fragment for resources and context, since the picker callback can
        // arrive after the fragment is detached.
        if( isAdded){
            val message = resources.getString(R.string.wrong_time_interval_error)

            DialogUtils.showInfoDialog(message, context)

        }

    }

    // Redraws all rows, then saves the row the adapter handed over.
    override fun onSwitch(item: BusinessHour) {
        businessHourAdapter.notifyDataSetChanged()
        workSettingsVM.saveWorkingDays(item)
    }

    override fun onAppointmentTypeChanged(item: BusinessHour) {
        workSettingsVM.saveWorkingDays(item)
    }

    // The picker gets this fragment as its listener and the row position, so its result comes back
    // to updateTime for the same row. The enum's tag is used as the fragment tag.
    override fun onTimeClicked(date: Date, position: Int, timePickerEnum: TimePickerEnum) {
        TimePickerFragment(timePickerEnum, position, date, this).show(childFragmentManager, timePickerEnum.tag)

    }

    // Saves the row at the given position after the adapter reports that its block-out hours were
    // cleared.
    override fun unblockOutHours(position: Int) {
        businessHourAdapter.notifyDataSetChanged()
        workSettingsVM.saveWorkingDays(businessHourAdapter.getItem(position))

    }

    // Deletes the exception dates, redraws the row, then reloads the work settings so the
    // exception lists are rebuilt from fresh data.
    override fun onDeleteClick(dates: List<String>, position: Int) {
        workSettingsVM.deleteExceptionDay(dates)
        businessHourAdapter.notifyItemChanged(position)

        //reload business days
        workSettingsVM.getWorkSettings()
    }

    override fun openCalendarDialog(list: List<BaseDay>, dayOfWeek: DaysOfTheWeekEnum) {
        // The weekday name from the enum's string resource is capitalized into the title;
        // toDisableDayList turns that weekday into the calendar days that cannot be picked.
        val title = resources.getString(R.string.exceptions_you_work, resources.getString(dayOfWeek.id).capitalize())
        val disableDays: List<Int> = toDisableDayList( dayOfWeek)

        _dialog = CalendarDialogFragment.newInstance(title, list, disableDays, this)
        fragmentCallback.showDialog(dialog, "CalendarDialogFragment")
    }

    override fun onCalendarDialogOkButtonClicked(savedDates: List<String>, deletedDays: List<String>) {
        // Each list is sent only when it has entries, so an OK press with no changes makes no
        // request.
        if( savedDates.isNotEmpty()){
            workSettingsVM.saveExceptionDay(savedDates)
        }

        if( deletedDays.isNotEmpty()){
            workSettingsVM.deleteExceptionDay(deletedDays)
        }
    }

    override fun onClockClick(exceptionDay: ExceptionDay, position: Int) {
        val title = resources.getString(R.string.hours_interval)
        _dialog = HoursIntervalDialogFragment.newInstance(title, exceptionDay, this)
        fragmentCallback.showDialog(dialog, "HoursIntervalDialogFragment")
    }

    override fun onIntervalSelected(date: String, from: String, to: String) {
        // Wraps the single chosen interval for one date into the list form that saveExceptionDays
        // takes.
        val saveExceptionDays = SaveExceptionDays(mutableListOf(SaveExceptionDay(
                date = date,
                work_from = from, work_to = to)))

        workSettingsVM.saveExceptionDays(saveExceptionDays)
    }

    override fun onBannerViewClick(service: List<Service>, dayOfWeek: DaysOfTheWeekEnum) {
        _dialog = ServicesOffDialog.newInstance(service, dayOfWeek, this)
        fragmentCallback.showDialog(dialog, "ServicesOffDialog")
    }

    override fun onDialogOkClick(services: List<Service>) {
        // Each service is saved with its own call.
        services.forEach { service ->
            workSettingsVM.saveService(service)
        }
    }

    override fun onPause() {
        super.onPause()

        // Only the first child fragment is checked and dismissed if it is a dialog. first() throws
        // on an empty list, which the catch absorbs, so pausing with no child fragments is
        // harmless.
        try {
            val dialogFragments = childFragmentManager.fragments
            if (dialogFragments.first() is DialogFragment) {
                (dialogFragments.first() as DialogFragment).dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // RMSFragment's resume hook reloads settings and services, so the screen shows current data
    // each time it comes back to the foreground.
    override fun onResume(titleRes: Int){
        //reload business days
        workSettingsVM.getWorkSettings()

        workSettingsVM.getAllServices()
    }

}
