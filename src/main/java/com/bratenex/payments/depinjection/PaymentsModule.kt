/*
 * Dagger module supplying a single unscoped Int binding whose value is 1.
 */
package com.bratenex.payments.depinjection

import dagger.Module
import dagger.Provides

@Module
class PaymentsModule {

    @Provides
    fun provideInt(): Int {
        return 1
    }
}
