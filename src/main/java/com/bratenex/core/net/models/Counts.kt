/*
 * Two Serializable counters, today and future, each starting at zero.
 */
package com.bratenex.core.net.models

import java.io.Serializable

data class Counts(var today: Int = 0, var future: Int = 0) : Serializable
