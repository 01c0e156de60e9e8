/*
 * Gives the Dagger graph one unscoped Int binding, with the value 1.
 */
package com.bratenex.app.depinjection

import dagger.Module
import dagger.Provides

@Module
class AppModule {

    @Provides
    fun provideInt() : Int = 1

}
