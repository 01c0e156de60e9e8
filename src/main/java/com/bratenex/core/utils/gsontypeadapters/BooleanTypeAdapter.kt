/*
 * Lenient Gson adapter for Boolean that maps JSON booleans, numbers, strings and null to Boolean
 * or null.
 */
package com.bratenex.core.utils.gsontypeadapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class BooleanTypeAdapter: TypeAdapter<Boolean>() {
    override fun write(out: JsonWriter?, value: Boolean?) { if (value == null) out?.nullValue() else out?.value(value) }


    override fun read(reader: JsonReader): Boolean? = when(reader.peek()) {
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        // Any nonzero integer is true, so 2 gives true and 0 gives false. nextInt throws on
        // fractional values such as 1.5.
        JsonToken.NUMBER -> reader.nextInt() != 0
        // Only "true", in any letter case, yields true. Values such as "1" or "yes" give false.
        JsonToken.STRING -> reader.nextString().toBoolean()
        else -> throw IllegalStateException("BooleanTypeAdapter Expected BOOLEAN or NUMBER but was ${reader.peek()}")
    }

}
