/*
 * Declares the Room database with ten entity tables, a JSON type converter for restriction
 * objects, and seven abstract DAO accessors that Room implements. Category, Color and
 * SelectedProfessions are listed as tables, but no DAO accessor is declared for them here. Callers
 * get a DAO from a database instance and run their queries through it.
 */
package com.bratenex.core.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.bratenex.core.room.dao.ClientDao
import com.bratenex.core.room.dao.ProfessionDao
import com.bratenex.core.room.dao.ServiceDao
import com.bratenex.core.room.dao.SettingsDao
import com.bratenex.core.room.dao.SubscriptionDao
import com.bratenex.core.room.dao.UserDao
import com.bratenex.core.room.dao.WorkSettingsDao
import com.bratenex.core.room.models.Category
import com.bratenex.core.room.models.Client
import com.bratenex.core.room.models.Color
import com.bratenex.core.room.models.Profession
import com.bratenex.core.room.models.SelectedProfessions
import com.bratenex.core.room.models.Service
import com.bratenex.core.room.models.Settings
import com.bratenex.core.room.models.Subscription
import com.bratenex.core.room.models.User
import com.bratenex.core.room.models.WorkSettings

/**
 * Because exportSchema is false, no schema file is written at build time. VERSION must be raised
 * whenever an entity's columns change, or Room refuses to open an existing database whose schema
 * no longer matches.
 */
@Database(
    entities = [User::class, Service::class, Settings::class,
        WorkSettings::class, Profession::class, Client::class, Subscription::class,
        Category::class, Color::class, SelectedProfessions::class],
    version = AppDatabase.VERSION,
    exportSchema = false)
/**
 * Lets Room store ServiceDayRestrictions values as JSON strings through RoomTypeConverter.
 */
@TypeConverters(RoomTypeConverter::class)
abstract class AppDatabase : RoomDatabase(){

    companion object {
        const val VERSION = 5910
        const val DB_NAME = "bratenex-db"
    }

    abstract fun userDao(): UserDao
    abstract fun serviceDao(): ServiceDao
    abstract fun settingsDao(): SettingsDao
    abstract fun workSettingsDao(): WorkSettingsDao
    abstract fun professionDao(): ProfessionDao
    abstract fun clientDao(): ClientDao
    abstract fun subscriptionDao(): SubscriptionDao

}
