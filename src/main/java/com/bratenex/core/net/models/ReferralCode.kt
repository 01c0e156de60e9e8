/*
 * Stores a user's referral code; Gson reads active through BooleanTypeAdapter, while
 * terms_accepted stays a raw Int.
 */
package com.bratenex.core.net.models

import com.google.gson.annotations.JsonAdapter
import com.bratenex.core.utils.gsontypeadapters.BooleanTypeAdapter

data class ReferralCode(
    val id: Long,
    val user_id: Long,
    val code: String,
    @JsonAdapter(BooleanTypeAdapter::class)
    val active: Boolean,
    val terms_accepted: Int,
    val paypal_email: String,
)
