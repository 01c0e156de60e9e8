// Stands in for the app server's marketing API: push and SMS campaigns, SMS credits charged to Braintree vault cards, referral program, booking widget.
package com.bratenex.stubs.server

import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import java.util.WeakHashMap

/** What the marketing endpoints keep. */
class MarketingState {
    /** By account id: the app's CampaignSettings fields (credits, auto reload, the card SMS are paid with). */
    val settings = mutableMapOf<Int, Rec>()
    /** Braintree vault cards: user_id plus the app's BraintreeCard fields (default is worked out when listed). */
    val cards = mutableListOf<Rec>()
    /** Credits bought: user_id, type, number, amount, payment_method_token, auto (by auto reload), date. */
    val purchases = mutableListOf<Rec>()
    /** Campaigns sent: user_id, type (push or sms), title, message, only_open, interval, recipients (account ids), date. */
    val campaigns = mutableListOf<Rec>()
    /** By account id: the app's ReferralCode fields. */
    val referralCodes = mutableMapOf<Int, Rec>()
    /** Sign-ups through a referral link: referrer and referee (account ids), date. */
    val referrals = mutableListOf<Rec>()
    /** Referral payouts: id, user_id, amount, paypal_recipient_email, created_at. */
    val payouts = mutableListOf<Rec>()
}

private val states = WeakHashMap<StandInServer, MarketingState>()
val StandInServer.marketing: MarketingState get() = synchronized(states) { states.getOrPut(this) { MarketingState() } }

private val stamp = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
private const val SMS_PRICE = "0.05"
/** What the stylist earns for each referee with an active subscription (whole dollars, as ReferralItem.amount). */
private const val REFERRAL_CREDIT = 25

private fun now() = LocalDateTime.now().withNano(0).format(stamp)

/** The stylist's public page, as the profile's portfolio_url gives it: the booking widget's page. */
fun StandInServer.portfolioUrl(a: StandInServer.Account) =
    url + "stylist-profile/" + "${a.user["first_name"]} ${a.user["last_name"]} ${a.id}".lowercase().replace(Regex("[^a-z0-9]+"), "-")

/** The stylist's referral code, made inactive the first time it is asked for. */
fun StandInServer.referralCodeOf(a: StandInServer.Account): Rec = marketing.referralCodes.getOrPut(a.id) {
    rec("id" to nextId++, "user_id" to a.id, "code" to "${a.user["first_name"]}${a.id}".uppercase().filter { it.isLetterOrDigit() },
        "active" to 0, "terms_accepted" to 0, "paypal_email" to "")
}

/** A sign-up on the web page the referral link opens (outside the app): the referee's account joins the referrer's list. */
fun StandInServer.recordReferral(code: String, refereeEmail: String) = synchronized(this) {
    val owner = marketing.referralCodes.values.find { it["code"] == code && it["active"] == 1 } ?: error("No active referral code $code.")
    marketing.referrals += rec("referrer" to owner["user_id"], "referee" to account(refereeEmail)!!.id, "date" to now())
}

private fun StandInServer.referralBalance(a: StandInServer.Account) =
    marketing.referrals.count { it["referrer"] == a.id && accounts.find { r -> r.id == it["referee"] }?.subscription?.get("active") == true } *
        REFERRAL_CREDIT - marketing.payouts.filter { it["user_id"] == a.id }.sumOf { it["amount"] as Int }

/** The monthly payout run: the balance goes to the PayPal e-mail of the code; null when there is nothing to pay or nowhere to. */
fun StandInServer.payOutReferrals(email: String): Rec? = synchronized(this) {
    val a = account(email)!!
    val to = "${referralCodeOf(a)["paypal_email"]}".ifEmpty { return null }
    val amount = referralBalance(a).takeIf { it > 0 } ?: return null
    rec("id" to nextId++, "user_id" to a.id, "amount" to amount, "paypal_recipient_email" to to, "created_at" to now())
        .also { marketing.payouts += it }
}

internal fun StandInServer.marketingEndpoints() {
    val m = marketing
    translations["marketing"] = mutableMapOf("%Various action on%" to "On", "%Various action off%" to "Off")

    fun settingsOf(a: StandInServer.Account): Rec = m.settings.getOrPut(a.id) {
        rec("id" to nextId++, "user_id" to a.id, "available_sms" to 0, "autoreload_sms" to 0, "autoreload_sms_number" to 100,
            "autoreload_sms_limit" to 10, "available_emails" to 0, "payment_method" to "", "created_at" to now(), "updated_at" to now(),
            "sms_price" to SMS_PRICE)
    }.apply {
        val month = now().take(7)
        this["sms_sent_current_month"] = m.campaigns.filter { it["user_id"] == a.id && it["type"] == "sms" && "${it["date"]}".startsWith(month) }
            .sumOf { (it["recipients"] as List<*>).size }
    }
    fun cardsOf(a: StandInServer.Account) = m.cards.filter { it["user_id"] == a.id }
    fun card(a: StandInServer.Account, token: String?) = cardsOf(a).find { it["payment_method_token"] == token }
    val noCard = "The payment method was not found."

    /** Clients the campaign reaches: all of them, or those with an open appointment in the interval (SMS: those with a phone). */
    fun recipients(a: StandInServer.Account, onlyOpen: Boolean, interval: String, sms: Boolean): List<Int> {
        val mine = clients.filter { it["stylist_id"] == a.id && it["blocked"] != 1 }.mapNotNull { c -> accounts.find { it.id == c["client_id"] } }
            .filter { !sms || digits(it.user["phone"] as String?).isNotEmpty() }.map { it.id }
        if (!onlyOpen) return mine
        val today = LocalDate.now()
        val monday = today.with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        val (from, to) = when (interval.trim()) {
            "today" -> today to today
            "tomorrow" -> today.plusDays(1) to today.plusDays(1)
            "this_week" -> today to today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY))
            "next_week" -> monday to monday.plusDays(6)
            else -> today to LocalDate.MAX
        }
        val booked = appointments.filter { it["stylist_id"] == a.id && it["status"] in ACTIVE && LocalDate.parse("${it["date"]}") in from..to }
            .map { it["client_id"] }.toSet()
        return mine.filter { it in booked }
    }

    fun buy(a: StandInServer.Account, type: String, number: Int, token: String?, auto: Boolean) {
        val s = settingsOf(a)
        m.purchases += rec("user_id" to a.id, "type" to type, "number" to number, "payment_method_token" to token, "auto" to auto,
            "amount" to BigDecimal(SMS_PRICE).multiply(BigDecimal(number)).setScale(2), "date" to now())
        val key = if (type == "email") "available_emails" else "available_sms"
        s[key] = s[key] as Int + number
    }

    fun lastCampaign(r: StandInServer.Req): Rec {
        val a = r.me
        val type = r["type"] ?: "push"
        val sms = type == "sms"
        val last = m.campaigns.lastOrNull { it["user_id"] == a.id && it["type"] == type }
        fun count(interval: String) = recipients(a, true, interval, sms).size
        return rec(
            "error" to false, "details" to rec("title" to last?.get("title"), "message" to last?.get("message"), "date" to last?.get("date")),
            "total_clients" to recipients(a, false, "", sms).size, "total_active_clients" to count("all"),
            "total_active_clients_today" to count("today"), "total_active_clients_tomorrow" to count("tomorrow"),
            "total_active_clients_this_week" to count("this_week"), "total_active_clients_next_week" to count("next_week")
        )
    }

    fun send(r: StandInServer.Req, type: String, title: String?): Rec {
        val a = r.me
        val message = r["message"]?.trim().orEmpty().ifEmpty { return err("The message field is required.") }
        val onlyOpen = r["only_open"] == "1"
        val to = recipients(a, onlyOpen, r["only_open_interval"].orEmpty(), type == "sms")
        if (to.isEmpty()) return err("No clients match the selected option.")
        val s = settingsOf(a)
        if (type == "sms") {
            if (to.size > s["available_sms"] as Int) return err("You need ${to.size} text messages and have ${s["available_sms"]}.")
            s["available_sms"] = s["available_sms"] as Int - to.size
        }
        val id = nextId++
        m.campaigns += rec("id" to id, "user_id" to a.id, "type" to type, "title" to title, "message" to message, "only_open" to onlyOpen,
            "interval" to r["only_open_interval"].orEmpty().trim(), "recipients" to to, "date" to now())
        // Auto reload: below the limit, the set number of messages is charged to the chosen card
        if (type == "sms" && s["autoreload_sms"] == 1 && (s["available_sms"] as Int) < (s["autoreload_sms_limit"] as Int) &&
            card(a, "${s["payment_method"]}") != null) {
            buy(a, "sms", s["autoreload_sms_number"] as Int, s["payment_method"] as String, true)
        }
        return rec("error" to false, "id" to "$id", "message" to "Your message was sent to ${to.size} clients.")
    }

    on("POST", "sendcustomnotification") { r -> send(r, "push", r["title"]?.trim()?.ifEmpty { null } ?: return@on err("The title field is required.")) }
    on("POST", "sendmarketingcampaignmessage") { r -> send(r, r["type"] ?: "sms", null) }
    on("GET", "getlastcustomnotification") { r -> lastCampaign(r) }
    on("GET", "getmarketingcampaignsettings") { r -> rec("error" to false, "settings" to settingsOf(r.me)) }
    on("POST", "saveautoreloadsmssettings") { r ->
        val s = settingsOf(r.me)
        val enable = r["autoreload_sms"] == "1"
        val number = r["autoreload_sms_number"]?.toIntOrNull() ?: 0
        val limit = r["autoreload_sms_limit"]?.toIntOrNull() ?: -1
        if (enable && number < 1) return@on err("The number of text messages to reload must be at least 1.")
        if (limit < 0) return@on err("The balance limit must be 0 or more.")
        val token = r["payment_method"].orEmpty()
        if ((enable || token.isNotEmpty()) && card(r.me, token) == null) return@on err(noCard)
        s.putAll(rec("autoreload_sms" to if (enable) 1 else 0, "autoreload_sms_number" to number, "autoreload_sms_limit" to limit, "updated_at" to now()))
        if (token.isNotEmpty()) s["payment_method"] = token
        ok("Auto reload saved.")
    }
    on("POST", "savemarketingcampaignpaymentmethod") { r ->
        card(r.me, r["payment_method"]) ?: return@on err(noCard)
        settingsOf(r.me)["payment_method"] = r["payment_method"]
        ok()
    }
    on("GET", "getmarketingcampaignlogsms") { r ->
        val a = r.me
        fun day(rec: Rec) = LocalDateTime.parse("${rec["date"]}", stamp).format(DateTimeFormatter.ofPattern("MMM d", Locale.US))
        val bought = m.purchases.filter { it["user_id"] == a.id && it["type"] == "sms" }
        val sent = m.campaigns.filter { it["user_id"] == a.id && it["type"] == "sms" }
        val months = (bought + sent).map { "${it["date"]}".take(7) }.plus(now().take(7)).distinct().sortedDescending()
        rec("error" to false, "logs" to months.map { month ->
            val b = bought.filter { "${it["date"]}".startsWith(month) }
            val s = sent.filter { "${it["date"]}".startsWith(month) }
            val total = s.sumOf { (it["recipients"] as List<*>).size }
            rec(
                "month" to java.time.YearMonth.parse(month).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)), "total_sent" to "$total",
                "log" to b.map { "${day(it)}: ${it["number"]} text messages bought, $${it["amount"]}${if (it["auto"] == true) " (auto reload)" else ""}" },
                "sent_to_clients" to rec("total" to "$total", "log" to s.map { "${day(it)}: ${(it["recipients"] as List<*>).size} - ${it["message"]}" }),
                "sent_to_stylist" to rec("total" to "0", "log" to emptyList<String>())
            )
        })
    }

    // Braintree, as the app's server calls it for the stylist's own vault
    on("GET", "braintree/getclienttoken") { r -> rec("error" to false, "client_token" to "sandbox_client_token_${r.me.id}") }
    on("GET", "braintree/getcustomercards") { r ->
        val chosen = "${settingsOf(r.me)["payment_method"]}"
        val mine = cardsOf(r.me)
        rec("error" to false, "response" to mine.map { c ->
            c.filterKeys { it != "user_id" } + ("default" to (c["payment_method_token"] == chosen || chosen.isEmpty() && c === mine.first()))
        })
    }
    // Braintree payment method nonces are opaque and the card's type, last four digits and expiry
    // come back from its vault, but this stub reads all four from the nonce text, accepts only
    // nonces shaped like nonce-card-type-last4-MM-YYYY, and rejects every other nonce.
    on("POST", "braintree/savecustomercard") { r ->
        val parts = Regex("nonce-card-(\\w+)-(\\d{4})-(\\d{2})-(\\d{4})").matchEntire(r["payment_method_nonce"].orEmpty())?.groupValues
            ?: return@on err("The payment method nonce is invalid.")
        val token = "bt_${nextId++}"
        m.cards += rec("user_id" to r.me.id, "payment_method_token" to token, "email" to null, "expirationMonth" to parts[3],
            "expirationYear" to parts[4], "last4" to parts[2], "cardType" to parts[1])
        if (r["default_for_sms"] == "1") settingsOf(r.me)["payment_method"] = token
        rec("error" to false, "payment_method_token" to token)
    }
    on("POST", "braintree/deletecustomercard") { r ->
        val c = card(r.me, r["payment_method_token"]) ?: return@on err(noCard)
        m.cards.remove(c)
        val s = settingsOf(r.me)
        if (s["payment_method"] == c["payment_method_token"]) s.putAll(rec("payment_method" to "", "autoreload_sms" to 0))
        ok()
    }
    // Braintree can decline a transaction against a vaulted card. Here the charge only checks that
    // the token belongs to the account, then records the purchase and adds the credits. No payment
    // gateway is called, so a charge with a valid token never fails.
    on("POST", "braintree/chargemarketingcampaignpayment") { r ->
        val number = r["number"]?.toIntOrNull()?.takeIf { it > 0 } ?: return@on err("The number of messages must be at least 1.")
        val type = r["type"]?.takeIf { it == "sms" || it == "email" } ?: return@on err("The type is invalid.")
        card(r.me, r["payment_method_token"]) ?: return@on err(noCard)
        buy(r.me, type, number, r["payment_method_token"], false)
        ok("$number ${if (type == "sms") "text messages" else "e-mails"} were added to your balance.")
    }

    // Referral program
    on("POST", "savereferralcode") { r ->
        val code = referralCodeOf(r.me)
        r["paypal_email"]?.let { e ->
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(e.trim())) return@on err("The PayPal e-mail must be a valid e-mail address.")
            code["paypal_email"] = e.trim()
        }
        if (r["terms_accepted"] == "1") code.putAll(rec("terms_accepted" to 1, "active" to 1))
        rec("error" to false, "referral_code" to code)
    }
    fun page(r: StandInServer.Req, list: List<Map<String, Any?>>, key: String, extra: Rec = rec()): Map<String, Any?> {
        val perPage = r["per_page"]?.toIntOrNull()?.takeIf { it > 0 } ?: 30
        val page = r["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return rec("error" to false, "current_page" to "$page", "per_page" to "$perPage", "total_pages" to (list.size + perPage - 1) / perPage,
            key to list.drop((page - 1) * perPage).take(perPage)) + extra
    }
    on("GET", "getreferredusers") { r ->
        page(r, m.referrals.filter { it["referrer"] == r.me.id }.sortedByDescending { "${it["date"]}" }.mapNotNull { ref ->
            val u = accounts.find { it.id == ref["referee"] } ?: return@mapNotNull null
            val active = u.subscription?.get("active") == true
            rec("id" to u.id, "first_name" to u.user["first_name"], "last_name" to u.user["last_name"], "email" to u.email,
                "active" to if (active) 1 else 0, "created_at" to ref["date"], "first_payment_date" to if (active) ref["date"] else null)
        }, "users")
    }
    on("GET", "getreferralpayouts") { r ->
        page(r, m.payouts.filter { it["user_id"] == r.me.id }.reversed().map { it.filterKeys { k -> k != "user_id" } }, "items",
            rec("balance" to referralBalance(r.me)))
    }

    on("GET", "getbooknowsettings_app") { r ->
        val a = r.me
        val hash = "%08x".format("${a.id}:${a.email}".hashCode())
        rec(
            "error" to false,
            "bookNowWidget" to rec(
                "id" to a.id, "id_hash" to hash, "active" to 1, "alias" to "book-now", "button_label" to "Book now", "button_color" to "#000000",
                "button_text_color" to "#FFFFFF", "button_border_color" to "#000000", "button_border_radius" to "4px",
                "model_background_color" to "#FFFFFF", "model_header_background_color" to "#000000", "model_header_text_color" to "#FFFFFF",
                "model_text_color" to "#000000", "created_at" to now(), "updated_at" to now(),
                "widget_content" to "<script src=\"${url}widget/book-now.js\" data-widget=\"$hash\"></script>"
            ),
            "bookNowWidgetProfileSetting" to rec("widget_content" to "<iframe src=\"${portfolioUrl(a)}?widget=$hash\" width=\"100%\" height=\"640\"></iframe>"),
            "translations" to translations["marketing"].orEmpty()
        )
    }
}
