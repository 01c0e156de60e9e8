/*
 * Keeps subscription rows. insert replaces any row with the same primary key, and nukeTable
 * empties the table.
 */
package com.bratenex.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bratenex.core.room.models.Subscription

@Dao
interface SubscriptionDao {
    /**
     * There is no LIMIT, so with several rows Room maps only the first one to the result.
     */
    @Query("SELECT * FROM "+Subscription.TABLE_NAME)
    suspend fun getSubscription(): Subscription

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subscription: Subscription)

    @Query("DELETE FROM "+Subscription.TABLE_NAME)
    suspend fun nukeTable()
}
