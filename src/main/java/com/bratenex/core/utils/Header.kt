package com.bratenex.core.utils

/**
 * Equality and hashing come from both texts.
 */
data class Header(val leftText: String, val rightText: String)
