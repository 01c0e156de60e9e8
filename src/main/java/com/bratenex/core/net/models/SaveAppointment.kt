/*
 * Collects appointment details and turns them into two request shapes: a flat string map of
 * parameters and a CreateAppointment built from service IDs, new services and the calendar and
 * event IDs. The fields are mutable, so both methods read their current values at call time.
 */
package com.bratenex.core.net.models

import com.bratenex.core.formatToString
import com.bratenex.core.models.CreateAppointment
import com.bratenex.core.models.ServiceNew
import com.bratenex.core.room.models.Service
import java.util.Date
import java.util.HashMap

class SaveAppointment {
    var id: Long? = null
    var eventID: Long = 0
    var userID: Long? = null
    var calendarID: Long = 0
    var clientID: Long? = null

    var notes: String? = null
    var total_duration: Int = 0
    var special_event: String? = null
    var reminders: String? = null

    var recurring: String? = null
    var personal: Int = 0
    var recurringData: HashMap<String, String>? = null
    var date: Date? = null
    var hour: String? = null

    var services: List<Service> = arrayListOf()
    var services_new: List<ServiceNew> = emptyList()


    var card_id: String? = null
    var orderId: Int? = null
    var depositFee: Double = 0.0
    var rescheduleFee: Double = 0.0
    var status: String? = null
    var card_payment_processor: String? = null

    fun getQueryMap() : Map<String, String> {
        val params = HashMap<String, String>()
        if (this.id != null) params["id"] = this.id.toString()
        if (this.userID != null) params["user_id"] = this.userID.toString()
        if (this.clientID != null) params["client_id"] = this.clientID.toString()

        // Copied to a local so the smart cast to non-null holds for the mutable property.
        val date = date
        if (date != null) {
            // The one Date yields both the day and the time key; the hour field is not read here.
            params["date_time"] = date.formatToString("yyyy-MM-dd")
            params["hour"] = date.formatToString("HH:mm")
        }
        if (orderId != null) params["order_id"] = orderId.toString()
        if (card_id != null) params["card_id"] = card_id.toString()
        if (card_payment_processor != null) params["card_payment_processor"] = card_payment_processor.toString()
        // Zero or negative fees are left out rather than sent.
        if (depositFee > 0) params["deposit_fee"] = depositFee.toString()
        if (rescheduleFee > 0) params["reschedule_fee"] = rescheduleFee.toString()


        // Status is always sent and defaults to unconfirmed when null.
        params["status"] = status ?: "unconfirmed"
        params["reminders"] = reminders ?: ""
        params["special_event"] = special_event ?: "0"
        params["notes"] = notes ?: ""
        params["total_duration"] = total_duration.toString()
        params["personal"] = personal.toString()
        // Added last, so recurring keys replace any same-named key set above.
        recurringData?.let { params.putAll(it) }

        return params
    }

    /**
     * Each service becomes its id string, services_new passes through unchanged and the last
     * argument is fixed at 1.
     */
    fun toCreateAppointment() = CreateAppointment(
        services.map { it.id.toString() },
        services_new,
        calendarID.toString(),
        eventID.toString(),
        1
    )
}
