/*
 * Shows a fixed four-line text field for the reschedule policy, read from the view model's state,
 * and sends each edit back as a ChangePolicy event.
 */
package com.bratenex.app.stylist.deposits.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bratenex.app.stylist.deposits.viewmodel.RescheduleViewModel

@Composable
internal fun PolicyFieldContent(viewModel: RescheduleViewModel) {
    // The cast throws if the state is not a RescheduleState, and a null policy shows as an empty
    // field.
    var state = (viewModel.state.value as RescheduleViewModel.RescheduleState).reschedulePolicy
    OutlinedTextField(
        value = state ?: "",
        onValueChange = { viewModel.onEvent(RescheduleViewModel.Event.ChangePolicy(it)) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        maxLines = 4,
        minLines = 4
    )
}
