// Stands in for the app's server: the client's stylists, search, invites, referrals and booking, on StandInServer.
package com.bratenex.stubs.server

import java.util.WeakHashMap

/** Referrals a client sent (client_id, stylist_id, name, phone); invites to numbers with no stylist account (client_id, phone). */
class ClientStylists {
    val referrals = mutableListOf<Rec>()
    val invites = mutableListOf<Rec>()
}

private val stores = WeakHashMap<StandInServer, ClientStylists>()
val StandInServer.clientStylists: ClientStylists get() = synchronized(stores) { stores.getOrPut(this) { ClientStylists() } }

@Suppress("UNCHECKED_CAST")
private fun StandInServer.routes() = StandInServer::class.java.getDeclaredField("routes").apply { isAccessible = true }.get(this) as Map<String, (StandInServer.Req) -> Any?>

internal fun StandInServer.clientStylistsEndpoints() {
    val routes = routes()
    /** A client's request goes to [client]; anyone else's to the handler registered before (the stylist's side). */
    fun forClient(method: String, path: String, client: (StandInServer.Req) -> Any?) {
        val before = routes["$method $path"]
        on(method, path) { r -> if (r.me.user["role"] == "client") client(r) else before?.invoke(r) ?: err("Not found.") }
    }
    fun linked(r: StandInServer.Req, s: StandInServer.Account) = clients.any { it["client_id"] == r.me.id && it["stylist_id"] == s.id && it["blocked"] != 1 }
    fun stylist(id: String?) = accounts.find { "${it.id}" == id && it.user["role"] == "stylist" }
    val days = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")

    on("GET", "getstylistprofileslist") { r ->
        val q = r["search"].orEmpty().trim().lowercase()
        val found = accounts.filter { it.user["role"] == "stylist" }.filter { s ->
            q.isEmpty() || listOf(s.user["first_name"], s.user["last_name"], s.profile["salon"], s.profile["city"]).any { "${it ?: ""}".lowercase().contains(q) } ||
                s.professions.any { p -> "${professions.find { it["id"] == p }?.get("profession")}".lowercase() == q }
        }
        val page = found.drop(r["offset"]?.toIntOrNull() ?: 0).take(r["top"]?.toIntOrNull() ?: 30)
        rec("error" to false, "total" to found.size, "professions" to professions, "profiles" to page.map { s ->
            rec(
                "id" to s.id, "first_name" to s.user["first_name"], "last_name" to s.user["last_name"], "phone" to s.user["phone"],
                "avatar" to s.user["avatar"], "public_address" to s.profile["visible_address"], "linked" to linked(r, s),
                "profile" to listOf("salon", "website", "address", "city", "state", "zip").associateWith { s.profile[it] },
                "working_days" to days.associateWith { s.settings["wd_$it"] ?: 0 },
                "services" to services.filter { it["user_id"] == s.id && it["active"] != 0 }.map { rec("name" to it["name"], "duration" to it["duration"], "price" to it["price"]) }
            )
        })
    }
    forClient("POST", "saveinvite") { r ->
        val phone = digits(r["phone"])
        if (phone.isEmpty()) return@forClient err("The phone field is required.")
        val s = byPhone(phone)?.takeIf { it.user["role"] == "stylist" }
        if (s == null) clientStylists.invites += rec("client_id" to r.me.id, "phone" to phone)
        else if (clients.none { it["stylist_id"] == s.id && it["client_id"] == r.me.id }) clients += rec("stylist_id" to s.id, "client_id" to r.me.id, "blocked" to 0, "ebs" to 0, "notes" to "")
        ok("The invitation was saved.")
    }
    // A client keeps no invitation text of its own: the app then sends its own wording.
    forClient("POST", "getinvitesmessage") { rec("error" to false, "invites_message" to null) }
    on("POST", "setreferral") { r ->
        val s = stylist(r["id_stylist"]) ?: return@on err("Stylist not found.")
        if (r["name"].isNullOrBlank() || digits(r["phone"]).isEmpty()) return@on err("The name and phone fields are required.")
        clientStylists.referrals += rec("client_id" to r.me.id, "stylist_id" to s.id, "name" to r["name"], "phone" to digits(r["phone"]))
        ok()
    }
    // The client books with a stylist: what the client's side of getstylist answers, with the stylist's services by category and the days and settings the booking reads.
    val info = routes["GET getstylist"]
    on("GET", "getstylist") { r ->
        val answer = info?.invoke(r)
        val s = stylist(r.parts.firstOrNull())
        if (r.me.user["role"] != "client" || s == null || answer !is Map<*, *>) return@on answer
        val mine = services.filter { it["user_id"] == s.id && it["active"] != 0 }
        val cats = categories.filter { it["user_id"] == s.id }
        rec("services" to mine, "exception_days" to emptyList<String>(), "free_days" to emptyList<Rec>(),
            "category_services" to cats.map { c -> rec("category" to c["name"], "services" to mine.filter { it["category_id"] == c["id"] }) } +
                rec("category" to "Other", "services" to mine.filter { m -> cats.none { it["id"] == m["category_id"] } })
        ).filterKeys { it !in answer } + @Suppress("UNCHECKED_CAST") (answer as Map<String, Any?>) +
            // The booking reads the settings' flags as numbers.
            ("settings" to listOf(s.settings.mapValues { (_, v) -> if (v is Boolean) (if (v) 1 else 0) else v }))
    }
    // A client's booking or reschedule: stored as the stylist's own booking would be, as the client's (booked_by), which tells the stylist.
    val save = routes["POST saveappointmentv2"]
    forClient("POST", "saveappointmentv2") { r ->
        val s = stylist(r["user_id"]) ?: return@forClient err("Stylist not found.")
        if (!linked(r, s)) return@forClient err("Add this stylist to your stylists first.")
        if (r["id"] != null && appointments.none { "${it["id"]}" == r["id"] && it["client_id"] == r.me.id }) return@forClient err("Appointment not found.")
        val answer = save!!(StandInServer.Req(r.method, r.segments, r.params + ("client_id" to listOf("${r.me.id}")) + ("booked_by" to listOf("client")), r.json, r.files, s)) as Rec
        if (answer["error"] == false) appointments.filter { "${it["id"]}" == answer["appointment_id"] }.forEach {
            it += rec("card_id" to r["card_id"], "card_payment_processor" to r["card_payment_processor"])
            // The deposit (and any reschedule fee) is charged to the card sent with the booking.
            val due = listOf("deposit_fee", "reschedule_fee").sumOf { k -> r[k]?.toBigDecimalOrNull() ?: java.math.BigDecimal.ZERO }
            if (r["card_id"] != null && due.signum() > 0) payments.orders += rec(
                "order_id" to (nextId++).toLong(), "stylist_id" to s.id, "client_id" to r.me.id, "appointment_id" to it["id"], "amount" to due.setScale(2),
                "currency" to s.currency, "processor" to r["card_payment_processor"], "status" to "paid", "card_id" to r["card_id"],
                "date" to java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ')
            )
        }
        answer
    }
}
