/*
 * Formats a Date as US-locale date or time text, with a new formatter per call.
 */
package com.bratenex.appointment

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Pads the month but not the day, e.g. "Tue, 03/5/24".
 */
fun Date.getFormattedDate(): String =
  SimpleDateFormat("E, MM/d/yy", Locale.US).format(this)


/**
 * Twelve-hour clock with unpadded hour, e.g. "3:07 PM".
 */
fun Date.getFormattedTime(): String =
  SimpleDateFormat("h:mm a", Locale.US).format(this)
