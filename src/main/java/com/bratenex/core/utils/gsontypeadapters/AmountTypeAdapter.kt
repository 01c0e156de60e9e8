/*
 * Gson adapter for Amount that reads either a JSON string such as "USD 59.23" or null, splitting
 * the string into a Currency and a BigDecimal. Writing hands a non-null Amount to a separate plain
 * Gson and inserts that JSON verbatim.
 */
package com.bratenex.core.utils.gsontypeadapters

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.bratenex.core.net.models.stylists.Amount
import java.math.BigDecimal
import java.util.Currency

class AmountTypeAdapter: TypeAdapter<Amount>() {
    override fun write(out: JsonWriter?, value: Amount?) { if (value == null) {
        out?.nullValue()
    } else {
        val gson = Gson()
        val type = object:TypeToken<Amount>(){}.type
        out?.jsonValue(gson.toJson(value, type))
    } }

    override fun read(reader: JsonReader): Amount? = when (reader.peek()) {
        JsonToken.STRING -> convert(reader.nextString())
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        else -> throw IllegalStateException("AmountTypeAdapter expected STRING or NULL but was ${reader.peek()}")
    }


    /**
     * The text needs at least two space-separated tokens, the first being a valid currency code.
     * Otherwise the index access, Currency.getInstance or BigDecimal throws. For example, "USD
     * 59.23" gives USD and 59.23.
     */
    private fun convert(text: String): Amount {
        val split = text.split(" ") // e.g. [ "USD", "59.23" ]

        val currency = Currency.getInstance(split[0])
        val amount = BigDecimal(split[1])

        return Amount(currency!!, amount)
    }

}
