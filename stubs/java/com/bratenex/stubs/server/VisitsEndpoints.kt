// Stands in for the app's server: visits (notes, before/after pictures), hair health and the stylist's appointment detail, on StandInServer.
package com.bratenex.stubs.server

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.WeakHashMap

/** Visit notes by appointment id, visit pictures (appointment_id, images_from, pic_order, link, saved_by), hair health records (user_id = stylist, client_id, ...). */
class VisitsState {
    val notes = mutableMapOf<Int, Rec>()
    val images = mutableListOf<Rec>()
    val health = mutableListOf<Rec>()
}

private val states = WeakHashMap<StandInServer, VisitsState>()
val StandInServer.visits: VisitsState get() = synchronized(states) { states.getOrPut(this) { VisitsState() } }
private val ampm = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
private val HEALTH_INTS = listOf("scalp_condition", "hair_condition", "product_ozs", "heat")
private val HEALTH_TEXTS = listOf("scalp_condition_notes", "hair_condition_notes", "product", "developer", "product_last_time", "comments", "formula", "formula_notes", "product_color")
private val HEALTH_LISTS = listOf("porosity", "hair_texture", "color_treatment", "perms")

internal fun StandInServer.visitsEndpoints() {
    val v = visits
    fun role(r: StandInServer.Req) = r.me.user["role"] as String
    /** An appointment (not a personal block) of which the caller is the stylist or the client. */
    fun visit(r: StandInServer.Req, id: String?) = appointments.find {
        "${it["id"]}" == id && it["personal"] == 0 && r.me.id in listOf(it["stylist_id"], it["client_id"])
    } ?: throw StandInServer.Fail(404, "Appointment not found.")
    fun stamp(ap: Rec) = "${ap["date"]} ${LocalTime.parse(ap["hour"] as String, ampm)}:00"
    fun lines(ap: Rec) = (ap["services_colored"] as List<Rec>?).orEmpty()
    fun linePrice(l: Rec) = (l["price"] as Number?)?.toDouble() ?: ((services.find { it["id"] == l["id"] }?.get("price") as Number?)?.toDouble() ?: 0.0) * (l["qty"] as Int? ?: 1)
    fun pictures(ap: Rec, from: String) = v.images.filter { it["appointment_id"] == ap["id"] && it["images_from"] == from }
        .sortedBy { it["pic_order"] as Int }.map { it - "appointment_id" - "images_from" }

    on("POST", "clientvisits") { r ->
        val stylist = r["user_id"]?.toIntOrNull()
        val client = r["client_id"]?.toIntOrNull()
        if (r.me.id != stylist && r.me.id != client) return@on err("These visits are not yours.")
        val list = appointments.filter { it["stylist_id"] == stylist && it["client_id"] == client && it["personal"] == 0 }.sortedByDescending { stamp(it) }
        rec("error" to false, "appointments" to list.map { ap ->
            rec(
                "appointment_id" to ap["id"], "client_id" to client, "user_id" to stylist, "date" to stamp(ap), "status" to ap["status"],
                "appointment_services" to lines(ap).map { rec("service_name" to it["service_name"]) }, "stylist_notes" to v.notes[ap["id"] as Int],
                "appointment_images" to rec("appointment_image_details_before" to pictures(ap, "before"), "appointment_image_details_after" to pictures(ap, "after"))
            )
        })
    }
    on("POST", "saveclientnotes") { r ->
        val ap = visit(r, r["appointment_id"])
        if (ap["stylist_id"] != r.me.id || "${ap["client_id"]}" != r["client_id"]) return@on err("Only the stylist of this visit writes its notes.")
        v.notes[ap["id"] as Int] = rec("stylist_notes" to r["notes"], "stylist_qnote1" to r["qnote1"], "stylist_qnote2" to r["qnote2"], "stylist_qnote3" to r["qnote3"])
        ok("Saved.")
    }
    on("POST", "saveimages") { r ->
        val ap = visit(r, r["appointment_id"])
        val from = r["images_from"]?.takeIf { it == "before" || it == "after" } ?: return@on err("Pictures are from before or after.")
        val order = r["pic_order"]?.toIntOrNull()?.takeIf { it in 1..2 } ?: return@on err("Each set holds two pictures.")
        val image = r.files["image"]?.takeIf { it.isNotEmpty() } ?: return@on err("The image field is required.")
        val old = v.images.find { it["appointment_id"] == ap["id"] && it["images_from"] == from && it["pic_order"] == order }
        if (old != null && old["saved_by"] != role(r)) return@on err("This picture was saved by the ${old["saved_by"]}.")
        if (old != null) v.images.remove(old)
        v.images += rec("appointment_id" to ap["id"], "images_from" to from, "pic_order" to order, "saved_by" to role(r),
            "appointment_image_link" to "${url}visits/${ap["id"]}-$from-$order-${image.size}.jpg")
        ok("Saved.")
    }
    on("POST", "deleteimage") { r ->
        val ap = visit(r, r["appointment_id"])
        val old = v.images.find { it["appointment_id"] == ap["id"] && it["images_from"] == r["images_from"] && "${it["pic_order"]}" == r["pic_order"] }
            ?: return@on err("Picture not found.")
        if (old["saved_by"] != role(r)) return@on err("This picture was saved by the ${old["saved_by"]}.")
        v.images.remove(old)
        ok("Deleted.")
    }
    on("POST", "saveuserhealth") { r ->
        val client = r["client_id"]?.toIntOrNull()
        if (clients.none { it["stylist_id"] == r.me.id && it["client_id"] == client }) return@on err("Client not found.")
        v.health.removeIf { it["user_id"] == r.me.id && it["client_id"] == client }
        v.health += (rec("client_id" to client, "user_id" to r.me.id) + HEALTH_INTS.associateWith { r[it]?.toIntOrNull() ?: 0 } +
            HEALTH_TEXTS.associateWith { r[it] } + HEALTH_LISTS.associateWith { r.list("$it[]") }).toMutableMap()
        ok("Saved.")
    }
    on("POST", "getuserhealth") { r ->
        val client = r["client_id"]?.toIntOrNull()
        val stylist = r["stylist_id"]?.toIntOrNull()
        if (r.me.id != client && r.me.id != stylist) return@on err("This record is not yours.")
        rec("error" to false, "details" to (v.health.find { it["user_id"] == stylist && it["client_id"] == client }
            ?: rec("client_id" to client, "user_id" to stylist) + HEALTH_INTS.associateWith { 0 } + HEALTH_LISTS.associateWith { emptyList<String>() }))
    }
    on("POST", "saveappointmentservice") { r ->
        val body = r.json?.asJsonObject ?: return@on err("Nothing to save.")
        val ap = appointments.find { "${it["id"]}" == body["appointment_id"]?.asString && it["stylist_id"] == r.me.id } ?: return@on err("Appointment not found.")
        val line = lines(ap).find { "${it["id"]}" == body["service_id"]?.asString } ?: return@on err("This service is not booked.")
        line["price"] = body["service_price"]?.asString?.toDoubleOrNull() ?: return@on err("Enter a price.")
        line["duration"] = body["duration"]?.asString?.toIntOrNull()?.takeIf { it > 0 } ?: return@on err("Enter a duration.")
        ap["total_price"] = lines(ap).sumOf { linePrice(it) }
        ap["duration"] = lines(ap).sumOf { it["duration"] as Int? ?: (services.find { s -> s["id"] == it["id"] }?.get("duration") as Int? ?: 0) * (it["qty"] as Int? ?: 1) }
        ok("Saved.")
    }
    // The stylist's side of getappointmentdetails; the client's side stays with the handler installed before.
    val clientSide = before("GET getappointmentdetails")
    on("GET", "getappointmentdetails") { r ->
        if (role(r) != "stylist") return@on clientSide?.invoke(r) ?: err("Not found.")
        val ap = appointments.find { "${it["id"]}" == r.parts.firstOrNull() && it["stylist_id"] == r.me.id } ?: return@on err("Appointment not found.")
        val chosen = lines(ap).map { l ->
            val s = services.find { it["id"] == l["id"] }.orEmpty()
            s + rec("id" to l["id"], "name" to l["service_name"], "selected" to 1, "qty" to l["qty"], "price" to linePrice(l), "duration" to (l["duration"] ?: (s["duration"] as Int? ?: 0) * (l["qty"] as Int? ?: 1)))
        }
        val link = clients.find { it["stylist_id"] == r.me.id && it["client_id"] == ap["client_id"] }
        val client = accounts.find { it.id == ap["client_id"] }
        rec("error" to false, "total_price" to ap["total_price"], "ebs" to (link?.get("ebs") ?: 0), "blocked" to (link?.get("blocked") ?: 0),
            "stripe_authorized" to (r.me.settings["stripe_login_link"] != null), "accept_payments" to (r.me.settings["accept_payments"] == true),
            "details" to ap + rec(
                "user_id" to r.me.id, "date" to stamp(ap), "total_duration" to ap["duration"], "avatar" to client?.user?.get("avatar"),
                "address" to r.me.profile["address"], "city" to r.me.profile["city"], "visible_address" to r.me.profile["visible_address"],
                "notification_button" to if (ap["status"] == "unconfirmed" && ap["personal"] == 0) 1 else 0, "currency" to r.me.currency,
                "total_payments" to payments.orders.filter { it["appointment_id"] == ap["id"] }.sumOf { (it["amount"] as Number).toDouble() }
            ),
            "services" to chosen.map { rec("service_id" to it["id"], "service_name" to it["name"], "service_price" to "${it["price"]}", "service_quantity" to it["qty"], "selected" to 1) },
            "category_services" to listOf(rec("category" to "Services", "services" to chosen)))
    }
}

/** The handler registered before for [key], or null. */
@Suppress("UNCHECKED_CAST")
private fun StandInServer.before(key: String) = StandInServer::class.java.getDeclaredField("routes")
    .apply { isAccessible = true }.get(this).let { (it as Map<String, (StandInServer.Req) -> Any?>)[key] }
