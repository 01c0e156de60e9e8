/*
 * Supplies the service dialog with services and a currency read from a ServicesRepo. The repo is
 * injected by a Dagger component built in init, before any property can be read.
 */
package com.bratenex.appointment.ui.dialogs.selectservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.appointment.depinjection.DaggerAppointmentsComponent
import com.bratenex.core.App
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.room.models.Service
import java.util.Currency
import javax.inject.Inject
import kotlinx.coroutines.async

class SelectServiceDialogViewModel : ViewModel() {

    @Inject
    lateinit var servicesRepo: ServicesRepo

    private val servicesLiveData: MutableLiveData<MutableList<Service>> = MutableLiveData()

    val services: LiveData<MutableList<Service>>
        get() {
            // Every read launches a new coroutine that loads services with
            // getServicesCategory(true) and posts them. The getter returns the same LiveData at
            // once, so observers receive the list later on the main thread.
            viewModelScope.async {
                servicesLiveData.postValue(servicesRepo.getServicesCategory(true).toMutableList())
            }.start()
            return servicesLiveData
        }

    val currency: Currency
        get() = servicesRepo.getCurrency()

    init {
        // Must finish before servicesRepo is touched; reading the lateinit field before injection
        // throws.
        DaggerAppointmentsComponent
                .builder()
                .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
                .build()
                .inject(this)
    }

}
