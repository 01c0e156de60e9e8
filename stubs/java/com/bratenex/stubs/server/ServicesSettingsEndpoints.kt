// Stands in for the app's server: services, categories, work settings, exception and free days, client notifications.
package com.bratenex.stubs.server

import com.bratenex.stubs.server.StandInServer.Account
import com.bratenex.stubs.server.StandInServer.Fail
import java.util.Currency
import java.util.WeakHashMap

private val days = listOf("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")

/** What each account keeps beside the core server's stores. */
class ServicesSettingsState {
    val work: Rec = rec()
    val exceptionDays = mutableListOf<Rec>()
    val freeDays = mutableListOf<Rec>()
    val notifications: Rec = rec()
}

private val states = WeakHashMap<Account, ServicesSettingsState>()

/** The account's work settings, exception and free days, notification texts and texts sent (tests read them). */
val Account.servicesSettings: ServicesSettingsState
    get() = states.getOrPut(this) {
        ServicesSettingsState().apply {
            work["user_id"] = id
            days.forEachIndexed { i, d ->
                work += rec(d to if (i < 5) 1 else 0, "${d}_from" to "09:00 AM", "${d}_to" to "05:00 PM", "${d}_walkin" to 0)
            }
            work += rec(
                "optimize_scheduling" to 0, "pause_between_appointments" to 0, "display_hours" to 1, "display_prices" to 1,
                "available_future_days" to 60, "accept_new_clients_text" to "", "accept_new_clients" to 1,
                "prevent_clients_reschedule" to 0
            )
            notifications += notificationDefaults
        }
    }

private val notificationDefaults = rec(
    "schedule_text" to "%CLIENT_FNAME%, your appointment with %MY_NAME% is on %APP_DATE_TIME%.",
    "confirm_text" to "%CLIENT_FNAME%, please confirm your appointment on %APP_DATE_TIME%: %APPCONFIRM_URL%",
    "reschedule_text" to "%CLIENT_FNAME%, your appointment moved to %RESCHEDULE_DATE_TIME%.",
    "cancel_text" to "%CLIENT_FNAME%, your appointment on %APP_DATE_TIME% was cancelled.",
    "notification_text" to "Reminder: %APP_DATE_TIME% with %MY_NAME% at %SALON%.",
    "invite_text" to "%MY_NAME% invites you to book with %THIS_APP%: %THIS_APP_LINK%",
    "extrainvite_text" to "", "scheduleclient_text" to "", "confirmclient_text" to "", "rescheduleclient_text" to "",
    "cancelclient_text" to "", "notification_hours" to 24, "schedule" to 1, "reschedule" to 1, "confirm" to 1, "cancel" to 1,
    "notification" to 1, "invite" to 1, "datetime_format" to "l, F jS \\a\\t g:i A", "timezone" to "America/New_York",
    "language" to "en"
)

/** Keys of saveworksettings that the profile's settings also carry. */
private val profileKeys = setOf(
    "auto_confirm_appointments", "allow_recurring_book_client", "prevent_clients_book", "hours_limit", "hours_limit_active",
    "default_slot_time", "pause_between_appointments"
)
private val textKeys = setOf("accept_new_clients_text") + days.flatMap { listOf("${it}_from", "${it}_to", "${it}_block_from", "${it}_block_to") }

internal fun StandInServer.servicesSettingsEndpoints() {
    fun number(r: StandInServer.Req, name: String) = r[name]?.toIntOrNull() ?: throw Fail(422, "The $name must be a number.")
    fun mine(list: List<Rec>, a: Account, id: Int?) = list.find { it["id"] == id && it["user_id"] == a.id }

    on("POST", "savecurrency") { r ->
        val code = r["code"].orEmpty().uppercase()
        if (Currency.getAvailableCurrencies().none { it.currencyCode == code }) return@on err("The selected currency is invalid.")
        r.me.currency = code
        ok()
    }
    on("POST", "savedisplayprices") { r -> number(r, "display").let { r.me.settings["display_prices"] = it; r.me.servicesSettings.work["display_prices"] = it }; ok() }
    on("POST", "saveservice") { r ->
        val a = r.me
        val name = r["name"].orEmpty().trim()
        val price = r["price"]?.toDoubleOrNull()
        val duration = r["duration"]?.toIntOrNull()
        if (name.length < 3) return@on err("The name must be at least 3 characters.")
        if (price == null || price < 0 || duration == null || duration <= 0) return@on err("The price and duration must be positive numbers.")
        val id = r["id"]?.toIntOrNull() ?: 0
        val s = if (id > 0) mine(services, a, id) ?: return@on err("Service not found.") else rec(
            "id" to nextId++, "user_id" to a.id, "ord" to services.count { it["user_id"] == a.id }, "orderby" to 0,
            "app_id" to 1, "group_id" to 0, "price_and_up" to 0, "description" to "", "active" to 1
        ).also { services += it }
        val category = r["category_id"]?.toIntOrNull()?.takeIf { c -> mine(categories, a, c) != null } ?: (s["category_id"] ?: 0)
        s += rec("name" to name, "price" to price, "duration" to duration, "category_id" to category,
            "color_id" to (r["color_id"]?.toIntOrNull() ?: s["color_id"] ?: 0), "restricted" to (r["restricted"]?.toIntOrNull() ?: 0))
        r["active"]?.toIntOrNull()?.let { s["active"] = it }
        r["description"]?.let { s["description"] = it }
        val restrictions = (s["restrictions"] as Rec?) ?: rec(*days.map { it to 1 }.toTypedArray())
        days.forEach { d -> r[d]?.toIntOrNull()?.let { restrictions[d] = it } }
        s["restrictions"] = restrictions
        // Only a file name is stored for the image. The uploaded bytes are not kept anywhere.
        r.files["image"]?.takeIf { it.isNotEmpty() }?.let { s["image"] = "service_${s["id"]}.jpg" }
        ok()
    }
    on("POST", "deleteservice") { r ->
        if (!services.remove(mine(services, r.me, r["id"]?.toIntOrNull()))) return@on err("Service not found.")
        ok()
    }
    on("POST", "setmultipleserviceorder") { r ->
        r.json?.asJsonArray?.forEach { o -> mine(services, r.me, o.asJsonObject["id"].asInt)?.set("ord", o.asJsonObject["order"].asInt) }
        ok()
    }
    on("POST", "saveservicecategory") { r ->
        val a = r.me
        val name = r["name"].orEmpty().trim()
        if (name.length < 3) return@on err("The name must be at least 3 characters.")
        val id = r["id"]?.toIntOrNull() ?: -1
        val c = if (id > 0) mine(categories, a, id) ?: return@on err("Category not found.")
        else rec("id" to nextId++, "user_id" to a.id, "ord" to categories.count { it["user_id"] == a.id }).also { categories += it }
        c += rec("name" to name, "active" to (r["active"]?.toIntOrNull() ?: 1), "color_id" to (r["color_id"]?.toIntOrNull() ?: 9))
        r["order"]?.toIntOrNull()?.takeIf { it >= 0 }?.let { c["ord"] = it }
        ok()
    }
    on("POST", "deleteservicecategory") { r ->
        val c = mine(categories, r.me, r["id"]?.toIntOrNull()) ?: return@on err("Category not found.")
        categories.remove(c)
        services.filter { it["category_id"] == c["id"] }.forEach { it["category_id"] = 0 }
        ok()
    }
    on("POST", "setmultiplecategoriesorder") { r ->
        r.json?.asJsonArray?.forEach { o -> mine(categories, r.me, o.asJsonObject["id"].asInt)?.set("ord", o.asJsonObject["order"].asInt) }
        ok()
    }

    on("GET", "getworksettings") { r ->
        val a = r.me
        rec("error" to false, "work_settings" to a.servicesSettings.work,
            "notification_settings" to rec("schedule" to a.servicesSettings.notifications["schedule"]))
    }
    on("POST", "saveworksettings") { r ->
        val a = r.me
        val values = r.params.mapValues { (k, v) ->
            val value = v.first()
            if (k in textKeys) value else value.toIntOrNull() ?: return@on err("The ${k.replace('_', ' ')} must be a number.")
        }
        a.servicesSettings.work += values
        values.filterKeys { it in profileKeys }.forEach { (k, v) -> a.settings[k] = v }
        ok()
    }
    on("GET", "getexceptiondays") { r -> rec("error" to false, "days" to r.me.servicesSettings.exceptionDays.sortedBy { it["date"] as String }) }
    fun saveDay(list: MutableList<Rec>, a: Account, date: String, vararg fields: Pair<String, Any?>) {
        val day = list.find { it["date"] == date } ?: rec("id" to nextId++, "user_id" to a.id, "date" to date).also { list += it }
        day += fields
    }
    on("POST", "saveexceptionday") { r ->
        val a = r.me
        r.list("date[]").forEach { saveDay(a.servicesSettings.exceptionDays, a, it, "work_from" to "09:00 AM", "work_to" to "05:00 PM") }
        ok()
    }
    on("POST", "saveexceptiondays") { r ->
        val a = r.me
        r.json!!.asJsonObject["dates"].asJsonArray.map { it.asJsonObject }.forEach {
            saveDay(a.servicesSettings.exceptionDays, a, it["date"].asString, "work_from" to it["work_from"].asString, "work_to" to it["work_to"].asString)
        }
        ok()
    }
    on("POST", "deleteexceptionday") { r -> r.me.servicesSettings.exceptionDays.removeAll { it["date"] in r.list("dates[]") }; ok() }
    on("GET", "getfreedays") { r -> rec("error" to false, "days" to r.me.servicesSettings.freeDays.sortedBy { it["date"] as String }) }
    on("POST", "savefreeday") { r ->
        val a = r.me
        r.list("date[]").forEach { saveDay(a.servicesSettings.freeDays, a, it, "free_from" to "", "free_to" to "") }
        ok()
    }
    on("POST", "savefreedays") { r ->
        val a = r.me
        r.json!!.asJsonObject["dates"].asJsonArray.map { it.asJsonObject }.forEach {
            saveDay(a.servicesSettings.freeDays, a, it["date"].asString, "free_from" to it["from"].asString, "free_to" to it["to"].asString)
        }
        ok()
    }
    on("POST", "deletefreeday") { r -> r.me.servicesSettings.freeDays.removeAll { it["date"] in r.list("dates[]") }; ok() }

    on("GET", "getclientnotifications") { r ->
        rec("error" to false, "notification_settings" to r.me.servicesSettings.notifications,
            "notification_settings_defaults" to notificationDefaults,
            "datetime_formats" to rec("l, F jS \\a\\t g:i A" to "Monday, June 1st at 2:30 PM", "m/d/Y g:i A" to "06/01/2026 2:30 PM"))
    }
    on("POST", "saveclientnotifications") { r ->
        val n = r.me.servicesSettings.notifications
        r.params.forEach { (k, v) -> n[k] = if (k.endsWith("_text") || n[k] is String) v.first() else v.first().toIntOrNull() ?: return@on err("The $k must be a number.") }
        ok()
    }
    on("GET", "getvariousvariables") { rec("error" to false, "variables" to rec("notifications_max_hours" to 48)) }
}
