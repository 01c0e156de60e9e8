/*
 * Keeps an in-memory map of text overrides that getString checks before falling back to a string
 * resource; setString and setStrings fill the map, replacing any existing keys.
 */
package com.bratenex.core.managers

import com.bratenex.core.App
import com.bratenex.core.R

object StringManager {
    const val WITH = "[with]"
    const val NR_OF_CLIENTS = "[number_of_clients]"
    const val HOW_MANY = "[how_many]"
    const val NAME_OR_PHONE = "[name_or_phone]"
    const val PHONE_NO = "[phone_no]"
    const val AMOUNT = "[amount]"
    const val CLIENT_NAME = "[clientname]"
    const val NAME = "[name]"
    const val PAYMENT_METHOD = "[payment_method]"
    const val AVAILABLE_SMS = "[available_sms]"
    const val LIMIT = "[limit]"
    const val EMAIL = "[stylist_email]"
    const val DAY_OF = "%days_off_list%"


    /**
     * Keys must use the "%<text>%" form that getString builds, so resource text "Hello" is looked
     * up as "%Hello%".
     */
    private val resource = HashMap<String, String>()

    // Looks up an override stored under "%<resource text>%", falling back to the given resource (or nil)
    @JvmStatic
    fun getString(id: Int, integer: Int? = null): String {
        val key = "%" + App.instance.getString(id) + "%"
        val text = App.instance.getString(integer ?: R.string.nil)
        return resource[key] ?: text
    }

    /**
     * True only when the resolved text does not contain the nil text, so an id without an
     * override, which falls back to nil, counts as invalid.
     */
    fun isKeyValid(id: Int) = !getString(id).contains(App.instance.getString(R.string.nil))

    fun setString(key: String, value: String) {
        resource[key] = value
    }

    fun setStrings(data: Map<String, String>) {
        for (entry in data) {
            resource[entry.key] = entry.value
        }
    }
}
