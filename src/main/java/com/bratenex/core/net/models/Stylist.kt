/*
 * Holds a stylist's contact and profile details; id, both names, email and phone are non-null, and
 * the rest may be null.
 */
package com.bratenex.core.net.models

import java.io.Serializable

/**
 * Being Serializable, instances can be written with Java object serialization.
 */
data class Stylist(
        val id: Long,
        val first_name: String,
        val last_name: String,
        val email: String,
        val phone: String,
        val address: String?,
        val city: String?,
        val state: String?,
        val zip: String?,
        val avatar: String?,
        val salon: String?,
        val currency: String?,
        val last_appointment_date: String?
) : Serializable
