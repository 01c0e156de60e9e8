/*
 * Holds the editable state of a stylist's reschedule-policy screen and turns screen events into
 * state changes and server saves. The screen sends Event values to onEvent. Field edits only copy
 * the Compose state. Toggling the switch and Save look up the current user in userRepo and send a
 * ReschedulePolicy with that user's api_token. Save then emits GoBack on eventFlow. UpdateState
 * loads a server DepositsStylistPolicyModel into the state.
 */
package com.bratenex.app.stylist.deposits.viewmodel

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.app.depinjection.DaggerAppComponent
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.models.ReschedulePolicy
import com.bratenex.core.net.models.DepositsStylistPolicyModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RescheduleViewModel:ViewModel() {

    @Inject
    lateinit var userRepo: UserRepo

    private val _state = mutableStateOf(RescheduleState())
    val state:State<RescheduleState> = _state

    private val _eventFlow = MutableSharedFlow<UiEvent>()
    /**
     * One-shot navigation signals kept apart from state; with the default replay of zero, an emit
     * is lost if nothing is collecting at that moment.
     */
    val eventFlow: SharedFlow<UiEvent> = _eventFlow

    /**
     * userRepo is filled here, so it is ready before any onEvent call uses it.
     */
    init {
        DaggerAppComponent.builder()
            .coreComponent(CoreInjectHelper.provideCoreComponent(App.instance))
            .build()
            .inject(this)
    }
    fun onEvent(event: Event) {
        when(event) {
            is Event.ChangeEnabled -> {
                // enabled is written before launching, so state.value.enabled inside the coroutine
                // already holds the new toggle value.
                _state.value = _state.value.copy(loading = true, enabled = event.enabled)
                viewModelScope.launch {
                    // If getUser returns null, nothing is sent and loading stays true.
                    userRepo.getUser()?.let { user->
                        // Only the toggle is sent; the other policy fields keep their defaults.
                        val policy = ReschedulePolicy(
                            reschedule = if(state.value.enabled) 1 else 0
                        )
                        userRepo.saveStylistPolicy(user.api_token, policy)
                        _state.value = _state.value.copy(loading = false)
                    }
                }
            }
            is Event.ChangeAdvanceHours -> {
                _state.value = _state.value.copy(rescheduleAdvanceHours = event.hours)
            }
            is Event.ChangeFee -> {
                _state.value = _state.value.copy(rescheduleFee = event.fee)
            }
            is Event.ChangePolicy -> {
                _state.value = _state.value.copy(reschedulePolicy = event.policy)
            }
            is Event.Save -> {
                _state.value = _state.value.copy(loading = true)
                viewModelScope.launch {
                    // The policy is built from state when the coroutine runs, so it includes every
                    // field edit made before that point.
                    userRepo.getUser()?.let { user->
                        val policy = ReschedulePolicy(
                            reschedule = if(state.value.enabled) 1 else 0,
                            reschedule_advance_hours = state.value.rescheduleAdvanceHours,
                            reschedule_fee = state.value.rescheduleFee,
                            reschedule_policy = state.value.reschedulePolicy
                        )
                        userRepo.saveStylistPolicy(user.api_token, policy)
                        _state.value = _state.value.copy(loading = false)
                        // Emitted only after saveStylistPolicy returns and only when a user was
                        // found.
                        _eventFlow.emit(UiEvent.GoBack)
                    }
                }
            }
            is Event.UpdateState -> {
                // reschedule maps 1 to enabled and any other number to disabled, so 0 and 2 both
                // give false; loading is left unchanged.
                _state.value = _state.value.copy(
                    enabled = event.policy.reschedule == 1,
                    reschedulePolicy = event.policy.reschedulePolicy,
                    rescheduleFee = event.policy.rescheduleFee,
                    rescheduleAdvanceHours = event.policy.rescheduleAdvanceHours
                )
            }
        }
    }

    sealed class UiEvent {
        object GoBack : UiEvent()
    }

    sealed class Event {
        data class ChangeEnabled(val enabled: Boolean) : Event()
        data class UpdateState(val policy: DepositsStylistPolicyModel) : Event()
        data class ChangePolicy(val policy: String) : Event()
        data class ChangeFee(val fee: Int) : Event()
        data class ChangeAdvanceHours(val hours: Int) : Event()
        object Save : Event()
    }

    /**
     * These defaults show until UpdateState arrives: fee 10, advance hours 12, no policy text.
     */
    data class RescheduleState(
        val loading: Boolean = false,
        val enabled: Boolean = false,
        val reschedulePolicy: String? = null,
        val rescheduleFee: Int = 10,
        val rescheduleAdvanceHours: Int = 12
    )

}
