package com.bratenex.core.net.models

/**
 * True when any of the three flags equals exactly 1; any other value counts as unset.
 */
fun Policy.hasPolicy() =
    deposit == 1 ||
        cancel == 1 ||
        being_late == 1
