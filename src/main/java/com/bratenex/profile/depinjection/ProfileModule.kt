/*
 * Supplies a single Dagger binding, an Int of 1, to the profile graph.
 */
package com.bratenex.profile.depinjection

import dagger.Module
import dagger.Provides

@Module
class ProfileModule {
    @Provides
    fun provideInt(): Int {
        return 1
    }
}
