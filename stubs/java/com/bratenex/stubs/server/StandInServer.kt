// Stands in for the app's server (the API at BuildConfig.apiUrl()): in memory, on the JDK's HttpServer, JSON by Gson.
package com.bratenex.stubs.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.UUID
import kotlin.random.Random

typealias Rec = MutableMap<String, Any?>

fun rec(vararg pairs: Pair<String, Any?>): Rec = linkedMapOf(*pairs)

/** Each text of the app's strings ("%text%" to text), read at run time from src/main/res/values (the working directory is the project's). */
private fun appTexts(): MutableMap<String, String> = java.io.File("src/main/res/values").listFiles { f -> f.name.endsWith(".xml") }.orEmpty().flatMap { f ->
    javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getElementsByTagName("string").let { n -> (0 until n.length).map { n.item(it).textContent } }
}.associateByTo(mutableMapOf(), { "%$it%" })

/**
 * Every answer is computed from what earlier requests stored. Routes: "METHOD path" -> handler of the parsed
 * request; a longer request path hands its extra segments to the handler as [Req.parts].
 */
class StandInServer {

    /** One request: query, form and multipart fields merged in [params]; a JSON body; the Api-Token's account. */
    class Req(
        val method: String, val segments: List<String>, val params: Map<String, List<String>>,
        val json: JsonElement?, val files: Map<String, ByteArray>, val account: Account?
    ) {
        val path = segments.joinToString("/")
        var parts: List<String> = emptyList()
        val me: Account get() = account ?: throw Fail(401, "Unauthenticated.")
        operator fun get(name: String): String? = params[name]?.firstOrNull()
        fun list(name: String): List<String> = params[name].orEmpty()
    }

    /** A user: [user] is the JSON the app stores as its User; the rest is what the server keeps beside it. */
    class Account(val user: Rec, var password: String) {
        val id: Int get() = user["id"] as Int
        val email: String get() = user["email"] as String
        val settings: Rec = rec(
            "default_slot_time" to 30, "busines_hour_from" to "09:00", "busines_hour_to" to "17:00",
            "wd_monday" to 1, "wd_tuesday" to 1, "wd_wednesday" to 1, "wd_thursday" to 1, "wd_friday" to 1,
            "display_prices" to 1, "accept_payments" to false
        )
        val profile: Rec = rec()
        val professions = mutableListOf<Int>()
        val deviceTokens = mutableSetOf<String>()
        val purchaseTokens = mutableListOf<String>()
        var subscription: Rec? = null
        var currency = "USD"
    }

    class Fail(val status: Int, message: String) : Exception(message)

    val accounts = mutableListOf<Account>()
    /** A stylist's client: stylist_id, client_id (an account's id), blocked. */
    val clients = mutableListOf<Rec>()
    /** The app's Category fields (id, name, color_id, active, ord) plus user_id. */
    val categories = mutableListOf<Rec>()
    /** The app's Service fields (id, category_id, name, price, duration, restrictions, ...) with user_id. */
    val services = mutableListOf<Rec>()
    /**
     * Translation texts by section, keyed "%<the app's own text>%" as StringManager looks them up. "all" joins them, the
     * English table first: every <string> of the app's resources under its own text, so the sections' texts win.
     */
    val translations = mutableMapOf(
        "english" to appTexts(),
        "subscriptionapp" to mutableMapOf(
            "%Register free trial description%" to "Stylists try every feature free for 14 days, then subscribe in the app."
        ),
        "general" to mutableMapOf("%Various info%" to "Info", "%Various action close%" to "Close")
    )
    val countries = listOf(
        "US" to "1", "CA" to "1", "GB" to "44", "IE" to "353", "AU" to "61", "NZ" to "64", "ZA" to "27",
        "DE" to "49", "FR" to "33", "ES" to "34", "IT" to "39", "NL" to "31", "MX" to "52", "IN" to "91"
    ).mapIndexed { i, (code, dial) ->
        rec("id" to i + 1, "code" to code, "name" to java.util.Locale("", code).getDisplayCountry(java.util.Locale.US), "dial_code" to dial)
    }
    val professions = listOf(
        1 to "Hair stylist", 2 to "Colorist", 3 to "Nail technician", 4 to "Esthetician", 5 to "Makeup artist",
        6 to "Massage therapist", 24 to "Barber", 30 to "Pet groomer", 31 to "Lash artist"
    ).mapIndexed { i, (id, name) -> rec("id" to id, "profession" to name, "display_order" to i + 1, "app_id" to 1) }
    val colors = listOf(
        "Red" to "#E53935", "Pink" to "#D81B60", "Purple" to "#8E24AA", "Indigo" to "#3949AB", "Blue" to "#1E88E5",
        "Teal" to "#00897B", "Green" to "#43A047", "Lime" to "#C0CA33", "Grey" to "#757575", "Amber" to "#FFB300",
        "Orange" to "#FB8C00", "Brown" to "#6D4C41"
    ).mapIndexed { i, (name, code) -> rec("id" to i + 1, "name" to name, "code" to code.removePrefix("#"), "default_color" to if (i == 8) 1 else 0) }

    private val gson = Gson()
    private val smsCodes = mutableMapOf<String, String>()
    private val resetTokens = mutableMapOf<String, String>()
    private val requests = mutableMapOf<String, Req>()
    private val routes = mutableMapOf<String, (Req) -> Any?>()
    internal var nextId = 1
    private var server: HttpServer? = null

    val url: String get() = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server!!.address.port}/"

    fun start(port: Int = 0): StandInServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
        return this
    }

    fun stop() = server?.stop(0)

    // What tests read and set, as a phone, a mailbox or the billing side would.
    @Synchronized fun smsCode(phone: String): String? = smsCodes[digits(phone)]
    @Synchronized fun resetToken(email: String): String? = resetTokens[email.trim().lowercase()]
    @Synchronized fun account(email: String): Account? = accounts.find { it.email == email.trim().lowercase() }
    @Synchronized fun lastRequest(path: String): Req? = requests[path]
    @Synchronized fun recordSubscription(email: String, active: Boolean, onHold: Boolean = false) {
        account(email)!!.subscribe(active, onHold)
    }

    internal fun on(method: String, path: String, handler: (Req) -> Any?) { routes["$method $path"] = handler }

    internal fun ok(message: String? = null): Rec = rec("error" to false, "message" to message)
    internal fun err(message: String?, type: String? = null): Rec = rec("error" to true, "error_type" to type, "message" to message)
    internal fun digits(s: String?) = s.orEmpty().filter { it.isDigit() }
    internal fun byPhone(phone: String?) = digits(phone).let { p ->
        accounts.find { a ->
            val phone = digits(a.user["phone"] as String?)
            p.isNotEmpty() && p in listOf(phone, "${a.user["phone_prefix"]}$phone", "${a.user["phone_prefix"]}${phone.trimStart('0')}")
        }
    }

    internal fun Account.subscribe(active: Boolean, onHold: Boolean = false) {
        subscription = rec(
            "id" to (subscription?.get("id") ?: nextId++), "user_id" to id, "active" to active, "on_hold" to onHold,
            "subscription_expires_on" to LocalDateTime.now().plusMonths(1).withNano(0).toString().replace('T', ' ')
        )
    }

    init {
        on("POST", "register") { register(it, false) }
        on("POST", "register2") { register(it, true) }
        on("POST", "login") { r ->
            val a = account(r["email"].orEmpty())?.takeIf { it.password == r["password"] }
                ?: return@on err("These credentials do not match our records.")
            rec("error" to false, "user" to a.user, "user_settings" to a.settings)
        }
        on("POST", "resetpassword") { r ->
            val a = account(r["email"].orEmpty()) ?: return@on err("We can't find a user with that e-mail address.")
            // No e-mail is sent, although the answer says a link was e-mailed. The token is only
            // kept, and tests read it through resetToken.
            resetTokens[a.email] = UUID.randomUUID().toString()
            ok("We have e-mailed your password reset link!")
        }
        on("POST", "setpassword") { r ->
            val email = resetTokens.entries.find { it.value == r["token"] }?.key
                ?: return@on err("This password reset token is invalid.")
            val password = r["password"].orEmpty()
            if (password.isEmpty() || password != r["password_confirm"]) return@on err("The password confirmation does not match.")
            account(email)!!.password = password
            resetTokens.remove(email)
            ok("Your password has been reset!")
        }
        on("POST", "verifyexistinguser") { r ->
            val a = byPhone(r["phone"])
            rec("error" to false, "exists" to (a != null), "phone" to a?.user?.get("phone"), "phone_prefix" to a?.user?.get("phone_prefix"))
        }
        on("POST", "sendphoneverifycode") { r ->
            val phone = digits(r["phone"])
            if (phone.isEmpty()) return@on err("The phone field is required.")
            // No SMS goes out, although the answer says the code was sent. The four-digit code is
            // only kept under the phone's digits, and tests read it through smsCode.
            smsCodes[phone] = Random.nextInt(1000, 10000).toString()
            ok("The verification code was sent to +${digits(r["phone_prefix"])}$phone.")
        }
        on("POST", "verify-phone-code") { r ->
            val phone = digits(r["phone"])
            if (smsCodes[phone] == null || smsCodes[phone] != r["code"]) return@on err("The verification code is not valid.", "security")
            smsCodes.remove(phone)
            rec("error" to false, "user" to byPhone(phone)?.user)
        }
        on("GET", "profile") { r ->
            val a = r.me
            rec(
                "error" to false, "user" to a.user, "settings" to a.settings, "professions" to professions,
                // Text fields never set are empty, not null: the stylist's profile screens send every one of them back.
                "profile" to listOf("address", "city", "state", "zip", "website", "bio", "profession", "timezone", "facebook_url", "salon")
                    .associateWith { "" } + a.profile.filterValues { it != null },
                "selected_professions" to a.professions.map { p ->
                    rec("user_id" to a.id, "profession_id" to p, "profession" to professions.find { it["id"] == p })
                },
                "stripe_authorized" to (a.settings["stripe_authorized"] == true), "square_authorized" to (a.settings["square_authorized"] == true), "paypal_authorized" to false, "stripe_login_link" to a.settings["stripe_login_link"], "portfolio_url" to portfolioUrl(a),
                "wizard" to rec(
                    "step_1_complete" to (a.profile["address"] != null), "step_2_complete" to services.any { it["user_id"] == a.id },
                    "step_3_complete" to clients.any { it["stylist_id"] == a.id }
                )
            )
        }
        on("GET", "getcountries") { rec("error" to false, "countries" to countries) }
        on("GET", "getprofessions") { rec("error" to false, "professions" to professions) }
        on("GET", "gettranslationnoauth") { texts(it.parts.firstOrNull()) }
        on("GET", "gettranslation") { it.me; texts(it.parts.firstOrNull()) }
        on("POST", "switchuseraccount") { r ->
            r.me.user["role"] = if (r.me.user["role"] == "stylist") "client" else "stylist"
            r.me.user
        }
        on("POST", "deletedevicetokens") { r -> r.me.deviceTokens.remove(r["device_token"]); ok() }
        on("POST", "getclientslist") { r -> clientsList(r) }
        on("GET", "getservicecategories") { r ->
            rec("error" to false, "categories" to categories.filter { it["user_id"] == r.me.id }.sortedBy { it["ord"] as Int? ?: 0 }, "colors" to colors)
        }
        on("GET", "getservices") { r -> servicesOf(r.me) }
        on("GET", "getsubscriptiondetails") { r -> rec("error" to false, "subscription" to r.me.subscription) }
        on("POST", "savepurchasetoken") { r ->
            val token = r["purchase_token"] ?: return@on err("The purchase token is required.")
            r.me.purchaseTokens += token
            r.me.subscribe(true)
            ok()
        }
        // Each area's endpoints stand in a file of their own beside this one (fun StandInServer.xxxEndpoints()),
        // installed here.
        stylistHomeEndpoints()
        clientHomeEndpoints()
        clientsEndpoints()
        paymentsEndpoints()
        appointmentsEndpoints()
        clientAppointmentsEndpoints()
        servicesSettingsEndpoints()
        modulesEndpoints()
        depositsEndpoints()
        visitsEndpoints()
        marketingEndpoints()
        // Last: it wraps the client's side of routes installed before (getstylist, saveinvite, saveappointmentv2, getinvitesmessage).
        clientStylistsEndpoints()
    }

    private fun register(r: Req, withCode: Boolean): Rec {
        val email = r["email"].orEmpty().trim().lowercase()
        val password = r["password"].orEmpty()
        val role = r["role"] ?: "client"
        if (email.isEmpty() || password.isEmpty()) return err("The email and password fields are required.")
        if (role != "client" && role != "stylist") return err("The selected role is invalid.")
        if (account(email) != null) return err("The email has already been taken.")
        val phone = digits(r["phone"])
        if (withCode) {
            if (smsCodes[phone] == null || smsCodes[phone] != r["code"]) return err("The verification code is not valid.", "security")
            smsCodes.remove(phone)
        }
        val a = Account(
            rec(
                "id" to nextId++, "email" to email, "first_name" to r["first_name"].orEmpty(), "last_name" to r["last_name"].orEmpty(),
                "phone" to phone, "phone_prefix" to digits(r["phone_prefix"]), "zip" to r["zip"], "role" to role,
                "api_token" to UUID.randomUUID().toString().replace("-", ""), "language" to "en", "avatar" to null,
                "switchto_active" to 1, "sync_calendar" to 0
            ), password
        )
        val countryId = r["country_id"]?.toIntOrNull() ?: 0
        fun business(part: String) = r["business_address_$part"]?.ifBlank { null }
        a.profile.putAll(rec(
            "address" to business("street"), "city" to business("city"), "state" to business("state"),
            "zip" to (business("zip") ?: r["zip"]), "country_id" to countryId,
            "country_name" to countries.find { it["id"] == countryId }?.get("name"), "timezone" to r["timezone"],
            "visible_address" to (r["public_address"]?.toIntOrNull() ?: 1), "phone_prefix" to a.user["phone_prefix"]
        ))
        a.professions += r.list("profession_ids[]").mapNotNull { it.toIntOrNull() }.filter { p -> professions.any { it["id"] == p } }
        accounts += a
        return rec("error" to false, "user" to a.user)
    }

    private fun texts(section: String?): Map<String, String> =
        if (section == "all") translations.values.fold(mutableMapOf()) { all, m -> all.apply { putAll(m) } }
        else translations[section].orEmpty()

    /** The stylist's clients (blocked=1: only blocked; blocked=0 or include_blocked=0: the others), by name, paged, grouped by initial. */
    private fun clientsList(r: Req): Rec {
        val mine = clients.filter { it["stylist_id"] == r.me.id }
        val blocked = r["blocked"] ?: r["include_blocked"]?.let { if (it == "0") "0" else null }
        val search = r["search"].orEmpty().lowercase()
        var rows = mine.filter { blocked == null || "${it["blocked"] ?: 0}" == blocked }.mapNotNull { c ->
            val u = accounts.find { it.id == c["client_id"] }?.user ?: return@mapNotNull null
            rec(
                "id" to u["id"], "first_name" to u["first_name"], "last_name" to u["last_name"], "email" to u["email"],
                "phone" to u["phone"], "full_phone_number" to "+${u["phone_prefix"]}${u["phone"]}", "zip" to u["zip"],
                "avatar" to u["avatar"], "pending" to 0, "blocked" to (c["blocked"] ?: 0), "ebs" to (c["ebs"] ?: 0), "has_card" to if (hasCard(u["id"] as Int, r.me.id)) 1 else 0,
                "appointments_last_year" to appointmentsOf(r.me.id, u["id"]).count { it["status"] in ACTIVE && LocalDate.parse("${it["date"]}") in LocalDate.now().minusYears(1)..LocalDate.now() },
                "total_payments" to ordersOf(r.me.id, u["id"]).filter { it["status"] == "paid" }.sumOf { (it["amount"] as Number).toDouble() }, "policy" to clientPolicy(c)
            )
        }.filter { c -> search.isEmpty() || listOf("first_name", "last_name", "email", "phone").any { "${c[it]}".lowercase().contains(search) } }
            .sortedBy { "${it["first_name"]} ${it["last_name"]}".lowercase() }
        r["per_page"]?.toIntOrNull()?.let { n -> rows = rows.drop(((r["page"]?.toIntOrNull() ?: 1) - 1) * n).take(n) }
        return rec(
            "error" to false, "blocked_count" to mine.count { it["blocked"] == 1 },
            "clients" to rows.groupBy { "${it["first_name"]}".take(1).uppercase() }.map { (c, list) -> rec("char" to c, "subClients" to list) }
        )
    }

    /** Whether the client keeps a card for the stylist (Stripe or Square). */
    private fun hasCard(client: Int, stylist: Int) = (clientStripeCards(client, stylist)["payment_methods"] as List<*>).isNotEmpty() ||
        payments.squareCards.any { it["client_id"] == client && it["stylistId"] == stylist }

    /** Services of the stylist with their categories ("Other" for a service in no category of theirs). */
    private fun servicesOf(a: Account): Rec {
        val mine = services.filter { it["user_id"] == a.id }.sortedBy { it["ord"] as Int? ?: 0 }
        val cats = categories.filter { it["user_id"] == a.id }.sortedBy { it["ord"] as Int? ?: 0 }
        val groups = cats.map { c ->
            rec("category_id" to c["id"], "category" to c["name"], "color_id" to c["color_id"], "services" to mine.filter { it["category_id"] == c["id"] })
        }.toMutableList()
        mine.filter { s -> cats.none { it["id"] == s["category_id"] } }.takeIf { it.isNotEmpty() }?.let {
            groups += rec("category_id" to 0, "category" to "Other", "color_id" to 9, "services" to it)
        }
        return rec("error" to false, "services" to mine, "currency" to a.currency, "category_services" to groups, "colors" to colors)
    }

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val (status, body) = try {
            val req = parse(ex)
            requests[req.path] = req
            fun key(n: Int) = "${req.method} ${req.segments.take(n).joinToString("/")}"
            var n = req.segments.size
            while (n > 0 && key(n) !in routes) n--
            req.parts = req.segments.drop(n)
            val route = routes[key(n)] ?: throw Fail(404, "No route ${req.method} ${req.path}.")
            200 to route(req)
        } catch (f: Fail) {
            f.status to err(f.message)
        } catch (e: Exception) {
            500 to err(e.toString())
        }
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parse(ex: HttpExchange): Req {
        val params = linkedMapOf<String, MutableList<String>>()
        fun add(name: String, value: String) = params.getOrPut(name) { mutableListOf() }.add(value)
        fun addQuery(q: String?) = q?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            add(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('=', ""), "UTF-8"))
        }
        addQuery(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
        var json: JsonElement? = null
        val files = mutableMapOf<String, ByteArray>()
        when {
            type.startsWith("application/x-www-form-urlencoded") -> addQuery(String(body, Charsets.UTF_8))
            type.startsWith("application/json") -> json = JsonParser.parseString(String(body, Charsets.UTF_8))
            type.startsWith("multipart/") -> String(body, Charsets.ISO_8859_1).split("--" + type.substringAfter("boundary=").trim('"')).forEach { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("\\bname=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@forEach
                val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
                if (head.contains("filename=")) files[name] = content else add(name, String(content, Charsets.UTF_8))
            }
        }
        val segments = ex.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
        val token = ex.requestHeaders.getFirst("Api-Token")
        return Req(ex.requestMethod, segments, params, json, files, accounts.find { token != null && it.user["api_token"] == token })
    }

    companion object {
        /** The start command: port from the first argument (default 8080); prints the address. */
        @JvmStatic
        fun main(args: Array<String>) {
            println(StandInServer().start(args.firstOrNull()?.toInt() ?: 8080).url)
        }
    }
}
