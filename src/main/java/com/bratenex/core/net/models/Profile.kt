/*
 * Holds a user's profile as mutable, mostly nullable fields, including social links, and is
 * Serializable so it can be written with Java serialization.
 */
package com.bratenex.core.net.models

import java.io.Serializable

/**
 * In Kotlin constructor calls, visible_address and country_id default to 0; every other field must
 * be passed, though null is allowed.
 */
data class Profile(
    var avatar: String?,
    var address: String?,
    var city: String?,
    var state: String?,
    var zip: String?,
    var website: String?,
    var timezone: String?,
    var day_of_birth: Int?,
    var month_of_birth: Int?,
    var visible_address: Int = 0,
    var country_id: Int = 0,

    var salon: String?,

    var facebook_url: String?,
    var instagram_url: String?,
    var yelp_url: String?,
    var twitter_url: String?,
    var tiktok_url: String?,

) : Serializable
