/*
 * Reads the first user row, or null when the table is empty. insert uses ABORT, so inserting an
 * existing primary key fails instead of replacing it; call nukeTable first.
 */
package com.bratenex.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bratenex.core.room.models.User

@Dao
interface UserDao {
    @Query("Select * from " + User.TABLE_NAME + " limit 1")
    suspend fun getUser(): User?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(user: User)

    @Query("DELETE FROM " + User.TABLE_NAME)
    suspend fun nukeTable()
}
