/*
 * Dagger module that supplies an Int binding of 1.
 */
package com.bratenex.reports.depinjection

import dagger.Module
import dagger.Provides

@Module
class ReportsModule {

    @Provides
    fun provideInt(): Int{
        return 1
    }

}
