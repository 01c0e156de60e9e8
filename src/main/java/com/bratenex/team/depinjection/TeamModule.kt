/*
 * Dagger module that binds a constant Int of 1 for the team component.
 */
package com.bratenex.team.depinjection

import dagger.Module
import dagger.Provides

@Module
class TeamModule {
    @Provides
    fun provideInt() : Int = 1

}
