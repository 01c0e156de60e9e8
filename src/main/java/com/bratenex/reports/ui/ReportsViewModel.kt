/*
 * Holds the state of a report screen. A caller picks how far back the interval starts; that
 * publishes the start date and fetches appointment reports from that date up to now. The
 * repositories are field-injected in init, before any report request can run. Loading state, the
 * date and the response reach observers as LiveData, posted from a coroutine.
 */
package com.bratenex.reports.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.formatToString
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.models.stylists.GetApptReportsResponse
import com.bratenex.reports.depinjection.DaggerReportsComponent
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.async

class ReportsViewModel : ViewModel() {

    @Inject lateinit var servicesRepo: ServicesRepo
    @Inject lateinit var userRepo: UserRepo

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _intervalDate = MutableLiveData<Date>()
    val intervalDate: LiveData<Date>
        get() = _intervalDate

    private val _apptReportsResponse = MutableLiveData<GetApptReportsResponse>()
    val apptReportsResponse: LiveData<GetApptReportsResponse>
        get() = _apptReportsResponse

    init {
        DaggerReportsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build().inject(this)
    }

    /**
     * from is a Calendar field constant and days is added to that field, so setIntervalDate(-7,
     * Calendar.DAY_OF_MONTH) sets the start seven days before now.
     */
    fun setIntervalDate(days: Int, from: Int) {
        val c = Calendar.getInstance()
        c.add(from, days)
        _intervalDate.postValue(c.time)
        getReport(c.time)
    }

    private fun getReport(startDate: Date){
        val endDate = Date()
        viewModelScope.async {
            _loading.postValue(true)
            // If the user or the report response is null, loading is cleared and the coroutine
            // ends without posting, so observers keep the previous response.
            val user = userRepo.getUser() ?: run { _loading.postValue(false); return@async }
            val from = startDate.formatToString("yyyy-MM-dd")
            val to = endDate.formatToString("yyyy-MM-dd")
            val response = userRepo.getApptReports(user.api_token, from, to) ?: run { _loading.postValue(false); return@async }
            _loading.postValue(false)
            _apptReportsResponse.postValue(response)
        }.start()
    }

}
