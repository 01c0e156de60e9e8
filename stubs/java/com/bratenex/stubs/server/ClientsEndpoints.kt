// Stands in for the app's server, clients and team part (myclients, team): the stylist's clients, their details, invites and texts.
package com.bratenex.stubs.server

import java.util.UUID
import java.util.WeakHashMap

/** Texts the server sent (to: a phone or an account id, text) and the team-plan enquiries it e-mailed. */
val StandInServer.sent: MutableList<Rec> get() = sentBy.getOrPut(this) { mutableListOf() }
private val sentBy = WeakHashMap<StandInServer, MutableList<Rec>>()

/** The client's appointments with the stylist (no personal blocks), newest first. */
internal fun StandInServer.appointmentsOf(stylist: Int, client: Any?) =
    appointments.filter { it["stylist_id"] == stylist && it["client_id"] == client && it["personal"] != 1 }.sortedByDescending { "${it["date"]}" }

/** What the client was charged by the stylist (the payment stand-ins' orders). */
internal fun StandInServer.ordersOf(stylist: Int, client: Any?) = payments.orders.filter { it["stylist_id"] == stylist && it["client_id"] == client }

internal fun StandInServer.clientsEndpoints() {
    fun link(r: StandInServer.Req, id: Int?) =
        clients.find { it["stylist_id"] == r.me.id && it["client_id"] == id } ?: throw StandInServer.Fail(404, "Client not found.")
    fun account(id: Any?) = accounts.first { it.id == id }
    /** A client account made by the stylist (ebs 1); the e-mail may be left out, the phone is kept as typed. */
    fun newClient(r: StandInServer.Req, first: String?, last: String?, email: String?, phone: String?): StandInServer.Account {
        val id = nextId++
        val a = StandInServer.Account(rec(
            "id" to id, "email" to (email?.trim()?.lowercase()?.ifEmpty { null } ?: "client$id@clients.example"),
            "first_name" to first.orEmpty(), "last_name" to last.orEmpty(), "phone" to digits(phone), "phone_prefix" to r.me.user["phone_prefix"],
            "zip" to null, "role" to "client", "api_token" to UUID.randomUUID().toString().replace("-", ""), "language" to "en", "avatar" to null
        ), UUID.randomUUID().toString())
        accounts += a
        clients += rec("stylist_id" to r.me.id, "client_id" to id, "blocked" to 0, "ebs" to 1, "notes" to "")
        return a
    }
    /** Writes the form's fields (AddClient) into the client's account. */
    fun save(r: StandInServer.Req, a: StandInServer.Account) {
        a.user["first_name"] = r["first_name"]; a.user["last_name"] = r["last_name"]; a.user["phone"] = digits(r["phone"])
        r["email"]?.trim()?.lowercase()?.ifEmpty { null }?.let { a.user["email"] = it }
        a.user["zip"] = r["zip"]
        for (k in listOf("address", "city", "state", "zip", "timezone")) a.profile[k] = r[k]
        for (k in listOf("day_of_birth", "month_of_birth", "country_id")) a.profile[k] = r[k]?.toIntOrNull()
        a.profile["country_name"] = countries.find { it["id"] == a.profile["country_id"] }?.get("name")
        r.files["image"]?.takeIf { it.isNotEmpty() }?.let { a.user["avatar"] = "${url}avatars/${a.id}.jpg"; a.profile["avatar"] = a.user["avatar"] }
        link(r, a.id)["notes"] = r["notes"].orEmpty()
    }
    on("POST", "addclientuser") { r ->
        if (r["first_name"].isNullOrBlank() || r["last_name"].isNullOrBlank()) return@on err("The first and last name are required.")
        r["email"]?.trim()?.lowercase()?.takeIf { e -> e.isNotEmpty() && accounts.any { it.email == e } }
            ?.let { return@on err("The email has already been taken.") }
        val a = newClient(r, r["first_name"], r["last_name"], r["email"], r["phone"])
        save(r, a)
        rec("error" to false, "user" to a.user)
    }
    on("POST", "updateclientuser") { r ->
        val c = link(r, r["client_id"]?.toIntOrNull())
        if (c["ebs"] != 1) return@on err("This client manages their own details.")
        val a = account(c["client_id"])
        save(r, a)
        rec("error" to false, "user" to a.user)
    }
    on("POST", "getuserdetails") { r ->
        val c = link(r, r["id"]?.toIntOrNull())
        val a = account(c["client_id"])
        rec("error" to false, "user" to a.user + ("ebs" to c["ebs"]), "profile" to a.profile, "notes" to c["notes"])
    }
    on("POST", "updateclientnotes") { r -> link(r, r["client_id"]?.toIntOrNull())["notes"] = r["notes"].orEmpty(); ok() }
    on("POST", "blockclient") { r -> link(r, r["client_id"]?.toIntOrNull())["blocked"] = if (r["block"] == "1") 1 else 0; ok() }
    on("POST", "deleteclient") { r -> clients.remove(link(r, r["id"]?.toIntOrNull())); ok("The client was deleted.") }
    on("POST", "getclientappointmentshistory") { r ->
        val client = account(link(r, r["client_id"]?.toIntOrNull())["client_id"])
        val (history, canceled) = appointmentsOf(r.me.id, client.id).partition { it["status"] in ACTIVE }
        fun page(list: List<Rec>) = list.drop(r["offset"]?.toIntOrNull() ?: 0).take(r["limit"]?.toIntOrNull() ?: 20)
        rec("error" to false, "history" to page(history), "canceled" to page(canceled), "history_total" to history.size, "canceled_total" to canceled.size,
            "payment_details" to rec("orders" to ordersOf(r.me.id, client.id).map { o ->
                rec("name" to "${client.user["first_name"]} ${client.user["last_name"]}", "amount" to "${o["currency"]} ${o["amount"]}", "date" to o["date"],
                    "payment_type" to o["processor"], "status" to o["status"])
            }))
    }
    on("POST", "importclients") { r ->
        val list = r.json?.asJsonObject?.getAsJsonArray("clients") ?: return@on err("The clients field is required.")
        list.map { it.asJsonObject }.forEach { o ->
            fun s(k: String) = o.get(k)?.takeIf { !it.isJsonNull }?.asString
            if (digits(s("phone")).isNotEmpty() && clients.none { it["stylist_id"] == r.me.id && digits(account(it["client_id"]).user["phone"] as String?) == digits(s("phone")) })
                newClient(r, s("first_name"), s("last_name"), null, s("phone"))
        }
        ok("${list.size()} contacts imported.")
    }
    on("POST", "saveinvite") { r ->
        if (digits(r["phone"]).isEmpty()) return@on err("The phone field is required.")
        byPhone(r["phone"])?.takeIf { a -> clients.none { it["stylist_id"] == r.me.id && it["client_id"] == a.id } }
            ?.let { clients += rec("stylist_id" to r.me.id, "client_id" to it.id, "blocked" to 0, "ebs" to 0, "notes" to "") }
        ok("The invitation was saved.")
    }
    on("POST", "sendsms") { r ->
        val to = r["phone"]?.let { digits(it) } ?: r["to_user_id"] ?: ""
        if (to.isEmpty() || r["text"].isNullOrBlank()) return@on err("The phone and text fields are required.")
        sent += rec("from" to r.me.id, "to" to to, "text" to r["text"])
        ok("The message was sent.")
    }
    on("POST", "getgroupclients") { r ->
        val n = clients.count { it["stylist_id"] == r.me.id && "${it["blocked"]}" == (r["blocked"] ?: "0") }
        rec("error" to false, "emailSettings" to rec(
            "subject" to "${r.me.user["first_name"]} ${r.me.user["last_name"]}: clients", "body" to "<p>$n clients, attached as CSV.</p>"))
    }
    on("POST", "sendteaminfoemail") { r ->
        val form = listOf("empNumber", "date", "time", "name", "phone", "notes").associateWith { r[it] }
        if (form.filterKeys { it != "notes" }.values.any { it.isNullOrBlank() }) return@on err("Please fill in every field.")
        sent += rec("from" to r.me.id, "to" to "team").apply { putAll(form) }
        ok("Thank you, we will call you on ${form["date"]}.")
    }
}
