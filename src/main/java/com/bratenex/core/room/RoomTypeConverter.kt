/*
 * Pairs Room converters that turn ServiceDayRestrictions into JSON text and back through the
 * generic Gson helpers. @JvmStatic exposes them as static methods that Room can call.
 */
package com.bratenex.core.room

import androidx.room.TypeConverter
import com.bratenex.core.room.models.ServiceDayRestrictions

class RoomTypeConverter {

    companion object {

        @JvmStatic
        @TypeConverter
        fun toServiceDayRestrictions(value: String) =
            fromJsonToObj<ServiceDayRestrictions>(value)

        @JvmStatic
        @TypeConverter
        fun fromServiceDayRestrictions(value: ServiceDayRestrictions): String =
            toJsonFromObj(value)
    }
}
