/*
 * Declares four internal singleton function objects whose invoke bodies return Unit without
 * touching any argument. The first takes a ColumnScope, a Composer and an Int. The other three
 * also take an AnimatedContentScope and a NavBackStackEntry. Calling any of them emits nothing
 * into the composition.
 */
package com.stripe.android.link.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

// The compiler's lambda classes that ComposableSingletons$LinkContentKt wraps; the link screens draw nothing here.
@Suppress("ClassName")
internal object `ComposableSingletons$LinkContentKt$1` : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Ignores scope, composer and changed, so calling it has no effect.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = Unit
}

/**
 * $2, $3 and $4 share this signature and the same empty body, so any one behaves like the others.
 */
@Suppress("ClassName")
internal object `ComposableSingletons$LinkContentKt$2` : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = Unit
}

@Suppress("ClassName")
internal object `ComposableSingletons$LinkContentKt$3` : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = Unit
}

@Suppress("ClassName")
internal object `ComposableSingletons$LinkContentKt$4` : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) = Unit
}
