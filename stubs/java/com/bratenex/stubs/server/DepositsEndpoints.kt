// Stands in for the app's server: the stylist's fee policy, per-client fee options, category order, the texts' account settings.
package com.bratenex.stubs.server

import com.bratenex.stubs.server.StandInServer.Account
import java.util.WeakHashMap

private val policies = WeakHashMap<Account, Rec>()
private val textFields = setOf("type", "deposit_type", "deposit_policy", "cancel_policy", "reschedule_policy")
private val feeOptions = listOf("deposit", "cancel", "being_late", "reschedule")

/** The stylist's fee policy as getstylistpolicy answers it (tests read it). */
val Account.policy: Rec
    get() = policies.getOrPut(this) {
        rec(
            "user_id" to id, "type" to null, "deposit" to 0, "deposit_type" to null, "deposit_fee" to 0, "deposit_policy" to null,
            "cancel" to 0, "cancel_advance_hours" to 24, "cancel_fee" to 0, "noshow_fee" to 0, "cancel_policy" to null,
            "being_late" to 0, "late_minutes" to 0, "late_fee" to 0, "late_minutes_cancel" to 0, "reschedule" to 0,
            "reschedule_fee" to 10, "reschedule_advance_hours" to 12, "reschedule_policy" to null, "age_limit" to 0
        )
    }

/** A client link's fee options, in the full policy record the clients list carries (each fee applies until turned off). */
fun clientPolicy(link: Rec): Rec = link.getOrPut("policy") {
    rec("user_id" to link["client_id"], "deposit_type" to "", "type" to null, "age_limit" to 0, *feeOptions.map { it to 1 }.toTypedArray(),
        *listOf("deposit_fee", "cancel_advance_hours", "cancel_fee", "noshow_fee", "late_minutes", "late_minutes_cancel", "late_fee").map { it to 0 }.toTypedArray())
} as Rec

internal fun StandInServer.depositsEndpoints() {
    on("GET", "getstylistpolicy") { r -> rec("error" to false, "policy" to r.me.policy, "currency" to r.me.currency) }
    // The older screens send query fields; the reschedule screen sends a JSON body.
    on("POST", "savestylistpolicy") { r ->
        val p = r.me.policy
        val sent = r.params.mapValues { it.value.first() } +
            r.json?.asJsonObject?.entrySet()?.filter { !it.value.isJsonNull }?.associate { it.key to it.value.asString }.orEmpty()
        val next = rec(*p.entries.map { it.key to it.value }.toTypedArray())
        for ((k, v) in sent) {
            if (k !in p) return@on err("The $k field is unknown.")
            next[k] = if (k in textFields) v.ifEmpty { null } else v.toIntOrNull()?.takeIf { it >= 0 } ?: return@on err("The ${k.replace('_', ' ')} must be a number.")
        }
        if (next["deposit"] == 1 && (next["deposit_fee"] as Int? ?: 0) <= 0) return@on err("The deposit fee is required.")
        if (next["reschedule"] == 1 && (next["reschedule_fee"] as Int !in 1..100)) return@on err("The reschedule fee must be between 1 and 100.")
        p += next
        ok()
    }
    on("POST", "saveclientfeeoptions") { r ->
        val link = clients.find { it["stylist_id"] == r.me.id && "${it["client_id"]}" == r["client_id"] } ?: return@on err("Client not found.")
        clientPolicy(link) += feeOptions.associateWith { if (r[it] == "1") 1 else 0 }
        ok()
    }
    // The texts' account (NotifyClientsFragment shows it; its buttons work once it has come back).
    on("GET", "getmarketingcampaignsettings") { r ->
        rec("error" to false, "settings" to rec("user_id" to r.me.id, "available_sms" to (r.me.settings["available_sms"] ?: 0),
            "sms_sent_current_month" to sent.count { it["from"] == r.me.id }, "payment_method" to "", "sms_price" to "0.05"))
    }
    on("POST", "setservicecategoryorder") { r ->
        val mine = categories.filter { it["user_id"] == r.me.id }.sortedBy { it["ord"] as Int? ?: 0 }.toMutableList()
        val c = mine.find { "${it["id"]}" == r["id"] } ?: return@on err("Category not found.")
        mine.remove(c)
        mine.add((r["order"]?.toIntOrNull() ?: 0).coerceIn(0, mine.size), c)
        mine.forEachIndexed { i, it -> it["ord"] = i }
        ok()
    }
}
