/*
 * Declares the singleton dependency graph built from CoreModule and NetModule. The six getters
 * expose the shared repositories to code that depends on this component. The inject methods fill
 * the injectable members of workers, managers, repositories and the ephemeral key provider, all of
 * which already exist when the call is made. CoreModule builds each repository with a no-argument
 * constructor, so a repository gets its members through its own inject call rather than through
 * its constructor.
 */
package com.bratenex.core.depinjection

import com.bratenex.core.datalayer.AppointmentsRepo
import com.bratenex.core.datalayer.ChatRepo
import com.bratenex.core.datalayer.ClientsRepo
import com.bratenex.core.datalayer.PaymentsRepo
import com.bratenex.core.datalayer.ServicesRepo
import com.bratenex.core.datalayer.UserRepo
import com.bratenex.core.interfaces.CustomEphemeralKeyProvider
import com.bratenex.core.managers.PaymentManager
import com.bratenex.core.managers.SubscriptionManager
import com.bratenex.core.workmanagers.GetClientsWorkerManager
import com.bratenex.core.workmanagers.GetServicesWorkerManager
import com.bratenex.core.workmanagers.GetTranslationWorkerManager
import com.bratenex.core.workmanagers.InsertNewIncomingMessageWorker
import com.bratenex.core.workmanagers.SubscriptionWorkerManager
import dagger.Component
import javax.inject.Singleton

/**
 * The app-wide graph: one database, one HTTP client and one of each repository. Feature components
 * depend on it and see only the six repositories.
 */
@Singleton
@Component(modules = [CoreModule::class, NetModule::class])
interface CoreComponent {
    /**
     * Each getter returns the same instance on every call, because the matching providers carry
     * the same Singleton scope as this component.
     */
    fun getChatRepo(): ChatRepo
    fun getAppointmentsRepo(): AppointmentsRepo
    fun getClientsRepo(): ClientsRepo
    fun getPaymentsRepo(): PaymentsRepo
    fun getServicesRepo(): ServicesRepo
    fun getUserRepo(): UserRepo

    /**
     * Sets the injectable fields of an object that already exists. Those fields stay unset until
     * this call runs, so it must come before any of them is read.
     */
    fun inject(getClientsWorkerManager: GetClientsWorkerManager)
    fun inject(getServicesWorkerManager: GetServicesWorkerManager)
    fun inject(getTranslationWorkerManager: GetTranslationWorkerManager)
    fun inject(subscriptionWorkerManager: SubscriptionWorkerManager)
    fun inject(insertNewIncomingMessageWorker: InsertNewIncomingMessageWorker)
    fun inject(subscriptionManager: SubscriptionManager)
    fun inject(paymentManager: PaymentManager)
    /**
     * A repository taken from a getter above and passed back here gets its fields from this same
     * graph, so both paths share one set of singletons.
     */
    fun inject(clientsRepo: ClientsRepo)
    fun inject(servicesRepo: ServicesRepo)
    fun inject(userRepo: UserRepo)
    fun inject(appointmentsRepo: AppointmentsRepo)
    fun inject(paymentsRepo: PaymentsRepo)
    fun inject(chatRepo: ChatRepo)
    fun inject(customerEphemeralKeyProvider: CustomEphemeralKeyProvider)
}
