package com.bratenex.app.stylist.main.ui

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to a LiveData Observer so it can be registered and removed.
 */
internal class StylistMainObserver(private val function: (t: Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is StylistMainObserver && function == other.function

    /**
     * The hash follows the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
}
