// Stands in for the server's stylist home endpoints (notifications, profile saves, special offer, support, statements).
package com.bratenex.stubs.server

import java.util.WeakHashMap

private class StylistHomeState {
    val messages = mutableListOf<Rec>()
    val offers = mutableMapOf<Int, Rec>()
    val avatars = mutableMapOf<Int, ByteArray>()
}

private val states = WeakHashMap<StandInServer, StylistHomeState>()
private val StandInServer.home: StylistHomeState get() = states.getOrPut(this) { StylistHomeState() }

/** A notification for the account userId (what booking, confirming or cancelling leaves for the other side). */
fun StandInServer.addStylistMessage(userId: Int, message: Rec): Rec = synchronized(this) {
    rec("id" to nextId++, "user_id" to userId, "seen" to 0).apply { putAll(message); home.messages += this }
}


private val userKeys = listOf("first_name", "last_name", "email", "phone", "phone_prefix", "zip")
private val settingKeys = listOf("sync_calendar", "accept_website_booking", "pushnotifications_off", "emails_off", "sms_off")
private val profileKeys = listOf(
    "address", "city", "state", "website", "day_of_birth", "month_of_birth", "bio", "country_id", "profession", "timezone",
    "facebook_url", "salon", "public_address", "business_phone"
)

internal fun StandInServer.stylistHomeEndpoints() {
    on("GET", "getmessages") { r ->
        val mine = home.messages.filter { it["user_id"] == r.me.id }.sortedByDescending { "${it["date"]}" }
        rec("error" to false, "messages" to mine.groupBy { "${it["date"]}".take(10) }.map { (d, list) -> rec("date" to d, "array" to list) })
    }
    on("POST", "seenmessage") { r ->
        val m = home.messages.find { it["user_id"] == r.me.id && "${it["id"]}" == r["id"] } ?: return@on err("No such message.")
        m["seen"] = 1
        ok()
    }
    on("POST", "seenmessages") { r ->
        home.messages.filter { it["user_id"] == r.me.id && (r["date"] == null || "${it["date"]}".startsWith(r["date"]!!)) }
            .forEach { it["seen"] = 1 }
        ok()
    }
    on("POST", "saveprofileimage") { r ->
        val image = r.files["image"] ?: return@on err("The image field is required.")
        home.avatars[r.me.id] = image
        val link = "${url}avatars/${r.me.id}-${image.size}.jpg"
        r.me.user["avatar"] = link
        r.me.profile["avatar"] = link
        ok()
    }
    on("POST", "saveprofile") { r ->
        val a = r.me
        r["email"]?.trim()?.lowercase()?.let { e -> if (accounts.any { it !== a && it.email == e }) return@on err("The email has already been taken.") }
        userKeys.forEach { k -> r[k]?.let { a.user[k] = if (k == "email") it.trim().lowercase() else it } }
        settingKeys.forEach { k -> r[k]?.toIntOrNull()?.let { a.settings[k] = it } }
        profileKeys.forEach { k -> r[k]?.let { a.profile[k] = it.toIntOrNull() ?: it } }
        r["zip_work"]?.let { a.profile["zip"] = it }
        r["public_address"]?.toIntOrNull()?.let { a.profile["visible_address"] = it }
        r["profession_ids[]"]?.toIntOrNull()?.let { a.professions.clear(); a.professions += it }
        r["password"]?.takeIf { it.isNotEmpty() }?.let { a.password = it }
        ok("Saved")
    }
    on("POST", "setpasswordprofile") { r ->
        val password = r["password"].orEmpty()
        if (password.length < 6) return@on err("The password must be at least 6 characters.")
        r.me.password = password
        ok()
    }
    on("GET", "gettimezoneslist") { r ->
        val code = r.parts.firstOrNull().orEmpty().uppercase()
        val zones = java.time.ZoneId.getAvailableZoneIds().filter { z ->
            java.util.Locale("", code).displayCountry.isNotEmpty() && countryOfZone(z) == code
        }.sorted()
        rec("error" to false, "timezones_array" to zones.map { rec("name" to it.replace('_', ' '), "value" to it) })
    }
    on("GET", "getunreadsupportmessagescount") { r -> r.me; rec("error" to false, "count" to 0) }
    on("POST", "getspecialoffer") { r ->
        r.me
        val id = r["id"]?.toIntOrNull() ?: return@on err("The id field is required.")
        rec("error" to false, "special_offer" to home.offers[id])
    }
    on("POST", "savespecialoffer") { r ->
        val text = r["text"].orEmpty()
        if (text.isBlank()) return@on err("The text field is required.")
        home.offers[r.me.id] = rec(
            "user_id" to r.me.id, "text" to text, "active" to (r["active"]?.toIntOrNull() ?: 0),
            "restricted" to (r["restricted"]?.toIntOrNull() ?: 0), "zip" to r["zip"]
        )
        ok("Saved")
    }
    on("GET", "getstatements") { r ->
        rec(
            "error" to false, "statements" to emptyList<Rec>(),
            "settings" to rec("accept_payments" to (r.me.settings["accept_payments"] == true), "stripe_authorized" to false)
        )
    }
    on("POST", "saveacceptpayments") { r ->
        r.me.settings["accept_payments"] = r["accept_payments"] == "1"
        ok()
    }
}

/** The country of a time zone id by its region (the JDK has no zone-to-country table). */
private fun countryOfZone(zone: String): String? = when {
    zone.startsWith("America/") && zone.substringAfter('/') in setOf("New_York", "Chicago", "Denver", "Los_Angeles", "Phoenix", "Anchorage") -> "US"
    zone == "Pacific/Honolulu" -> "US"
    zone.startsWith("America/") && zone.substringAfter('/') in setOf("Toronto", "Vancouver", "Edmonton", "Winnipeg", "Halifax", "St_Johns") -> "CA"
    zone == "Europe/London" -> "GB"
    zone == "Europe/Dublin" -> "IE"
    zone.startsWith("Australia/") && zone.substringAfter('/') in setOf("Sydney", "Melbourne", "Brisbane", "Perth", "Adelaide", "Hobart", "Darwin") -> "AU"
    zone == "Pacific/Auckland" -> "NZ"
    zone == "Africa/Johannesburg" -> "ZA"
    zone == "Europe/Berlin" -> "DE"
    zone == "Europe/Paris" -> "FR"
    zone == "Europe/Madrid" -> "ES"
    zone == "Europe/Rome" -> "IT"
    zone == "Europe/Amsterdam" -> "NL"
    zone == "America/Mexico_City" -> "MX"
    zone == "Asia/Kolkata" -> "IN"
    else -> null
}
