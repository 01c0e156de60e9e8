/*
 * Function-reference object for setupEvent; invoking it casts the bound receiver to
 * NotifyClientsFragment and calls setupEvent.
 */
package com.bratenex.worksettings.ui

import kotlin.jvm.internal.FunctionReferenceImpl

private class SetupEventReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    NotifyClientsFragment::class.java,
    "setupEvent",
    "setupEvent()V",
    0
), () -> Any? {
    override fun invoke() {
        (receiver as NotifyClientsFragment).setupEvent()
    }
}
