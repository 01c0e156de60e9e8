// Stands in for the app's server: the client home's endpoints (profile edits, avatar, notifications, support chat, saved cards).
package com.bratenex.stubs.server

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.WeakHashMap

/** What the client home keeps per account id: support chat messages and notifications. */
private class ClientHome {
    val chats = mutableMapOf<Int, MutableList<Rec>>()
    val notifications = mutableMapOf<Int, MutableList<Rec>>()
    /** Stripe cards a client set up for a stylist: id (pm_BRAND_LAST4_MMYY), client_id, stylist_id, default. */
    val stripeCards = mutableListOf<Rec>()
}

private val homes = WeakHashMap<StandInServer, ClientHome>()
private val StandInServer.home: ClientHome get() = synchronized(homes) { homes.getOrPut(this) { ClientHome() } }
/** A day's heading as the stylist app's notifications list parses it ("MMMM dd"). */
private fun header(d: Any?) = LocalDate.parse("$d").format(java.time.format.DateTimeFormatter.ofPattern("MMMM dd", java.util.Locale.US))
private fun now() = LocalDateTime.now().withNano(0).toString().replace('T', ' ')

private val timeZones = mapOf(
    "US" to listOf("America/New_York", "America/Chicago", "America/Denver", "America/Phoenix", "America/Los_Angeles", "America/Anchorage", "Pacific/Honolulu")
)

/** The support desk's messages to the user, oldest first (what the app lists). */
fun StandInServer.supportMessages(email: String): List<Rec> = synchronized(this) { home.chats[account(email)!!.id].orEmpty().toList() }

/** The support desk answers the user. */
fun StandInServer.supportReply(email: String, text: String) = synchronized(this) {
    val a = account(email)!!
    home.chats.getOrPut(a.id) { mutableListOf() } += rec(
        "id" to nextId++, "from_label" to "support", "message" to text, "created_at" to now(), "updated_at" to now(),
        "image" to null, "read" to 0, "welcome" to 0, "reaction" to null, "sent" to 1
    )
}

/** A notification for the user from [from] (an appointment change leaves one through [notifyAppointment]; tests leave others, a shared link). */
fun StandInServer.notify(email: String, from: String, type: String, title: String, message: String, status: String? = "unconfirmed", link: String? = null) = synchronized(this) {
    val a = account(email)!!
    val f = account(from)!!
    home.notifications.getOrPut(a.id) { mutableListOf() } += rec(
        "id" to nextId++, "date" to LocalDate.now().toString(), "type" to type, "title" to title, "message" to message, "icon" to "",
        "seen" to 0, "from_user_id" to f.id, "from_name" to "${f.user["first_name"]} ${f.user["last_name"]}",
        "from_avatar" to f.user["avatar"], "user_id" to a.id, "appointment_status" to status, "link" to link
    )
}

/**
 * The notification an appointment change by [from] (its stylist or its client) leaves the other side: [title] as the
 * notification screens know it ("New Appointment", "Appointment Confirmed", ... Rescheduled, ... Canceled), the
 * appointment's status, and its time as they read it (appointment_date "dd MMMM yyyy hh:mm a").
 */
internal fun StandInServer.notifyAppointment(ap: Rec, from: StandInServer.Account, title: String) {
    val to = accounts.find { it.id == (if (from.id == ap["stylist_id"]) ap["client_id"] else ap["stylist_id"]) } ?: return
    val at = LocalDateTime.of(LocalDate.parse("${ap["date"]}"), LocalTime.parse("${ap["hour"]}", DateTimeFormatter.ofPattern("hh:mm a", Locale.US)))
        .format(DateTimeFormatter.ofPattern("dd MMMM yyyy hh:mm a", Locale.US))
    notify(to.email, from.email, "appointment", title, "$title: $at", "${ap["status"]}")
    notificationsOf(to.email).last() += rec(
        "appointment_id" to ap["id"], "appointment_date" to at, "recurring" to ap["recurring"], "total_price" to ap["total_price"],
        "deposit_fee" to ap["deposit_fee"], "services" to (ap["services_colored"] as List<Rec>?).orEmpty().map { rec("id" to it["id"], "name" to it["service_name"], "qty" to it["qty"]) }
    )
}

/** Notifications of the user, seen or not. */
fun StandInServer.notificationsOf(email: String): List<Rec> = synchronized(this) { home.notifications[account(email)!!.id].orEmpty().toList() }

/** A client's Stripe cards for a stylist as getstripepaymentmethods lists them (card details read from the id). */
fun StandInServer.clientStripeCards(client: Int, stylist: Int?): Rec {
    val cards = home.stripeCards.filter { it["client_id"] == client && it["stylist_id"] == stylist }
    return rec("error" to false, "payment_methods" to cards.map { c ->
        val p = "${c["id"]}".split('_')
        val (last4, exp) = p.takeLast(2)
        rec("id" to c["id"], "type" to "card", "card" to rec("brand" to p.subList(1, p.size - 2).joinToString("_"), "last4" to last4, "exp_month" to exp.take(2).toInt(), "exp_year" to 2000 + exp.takeLast(2).toInt()))
    }, "default_payment_method_id" to cards.find { it["default"] == true }?.get("id"))
}

internal fun StandInServer.clientHomeEndpoints() {
    val userKeys = setOf("first_name", "last_name", "email", "phone", "phone_prefix", "zip", "sync_calendar")
    val profileKeys = setOf("timezone", "visible_address", "day_of_birth", "month_of_birth", "address", "city", "state", "website", "bio", "country_id",
        "profession", "facebook_url", "instagram_url", "twitter_url", "tiktok_url", "yelp_url", "salon", "business_phone")
    on("POST", "saveprofile") { r ->
        val a = r.me
        val email = r["email"]?.trim()?.lowercase()
        if (email != null && email != a.email && account(email) != null) return@on err("The email has already been taken.")
        r.params.forEach { (k, v) ->
            val value: Any? = if (k == "sync_calendar") v.first().toIntOrNull() else if (k == "email") email else v.first()
            when (k) { in userKeys -> a.user[k] = value; in profileKeys -> a.profile[k] = value; else -> a.settings[k] = value }
            if (k == "sync_calendar") a.settings[k] = value
        }
        ok("Profile saved.")
    }
    on("POST", "setpasswordprofile") { r ->
        val password = r["password"].orEmpty()
        if (password.length < 5) return@on err("The password must be at least 5 characters.")
        r.me.password = password
        ok("Password changed.")
    }
    on("POST", "saveprofileimage") { r ->
        val a = r.me
        val image = r.files.values.firstOrNull() ?: return@on err("The image field is required.")
        val name = "avatar_${a.id}_${nextId++}_${image.size}.jpg"
        a.user["avatar"] = "${url}images/$name"
        a.profile["avatar"] = a.user["avatar"]
        rec("error" to false, "avatar" to a.user["avatar"])
    }
    on("POST", "saveuserprofileactive") { r ->
        val a = r.me
        if (r["client_id"] != null && r["client_id"] != "${a.id}") return@on err("This account is not yours.")
        if (r["active"] == "0") accounts.remove(a) else a.user["active"] = 1
        ok()
    }
    on("GET", "gettimezoneslist") { r ->
        val zones = timeZones[r.parts.firstOrNull()?.uppercase()].orEmpty()
        rec("error" to false, "timezones_array" to zones.map { z ->
            rec("name" to java.util.TimeZone.getTimeZone(z).getDisplayName(java.util.Locale.US), "value" to z)
        })
    }
    on("GET", "getmessages") { r ->
        val mine = home.notifications[r.me.id].orEmpty()
        rec("error" to false, "messages" to mine.groupBy { it["date"] }.toSortedMap(compareByDescending { "$it" }).map { (d, list) ->
            rec("date" to (if (r.me.user["role"] == "stylist") header(d) else d), "array" to list)
        })
    }
    on("POST", "seenmessages") { r ->
        val date = r["date"] ?: return@on err("The date field is required.")
        home.notifications[r.me.id].orEmpty().filter { it["date"] == date }.forEach { it["seen"] = 1 }
        ok()
    }
    // Support chat
    fun chat(r: StandInServer.Req) = home.chats.getOrPut(r.me.id) { mutableListOf() }
    fun send(r: StandInServer.Req): Any {
        val text = r["feedback"]
        val image = r.files.values.firstOrNull()
        if (text.isNullOrEmpty() && image == null) return err("The feedback field is required.")
        val id = nextId++
        val m = rec(
            "id" to id, "from_label" to "user", "message" to text, "created_at" to now(), "updated_at" to now(),
            "image" to image?.let { "${url}images/support_${id}_${it.size}.jpg" }, "read" to 1, "welcome" to 0, "reaction" to null, "sent" to 1
        )
        chat(r) += m
        return rec("error" to false, "supportMessage" to m)
    }
    on("GET", "getusersupportmessages") { r -> rec("error" to false, "supportMessages" to chat(r)) }
    on("POST", "savesupportticket") { r -> send(r) }
    on("POST", "savesupportticketwithattach") { r -> send(r) }
    on("POST", "savemessagereaction") { r ->
        val m = chat(r).find { "${it["id"]}" == r["message_id"] } ?: return@on err("No such message.")
        m["reaction"] = r["reaction"]
        ok()
    }
    on("POST", "setsupportmessageread") { r ->
        val id = r["message_id"]
        chat(r).filter { id == null || "${it["id"]}" == id }.forEach { it["read"] = if (id == null) 1 else r["read"]?.toIntOrNull() ?: 0 }
        ok()
    }
    on("GET", "getunreadsupportmessagescount") { r ->
        rec("error" to false, "count" to chat(r).count { it["from_label"] == "support" && it["read"] == 0 })
    }
    // Client payments: saved cards and what the client paid
    on("POST", "setdefaultstripepaymentmethod") { r ->
        val id = r["id"]?.takeIf { it.startsWith("pm_") } ?: return@on err("No card was given.")
        val stylist = r["stylist_id"]?.toIntOrNull()
        val mine = home.stripeCards.filter { it["client_id"] == r.me.id && it["stylist_id"] == stylist }
        mine.forEach { it["default"] = it["id"] == id }
        if (mine.none { it["id"] == id }) home.stripeCards += rec("id" to id, "client_id" to r.me.id, "stylist_id" to stylist, "default" to true)
        ok()
    }
    // Stripe's side of a setup intent the Stripe stand-in confirms: the card is attached to the client, for the stylist.
    on("POST", "v1/setup_intents") { r ->
        val intent = payments.setupIntents[r.parts.firstOrNull()]?.takeIf { r.parts.getOrNull(1) == "confirm" && it["client_secret"] == r["client_secret"] }
            ?: return@on err("No such setup intent.")
        val id = r["payment_method"]?.takeIf { it.startsWith("pm_") } ?: return@on err("No card was given.")
        intent["payment_method"] = id
        if (home.stripeCards.none { it["client_id"] == intent["client_id"] && it["stylist_id"] == intent["stylist_id"] && it["id"] == id })
            home.stripeCards += rec("id" to id, "client_id" to intent["client_id"], "stylist_id" to intent["stylist_id"], "default" to false)
        // Once the intent and its client_secret match, this stub always answers succeeded. Stripe
        // can answer a confirm with requires_action or another status when the card needs further
        // steps.
        rec("error" to false, "id" to r.parts[0], "status" to "succeeded", "payment_method" to id)
    }
    on("POST", "deletestripepaymentmethod") { r ->
        if (!home.stripeCards.removeIf { it["client_id"] == r.me.id && it["id"] == r["id"] && "${it["stylist_id"]}" == r["stylist_id"] }) return@on err("No such card.")
        ok()
    }
    on("POST", "square/deletecustomercard") { r ->
        if (!payments.squareCards.removeIf { it["client_id"] == r.me.id && it["id"] == r["card_id"] }) return@on err("No such card.")
        ok()
    }
    on("POST", "square/getapplicationid") { r ->
        rec("error" to false, "application_id" to payments.squareCredentials[r["stylist_id"]?.toIntOrNull()]?.get("application_id"))
    }
    on("POST", "getstripedetailsclient") { r ->
        rec("error" to false, "orders" to payments.orders.filter { it["client_id"] == r.me.id }.map { o ->
            val s = accounts.find { it.id == o["stylist_id"] }?.user
            rec("name" to "${s?.get("first_name")} ${s?.get("last_name")}", "amount" to "${o["currency"]} ${o["amount"]}", "date" to o["date"],
                "payment_type" to o["processor"], "status" to o["status"])
        })
    }
}
