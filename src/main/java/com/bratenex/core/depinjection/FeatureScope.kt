package com.bratenex.core.depinjection

import javax.inject.Scope

/** One instance per feature component (each feature builds its component on top of CoreComponent). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope
