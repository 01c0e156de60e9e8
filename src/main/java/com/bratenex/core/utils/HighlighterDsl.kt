package com.bratenex.core.utils

/**
 * DSL marker that keeps nested highlighter builder blocks from implicitly reaching outer
 * receivers.
 */
@DslMarker
annotation class HighlighterDsl
