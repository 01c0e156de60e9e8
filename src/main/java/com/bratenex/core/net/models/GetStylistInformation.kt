/*
 * Gathers in one response a stylist with services, categories, policy, settings, free and
 * exception days, hour limits, payment authorization flags, referral code and Stripe public key.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.SerializedName
import com.bratenex.core.room.models.Service

/**
 * Only stylist, policy, referral_code and stripe_public_key lack defaults; lists default to empty,
 * both hour limit values to 0 and the three authorization flags to false, while exception days
 * stay plain strings.
 */
class GetStylistInformation(
        @SerializedName("stylist")
        val stylist: Stylist,
        val services: List<Service> = ArrayList(),
        @SerializedName("category_services")
        val categories: List<ServiceCategory> = ArrayList(),
        @SerializedName("policy")
        val policy: Policy,
        @SerializedName("settings")
        val settings: List<StylistSettings> = ArrayList(),
        @SerializedName("free_days")
        val freeDays: List<FreeDay> = ArrayList(),
        @SerializedName("exception_days")
        val exceptionDays: List<String> = ArrayList(),
        val hours_limit_active: Int = 0,
        val hours_limit: Int = 0,
        val stripe_authorized: Boolean = false,
        val square_authorized: Boolean = false,
        val paypal_authorized: Boolean = false,
        val referral_code: ReferralCode,
        val stripe_public_key: String) : BaseModel()
