/*
 * Zero-argument callback that runs setupText on its held fragment.
 */
package com.bratenex.worksettings.ui

private class SetupTextAction(private val fragment: NotifyClientsFragment) : () -> Unit {
    override fun invoke() {
        fragment.setupText()
    }
}
