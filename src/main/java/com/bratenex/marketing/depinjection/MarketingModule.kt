/*
 * Dagger module for the marketing component; it provides one Int binding.
 */
package com.bratenex.marketing.depinjection

import dagger.Module
import dagger.Provides

@Module
class MarketingModule {
    @Provides
    fun provideInt(): Int {
        return 1
    }
}
