/*
 * Reads and writes professions and the selections that link professions to users. REPLACE inserts
 * overwrite rows that share a primary key, so sending a list again updates it in place. nukeTable
 * clears only the profession table and leaves saved selections as they are.
 */
package com.bratenex.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.bratenex.core.room.models.Profession
import com.bratenex.core.room.models.SelectedProfessions
import com.bratenex.core.room.models.User
import com.bratenex.core.room.models.UserWithProfessions

@Dao
interface ProfessionDao {
    @Query("Select * from " + Profession.TABLE_NAME + " ORDER BY display_order")
    suspend fun getAllProfession(): List<Profession>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(profession: List<Profession>)

    @Query("DELETE FROM " + Profession.TABLE_NAME)
    suspend fun nukeTable()

    @Transaction
    @Query("SELECT * FROM " + User.TABLE_NAME)
    suspend fun getUserProfessions(): List<UserWithProfessions>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSelectedProfessions(selectedProfessions: List<SelectedProfessions>)
}
