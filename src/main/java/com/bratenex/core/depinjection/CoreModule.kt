/*
 * Supplies the singleton bindings of the core graph: the application context, one Room database,
 * seven DAOs read from it, and the six repositories. The context feeds the database, and the
 * database feeds each DAO. The repositories are built with no arguments, so nothing here links
 * them to the DAOs.
 */
package com.bratenex.core.depinjection

import android.content.Context
import androidx.room.Room
import com.bratenex.core.App
import com.bratenex.core.datalayer.AppointmentsRepo
import com.bratenex.core.datalayer.ChatRepo
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.room.AppDatabase
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class CoreModule {

    /**
     * Read only at the first request, because the binding is singleton. The application object
     * must already be available then, for example when the database is first built.
     */
    @Provides
    @Singleton
    fun provideApp(): Context = App.instance

    /** No migrations exist: a schema change starts from an empty cache, refilled from the server. */
    @Provides
    @Singleton
    fun provideDatabase(app: Context): AppDatabase =
        Room.databaseBuilder(app, AppDatabase::class.java, AppDatabase.DB_NAME)
            .fallbackToDestructiveMigration()
            .build()

    /**
     * Each DAO comes from the one database instance. Singleton scope means every consumer shares
     * the same DAO object, and asking for any DAO first opens the database binding.
     */
    @Provides @Singleton fun provideUserDao(appDatabase: AppDatabase) = appDatabase.userDao()
    @Provides @Singleton fun provideServiceDao(appDatabase: AppDatabase) = appDatabase.serviceDao()
    @Provides @Singleton fun provideSettingsDao(appDatabase: AppDatabase) = appDatabase.settingsDao()
    @Provides @Singleton fun provideWorkSettingsDao(appDatabase: AppDatabase) = appDatabase.workSettingsDao()
    @Provides @Singleton fun provideProfessionDao(appDatabase: AppDatabase) = appDatabase.professionDao()
    @Provides @Singleton fun provideClientDao(appDatabase: AppDatabase) = appDatabase.clientDao()
    @Provides @Singleton fun provideSubscriptionDao(appDatabase: AppDatabase) = appDatabase.subscriptionDao()

    // Each repository fills its own fields from the component in init{}.
    @Provides @Singleton fun provideChatRepo() = ChatRepo()
    /**
     * With no constructor arguments, this module gives the repositories no dependencies. Singleton
     * scope still ensures one instance of each per component.
     */
    @Provides @Singleton fun provideAppointmentsRepo() = AppointmentsRepo()
    @Provides @Singleton fun provideClientsRepo() = ClientsRepo()
    @Provides @Singleton fun providePaymentsRepo() = PaymentsRepo()
    @Provides @Singleton fun provideServicesRepo() = ServicesRepo()
    @Provides @Singleton fun provideUserRepo() = UserRepo()
}
