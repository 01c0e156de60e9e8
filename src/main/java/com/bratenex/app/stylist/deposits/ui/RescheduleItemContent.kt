/*
 * Draws one row with a fee button that opens a drop-down of percentage choices, followed by a text
 * showing the reschedule advance hours from the view model's state. The caller owns
 * expandedFeeMenu. The button sets it to true, and picking a fee or dismissing the menu sets it to
 * false. Each chosen fee goes to the view model as a ChangeFee event. The field's own value is not
 * changed here.
 */
package com.bratenex.app.stylist.deposits.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bratenex.app.R
import com.bratenex.app.stylist.deposits.viewmodel.RescheduleViewModel
import com.bratenex.core.theme.RMSTypography

@Composable
internal fun RescheduleItemContent(
    viewModel: RescheduleViewModel,
    expandedFeeMenu: MutableState<Boolean>,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(
            horizontal = 8.dp,
            vertical = 0.dp,
        ),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // DropdownMenu is placed relative to its parent, so wrapping it in this Box with the button
    // keeps the menu next to the button.
    Box (
        contentAlignment = Alignment.TopEnd
    ) {
        OutlinedButton(
            onClick = { expandedFeeMenu.value = true },
            colors = ButtonDefaults.outlinedButtonColors(
                contentColor = Color.Black
            )
        ) {
            OutlinedButtonLabel(viewModel = viewModel)
        }
        DropdownMenu(
            expanded = expandedFeeMenu.value,
            onDismissRequest = { expandedFeeMenu.value = false }
        ) {
            // Fee options from 10% to 100% in steps of 10
            for (i in 10..100 step 10) {
                // ChangeFee receives the bare integer, for example 30 for the "30%" entry.
                // Clearing the flag afterwards closes the menu, so each pick needs a fresh button
                // press.
                DropdownMenuItem(onClick = {
                    viewModel.onEvent(RescheduleViewModel.Event.ChangeFee(i))
                    expandedFeeMenu.value = false
                }) {
                    Text("$i%", style = RMSTypography.h5)
                }
            }
        }
    }
    // rescheduleAdvanceHours fills the format argument of the rescheduleAfter string resource. The
    // cast throws if the state is not a RescheduleState.
    Text(
        text = stringResource(
            R.string.rescheduleAfter,
            (viewModel.state.value as RescheduleViewModel.RescheduleState).rescheduleAdvanceHours
        ),
        style = RMSTypography.h5,
    )
}
