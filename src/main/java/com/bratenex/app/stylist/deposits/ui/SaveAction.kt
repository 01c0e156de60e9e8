/*
 * Sends the view model a Save event; it is a plain, non-composable function.
 */
package com.bratenex.app.stylist.deposits.ui

import com.bratenex.app.stylist.deposits.viewmodel.RescheduleViewModel

internal fun SaveAction(viewModel: RescheduleViewModel) {
    viewModel.onEvent(RescheduleViewModel.Event.Save)
}
