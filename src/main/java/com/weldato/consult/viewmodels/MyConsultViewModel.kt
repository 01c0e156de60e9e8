/*
 * Loads stylists, keeps those that have health details and publishes them as Compose state with a
 * scroll target. A stylist id set before the load completes is turned into a list index at that
 * point, and refreshScrollIndex clears it.
 */
package com.weldato.consult.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.weldato.consult.di.DaggerConsultComponent
import com.weldato.consult.models.Health

import javax.inject.Inject

import kotlinx.coroutines.launch

class MyConsultViewModel : ViewModel() {

    @Inject
    lateinit var userRepo: UserRepo

    private val consultUiState = ConsultUiState()
    private val _uiState: MutableState<ConsultUiState> = mutableStateOf(consultUiState)
    val uiState: State<ConsultUiState> = _uiState

    /**
     * Read once, when the load completes; a later change does not move scrollToIndex.
     */
    private var scrollToStylistID: Int = 0
    fun getScrollToStylistID(): Int = scrollToStylistID

    fun setScrollToStylistID(value: Int) {
        scrollToStylistID = value
    }

    init {
        // Injection must run before fetchStylists, whose coroutine reads userRepo.
        DaggerConsultComponent
            .builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
            .build()
            .inject(this)

        fetchStylists()
    }

    private fun fetchStylists() {
        val listHealth = mutableListOf<Health>()
        viewModelScope.launch {
            val stylists = userRepo.getStylists()
            // Only stylists that have health details are shown
            stylists.forEach { stylist ->
                val healthDetails = userRepo.getHealth(stylist.id)
                if (healthDetails != null) {
                    val healthObject = Health(stylist, healthDetails)
                    listHealth.add(healthObject)
                }
            }

            // Assigning a new copy, not mutating the old one, lets Compose observers see the
            // change; scrollToIndex is -1 when no entry has the stored id, e.g. id 7 absent gives
            // -1.
            _uiState.value = _uiState.value.copy(
                loading = false,
                data = listHealth,
                scrollToIndex = listHealth.indexOfFirst { it.stylist.id == getScrollToStylistID() }
            )
        }
    }

    /**
     * Resets to -1 so a scroll the UI already handled is not repeated.
     */
    fun refreshScrollIndex() {
        _uiState.value = _uiState.value.copy(scrollToIndex = -1)
    }
}
