/*
 * Draws one consult page for a Health record as a padded Column. The stylist's name is always
 * shown. Everything else comes from healthDetails: when it is null, the page stops after the name.
 * Hair and scalp conditions are always shown, while notes and the porosity and color-treatment
 * lists appear only when they are non-empty.
 */
package com.weldato.consult.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.weldato.consult.R
import com.weldato.consult.models.Health

/**
 * One pager page: the stylist's name under the header, then the hair and scalp record they keep
 * for this client. Empty notes and lists are left out.
 */
@Composable
fun Consult(health: Health) {
    val details = health.healthDetails
    // The 136dp top padding is what places the column below the header.
    Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 136.dp, end = 16.dp)) {
        Text(text = "${health.stylist.first_name} ${health.stylist.last_name}", style = MaterialTheme.typography.h6)
        // This return ends only the Column's content, so a record without details shows just the
        // name.
        if (details == null) return@Column
        Spacer(Modifier.height(8.dp))
        Text(text = stringResource(R.string.consult_hair_condition, details.hair_condition))
        // The conditions themselves are shown even when empty; only their notes are checked.
        if (!details.hair_condition_notes.isNullOrEmpty()) Text(text = details.hair_condition_notes)
        Text(text = stringResource(R.string.consult_scalp_condition, details.scalp_condition))
        if (!details.scalp_condition_notes.isNullOrEmpty()) Text(text = details.scalp_condition_notes)
        // joinToString uses its default separator, so porosity [low, medium] becomes "low, medium"
        // in the formatted string.
        if (details.porosity.isNotEmpty()) Text(text = stringResource(R.string.consult_porosity, details.porosity.joinToString()))
        if (details.color_treatment.isNotEmpty()) Text(text = stringResource(R.string.consult_color_treatment, details.color_treatment.joinToString()))
    }
}
