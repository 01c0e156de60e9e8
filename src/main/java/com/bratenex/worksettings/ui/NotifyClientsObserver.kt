package com.bratenex.worksettings.ui

import androidx.lifecycle.Observer

private class NotifyClientsObserver(private val f: (Any) -> Unit) : Observer<Any> {
    override fun onChanged(t: Any) {
        f(t)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        // A fresh wrapper around the same function then matches the registered one, e.g. on
        // removal.
        return other is NotifyClientsObserver && f == other.f
    }

    override fun hashCode(): Int {
        return f.hashCode()
    }
}
