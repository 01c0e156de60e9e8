/*
 * Does nothing when invoked; a placeholder no-op block-client callback.
 */
package com.bratenex.myclients

internal object BlockClientCallback : () -> Unit {
    override fun invoke() {}
}
