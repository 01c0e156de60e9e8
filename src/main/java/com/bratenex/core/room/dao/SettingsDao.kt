/*
 * Holds the settings row. getSettings reads the first row, insert replaces any row with the same
 * key, and nukeTable empties the table.
 */
package com.bratenex.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bratenex.core.room.models.Settings

@Dao
interface SettingsDao {
    @Query("SELECT * FROM "+Settings.TABLE_NAME+" LIMIT 1")
    suspend fun getSettings(): Settings

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(settings: Settings)

    @Query("DELETE FROM "+Settings. TABLE_NAME)
    suspend fun nukeTable()
}
