/*
 * Holds fixed composable content blocks for a reschedule screen: lazy-list item bodies built from
 * string resources and theme typography, plus one row body showing a save label. Each block is
 * stored once as a field of the object, so every caller gets the same lambda instance.
 */
package com.bratenex.app.stylist.deposits.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bratenex.app.R
import com.bratenex.core.theme.RMSTypography

internal object RescheduleScreenComposableSingletons {
    internal var lambda_1: @Composable() (LazyItemScope.() -> Unit) = { Header(stringResource(R.string.deposits_menu_reschedule)) }
    /**
     * Resolves the disclaimer text during composition, so it follows the current resource
     * configuration. It then shows the text in h5 style with 8 dp padding on all sides.
     */
    internal var lambda_2: @Composable() (LazyItemScope.() -> Unit) = {
        val text = stringResource(R.string.rescheduleDisclaimer)
        val modifier = Modifier
        val style = RMSTypography.h5
        Text(
           text = text,
           modifier = modifier.padding(8.dp),
           style = style
        )
     }
    /**
     * These two divider blocks have identical bodies, so either can be used.
     */
    internal var lambda_3: @Composable() (LazyItemScope.() -> Unit) = { Divider() }
    internal var lambda_4: @Composable() (LazyItemScope.() -> Unit) = { Divider() }
    internal var lambda_5: @Composable() (LazyItemScope.() -> Unit) = { Header(stringResource(R.string.fees)) }
    internal var lambda_6: @Composable() (LazyItemScope.() -> Unit) = { Header(stringResource(R.string.reschedulePolicy)) }
    /**
     * Unlike the others, this block has a RowScope receiver, so it can only fill a row-scoped
     * content slot.
     */
    internal var lambda_7: @Composable() (RowScope.() -> Unit) = { Text(stringResource(R.string.save)) }
}
