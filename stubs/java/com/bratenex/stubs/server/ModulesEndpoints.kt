// Stands in for the app's server: invite message, portfolio images and appointment reports (the invite, profile and reports modules).
package com.bratenex.stubs.server

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.WeakHashMap

private val inviteTexts = WeakHashMap<StandInServer, MutableMap<Int, String>>()

/** The stylist's portfolio images (id, user_id, image, medium_image, thumb_image, pic_order, rotation; likes as the client side keeps them). */
@Suppress("UNCHECKED_CAST")
fun StandInServer.portfolio(a: StandInServer.Account): MutableList<Rec> =
    a.profile.getOrPut("portfolio_images") { mutableListOf<Rec>() } as MutableList<Rec>

internal fun StandInServer.modulesEndpoints() {
    val texts = inviteTexts.getOrPut(this) { mutableMapOf() }
    on("POST", "getinvitesmessage") { r -> rec("error" to false, "invites_message" to rec("text" to texts[r.me.id].orEmpty())) }
    on("POST", "saveinvitesmessage") { r ->
        texts[r.me.id] = r["text"]?.trim()?.ifEmpty { null } ?: return@on err("The text field is required.")
        ok("The invite message was saved.")
    }

    fun image(r: StandInServer.Req) = portfolio(r.me).find { "${it["id"]}" == r["id"] } ?: throw StandInServer.Fail(404, "Image not found.")
    on("GET", "getportfolioimages") { r ->
        rec("error" to false, "images" to portfolio(r.me).sortedBy { it["pic_order"] as Int }.map { it - "likes" })
    }
    on("POST", "saveportfolioimage") { r ->
        val bytes = r.files["image"]?.takeIf { it.isNotEmpty() } ?: return@on err("The image field is required.")
        val img = if (r["id"] != null) image(r) else rec("id" to nextId++, "user_id" to r.me.id, "pic_order" to portfolio(r.me).size + 1)
            .also { portfolio(r.me) += it }
        val link = "${url}portfolio/${r.me.id}/${img["id"]}-${bytes.size}"
        img.putAll(rec("image" to "$link.jpg", "medium_image" to "$link-medium.jpg", "thumb_image" to "$link-thumb.jpg", "rotation" to 0))
        ok("The picture was saved.")
    }
    on("POST", "rotateportfolioimage") { r ->
        val turn = r["rotate"]?.toIntOrNull()?.takeIf { it % 90 == 0 } ?: return@on err("The rotation must be a multiple of 90 degrees.")
        val img = image(r)
        img["rotation"] = Math.floorMod(img["rotation"] as Int + turn, 360)
        ok()
    }
    on("POST", "deleteportfolioimage") { r ->
        portfolio(r.me).remove(image(r))
        portfolio(r.me).forEachIndexed { i, it -> it["pic_order"] = i + 1 }
        ok("The picture was deleted.")
    }

    on("GET", "getapptreports") { r ->
        val a = r.me
        val from = LocalDate.parse(r["start_date"] ?: return@on err("The start date is required."))
        val to = LocalDate.parse(r["end_date"] ?: return@on err("The end date is required."))
        if (to < from) return@on err("The end date must not be before the start date.")
        val mine = appointments.filter { it["stylist_id"] == a.id && it["personal"] == 0 }
        fun within(f: LocalDate, t: LocalDate) = mine.filter { LocalDate.parse(it["date"] as String) in f..t }
        fun booked(list: List<Rec>) = list.filter { it["status"] in ACTIVE }
        fun gross(list: List<Rec>) = booked(list).sumOf { it["total_price"] as Double }
        /** Charges for the appointments of [list]; refunded ones only when [refunds]. */
        fun paid(list: List<Rec>, refunds: Boolean = true) = payments.orders
            .filter { o -> (refunds || o["status"] == "paid") && list.any { it["id"] == o["appointment_id"] } }
            .map { (it["amount"] as java.math.BigDecimal).toDouble() }
        fun percent(now: Double, before: Double) = if (before == 0.0) 0 else ((now - before) * 100 / before).toInt()
        val days = ChronoUnit.DAYS.between(from, to) + 1
        val now = within(from, to)
        val before = within(from.minusDays(days), from.minusDays(1))
        val paidNow = paid(now)
        val paidBefore = paid(before)
        fun average(p: List<Double>) = if (p.isEmpty()) 0.0 else p.sum() / p.size
        fun isPaid(ap: Rec) = payments.orders.any { it["appointment_id"] == ap["id"] && it["status"] == "paid" }
        val year = to.year
        fun yearly(y: Int) = booked(mine.filter { LocalDate.parse(it["date"] as String).year == y })
        fun monthly(y: Int) = yearly(y).groupBy { LocalDate.parse(it["date"] as String).monthValue }.toSortedMap()
            .map { (m, list) -> rec("month" to m, "gross_sales" to gross(list)) }
        val names = now.flatMap { ap -> (ap["services"] as List<*>).distinct().map { it to ap } }.groupBy({ "${it.first}" }, { it.second })
        rec(
            "error" to false, "currency" to a.currency, "total_appts" to now.size.toDouble(),
            "gross_sales" to gross(now), "gross_sales_increase_percent" to percent(gross(now), gross(before)),
            "sales" to paidNow.sum(), "sales_increase_percent" to percent(paidNow.sum(), paidBefore.sum()),
            "net_sales" to paid(now, false).sum(), "net_sales_increase_percent" to percent(paid(now, false).sum(), paid(before, false).sum()),
            "average_sale" to average(paidNow), "average_sale_increase_percent" to percent(average(paidNow), average(paidBefore)),
            "confirmed_appts" to now.count { it["status"] == "confirmed" },
            "confirmed_paid_appts" to now.count { it["status"] == "confirmed" && isPaid(it) },
            "unconfirmed_appts" to now.count { it["status"] == "unconfirmed" },
            "unconfirmed_paid_appts" to now.count { it["status"] == "unconfirmed" && isPaid(it) },
            "canceled_appts" to now.count { it["status"] !in ACTIVE },
            "most_requested_services" to names.entries.sortedByDescending { it.value.size }.map { (name, list) ->
                rec("name" to name, "appts" to list.size, "request_percent" to list.size * 100 / now.size)
            },
            "gross_sales_current_year" to gross(yearly(year)), "gross_sales_current_year_monthly" to monthly(year),
            "gross_sales_past_year" to gross(yearly(year - 1)), "gross_sales_past_year_monthly" to monthly(year - 1),
            "gross_sales_this_year_increase_percent" to percent(gross(yearly(year)), gross(yearly(year - 1)))
        )
    }
}
