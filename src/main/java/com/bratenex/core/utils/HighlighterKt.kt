/*
 * Lets a TextView set up highlighting in a builder block, then builds and applies it at once; Java
 * callers see it under HighlighterKt.
 */
@file:JvmName("HighlighterKt")

package com.bratenex.core.utils

import android.widget.TextView
import java.lang.ref.WeakReference

@HighlighterDsl
fun TextView.highlightText(block: Highlighter.Builder.() -> Unit) {
    val weakTv = WeakReference(this)
    val highlighter = Highlighter.Builder(weakTv).apply(block).build()

    highlighter.highlight()
}
