// Stands in for the app's server: the client's side of appointments, stylists, reviews, portfolio likes and saved payments, on StandInServer.
package com.bratenex.stubs.server

/** The handler registered before for [key] (the stylist's side of a shared path), or null. */
@Suppress("UNCHECKED_CAST")
private fun StandInServer.before(key: String) = StandInServer::class.java.getDeclaredField("routes")
    .apply { isAccessible = true }.get(this).let { (it as Map<String, (StandInServer.Req) -> Any?>)[key] }

private fun StandInServer.Req.isClient() = me.user["role"] == "client"

/** A stylist's fee of [kind] ("cancel_fee", "noshow_fee", ...) for a price: its policy's percentage, 0 when off. */
private fun StandInServer.Account.fee(kind: String, price: Double): Double {
    val policy = profile["policy"] as Rec? ?: return 0.0
    val on = if (kind == "reschedule_fee") policy["reschedule"] else policy["cancel"]
    return if (on == 1) (policy[kind] as Int? ?: 0) / 100.0 * price else 0.0
}

/** A Stripe stylist's publishable key (its connected account's), empty for any other. */
private fun StandInServer.Account.stripeKey() = if (settings["stripe_login_link"] != null) "pk_test_$id" else ""

/** The detail's date carries the time ("yyyy-MM-dd HH:mm:ss"); the list keeps date and hour ("10:00 AM") apart. */
private fun at(hour: Any?) = runCatching { java.time.LocalTime.parse("$hour", java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US)) }
    .getOrElse { java.time.LocalTime.parse("$hour") }.let { "%02d:%02d:00".format(it.hour, it.minute) }

internal fun StandInServer.clientAppointmentsEndpoints() {
    fun stylistOf(ap: Rec) = accounts.find { it.id == ap["stylist_id"] }!!
    fun paid(ap: Rec) = payments.orders.filter { it["appointment_id"] == ap["id"] }.sumOf { (it["amount"] as java.math.BigDecimal).toDouble() }
    fun forClient(ap: Rec): Rec {
        val s = stylistOf(ap)
        val price = (ap["total_price"] as Number).toDouble()
        return (ap + rec(
            "first_name" to s.user["first_name"], "last_name" to s.user["last_name"], "phone" to s.user["phone"], "avatar" to s.user["avatar"],
            "total_duration" to ap["duration"], "total_payments" to paid(ap), "currency" to s.currency,
            "cancel_fee" to s.fee("cancel_fee", price), "noshow_fee" to s.fee("noshow_fee", price), "reschedule_fee" to s.fee("reschedule_fee", price),
            "notification_button" to if (ap["status"] == "unconfirmed" && ap["booked_by"] != "stylist") 1 else 0
        )).toMutableMap()
    }
    fun mine(r: StandInServer.Req, id: String?) = appointments.find { "${it["id"]}" == id && it["client_id"] == r.me.id }
        ?: throw StandInServer.Fail(404, "Appointment not found.")
    fun linked(r: StandInServer.Req) = clients.filter { it["client_id"] == r.me.id && it["blocked"] != 1 }.mapNotNull { c -> accounts.find { it.id == c["stylist_id"] }?.let { it to c } }
    fun stylistJson(a: StandInServer.Account, c: Rec, me: Int) = rec(
        "id" to a.id, "first_name" to a.user["first_name"], "last_name" to a.user["last_name"], "phone" to a.user["phone"], "avatar" to a.user["avatar"],
        "address" to a.profile["address"], "city" to a.profile["city"], "state" to a.profile["state"], "zip" to a.profile["zip"],
        "public_address" to a.profile["visible_address"], "professions" to emptyList<Rec>(), "currency" to a.currency, "stripe_authorized" to (a.settings["stripe_login_link"] != null), "square_authorized" to (payments.squareCredentials[a.id] != null),
        "paypal_authorized" to false, "stripe_public_key" to a.stripeKey(), "square_app_id" to "sq0idp-${a.id}", "allow_tips" to 1,
        "policy" to (a.profile["policy"] ?: rec()), "policy_agree" to (c["policy_agree"] ?: 0), "special_offer" to a.profile["special_offer"],
        "portfolio_images" to (a.profile["portfolio_images"] as List<Rec>?).orEmpty().map { it + ("is_liked" to (me in (it["likes"] as Set<*>? ?: emptySet<Int>()))) - "likes" },
        "portfolio_url" to portfolioUrl(a), "work_settings" to a.servicesSettings.work
    )
    fun chain(method: String, path: String, client: (StandInServer.Req) -> Any?) {
        val stylist = before("$method $path")
        on(method, path) { r -> if (r.isClient()) client(r) else stylist?.invoke(r) ?: err("Not found.") }
    }

    on("GET", "getstylists") { r -> rec("error" to false, "stylists" to linked(r).map { (a, c) -> stylistJson(a, c, r.me.id) }) }
    on("POST", "deletestylist") { r -> clients.removeIf { it["client_id"] == r.me.id && "${it["stylist_id"]}" == r["id"] }; ok() }
    on("POST", "savestylistpolicyagreement") { r ->
        val c = clients.find { it["client_id"] == r.me.id && "${it["stylist_id"]}" == r["stylist_id"] } ?: return@on err("Stylist not found.")
        c["policy_agree"] = r["agree"]?.toIntOrNull() ?: 0
        ok()
    }
    chain("POST", "getappointmentslist") { r ->
        val upcoming = appointments.filter { it["client_id"] == r.me.id && it["personal"] == 0 }.sortedBy { "${it["date"]}" }
        rec("error" to false, "appointments" to upcoming.groupBy { it["date"] }.map { (d, items) -> rec("date" to d, "items" to items.map(::forClient)) })
    }
    chain("GET", "getappointmentdetails") { r ->
        val ap = mine(r, r.parts.firstOrNull())
        val chosen = (ap["services_colored"] as List<Rec>?).orEmpty()
        rec("error" to false, "total_price" to ap["total_price"], "details" to forClient(ap) + ("user_id" to ap["stylist_id"]) + stylistOf(ap).profile.filterKeys { it in setOf("address", "city", "visible_address") } + ("date" to "${ap["date"]} ${at(ap["hour"])}"),
            "services" to chosen.map { rec("service_id" to it["id"], "service_name" to it["service_name"], "service_quantity" to it["qty"], "selected" to 1) },
            "category_services" to listOf(rec("category" to "Services", "services" to chosen.mapNotNull { c ->
                services.find { it["id"] == c["id"] }?.let { it + ("selected" to 1) + ("qty" to c["qty"]) }
            })))
    }
    chain("GET", "getstylist") { r ->
        val a = accounts.find { "${it.id}" == r.parts.firstOrNull() } ?: return@chain err("Stylist not found.")
        rec("error" to false, "stylist" to rec("id" to a.id, "first_name" to a.user["first_name"], "last_name" to a.user["last_name"], "email" to a.user["email"],
            "phone" to a.user["phone"], "avatar" to a.user["avatar"], "currency" to a.currency, "prevent_clients_book" to 0, "stripe_public_key" to a.stripeKey()),
            "policy" to (a.profile["policy"] ?: rec()), "settings" to listOf(a.settings.mapValues { (_, v) -> if (v is Boolean) (if (v) 1 else 0) else v }), "stripe_authorized" to (a.settings["stripe_login_link"] != null),
            "square_authorized" to (payments.squareCredentials[a.id] != null), "paypal_authorized" to false)
    }
    chain("POST", "confirmappointment") { r ->
        val ap = mine(r, r["id"])
        if (ap["status"] != "unconfirmed") return@chain err("Only an unconfirmed appointment can be confirmed.")
        ap["status"] = "confirmed"
        ok("Appointment confirmed.")
    }
    chain("POST", "cancelappointment") { r ->
        val ap = mine(r, r["id"])
        if (ap["status"] !in ACTIVE) return@chain err("This appointment was already canceled.")
        ap["status"] = if (r["cancel_details"] == "no_show") "no_show" else "canceled"
        notifyAppointment(ap, r.me, "Appointment Canceled")
        ok("Appointment canceled.")
    }
    chain("POST", "sendunconfirmedreminder") { r ->
        val ap = mine(r, r["appointment_id"])
        if (ap["status"] != "unconfirmed" || "${ap["stylist_id"]}" != r["to_user_id"]) return@chain err("Only an unconfirmed appointment of this stylist gets a reminder.")
        ap["reminders_sent"] = (ap["reminders_sent"] as Int? ?: 0) + 1
        ok("Reminder sent.")
    }
    on("GET", "getprofilereviewstokens") { r ->
        reviewTokens.filter { it["user_id"] == r.me.id }.map { t -> t + ("appointment_details" to forClient(appointments.first { it["id"] == t["appointment_id"] }) + ("user_id" to t["stylist_id"])) }
    }
    on("POST", "saveprofilereview") { r ->
        val t = reviewTokens.find { it["token"] == r["review_token"] && it["user_id"] == r.me.id && it["used"] == 0 }
            ?: return@on err("This review link was already used.")
        if (r["cancelToken"] == "true") return@on ok().also { t["used"] = 1 }
        val rating = r["rating"]?.toIntOrNull()?.takeIf { it in 1..5 } ?: return@on err("Rate from 1 to 5 stars.")
        t["used"] = 1
        t["review"] = rec("rating" to rating, "title" to r["title"], "text" to r["text"], "stylist_id" to r["user_id"]?.toIntOrNull())
        ok("Thank you for your review.")
    }
    on("POST", "updatepicturelikes") { r ->
        val stylist = accounts.find { "${it.id}" == r["user_id"] } ?: return@on err("Stylist not found.")
        val image = (stylist.profile["portfolio_images"] as List<Rec>?).orEmpty().find { "${it["id"]}" == r["picture_id"] } ?: return@on err("Image not found.")
        val likes = image.getOrPut("likes") { mutableSetOf<Int>() } as MutableSet<Int>
        if (!likes.add(r.me.id)) likes.remove(r.me.id)
        ok()
    }
    chain("GET", "getstripepaymentmethods") { r -> clientStripeCards(r.me.id, r["stylist_id"]?.toIntOrNull()) }
    chain("POST", "savepaymentdetails") { r ->
        val o = payments.orders.find { "${it["order_id"]}" == r["order_id"] && it["client_id"] == r.me.id } ?: return@chain err("Unknown order.")
        o["details_saved"] = true
        ok()
    }
}

private val stores = java.util.WeakHashMap<StandInServer, MutableList<Rec>>()

/** Review tokens: id, user_id (the client), stylist_id, appointment_id, token, used (0/1), review. */
val StandInServer.reviewTokens: MutableList<Rec> get() = synchronized(stores) { stores.getOrPut(this) { mutableListOf() } }
