/*
 * Holds four side offsets that default to zero; all(8) sets 8 on every side.
 */
package com.bratenex.core.utils

data class Spacing(
        val top: Int = 0,
        val bottom: Int = 0,
        val right: Int = 0,
        val left: Int = 0
) {

    companion object {
        fun all(dimen: Int) = Spacing(
                top = dimen,
                bottom = dimen,
                right = dimen,
                left = dimen)
    }
}
