/*
 * Room row for one bookable service in the services table, also Serializable and searchable by
 * name; its weekday availability is held as a ServiceDayRestrictions value.
 */
package com.bratenex.core.room.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bratenex.core.utils.DynamicSearchAdapter
import java.io.Serializable

@Entity(tableName = Service.TABLE_NAME)
data class Service(
    @PrimaryKey var id: Int,
    var user_id: Int,
    var category_id: Int,
    var color_id: Int,
    var name: String,
    var price: Double,
    var duration: Int,
    var description: String,
    var active: Int,
    var ord: Int,
    var orderby: Int,
    var restricted: Int,
    var app_id: Int,
    var group_id: Int,
    var price_and_up: Int,
    var selected: Boolean = false,
    val image: String? = null,
    var restrictions: ServiceDayRestrictions,
    var qty: Int = 0
) : Serializable, DynamicSearchAdapter.Searchable {

    /**
     * Search matching uses only the name, not the description or any id field.
     */
    override val searchCriteria: String get() {
        return name
    }

    /**
     * Rebuilt on each read from user_id and image, so a change to either shows at once.
     */
    val thumbnail: String
        get() = "https://storage.salon-bookings.example/images//services/${user_id}/thumb_${image}"

    companion object {
        const val TABLE_NAME = "services"
    }
}
