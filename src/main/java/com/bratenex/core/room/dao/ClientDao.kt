package com.bratenex.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bratenex.core.room.models.Client

@Dao
interface ClientDao {
    /**
     * Lists only rows with active = 0; NOCASE sorts names regardless of letter case.
     */
    @Query("Select * from " + Client.TABLE_NAME + " where active = 0 ORDER BY displayName COLLATE NOCASE")
    suspend fun selectAll(): List<Client>

    @Query("Select * from " + Client.TABLE_NAME + " where active = 0 and show = 1 ORDER BY displayName COLLATE NOCASE")
    suspend fun selectAllNonBlock(): List<Client>

    /**
     * Stores block in active unchanged; any value but 0 drops the client from every select here.
     */
    @Query("Update " + Client.TABLE_NAME + " Set active = :block where id_client = :clientId")
    suspend fun blockClient(clientId: Int, block: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(client: Client)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(clients: List<Client>)

    @Query("DELETE FROM " + Client.TABLE_NAME)
    suspend fun nukeTable()

    /**
     * Returns null when the id is missing or its active is not 0.
     */
    @Query("SELECT * FROM "+ Client.TABLE_NAME +" WHERE active = 0 AND id_client = :id")
    suspend fun getClientById(id: Int): Client?

    @Query("Update "+ Client.TABLE_NAME +" set active = 2 where id_client = :clientId")
    suspend fun deleteById(clientId: Int)
}
