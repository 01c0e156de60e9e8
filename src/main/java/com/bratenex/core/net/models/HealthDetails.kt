/*
 * Serializable record of integer hair and scalp condition values, with optional notes for each and
 * string lists for porosity and color treatment.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class HealthDetails(
    val hair_condition:           Int,
    val scalp_condition:          Int,
    val hair_condition_notes:     String?,
    val scalp_condition_notes:    String?,
    val porosity:                 ArrayList<String>,
    val color_treatment:          ArrayList<String>
) : Serializable {

}
