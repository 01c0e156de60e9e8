/*
 * Builds four composable lambdas once and keeps them as properties of one object, so callers reuse
 * the same instances rather than creating new lambdas on each composition. The first takes a
 * ColumnScope; the other three take an AnimatedContentScope and a NavBackStackEntry, the shape
 * navigation-compose expects for destination content.
 */
package com.stripe.android.link.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

// Holds the lambdas of the link content screens as composable singletons.
@Suppress("UNCHECKED_CAST", "ObjectPropertyName", "ClassName")
object `ComposableSingletons$LinkContentKt` {

    /**
     * composableLambdaInstance returns a ComposableLambda, which implements the FunctionN
     * interfaces, so the unchecked cast holds; the trailing Composer and Int are the composer and
     * change flags Compose passes in.
     */
    internal val lambda_1: Function3<ColumnScope, Composer, Int, Unit> =
        composableLambdaInstance(
            -1312086109,
            false,
            `ComposableSingletons$LinkContentKt$1`
        ) as Function3<ColumnScope, Composer, Int, Unit>

    /**
     * Each instance takes its own integer key, and the four keys here are all distinct.
     */
    internal val lambda_2: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            1719353850,
            false,
            `ComposableSingletons$LinkContentKt$2`
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * The false argument marks this lambda as untracked, as with the other three.
     */
    internal val lambda_3: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            -575243520,
            false,
            `ComposableSingletons$LinkContentKt$3`
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>

    /**
     * Like lambda_2 and lambda_3, the body object given here runs when the destination is shown.
     */
    internal val lambda_4: Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> =
        composableLambdaInstance(
            186637791,
            false,
            `ComposableSingletons$LinkContentKt$4`
        ) as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>
}
