package com.bratenex.core.depinjection

import android.content.Context
import com.bratenex.core.App

object CoreInjectHelper {
    /** The one CoreComponent, held by the application. */
    fun provideCoreComponent(context: Context): CoreComponent =
        (context.applicationContext as App).coreComponent
}
