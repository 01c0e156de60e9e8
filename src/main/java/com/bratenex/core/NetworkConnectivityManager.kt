package com.bratenex.core

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/** Repositories report here whether the server could not be reached (true) or was reached again (false). */
object NetworkConnectivityManager {
    val noConnection: Subject<Boolean> = BehaviorSubject.createDefault(false)
}
