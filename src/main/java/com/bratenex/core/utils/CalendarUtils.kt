/*
 * Reads and writes the device calendar through the Android calendar provider, using the
 * application's content resolver. getCalendarID returns the _ID of the first calendar row, and
 * addEvent inserts an event row and returns its id taken from the URI the provider hands back.
 */
package com.bratenex.core.utils

import android.content.ContentValues
import android.database.Cursor
import android.provider.CalendarContract
import com.bratenex.core.App

object CalendarUtils {
    /**
     * The ID column returned in [EVENT_PROJECTION]
     */
    private const val PROJECTION_ID_INDEX = 0

    /**
     * The names of the columns in the projection
     */
    private val EVENT_PROJECTION: Array<String> = arrayOf(
        CalendarContract.Calendars._ID,
        CalendarContract.Calendars.ACCOUNT_NAME,
        CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
        CalendarContract.Calendars.OWNER_ACCOUNT
    )
    private val uri = CalendarContract.Calendars.CONTENT_URI

    fun getCalendarID(): Long? {
        // With no selection, the query covers every calendar the provider exposes, and only the
        // first row is used.
        val cur: Cursor? = App.getInstance().contentResolver.query(uri, EVENT_PROJECTION, null, null, null)
        var calID: Long? = null
        // Returns null when the query returns no cursor or no rows, or when the first row's ID is
        // null.
        if (cur != null && cur.moveToFirst()) {
            if (!cur.isNull(PROJECTION_ID_INDEX)) {
                calID = cur.getLong(PROJECTION_ID_INDEX)
            }
        }
        // Closes the cursor on every path, including when it has no rows.
        cur?.close()

        return calID
    }

    fun addEvent(values: ContentValues): Long? {
        val uri = App.getInstance().contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

        // A null result from insert gives null here.
        return uri?.lastPathSegment?.toLong()
    }
}
