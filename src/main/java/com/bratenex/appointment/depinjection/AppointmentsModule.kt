/*
 * Dagger module supplying the Int 1 wherever an Int is injected.
 */
package com.bratenex.appointment.depinjection

import dagger.Module
import dagger.Provides

@Module
 class AppointmentsModule {
     @Provides
     fun  provideInt():Int{
         return 1
     }
}
