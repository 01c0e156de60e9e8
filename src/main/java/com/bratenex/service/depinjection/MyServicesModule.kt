/*
 * Dagger module whose only binding supplies the constant Int 1.
 */
package com.bratenex.service.depinjection

import dagger.Module
import dagger.Provides

@Module
class MyServicesModule {

    @Provides
    fun provideInt(): Int {
        return 1
    }
}
