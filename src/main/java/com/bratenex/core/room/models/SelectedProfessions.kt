package com.bratenex.core.room.models

import java.io.Serializable

/**
 * Pairs one user_id with one profession_id; both fields stay mutable.
 */
data class SelectedProfessions(
    var user_id: Int,
    var profession_id: Int
) : Serializable
