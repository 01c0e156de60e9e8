/*
 * Function object that accepts an AppCompatActivity; its invoke body does no work.
 */
package com.bratenex.app.stylist.main.ui

import androidx.appcompat.app.AppCompatActivity

internal object StylistMainCreatedCallback : (AppCompatActivity) -> Unit {
    override fun invoke(it: AppCompatActivity) {
    }
}
