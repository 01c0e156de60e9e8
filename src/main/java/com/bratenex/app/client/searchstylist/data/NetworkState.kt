/*
 * Represents a request's state as a status plus an optional message: callers use the shared LOADED
 * and LOADING values, or build failures through error.
 */
package com.bratenex.app.client.searchstylist.data

import java.net.UnknownHostException

data class NetworkState private constructor(val status: Status, val message: String? = null) {

    companion object {
        val LOADED: NetworkState = NetworkState(Status.SUCCESS)
        val LOADING: NetworkState = NetworkState(Status.RUNNING)

        fun error(throwable: Throwable): NetworkState {
            // A missing host gets a fixed message; any other error keeps its own message, which
            // may be null.
            if (throwable is UnknownHostException) {
                return NetworkState(Status.FAILED, "503 No internet connection service unavailable")
            }

            return NetworkState(Status.FAILED, throwable.message)
        }
    }
}
