/*
 * Room table pairing user ids with profession ids.
 */
package com.bratenex.core.room.models

import androidx.room.Entity
import java.io.Serializable

/**
 * The composite key keeps each user and profession pair to one row.
 */
@Entity(tableName = SelectedProfessions.TABLE_NAME, primaryKeys = ["user_id", "profession_id"])
data class SelectedProfessions(
    var user_id: Int,
    var profession_id: Int
) : Serializable {
    companion object {
        const val TABLE_NAME = "selected_professions"
    }
}
