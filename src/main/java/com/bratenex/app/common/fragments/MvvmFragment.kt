/*
 * Base fragment that collects Rx subscriptions through subscribe and disposes all of them when the
 * fragment stops. Work started before onStop therefore has to be subscribed again to keep running
 * after the fragment restarts.
 */
package com.bratenex.app.common.fragments

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class MvvmFragment(@LayoutRes layout: Int): Fragment(layout) {

    val subscriptions = CompositeDisposable()

    /**
     * Returns the same disposable, so a call can wrap an Rx chain inline.
     */
    fun subscribe(disposable: Disposable): Disposable {
        subscriptions.add(disposable)
        return disposable
    }

    override fun onStop() {
        super.onStop()
        // clear, unlike dispose, leaves the container usable for later subscriptions.
        subscriptions.clear()
    }
}
