package com.bratenex.core.utils

import androidx.navigation.NavController

/**
 * Lets Fragments control the host Activity's shared Next button and reach navigation.
 */
interface NavigationControl {

    /**
     * Setting Next button in the Activity's buttonBar text
     */
    fun setNextButtonText(value: String)

    /**
     * Counterpart for enabling Next button
     * or else it could be disabled
     */
    fun enableNextButton(value: Boolean)

    /**
     * Returns a [NavController] with the current Fragment
     */
    fun findNavControl(): NavController
}
