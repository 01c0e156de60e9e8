/*
 * Holds the work settings. getWorkSettings returns the first row, or null when the table is empty.
 * insert overwrites a row with the same primary key, and nukeTable clears the table.
 */
package com.bratenex.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bratenex.core.room.models.WorkSettings

@Dao
interface WorkSettingsDao {
    @Query("Select * from " + WorkSettings.TABLE_NAME + " limit 1")
    suspend fun getWorkSettings(): WorkSettings?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(workSettings: WorkSettings)

    @Query("DELETE FROM " + WorkSettings.TABLE_NAME)
    suspend fun nukeTable()
}
