/*
 * Sends a custom push notification and shows the last one sent, together with audience counts.
 * Loading and pushSent are exposed read-only over private mutable backing fields, and every update
 * uses postValue. After a send, getLastPushNotification runs again, which refreshes
 * notificationDetail and rebuilds rbTextArray. Observers therefore see loading go true and false
 * twice for one send.
 */
package com.bratenex.marketing.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bratenex.core.App
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.depinjection.CoreInjectHelper
import com.bratenex.core.net.models.GetLastCustomNotificationResponse
import com.bratenex.marketing.depinjection.DaggerMarketingComponent
import javax.inject.Inject
import kotlinx.coroutines.async

class PushNotificationViewModel : ViewModel() {
    /**
     * The getter reads the backing field only when it is called, so declaring that field below
     * this one is fine.
     */
    val loading: LiveData<Boolean> get() = mutableLoading
    private val mutableLoading = MutableLiveData<Boolean>()
    val pushSent: LiveData<Boolean> get() = mutablePushSent
    private val mutablePushSent = MutableLiveData<Boolean>()
    val notificationDetail = MutableLiveData<GetLastCustomNotificationResponse.NotificationDetails>()

    /**
     * This is a plain array, not LiveData, so changes to it notify no one. It is rebuilt right
     * after notificationDetail is posted.
     */
    var rbTextArray = arrayOf<String>()

    @Inject
    lateinit var userRepo: UserRepo

    init {
        DaggerMarketingComponent.builder()
                .coreComponent(CoreInjectHelper.provideCoreComponent(App.getInstance()))
                .build().inject(this)
    }

    fun sendPushNotification(title: String, message: String, onlyOpen: Boolean, only_open_interval: String) {
        mutableLoading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser() ?: run { mutableLoading.postValue(false); return@async }
            userRepo.sendPushNotification(user.api_token, title, message, onlyOpen, only_open_interval)
            // pushSent is set to true once the send call returns, and nothing here ever sets it
            // back to false.
            mutablePushSent.postValue(true)
            mutableLoading.postValue(false)
            getLastPushNotification()
        }.start()
    }

    fun getLastPushNotification() {
        mutableLoading.postValue(true)
        viewModelScope.async {
            val user = userRepo.getUser() ?: run { mutableLoading.postValue(false); return@async }
            val result = userRepo.getLastCustomNotification(user.api_token,
                    GetLastCustomNotificationResponse.NotificationType.push)
            // A null result leaves the earlier notificationDetail and rbTextArray as they were,
            // and only loading is cleared.
            if (result != null) {
                notificationDetail.postValue(result.details)
                // The array holds six entries: four labelled period counts, then the total active
                // clients and the total clients as bare numbers. For example, a
                // total_active_clients_today of 12 gives "Today (12)".
                rbTextArray = arrayOf(
                        "Today (${result.total_active_clients_today})",
                        "Tomorrow (${result.total_active_clients_tomorrow})",
                        "This week (${result.total_active_clients_this_week})",
                        "Next week (${result.total_active_clients_next_week})",
                        result.total_active_clients.toString(),
                        result.total_clients.toString())
            }
            mutableLoading.postValue(false)
        }.start()
    }
}
