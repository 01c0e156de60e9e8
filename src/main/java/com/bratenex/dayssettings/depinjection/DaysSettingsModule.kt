/*
 * Supplies the feature component with an Int binding that always returns 1.
 */
package com.bratenex.dayssettings.depinjection

import dagger.Module
import dagger.Provides

@Module
class DaysSettingsModule {

    @Provides
    fun provideInt(): Int = 1
}
