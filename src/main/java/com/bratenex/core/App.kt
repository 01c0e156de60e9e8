package com.bratenex.core

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.work.Configuration
import com.bratenex.core.depinjection.CoreComponent
import com.bratenex.core.depinjection.DaggerCoreComponent

class App : Application(), Configuration.Provider {

    /** The one graph of repositories, database and HTTP client (see CoreInjectHelper). */
    val coreComponent: CoreComponent by lazy { DaggerCoreComponent.create() }

    /** True while the support chat is on screen: pushed chat messages then raise no notification. */
    var chatActivityOpened = false

    /** Whether the last server call failed for want of a connection (NetworkConnectivityManager). */
    var noConnection = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        NetworkConnectivityManager.noConnection.subscribe { noConnection = it }
    }

    /** WorkManager starts on demand with this configuration (the workers inject themselves). */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Analytics events; no analytics service is part of this build, so they go to the log. */
    fun sendEventToFirebase(bundle: Bundle, event: String) {
        Log.i("Analytics", "$event ${bundle.keySet().associateWith { bundle.get(it) }}")
    }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: App

        @JvmStatic
        fun getInstance(): App = instance
    }
}
