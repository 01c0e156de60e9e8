package com.bratenex.core.room.models

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * The user with the professions linked to it through SelectedProfessions rows.
 */
data class UserWithProfessions(
    @Embedded val user: User,
    @Relation(
        parentColumn = "id",
        entityColumn = "id",
        associateBy = Junction(SelectedProfessions::class, parentColumn = "user_id", entityColumn = "profession_id")
    )
    val professions: List<Profession>
)
