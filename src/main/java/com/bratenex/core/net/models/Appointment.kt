/*
 * Holds one appointment as a mutable data class that Gson can fill from JSON, with property names
 * matching the snake_case keys directly. It is Serializable so it can be passed as a whole, and
 * only stripe_authorized is read through BooleanTypeAdapter instead of Gson's default boolean
 * handling.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.JsonAdapter
import com.bratenex.core.utils.gsontypeadapters.BooleanTypeAdapter
import java.io.Serializable

/**
 * Constructor callers must supply every parameter without a default, including the non-null type
 * and total_price. Each instance gets its own empty services lists. Java serialization succeeds
 * only if the ServiceColored items are also Serializable.
 */
data class Appointment(
        var id : Int,
        var stylist_id: Int,
        var client_id: Int,
        var first_name: String?,
        var last_name:String?,

        var email:String?,
        var phone:String?,
        var date:String?,
        var hour:String?,
        var status:String?,

        var payment_date:String?,


        var confirmation_time : String?,
        var feedback: String?,
        var show: Int = 0,
        var avatar: String? = null,

        var city: String? = null,
        var state:String? = null,
        var zip:String? = null,
        var address:String? = null,
        var display_prices: Int = 0,
        var booked_by:String?,
        var total_price:Float,
        var calendarID: String?,
        var eventID: String?,

        var duration:Int = 0,
        var visible_address: Int = 0,

        var services: ArrayList<String> = ArrayList<String>(),
        var services_colored: ArrayList<ServiceColored> = ArrayList<ServiceColored>(),
        var type:String,

        var from:String?,
        var to:String?,
        var minutes: Int= 0,

        var currency:String? = null,
        @JsonAdapter(BooleanTypeAdapter::class)
        var stripe_authorized: Boolean = false,
        var accept_payments: Boolean = false,
        var ebs:Int = 0,
        var notification_button:Int = 0,

        var recurring: Int = 0,
        var  deposit_fee : Float =0.0f,
        var cancel_fee : Float=0.0f,
        var noshow_fee : Float=0.0f,
        var total_payments : Float =0.0f,
       var personal: Int = 0

): Serializable
