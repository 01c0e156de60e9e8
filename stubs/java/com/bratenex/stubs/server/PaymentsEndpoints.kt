// Stands in for the app server's stylist-payments API: charges, cards, signatures, receipts, settings, refunds, statements.
package com.bratenex.stubs.server

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.WeakHashMap

/** What the payment endpoints keep: orders (charges), Square cards and credentials, signatures and the e-mails sent. */
class PaymentsState {
    val orders = mutableListOf<Rec>()
    val squareCredentials = mutableMapOf<Int, Rec>()
    val squareCards = mutableListOf<Rec>()
    val signatures = mutableMapOf<Int, ByteArray>()
    /** Stripe setup intents by id (seti_N): client_secret, client_id, stylist_id; payment_method once confirmed. */
    val setupIntents = mutableMapOf<String, Rec>()
    /** E-mails the server sent: to, subject, and what they carried. */
    val emails = mutableListOf<Rec>()
}

private val states = WeakHashMap<StandInServer, PaymentsState>()
val StandInServer.payments: PaymentsState get() = synchronized(states) { states.getOrPut(this) { PaymentsState() } }

private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
/** A statement order's date, month first: its first 11 characters are the day the month's screen groups by. */
private val day = DateTimeFormatter.ofPattern("MMM dd yyyy hh:mm a", Locale.US)

internal fun StandInServer.paymentsEndpoints() {
    val p = payments

    fun amountOf(r: StandInServer.Req, name: String) = r[name]?.toBigDecimalOrNull()?.takeIf { it.signum() > 0 }
        ?: throw StandInServer.Fail(422, "The amount must be a positive number.")

    fun charge(r: StandInServer.Req, processor: String, amount: java.math.BigDecimal, stylistId: Int?, clientId: Int?, appointmentId: Int?, extra: Rec = rec()): Rec {
        val o = rec("order_id" to (nextId++).toLong(), "stylist_id" to (stylistId ?: r.me.id), "client_id" to clientId,
            "appointment_id" to appointmentId, "amount" to amount.setScale(2), "currency" to r.me.currency, "processor" to processor,
            "status" to "paid", "date" to LocalDateTime.now().format(stamp))
        o.putAll(extra)
        p.orders += o
        return o
    }

    fun mine(r: StandInServer.Req) = p.orders.filter { it["stylist_id"] == r.me.id }
    fun clientName(o: Rec) = accounts.find { it.id == o["client_id"] }?.user?.let { "${it["first_name"]} ${it["last_name"]}" } ?: ""

    on("POST", "offlinecharge") { r ->
        val type = r["paymentType"]?.takeIf { it in listOf("cash", "check", "CC") } ?: return@on err("Unknown payment type.")
        charge(r, type, amountOf(r, "amount"), r["stylistId"]?.toIntOrNull(), r["customerId"]?.toIntOrNull(), r["appointmentId"]?.toIntOrNull())
        ok("The payment was recorded.")
    }
    on("POST", "getstripesetupintent") { r ->
        r.me
        // Stripe issues a setup intent's id and client secret as opaque values of its own. Here
        // both are built from the id counter and the request's user and stylist ids, and no setup
        // intent exists on Stripe.
        val id = "seti_${nextId++}"
        val secret = "${id}_secret_${r["user_id"]}_${r["stylist_id"]}"
        p.setupIntents[id] = rec("client_secret" to secret, "client_id" to r["user_id"]?.toIntOrNull(), "stylist_id" to r["stylist_id"]?.toIntOrNull())
        rec("error" to false, "client_secret" to secret)
    }
    on("GET", "getstripepaymentmethods") { r ->
        val used = p.orders.filter { it["processor"] == "stripe" && it["client_id"] == r["user_id"]?.toIntOrNull() && it["stylist_id"] == r["stylist_id"]?.toIntOrNull() }
        rec("error" to false, "payment_methods" to used.map { it["payment_method_id"] }.distinct().map { rec("id" to it) },
            "default_payment_method_id" to used.lastOrNull()?.get("payment_method_id"))
    }
    on("POST", "getstripepaymentintent") { r ->
        val stylist = accounts.find { it.id == r["stylist_id"]?.toIntOrNull() } ?: r.me
        if (stylist.settings["stripe_login_link"] == null) return@on err("The stylist's Stripe account is not connected.")
        val method = r["payment_method_id"]?.takeIf { it.startsWith("pm_") } ?: return@on err("No card was given for this payment.")
        val email = r["receipt_email"]?.trim().orEmpty()
        val o = charge(r, "stripe", amountOf(r, "amount"), stylist.id, r["client_id"]?.toIntOrNull(), r["appointment_id"]?.toIntOrNull(),
            rec("payment_method_id" to method, "type" to r["payment_type"], "receipt_email" to email.ifEmpty { null }))
        // No receipt is e-mailed. The stub only adds an entry to the e-mails list for tests to
        // read.
        if (email.isNotEmpty()) p.emails += rec("to" to email, "subject" to "Receipt", "order_id" to o["order_id"], "amount" to o["amount"])
        rec("error" to false, "client_secret" to "pi_${o["order_id"]}_secret", "order_id" to o["order_id"], "intent" to rec("id" to "pi_${o["order_id"]}"))
    }
    on("GET", "square/getapicredentials") { r -> rec("error" to false, "response" to p.squareCredentials[r.me.id]) }
    on("POST", "square/saveapicredentials") { r ->
        val appId = r["application_id"]?.trim().orEmpty()
        val token = r["access_token"]?.trim().orEmpty()
        if (appId.isEmpty() || token.isEmpty()) return@on err("The application ID and the access token are required.")
        p.squareCredentials[r.me.id] = rec("id" to (p.squareCredentials[r.me.id]?.get("id") ?: nextId++), "user_id" to r.me.id,
            "application_id" to appId, "access_token" to token, "active" to (r["active"]?.toIntOrNull() ?: 1))
        ok()
    }
    on("POST", "square/savecustomercard") { r ->
        r.me
        // Square card nonces are opaque tokens and carry no card details. This stub instead reads
        // the brand, last four digits and expiry from the nonce's own text, so it accepts only
        // nonces written in this form.
        val card = Regex("cnon:card-([A-Z_]+)-(\\d{4})-(\\d{2})-(\\d{4}).*").matchEntire(r["card_nonce"].orEmpty())
            ?: return@on err("The card nonce is not valid.")
        val (brand, last4, month, year) = card.destructured
        val id = "ccof:${nextId++}"
        p.squareCards += rec("id" to id, "card_brand" to brand, "last_4" to last4, "exp_month" to month.toInt(), "exp_year" to year.toInt(),
            "stylistId" to r["stylist_id"]?.toIntOrNull(), "client_id" to r["client_id"]?.toIntOrNull())
        rec("error" to false, "card_id" to id)
    }
    on("POST", "square/getcustomercards") { r ->
        r.me
        rec("error" to false, "response" to p.squareCards.filter { it["client_id"] == r["client_id"]?.toIntOrNull() && it["stylistId"] == r["stylist_id"]?.toIntOrNull() })
    }
    on("POST", "square/getlocations") { r ->
        val stylist = r["stylist_id"]?.toIntOrNull() ?: r.me.id
        rec("error" to false, "locations" to listOfNotNull(p.squareCredentials[stylist]?.let { rec("id" to "L$stylist", "name" to "Main") }))
    }
    on("POST", "square/chargepayment") { r ->
        val stylist = r["stylist_id"]?.toIntOrNull() ?: r.me.id
        if (r["location_id"] != "L$stylist") return@on err("Unknown Square location.")
        val card = p.squareCards.find { it["id"] == r["card_id"] } ?: return@on err("Unknown card.")
        val o = charge(r, "square", amountOf(r, "amount"), stylist, r["client_id"]?.toIntOrNull(), r["appointment_id"]?.toIntOrNull(),
            rec("card_id" to card["id"], "type" to r["type"]))
        rec("error" to false, "transaction_id" to "sq_${o["order_id"]}", "order_id" to o["order_id"])
    }
    on("POST", "savepaymentdetails") { r ->
        val o = mine(r).find { it["order_id"].toString() == r["order_id"] } ?: return@on err("Unknown order.")
        o["details_saved"] = true
        ok()
    }
    on("POST", "savesignature") { r ->
        r.me
        val image = r.files["signature"]?.takeIf { it.isNotEmpty() } ?: return@on err("The signature image is missing.")
        p.signatures[r["appointment_id"]?.toIntOrNull() ?: 0] = image
        ok()
    }
    on("GET", "getstripechargeslist") { r ->
        rec("error" to false, "orders" to mine(r).filter { it["processor"] in listOf("stripe", "square") && it["status"] == "paid" }.map {
            rec("order_id" to it["order_id"], "name" to clientName(it), "appointment_id" to (it["appointment_id"] ?: 0),
                "amount" to "${it["currency"]} ${it["amount"]}", "processor" to it["processor"], "date" to it["date"])
        })
    }
    for ((path, processor) in listOf("refundstripecharge" to "stripe", "square/refundpayment" to "square")) on("POST", path) { r ->
        val o = mine(r).find { it["order_id"].toString() == r["order_id"] && it["processor"] == processor } ?: return@on err("Unknown charge.")
        if (o["status"] == "refunded") return@on err("This charge was already refunded.")
        o["status"] = "refunded"
        ok("The charge was refunded.")
    }
    fun yearMonth(o: Rec) = LocalDateTime.parse(o["date"] as String, stamp).let { it.year.toString() to it.month.getDisplayName(java.time.format.TextStyle.SHORT, Locale.US) }
    on("GET", "getstatements") { r ->
        val statements = mine(r).groupBy { yearMonth(it).first }.toSortedMap(reverseOrder()).map { (year, orders) ->
            rec("id" to 0, "year" to year, "items" to orders.groupBy { yearMonth(it).second }.map { (month, list) ->
                rec("id" to 0, "month" to month, "total" to list.filter { it["status"] == "paid" }.sumOf { it["amount"] as java.math.BigDecimal },
                    "orders" to list.map { rec("name" to clientName(it), "amount" to "${it["currency"]} ${it["amount"]}", "date" to LocalDateTime.parse(it["date"] as String, stamp).format(day),
                        "payment_type" to it["processor"], "status" to it["status"]) })
            })
        }
        rec("error" to false, "statements" to statements, "settings" to r.me.settings)
    }
    on("POST", "sendstatementstoemail") { r ->
        val year = r["year"].orEmpty()
        val month = r["month"].orEmpty()
        val orders = mine(r).filter { yearMonth(it).first == year && (month.isEmpty() || yearMonth(it).second.equals(month, true) || month.toIntOrNull() == LocalDateTime.parse(it["date"] as String, stamp).monthValue) }
        if (orders.isEmpty()) return@on err("There are no transactions for that period.")
        // Nothing is mailed, although the answer says the statement was sent. The stub only adds
        // an entry to the e-mails list with the recipient, subject and order count.
        p.emails += rec("to" to r.me.email, "subject" to "Statement $year${if (month.isEmpty()) "" else "-$month"}", "orders" to orders.size)
        ok("The statement was sent to ${r.me.email}.")
    }
    on("POST", "saveacceptpayments") { r ->
        val s = r.me.settings
        val on = r["accept_payments"] == "1"
        if (on && r["accept_stripe"] == "1" && s["stripe_login_link"] == null) return@on err("Connect a Stripe account first.")
        if (on && r["accept_square"] == "1" && p.squareCredentials[r.me.id] == null) return@on err("Save the Square credentials first.")
        s["accept_payments"] = on
        s["stripe_authorized"] = on && r["accept_stripe"] == "1"
        s["square_authorized"] = on && r["accept_square"] == "1"
        ok()
    }
    // The Stripe Connect onboarding page: opening it (as the stylist finishing Stripe's form) connects the account.
    on("GET", "stripeconnect") { r ->
        val a = accounts.find { it.id.toString() == r.parts.firstOrNull() } ?: return@on err("Unknown user.")
        if (r.parts.getOrNull(1).orEmpty().length != 32) return@on err("Invalid state.")
        // A real Stripe login link leads to Stripe's own dashboard. This one points back at this
        // server's url.
        a.settings["stripe_login_link"] = "${url}stripedashboard/${a.id}"
        a.settings["stripe_authorized"] = true
        a.settings["accept_payments"] = true
        ok("Your Stripe account was created.")
    }
}
