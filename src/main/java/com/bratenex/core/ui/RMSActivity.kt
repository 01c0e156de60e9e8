package com.bratenex.core.ui

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

/**
 * Base for the app's activities. The layout is handed to AppCompatActivity so it is set without
 * overriding onCreate.
 */
abstract class RMSActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes) {

    /**
     * The NavHostFragment placed in the layout under the given id; any other fragment there throws.
     */
    protected fun findNavHostFragment(@IdRes id: Int): NavHostFragment =
        supportFragmentManager.findFragmentById(id) as NavHostFragment
}
