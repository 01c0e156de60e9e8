/*
 * Loads the client list from the injected repository in a coroutine and exposes it to the dialog
 * as read-only LiveData. Injection runs in init before the first load, so clientsRepo is set
 * before getClients reads it.
 */
package com.bratenex.appointment.ui.dialogs.selectclient

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.appointment.depinjection.DaggerAppointmentsComponent
import com.bratenex.core.App
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.room.models.Client
import javax.inject.Inject
import kotlinx.coroutines.async

class SelectClientDialogViewModel : ViewModel() {

    // Must be initialized before init runs getClients(), which posts into it
    private val mClients = MutableLiveData<List<Client>>()

    val client: LiveData<List<Client>> get() = mClients

    @Inject
    lateinit var clientsRepo: ClientsRepo

    init {
        DaggerAppointmentsComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
            .build()
            .inject(this)

        getClients()
    }

    fun getClients() {
        viewModelScope.async {
            val clientsData = clientsRepo.getClients(false).toMutableList()
            // postValue may be called off the main thread, and observers receive the value on the
            // main thread. Posts made before delivery collapse to the latest list.
            mClients.postValue(clientsData)
        }.start()
    }
}
