/*
 * Dagger module that adds an unqualified Int binding to this feature's graph.
 */
package com.bratenex.worksettings.depinjection

import dagger.Module
import dagger.Provides

@Module
class WorkSettingsModule {

    @Provides
    fun provideInt(): Int {
        return 1
    }
}
