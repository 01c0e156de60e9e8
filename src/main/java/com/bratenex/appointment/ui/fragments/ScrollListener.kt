/*
 * Pair of argument-free callbacks that an implementer supplies; no data is passed.
 */
package com.bratenex.appointment.ui.fragments

interface ScrollListener {
    fun showFab()
    fun hideFab()
}
