/*
 * A single mutable, nullable Calendar shared process-wide; it starts as null.
 */
package com.bratenex.core.utils

import java.util.Calendar

object CalendarObject {
    var currentDate: Calendar? = null
}
