/*
 * Draws the reschedule-fee settings as a lazy list built from the view model's current state, and
 * sends changes back as view model events. The switch fires ChangeEnabled on every toggle. The
 * fee, policy and Save items join the list only while state.enabled is true. A collector keyed on
 * the view model turns each GoBack event into onClickBack. The fee menu's open flag lives here and
 * is handed to RescheduleItemContent.
 */
package com.bratenex.app.stylist.deposits.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bratenex.app.R
import com.bratenex.app.stylist.deposits.viewmodel.RescheduleViewModel
import com.bratenex.core.theme.RMSTypography

/**
 * The reschedule policy: the switch saves at once; fee, policy text and Save show only while it is on.
 */
@Composable
fun RescheduleScreen(viewModel: RescheduleViewModel, onClickBack: () -> Unit) {
    // Read once per composition, so every item below sees the same snapshot of loading, enabled
    // and fee.
    val state = viewModel.state.value
    // Remembered across recompositions, so the fee menu stays open or shut while the list redraws;
    // it starts closed.
    val expandedFeeMenu = remember { mutableStateOf(false) }
    // Keyed on the view model, so collection starts once and restarts only if a different view
    // model is passed. Events other than GoBack are ignored.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { if (it is RescheduleViewModel.UiEvent.GoBack) onClickBack() }
    }
    LazyColumn {
        // While loading, the progress bar takes the first slot and shifts every other item down by
        // one.
        if (state.loading) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
        item(content = RescheduleScreenComposableSingletons.lambda_1)
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(stringResource(R.string.reschedule_fee), style = RMSTypography.h5)
                Switch(checked = state.enabled, onCheckedChange = { viewModel.onEvent(RescheduleViewModel.Event.ChangeEnabled(it)) })
            }
        }
        item(content = RescheduleScreenComposableSingletons.lambda_2)
        if (state.enabled) {
            item(content = RescheduleScreenComposableSingletons.lambda_3)
            item(content = RescheduleScreenComposableSingletons.lambda_5)
            item { RescheduleItemContent(viewModel, expandedFeeMenu) }
            item(content = RescheduleScreenComposableSingletons.lambda_4)
            item(content = RescheduleScreenComposableSingletons.lambda_6)
            item { PolicyFieldContent(viewModel) }
            item {
                // Disabled while state.loading is true, the same flag that shows the progress bar.
                Button(
                    onClick = { SaveAction(viewModel) },
                    enabled = !state.loading,
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    content = RescheduleScreenComposableSingletons.lambda_7
                )
            }
        }
    }
}

/** The fee button's label: the chosen percent. */
@Composable
fun OutlinedButtonLabel(viewModel: RescheduleViewModel) {
    // Reads the fee straight from state; for example, a fee of 15 shows as 15%.
    Text("${viewModel.state.value.rescheduleFee}%", style = RMSTypography.h5)
}

@Composable
fun Header(text: String) {
    // Same h5 style as the rest of the screen but bold, with 8 dp of padding on every side.
    Text(text, modifier = Modifier.padding(8.dp), style = RMSTypography.h5.copy(fontWeight = FontWeight.Bold))
}
