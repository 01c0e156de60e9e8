/*
 * Pairs a day string with an optional number string.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class BusiestDay(var day: String, var number: String?): Serializable
