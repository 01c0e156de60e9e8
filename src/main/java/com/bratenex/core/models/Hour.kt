/*
 * A mutable hour slot, kept as text, whose selected and taken flags can be changed in place.
 */
package com.bratenex.core.models

data class Hour(
    var hour: String,
    var selected: Boolean,
    var taken: Boolean
)
