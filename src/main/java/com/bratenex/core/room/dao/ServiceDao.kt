/*
 * Stores the service catalogue, made up of services, categories and colors. Services and
 * categories are read sorted by ord and colors by idColor. The active filters take either an Int
 * or a Boolean, which Room binds as 1 or 0. insert swaps all three tables at once, so the wipe and
 * the reload commit together or not at all.
 */
package com.bratenex.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.CategoryWithServices
import com.bratenex.core.room.models.Color
import com.bratenex.core.room.models.Service

@Dao
interface ServiceDao {
    @Query("Select * from " + Service.TABLE_NAME + " where active = :active ORDER BY ord")
    suspend fun selectAllServices(active: Int): List<Service>

    @Query("Select * from " + Service.TABLE_NAME + " ORDER BY ord")
    suspend fun selectAllServices(): List<Service>

    /**
     * Returns every category, active or not, each with the services whose category_id matches it.
     * There is no ORDER BY, so rows come back in the order SQLite returns them.
     */
    @Query("Select * from " + Category.TABLE_NAME)
    suspend fun getCategoryWithServices(): List<CategoryWithServices>

    @Query("Select * from " + Category.TABLE_NAME + " where active = 1 ORDER BY ord")
    suspend fun selectAllCategory(): List<Category>

    /**
     * Room binds true as 1, so selectAllJoinCategory(true) matches the same rows as
     * selectAllServices(1).
     */
    @Query("Select * from " + Service.TABLE_NAME + " where active =:enabled order by ord")
    suspend fun selectAllJoinCategory(enabled: Boolean): List<Service>

    @Query("select * from " + Color.TABLE_NAME + " order by idColor")
    suspend fun selectAllColors(): List<Color>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertServices(services: List<Service>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertColors(colors: List<Color>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategories(category: List<Category>)

    @Query("DELETE FROM " + Service.TABLE_NAME)
    suspend fun nukeServicesTable()

    @Query("DELETE FROM " + Category.TABLE_NAME)
    suspend fun nukeCategoryTable()

    @Query("DELETE FROM " + Color.TABLE_NAME)
    suspend fun nukeColorTable()

    /**
     * Deletes run before inserts, so a row left out of the new lists is dropped rather than kept.
     * If any step throws, the whole transaction rolls back and the old catalogue stays.
     */
    @Transaction
    suspend fun insert(colors: List<Color>, category: List<Category>, services: List<Service>) {
        nukeColorTable()
        nukeCategoryTable()
        nukeServicesTable()
        insertColors(colors)
        insertCategories(category)
        insertServices(services)
    }

    /**
     * The row is matched by its primary key. If no row has that key, nothing changes.
     */
    @Update
    suspend fun updateServices(services: Service)

}
