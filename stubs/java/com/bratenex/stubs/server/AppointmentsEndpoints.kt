// Stands in for the app's server: the stylist's appointments, booking hours and dates, on StandInServer.
package com.bratenex.stubs.server

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.WeakHashMap

private val stores = WeakHashMap<StandInServer, MutableList<Rec>>()
private val ampm = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm a", Locale.US)
/** The statuses of an appointment still to come (not canceled, not a no-show). */
internal val ACTIVE = setOf("unconfirmed", "confirmed")

/** Appointments and personal blocks: the app's Appointment fields plus notes, series, reminders_sent, reminders. */
val StandInServer.appointments: MutableList<Rec> get() = synchronized(stores) { stores.getOrPut(this) { mutableListOf() } }

private fun Rec.start() = LocalDateTime.of(LocalDate.parse(this["date"] as String), LocalTime.parse(this["hour"] as String, ampm))
private fun Rec.end() = start().plusMinutes((this["duration"] as Int).toLong())
private fun now(r: StandInServer.Req) = r["current_datetime"]?.let { runCatching { LocalDateTime.parse(it.uppercase(), stamp) }.getOrNull() } ?: LocalDateTime.now()

internal fun StandInServer.appointmentsEndpoints() {
    fun mine(r: StandInServer.Req) = appointments.filter { it["stylist_id"] == r.me.id }
    fun own(r: StandInServer.Req, id: String?) = mine(r).find { "${it["id"]}" == id } ?: throw StandInServer.Fail(404, "Appointment not found.")
    fun days(list: List<Rec>) = list.sortedBy { it.start() }.groupBy { it["date"] }.map { (d, items) ->
        rec("date" to d, "items" to items.map { it + ("notification_button" to if (it["status"] == "unconfirmed" && it["personal"] == 0) 1 else 0) })
    }
    fun works(a: StandInServer.Account, d: LocalDate) = a.settings["wd_" + d.dayOfWeek.name.lowercase()] == 1
    fun hours(a: StandInServer.Account) = LocalTime.parse("${a.settings["busines_hour_from"]}") to LocalTime.parse("${a.settings["busines_hour_to"]}")
    fun taken(stylist: Int, from: LocalDateTime, to: LocalDateTime, except: Set<Any?>) = appointments.any {
        it["stylist_id"] == stylist && it["status"] in ACTIVE && it["id"] !in except && it.start() < to && it.end() > from
    }

    on("POST", "getappointmentslist") { r ->
        val now = now(r)
        val active = mine(r).filter { it["status"] in ACTIVE }
        val offset = r["offset"]?.toIntOrNull()
        if (offset != null) {
            val page = active.filter { it.end() > now }.sortedBy { it.start() }.drop(offset).take(r["limit"]?.toIntOrNull() ?: 20)
            rec("error" to false, "appointments" to days(page), "appointments_new" to days(page))
        } else {
            val from = now.toLocalDate().minusWeeks(r["weeks_before"]?.toLongOrNull() ?: 0)
            val to = now.toLocalDate().plusWeeks(r["weeks_after"]?.toLongOrNull() ?: 0).plusDays(1)
            rec("error" to false, "appointments" to days(active.filter { it.start().toLocalDate() in from..<to }))
        }
    }
    on("GET", "getappointmentscount") { r ->
        val now = now(r)
        val upcoming = mine(r).filter { it["status"] in ACTIVE && it["personal"] == 0 && it.end() > now }
        rec("error" to false, "counts" to rec("today" to upcoming.count { it.start().toLocalDate() == now.toLocalDate() }, "future" to upcoming.count { it.start().toLocalDate() != now.toLocalDate() }))
    }
    on("POST", "saveappointmentv2") { r ->
        val a = r.me
        val personal = r["personal"] == "1"
        val body = r.json?.asJsonObject
        val lines = body?.getAsJsonArray("services_new")?.map { it.asJsonObject }.orEmpty()
        val client = accounts.find { "${it.id}" == r["client_id"] }
        if (!personal && (client == null || clients.none { it["stylist_id"] == a.id && it["client_id"] == client.id })) return@on err("Select a client of yours.")
        if (!personal && lines.isEmpty()) return@on err("Select at least one service.")
        val date = LocalDate.parse(r["date_time"] ?: return@on err("Select a date."))
        val hour = LocalTime.parse(r["hour"] ?: return@on err("Select a time."))
        val duration = r["total_duration"]?.toIntOrNull()?.takeIf { it > 0 } ?: return@on err("Select a duration.")
        val old = r["id"]?.let { own(r, it) }
        val start = LocalDateTime.of(date, hour)
        if (!personal && taken(a.id, start, start.plusMinutes(duration.toLong()), setOf(old?.get("id")))) return@on err("This time is already booked.")
        val chosen = lines.map { l -> services.find { it["id"] == l["id"].asInt && it["user_id"] == a.id } to l }.filter { it.first != null }
        // The client's booking comes here through the client's side (booked_by=client): the stylist is told then, else the client.
        val byClient = r["booked_by"] == "client"
        val from = if (byClient) client!! else a
        val fields = rec(
            "stylist_id" to a.id, "client_id" to (client?.id ?: 0), "first_name" to client?.user?.get("first_name"),
            "last_name" to client?.user?.get("last_name"), "email" to client?.user?.get("email"), "phone" to client?.user?.get("phone"),
            "hour" to hour.format(ampm), "status" to (r["status"] ?: "unconfirmed"), "duration" to duration, "type" to "appointment",
            "services" to chosen.map { it.first!!["name"] }, "personal" to if (personal) 1 else 0, "notes" to r["notes"].orEmpty(),
            "services_colored" to chosen.map { (s, l) ->
                rec("service_name" to s!!["name"], "color_code" to (colors.find { it["id"] == s["color_id"] }?.get("code") as String?)?.removePrefix("#"), "id" to s["id"], "qty" to l["quantity"].asInt)
            },
            "total_price" to lines.sumOf { it["price"].asDouble }, "deposit_fee" to (r["deposit_fee"]?.toDoubleOrNull() ?: 0.0),
            "reminders" to r["reminders"].orEmpty(), "display_prices" to 1, "booked_by" to if (byClient) "client" else "stylist"
        )
        if (old != null) {
            val moved = old["date"] != date.toString() || old["hour"] != fields["hour"]
            old.putAll(fields + ("date" to date.toString()) + ("status" to old["status"]))
            if (moved) notifyAppointment(old, from, "Appointment Rescheduled")
            return@on rec("error" to false, "appointment_id" to "${old["id"]}", "requestReview" to false)
        }
        val every = r["repeat_every"]?.toLongOrNull()?.takeIf { r["recurring"] == "1" && it > 0 }
        val period = r["repeat_period"].orEmpty().lowercase()
        val until = r["end_date"]?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val times = if (every == null) 1 else r["repeat_times"]?.toIntOrNull() ?: if (until != null) 366 else 10
        val series = nextId++
        var d = date
        val ids = mutableListOf<Int>()
        while (ids.size < times && (until == null || !d.isAfter(until))) {
            val id = nextId++
            appointments += (rec("id" to id, "date" to d.toString(), "recurring" to if (every == null) 0 else 1, "series" to series) + fields).toMutableMap()
            ids += id
            d = when {
                period.startsWith("d") -> d.plusDays(every ?: 1)
                period.startsWith("m") -> d.plusMonths(every ?: 1)
                else -> d.plusWeeks(every ?: 1)
            }
        }
        notifyAppointment(appointments.first { it["id"] == ids.first() }, from, "New Appointment")
        val review = a.profile["last_app_review_date"] == null && mine(r).count { it["personal"] == 0 } >= 3
        rec("error" to false, "appointment_id" to "${ids.first()}", "requestReview" to review)
    }
    on("POST", "confirmappointment") { r ->
        val ap = own(r, r["id"])
        if (ap["status"] !in ACTIVE) return@on err("This appointment was canceled.")
        ap["status"] = "confirmed"
        notifyAppointment(ap, r.me, "Appointment Confirmed")
        ok("Appointment confirmed.")
    }
    on("POST", "cancelappointment") { r ->
        val ap = own(r, r["id"])
        if (ap["status"] !in ACTIVE) return@on err("This appointment was already canceled.")
        val status = if (r["cancel_details"] == "no_show") "no_show" else "canceled"
        val series = if (r["cancel_recurring"] == "1") mine(r).filter { it["series"] == ap["series"] && it["status"] in ACTIVE && it.start() >= ap.start() } else listOf(ap)
        series.forEach { it["status"] = status }
        notifyAppointment(ap, r.me, "Appointment Canceled")
        ok("Appointment canceled.")
    }
    on("POST", "sendunconfirmedreminder") { r ->
        val ap = own(r, r["appointment_id"])
        if (ap["status"] != "unconfirmed" || "${ap["client_id"]}" != r["to_user_id"]) return@on err("Only an unconfirmed appointment of this client gets a reminder.")
        ap["reminders_sent"] = (ap["reminders_sent"] as Int? ?: 0) + 1
        ok("Reminder sent.")
    }
    on("POST", "savelastappreviewdate") { r -> r.me.profile["last_app_review_date"] = LocalDate.now().toString(); ok() }
    on("POST", "getbusinesshoursrev") { r ->
        val a = accounts.find { "${it.id}" == r["stylist_id"] } ?: return@on err("Stylist not found.")
        val date = LocalDate.parse(r["date"] ?: return@on err("Select a date."))
        val length = (r["services_duration"]?.toLongOrNull() ?: 0).coerceAtLeast(1)
        val (open, close) = hours(a)
        val slot = (a.settings["default_slot_time"] as Int).toLong()
        val free = mutableListOf<String>()
        val busy = mutableListOf<String>()
        var t = if (works(a, date)) open else close
        while (!t.plusMinutes(length).isAfter(close) && t >= open) {
            val at = LocalDateTime.of(date, t)
            if (taken(a.id, at, at.plusMinutes(length), setOf(r["appointment_id"]?.toIntOrNull())) || at < now(r)) busy += t.format(ampm) else free += t.format(ampm)
            t = t.plusMinutes(slot)
        }
        rec("error" to false, "free_hours" to free, "taken_hours" to if (r["include_taken"] == "1") busy else emptyList<String>())
    }
    on("POST", "getunavailabledates") { r ->
        val a = accounts.find { "${it.id}" == r["stylist_id"] } ?: return@on err("Stylist not found.")
        val start = LocalDate.parse(r["start_date"] ?: LocalDate.now().toString())
        val length = (r["services_duration"]?.toLongOrNull() ?: 0).coerceAtLeast(1)
        val (open, close) = hours(a)
        val except = setOf(r["appointment_id"]?.toIntOrNull())
        start.datesUntil(start.plusMonths(r["months_check"]?.toLongOrNull() ?: 1)).toList().filter { d ->
            !works(a, d) || generateSequence(open) { it.plusMinutes((a.settings["default_slot_time"] as Int).toLong()) }
                .takeWhile { !it.plusMinutes(length).isAfter(close) && it >= open }
                .none { !taken(a.id, LocalDateTime.of(d, it), LocalDateTime.of(d, it).plusMinutes(length), except) }
        }.map { it.toString() }
    }
    on("GET", "getstylist") { r ->
        val a = accounts.find { "${it.id}" == r.parts.firstOrNull() } ?: return@on err("Stylist not found.")
        val u = a.user
        val deposit = a.profile["deposit_fee"] as Int? ?: 0
        rec(
            "error" to false, "stylist" to rec(
                "id" to a.id, "first_name" to u["first_name"], "last_name" to u["last_name"], "email" to u["email"], "phone" to u["phone"],
                "avatar" to u["avatar"], "currency" to a.currency
            ),
            "services" to services.filter { it["user_id"] == a.id && it["active"] != 0 },
            "category_services" to (listOf(rec("category_id" to 0, "category" to "Other", "services" to emptyList<Rec>())) + categories.filter { it["user_id"] == a.id }).map { c ->
                rec("category" to (c["name"] ?: c["category"]), "services" to services.filter { it["user_id"] == a.id && it["active"] != 0 && (it["category_id"] == c["id"] || c["id"] == null && categories.none { k -> k["id"] == it["category_id"] }) })
            },
            "policy" to rec(
                "user_id" to a.id, "deposit" to if (deposit > 0) 1 else 0, "deposit_type" to "percent", "deposit_fee" to deposit, "cancel" to 0,
                "cancel_advance_hours" to 0, "cancel_fee" to 0, "noshow_fee" to 0, "being_late" to 0, "late_minutes" to 0, "late_minutes_cancel" to 0,
                "late_fee" to 0, "type" to "percent", "age_limit" to 0
            ),
            "free_days" to emptyList<Rec>(), "exception_days" to emptyList<String>(), "referral_code" to referralCodeOf(a), "stripe_public_key" to "",
            // The working days and hours booking reads (the numeric settings only).
            "settings" to listOf(a.settings.filterKeys { it.startsWith("wd_") || it in setOf("default_slot_time", "busines_hour_from", "busines_hour_to", "display_prices") })
        )
    }
}
