package com.bratenex.core.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.bratenex.core.room.models.Client

@Dao
interface ClientDao {
    /**
     * Lists every stored client, blocked ones too; NOCASE sorts names regardless of letter case.
     */
    @Query("Select * from " + Client.TABLE_NAME + " ORDER BY first_name COLLATE NOCASE")
    suspend fun selectAll(): List<Client>

    @Query("Select * from " + Client.TABLE_NAME + " where blocked = 0 ORDER BY first_name COLLATE NOCASE")
    suspend fun selectAllNonBlock(): List<Client>

    /**
     * Stores block in blocked unchanged; any value but 0 drops the client from selectAllNonBlock.
     */
    @Query("Update " + Client.TABLE_NAME + " Set blocked = :block where id = :clientId")
    suspend fun blockClient(clientId: Int, block: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(client: Client)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(clients: List<Client>)

    @Query("DELETE FROM " + Client.TABLE_NAME)
    suspend fun nukeTable()

    /**
     * Returns null when the id is missing.
     */
    @Query("SELECT * FROM "+ Client.TABLE_NAME +" WHERE id = :id")
    suspend fun getClientById(id: Int): Client?

    @Query("DELETE FROM "+ Client.TABLE_NAME +" where id = :clientId")
    suspend fun deleteById(clientId: Int)
}
