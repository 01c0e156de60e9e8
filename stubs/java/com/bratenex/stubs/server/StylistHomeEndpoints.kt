// Stands in for the server's stylist home endpoints (a notification marked seen, special offer); the routes both homes call are the client home's.
package com.bratenex.stubs.server

internal fun StandInServer.stylistHomeEndpoints() {
    on("POST", "seenmessage") { r ->
        val m = notificationsOf(r.me.email).find { "${it["id"]}" == r["id"] } ?: return@on err("No such message.")
        m["seen"] = 1
        ok()
    }
    on("POST", "getspecialoffer") { r ->
        r.me
        val id = r["id"]?.toIntOrNull() ?: return@on err("The id field is required.")
        rec("error" to false, "special_offer" to accounts.find { it.id == id }?.profile?.get("special_offer"))
    }
    on("POST", "savespecialoffer") { r ->
        val text = r["text"].orEmpty()
        if (text.isBlank()) return@on err("The text field is required.")
        // Kept with the profile, where the client's view of the stylist finds it too.
        r.me.profile["special_offer"] = rec(
            "user_id" to r.me.id, "text" to text, "active" to (r["active"]?.toIntOrNull() ?: 0),
            "restricted" to (r["restricted"]?.toIntOrNull() ?: 0), "zip" to r["zip"]
        )
        ok("Saved")
    }
}
