/*
 * Screen state for the consult list; scrollToIndex of -1 means no scroll is pending.
 */
package com.weldato.consult.viewmodels

import com.weldato.consult.models.Health

data class ConsultUiState(
    var loading: Boolean = true,
    var data: List<Health> = emptyList(),
    var scrollToIndex: Int = -1
)
