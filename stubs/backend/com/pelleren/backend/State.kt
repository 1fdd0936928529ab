// Local in-memory replacement of the app's backend: its state and endpoints, for the start command and tests.
package com.pelleren.backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.UUID
import kotlin.random.Random

internal class Otp(val target: String, val code: String, val ref: String, val expire: Long, var validateCode: String? = null, var used: Boolean = false)

internal class Session(val userId: String, val uuid: String, var kicked: Boolean = false)

/** All server state, built from the seed; every endpoint reads and writes it (under Backend.lock). */
internal class State(seed: JsonObject) {
    private val zone = ZoneId.of("Asia/Bangkok")
    // Real time: under Robolectric, System.currentTimeMillis() in instrumented code is the fake clock.
    private fun now() = Instant.now().epochSecond + Backend.clockOffsetSeconds
    private val day = 86400L

    private val config = seed.getAsJsonObject("config")
    private val users = LinkedHashMap<String, JsonObject>()
    private val campaigns = LinkedHashMap<Int, JsonObject>()
    private val categories = seed.getAsJsonObject("categories")
    private val dashboards = seed.getAsJsonObject("dashboards")
    private val postcodes = seed.objects("postcodes")
    private val machines = seed.objects("machines")
    private val badgeSeed = seed.objects("badges")
    private val noteSeed = seed.objects("notifications")
    private val facebookAccounts = seed.objects("facebookAccounts")

    private val sessions = HashMap<String, Session>()
    private val otps = HashMap<String, Otp>()
    private val lastOtps = HashMap<String, Otp>()
    private val pointLog = HashMap<String, MutableList<JsonObject>>()
    private val redemptions = HashMap<String, MutableList<JsonObject>>()
    private val favourites = HashMap<String, MutableSet<Int>>()
    private val addresses = HashMap<String, MutableList<JsonObject>>()
    private val notifications = HashMap<String, MutableList<JsonObject>>()
    private val badges = HashMap<String, List<JsonObject>>()
    private val checkins = HashMap<String, LocalDate>()
    private val helpCodes = HashMap<String, String>()
    private val threads = HashMap<String, MutableList<JsonObject>>()
    private val comments = HashMap<String, MutableList<JsonObject>>()
    private val carts = HashMap<String, MutableMap<Int, Int>>()
    private val files = HashMap<String, ByteArray>()
    private var counter = 1000

    init {
        val t = now()
        (seed.objects("campaigns") + generated(seed)).forEach { c ->
            c.addProperty("StartDate", t + c.long("StartDays") * day)
            c.addProperty("ExpireDate", t + c.long("ExpireDays") * day)
            c.remove("StartDays"); c.remove("ExpireDays")
            val id = c.int("ID")
            if (!c.has("FullImageUrl")) c.addProperty("FullImageUrl", "${Backend.url()}img/campaign-$id?v=1")
            c.add("Pictures", arr((1..2).map { n ->
                obj("ID" to id * 10 + n, "CampaignID" to id, "Type" to "image", "Sequence" to n, "Caption" to "",
                    "ImageUrl" to "${Backend.url()}img/campaign-$id-$n?v=1", "FullImageUrl" to "${Backend.url()}img/campaign-$id-$n?v=1")
            }))
            c.addProperty("PeopleFavourite", 0)
            campaigns[id] = c
        }
        seed.objects("users").forEach { u -> addUser(u, u.long("JoinDays")) }
        seed.getAsJsonObject("favourites")?.entrySet()?.forEach { (uid, ids) -> favourites[uid] = ids.asJsonArray.mapTo(LinkedHashSet()) { it.asInt } }
        seed.getAsJsonObject("addresses")?.entrySet()?.forEach { (uid, list) ->
            addresses.getOrPut(uid) { ArrayList() }.addAll(list.asJsonArray.map { it.asJsonObject })
        }
        seed.getAsJsonObject("pointLog")?.entrySet()?.forEach { (uid, list) ->
            list.asJsonArray.map { it.asJsonObject }.sortedByDescending { it.long("DaysAgo") }.forEach { e ->
                logPoints(uid, e.int("Points"), e.str("Type") ?: "earn", e.str("Info") ?: "", e.str("Detail") ?: "",
                    e.str("Message") ?: "", null, t - e.long("DaysAgo") * day)
            }
        }
        seed.getAsJsonObject("redemptions")?.entrySet()?.forEach { (uid, list) ->
            list.asJsonArray.map { it.asJsonObject }.forEach { r ->
                val c = campaigns[r.int("CampaignId")] ?: return@forEach
                val p = newRedemption(uid, c, t - r.long("DaysAgo") * day, null)
                if (r.bool("Used")) { p.addProperty("IsUsed", true); p.addProperty("UsedDate", p.long("RedeemDate")) }
            }
        }
    }

    /** The seed's `generatedCampaigns`: `count` copies of `template`, IDs from `fromId`, names numbered (lists long enough to page). */
    private fun generated(seed: JsonObject): List<JsonObject> {
        val g = seed.getAsJsonObject("generatedCampaigns") ?: return emptyList()
        return (0 until g.int("count")).map { i ->
            g.getAsJsonObject("template").copy().apply { addProperty("ID", g.int("fromId") + i); addProperty("Name", "${str("Name")} ${i + 1}") }
        }
    }

    private fun addUser(u: JsonObject, joinDays: Long) {
        val uid = u.str("UserId")!!
        u.addProperty("JoinDate", now() + joinDays * day)
        u.remove("JoinDays")
        if (!u.has("Status")) u.addProperty("Status", "active")
        if (!u.has("PointsTime")) u.addProperty("PointsTime", now())
        users[uid] = u
        badges[uid] = badgeSeed.map { it.copy() }
        notifications[uid] = noteSeed.map { n ->
            n.copy().apply {
                addProperty("PartitionKey", uid)
                addProperty("CreateTime", now() - n.long("DaysAgo") * day)
                addProperty("ExpireDate", now() + 30 * day)
                addProperty("IsRead", false)
                remove("DaysAgo")
            }
        }.toMutableList()
    }

    // ---------- helpers ----------

    private fun nextId(prefix: String) = prefix + (++counter)
    private fun bad(id: Int, message: String, status: Int = 400, code: Int = status) = Resp.error(status, id, code, message)
    private fun ok(vararg pairs: Pair<String, Any?>) = Resp.json(obj(*pairs))
    private val unauthorized get() = Resp.error(401, 401, 401, "Invalid or expired token")

    fun lastOtp(target: String) = lastOtps[target]

    fun cartCount(uid: String) = carts[uid]?.values?.sum() ?: 0

    fun userByNumber(number: String) = users.values.firstOrNull { it.str("Contact_Number") == number || it.str("username") == number }

    private fun sessionUser(req: Req): JsonObject? {
        val s = sessions[req.token ?: return null] ?: return null
        if (s.kicked) return null
        return users[s.userId]?.takeIf { it.str("Status") == "active" }
    }

    private fun issueOtp(target: String): Otp {
        val code = "%06d".format(Random.nextInt(1_000_000))
        val ref = (1..4).map { ('A'..'Z').random() }.joinToString("")
        val otp = Otp(target, code, ref, now() + 180)
        otps[ref] = otp
        lastOtps[target] = otp
        println("OTP for $target: $code (ref $ref)")
        return otp
    }

    /** True when otp/refcode were issued for this target and are still valid (3 minutes). */
    private fun checkOtp(target: String?, otp: String?, ref: String?): Boolean {
        val o = otps[ref ?: return false] ?: return false
        return !o.used && o.target == target && o.code == otp && o.expire >= now()
    }

    private fun otpJson(o: Otp) = obj("refcode" to o.ref, "expiredate" to o.expire, "expireinseconds" to 180)

    private fun newToken(uid: String, uuid: String): String {
        // One device per user: logging in elsewhere kicks the other devices' sessions.
        sessions.values.filter { it.userId == uid && it.uuid != uuid }.forEach { it.kicked = true }
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = Session(uid, uuid)
        return token
    }

    private fun points(u: JsonObject) = obj("points" to u.int("Points"), "time" to u.long("PointsTime"))

    private fun addPoints(u: JsonObject, delta: Int) {
        u.addProperty("Points", u.int("Points") + delta)
        u.addProperty("PointsTime", now())
    }

    private fun logPoints(uid: String, pts: Int, type: String, info: String, detail: String, message: String, campaign: JsonObject?, time: Long = now()) {
        // Earn rows carry their trace as JSON in Message, which the earn history parses.
        val text = if (type == "earn") Backend.gson.toJson(arr(listOf(obj("Id" to info, "Points" to pts, "Change" to 1, "UserDescription" to message)))) else message
        pointLog.getOrPut(uid) { ArrayList() }.add(0, obj(
            "RowKey" to nextId("L"), "PartitionKey" to uid, "UserId" to uid, "Info" to info, "Detail" to detail,
            "Message" to text, "Points" to pts, "Type" to type, "Timestamp" to time,
            "CampaignName" to campaign?.str("Name"), "CampaignId" to campaign?.int("ID")?.toString(), "Input" to ""
        ))
    }

    private fun notify(uid: String, type: String, o: JsonObject, campaignId: Int? = null) {
        notifications.getOrPut(uid) { ArrayList() }.add(0, obj(
            "RowKey" to nextId("N"), "PartitionKey" to uid, "ObjectType" to type, "Object" to o,
            "ObjectCampaignId" to campaignId, "IsRead" to false, "CreateTime" to now(), "ExpireDate" to now() + 30 * day
        ))
    }

    private fun consentJson(u: JsonObject) = u.getAsJsonObject("Consent") ?: JsonObject().also { u.add("Consent", it) }

    private fun versionJson(): JsonObject = config.getAsJsonObject("version").copy().apply {
        addProperty("allow_use", Backend.versionAllowed)
        addProperty("has_new_version", Backend.hasNewVersion)
        addProperty("use_cdn", Backend.useCdn)
    }

    private fun profileJson(u: JsonObject, token: String?): JsonObject {
        val p = JsonObject()
        val hidden = setOf("username", "password", "Points", "PointsTime", "Consent", "UserCode", "FacebookToken", "GoogleToken", "Status", "RefUserCode")
        u.entrySet().filter { it.key !in hidden }.forEach { p.add(it.key, it.value) }
        val c = consentJson(u)
        p.addProperty("Name", "${u.str("FirstName").orEmpty()} ${u.str("LastName").orEmpty()}".trim())
        p.addProperty("DisplayName", u.str("FirstName"))
        p.addProperty("TermAndCondition", c.int("TermAndCondition"))
        p.addProperty("DataPrivacy", c.int("DataPrivacy"))
        p.addProperty("NotificationEnable", true)
        p.addProperty("LoginType", if (u.has("FacebookToken")) "facebook" else "bzbs")
        p.addProperty("FullAddress", listOf("Number", "Moo", "Village", "Soi", "Road", "SubDistrictName", "DistrictName", "ProvinceName", "Zipcode")
            .mapNotNull { u.str(it)?.ifBlank { null } }.joinToString(" ").ifEmpty { null })
        p.add("ExtensionJsonProperty", obj("UserCode" to u.str("UserCode"), "CanChangeContactNumber" to true))
        p.add("updated_points", points(u))
        p.addProperty("Token", token)
        return p
    }

    private fun loginJson(u: JsonObject, token: String, uuid: String): JsonObject {
        val c = consentJson(u)
        return obj(
            "token" to token, "userId" to u.str("UserId"), "appId" to "YOUR_APP_ID", "isFbUser" to u.has("FacebookToken"),
            "locale" to u.int("Locale"), "userLevel" to u.long("UserLevel"), "userLevelDetail" to levelName(yearPoints(u, LocalDate.now(zone).year)),
            "uuid" to uuid, "cart_count" to (carts[u.str("UserId")]?.values?.sum() ?: 0), "platform" to "Android", "channel" to "app",
            "TermAndCondition" to c.int("TermAndCondition"), "DataPrivacy" to c.int("DataPrivacy"),
            "jwt" to token, "version" to versionJson(), "updated_points" to points(u), "usercode" to u.str("UserCode")
        )
    }

    private fun yearPoints(u: JsonObject, year: Int): Int = pointLog[u.str("UserId")].orEmpty()
        .filter { it.str("Type") == "earn" && Instant.ofEpochSecond(it.long("Timestamp")).atZone(zone).year == year }
        .sumOf { it.int("Points") }

    private fun levelName(points: Int): String {
        val l = config.getAsJsonObject("levels")
        return when {
            points >= l.int("platinum_points") -> "platinum"
            points >= l.int("gold_points") -> "gold"
            points >= l.int("silver_points") -> "silver"
            else -> "member"
        }
    }

    private fun configs(c: JsonObject): List<String> = c.getAsJsonArray("Configs")?.map { it.asString } ?: emptyList()

    private fun redeemCount(uid: String?, id: Int) = redemptions[uid].orEmpty().count { it.int("CampaignId") == id }

    /** A campaign as the user sees it: stock, limits, dates and favourite give the condition fields. */
    private fun campaignJson(c: JsonObject, u: JsonObject?): JsonObject {
        val o = c.copy()
        o.remove("Configs")
        val id = c.int("ID")
        val uid = u?.str("UserId")
        val count = redeemCount(uid, id)
        val (alertId, alert) = when {
            c.long("ExpireDate") < now() -> 1409 to "This reward has expired"
            c.long("StartDate") > now() -> 1408 to "This reward is not open yet"
            c.int("Quantity") > 0 && c.int("ItemCountSold") >= c.int("Quantity") -> 3 to "This reward is sold out"
            u != null && c.int("RedeemMostPerPerson") > 0 && count >= c.int("RedeemMostPerPerson") -> 1 to "You have reached the limit for this reward"
            else -> 0 to ""
        }
        o.addProperty("IsConditionPass", alertId == 0)
        o.addProperty("ConditionAlertId", alertId)
        o.addProperty("ConditionAlert", alert)
        o.addProperty("RedeemCount", count)
        o.addProperty("UseCount", redemptions[uid].orEmpty().count { it.int("CampaignId") == id && it.bool("IsUsed") })
        o.addProperty("NextRedeemDate", 0)
        o.addProperty("CurrentDate", now())
        o.addProperty("DayRemain", ((c.long("ExpireDate") - now()) / day).coerceAtLeast(0))
        o.addProperty("IsFavourite", uid != null && favourites[uid]?.contains(id) == true)
        o.addProperty("PeopleLike", c.int("PeopleFavourite"))
        o.addProperty("Qty", 1)
        o.addProperty("MinutesValidAfterUsed", c.int("ExpireIn") / 60)
        return o
    }

    private fun newRedemption(uid: String, c: JsonObject, time: Long, address: JsonObject?): JsonObject {
        val type = c.int("Type")
        val serial = if (type == 0) "" else (1..10).map { "0123456789ABCDEFGHJKLMNPQRSTUVWXYZ".random() }.joinToString("")
        val p = obj(
            "RedeemKey" to nextId("R") + UUID.randomUUID().toString().take(8), "ID" to c.int("ID"), "CampaignId" to c.int("ID"),
            "Name" to c.str("Name"), "FullImageUrl" to c.str("FullImageUrl"), "PointPerUnit" to c.dbl("PointPerUnit"),
            "Type" to type, "Serial" to serial, "Barcode" to c.str("Barcode"), "RedeemDate" to time,
            "IsUsed" to false, "Delivered" to c.bool("Delivered"), "IsShipped" to false, "ParcelNo" to "",
            "PrivilegeMessage" to (c.str("DefaultPrivilegeMessageEN") ?: c.str("DefaultPrivilegeMessage") ?: ""),
            "Website" to c.str("Website"), "InterfaceDisplay" to c.str("InterfaceDisplay"), "PartialPoints" to c.get("PartialPoints"),
            "Info2" to "", "Info3" to "", "AddressKey" to address?.str("RowKey"), "Contact_Number" to address?.str("Contact_Number")
        )
        redemptions.getOrPut(uid) { ArrayList() }.add(0, p)
        return p
    }

    /** A redemption as listed: ExpireIn and ExpireDate are the seconds left on the code (after use) or the voucher. */
    private fun purchaseJson(p: JsonObject): JsonObject {
        val o = p.copy()
        val c = campaigns[p.int("CampaignId")]
        val window = c?.long("ExpireIn") ?: 0L
        val used = p.bool("IsUsed")
        val codeLeft = if (used && window > 0) p.long("UsedDate") + window - now() else window
        o.addProperty("ExpireIn", codeLeft.coerceAtLeast(0))
        o.addProperty("ExpireDate", if (used && window > 0) codeLeft else (c?.long("ExpireDate") ?: now()) - now())
        if (!used) o.remove("UsedDate")
        return o
    }

    private fun page(list: List<JsonObject>, req: Req, defTop: Int = 25): List<JsonObject> {
        val skip = req.p("skip")?.toIntOrNull() ?: 0
        val top = req.p("top")?.toIntOrNull() ?: defTop
        return list.drop(skip).take(top)
    }

    private fun afterRowKey(list: List<JsonObject>, key: String?, keyName: String = "RowKey", top: Int = 25): List<JsonObject> {
        val from = if (key.isNullOrEmpty()) 0 else list.indexOfFirst { it.str(keyName) == key } + 1
        return list.drop(from).take(top)
    }

    // ---------- routing ----------

    private class Match(val req: Req) {
        val args = HashMap<String, String>()
        fun on(method: String, pattern: String): Boolean {
            if (req.method != method) return false
            val ps = pattern.split('/')
            if (ps.size != req.path.size) return false
            args.clear()
            for (i in ps.indices) {
                if (ps[i].startsWith("{")) args[ps[i].trim('{', '}')] = req.path[i]
                else if (ps[i] != req.path[i]) return false
            }
            return true
        }
        operator fun get(k: String) = args[k]!!
    }

    fun route(req: Req): Resp = when (req.base) {
        "api" -> api(req, Match(req))
        "module" -> module(req, Match(req))
        "cart" -> cart(req, Match(req))
        "storage", "cdn", "blobstore", "blob" -> blob(req)
        "img" -> Resp.png(Backend.png(req.path.joinToString("/").substringBefore('?').removeSuffix("-large")))
        "files" -> files[req.path.firstOrNull()]?.let { Resp(200, it, "image/jpeg") } ?: bad(404, "Not found", 404)
        "graph" -> graph(req)
        "web" -> Resp.html("<html><body><h1>${req.path.joinToString("/")}</h1><p>Sun Vending local page.</p></body></html>")
        else -> bad(404, "Unknown path /${req.base}/${req.path.joinToString("/")}", 404)
    }

    /** Facebook's Graph API `me` (the sign-in SDK's profile request): app users by their Facebook token, else the seed's other Facebook accounts. */
    private fun graph(req: Req): Resp {
        val t = req.p("access_token") ?: ""
        if (req.method != "GET") return bad(404, "Unknown graph path", 404)
        // The SDK's own settings and gatekeeper reads: this app has none on the server.
        if (req.path.lastOrNull() != "me") return Resp.json(obj("data" to JsonArray()))
        val u = users.values.firstOrNull { it.str("FacebookToken") == t }
        // The request's fields parameter is ignored here: this stub always answers with id, name,
        // first_name, last_name and email, while Facebook's Graph API returns only id and name for
        // me unless fields asks for more.
        val me = u?.let {
            obj("id" to "fb-${it.str("UserId")}", "name" to "${it.str("FirstName")} ${it.str("LastName")}", "first_name" to it.str("FirstName"),
                "last_name" to it.str("LastName"), "email" to it.str("Email"))
        } ?: facebookAccounts.firstOrNull { it.str("token") == t }?.copy()?.apply { remove("token") }
            ?: return Resp.json(obj("error" to obj("message" to "Invalid OAuth access token.", "type" to "OAuthException", "code" to 190)), 400)
        return Resp.json(me)
    }

    private fun blob(req: Req): Resp {
        val path = req.path.joinToString("/")
        return when {
            path.contains("config/maintenance/") && path.endsWith(".json") ->
                Resp.json(config.getAsJsonObject("maintenance").copy().apply { addProperty("enabled", Backend.maintenance) })
            path.endsWith(".png") -> Resp.png(Backend.png(path.substringAfterLast('/'), 240, 240))
            else -> bad(404, "Not found", 404)
        }
    }

    private fun cart(req: Req, m: Match): Resp {
        val u = sessionUser(req) ?: return unauthorized
        val uid = u.str("UserId")!!
        return when {
            m.on("POST", "cart/adds") -> {
                val cart = carts.getOrPut(uid) { LinkedHashMap() }
                if (req.p("clearCart") == "true") cart.clear()
                val items = runCatching { JsonParser.parseString(req.p("json") ?: "[]").asJsonArray }.getOrNull()
                    ?: return bad(400, "Bad json")
                for (e in items) {
                    val it = e.asJsonObject
                    val id = it.int("id")
                    if (campaigns[id] == null) return bad(404, "Campaign $id not found", 404)
                    val qty = if (it.has("qty")) it.int("qty") else 1
                    if (req.p("mode") == "remove") cart.remove(id) else cart[id] = (cart[id] ?: 0) + qty
                }
                ok("cart_count" to cart.values.sum())
            }
            else -> bad(404, "Unknown cart path", 404)
        }
    }

    // ---------- [module] ----------

    private fun module(req: Req, m: Match): Resp {
        val u = sessionUser(req)
        fun fail(code: String, message: String) = ok("success" to false, "code" to code, "message" to message)
        return when {
            m.on("POST", "auth/validate_register") -> {
                val number = req.p("contact_number")
                val email = req.p("email")?.ifBlank { null }
                val ref = req.p("refusercode")?.ifBlank { null }
                when {
                    number.isNullOrBlank() || number.length != 10 -> fail("100001", "Invalid mobile number")
                    userByNumber(number) != null -> fail("2078", "This mobile number is already registered")
                    email != null && users.values.any { it.str("Email").equals(email, true) } -> fail("2089", "This e-mail is already registered")
                    ref != null && users.values.none { it.str("UserCode").equals(ref, true) } -> fail("404", "Referral code not found")
                    else -> ok("success" to true, "code" to "200", "message" to "OK")
                }
            }
            m.on("POST", "auth/register") || m.on("POST", "auth/facebook_register") || m.on("POST", "auth/google_register") -> register(req) { c, msg -> fail(c, msg) }
            m.on("GET", "machine") -> machines(req)
            m.on("POST", "auth/forget_password") -> {
                val byMail = req.p("option") == "email"
                val target = (if (byMail) req.p("email") else req.p("contact_number")) ?: ""
                val user = if (byMail) users.values.firstOrNull { it.str("Email").equals(target, true) } else userByNumber(target)
                if (user == null) fail("404", "User not found")
                else ok("success" to true, "code" to "200", "message" to "OK", "data" to otpJson(issueOtp(target).also {
                    // The e-mail also carries the reset link, which sets the password with the refcode alone.
                    if (byMail) println("Reset link for $target: sva401067771695980://forgotpass/active?email=$target&refcode=${it.ref}")
                }))
            }
            m.on("POST", "auth/validate_otp") -> {
                val target = if (req.p("option") == "email") req.p("email") else req.p("contact_number")
                if (!checkOtp(target, req.p("otp"), req.p("refcode"))) fail("2091", "Invalid OTP")
                else {
                    val o = otps[req.p("refcode")]!!
                    o.validateCode = UUID.randomUUID().toString()
                    ok("success" to true, "code" to "200", "message" to "OK", "data" to obj("validatecode" to o.validateCode))
                }
            }
            m.on("POST", "auth/reset_password") -> {
                val target = if (req.p("option") == "email") req.p("email") else req.p("contact_number")
                val o = otps[req.p("refcode") ?: ""]
                val user = if (req.p("option") == "email") users.values.firstOrNull { it.str("Email").equals(target, true) } else userByNumber(target ?: "")
                val pw = req.p("password") ?: ""
                val byLink = req.p("otp").isNullOrEmpty()
                when {
                    o == null || o.used || o.target != target -> fail("2091", "Invalid OTP")
                    !byLink && (o.code != req.p("otp") || o.validateCode == null || o.validateCode != req.p("validatecode")) -> fail("2091", "Invalid OTP")
                    user == null -> fail("404", "User not found")
                    pw.length < 8 || pw != req.p("confirmpassword") -> fail("400", "Passwords do not match")
                    else -> {
                        o.used = true
                        user.addProperty("password", pw)
                        ok("success" to true, "code" to "200", "message" to "Password changed")
                    }
                }
            }
            u == null -> unauthorized
            m.on("POST", "profile/me/contact_number") -> {
                val number = req.p("contact_number") ?: ""
                when {
                    !checkOtp(number, req.p("otp"), req.p("refcode")) -> fail("2091", "Invalid OTP")
                    userByNumber(number)?.let { it !== u } == true -> fail("2078", "This mobile number is already registered")
                    else -> {
                        otps[req.p("refcode")]!!.used = true
                        u.addProperty("Contact_Number", number)
                        u.addProperty("username", number)
                        ok("success" to true, "code" to "200", "message" to "Mobile number changed")
                    }
                }
            }
            m.on("GET", "checkin/status") -> {
                // success = the user may check in today (the app enables its check-in button with it)
                val done = checkins[u.str("UserId")] == LocalDate.now(zone)
                ok("success" to !done, "code" to if (done) "409" else "200", "message" to if (done) "Checked in today" else "Not checked in today")
            }
            m.on("PUT", "checkin") -> checkIn(u)
            m.on("POST", "userlevel/progress") -> {
                val year = LocalDate.now(zone).year
                val l = config.getAsJsonObject("levels")
                val prev = yearPoints(u, year - 1)
                ok("success" to true, "data" to obj(
                    "current_year" to year, "current_points" to yearPoints(u, year),
                    "silver_points" to l.int("silver_points"), "gold_points" to l.int("gold_points"), "platinum_points" to l.int("platinum_points"),
                    "previous" to obj("userlevel" to levelName(prev), "year" to year - 1, "points" to prev)
                ))
            }
            m.on("POST", "profile/cancelmember") -> { deactivate(u); ok("success" to true, "code" to "200", "message" to "OK") }
            else -> bad(404, "Unknown module path", 404)
        }
    }

    /** machine search is open to guests, so it is answered before the token check in [module]. */
    private fun machines(req: Req): Resp {
        val name = req.p("name")?.trim()?.ifEmpty { null }
        val center = req.p("center")?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
        var list = machines.filter { mc ->
            name == null || listOf("NameTh", "NameEn", "Address", "District", "SubDistrict", "City", "MachineID").any { mc.str(it)?.contains(name, true) == true }
        }
        if (center != null) list = list.sortedBy { (it.dbl("Latitude") - center[0]).let { a -> a * a } + (it.dbl("Longitude") - center[1]).let { b -> b * b } }
        val out = page(list, req).map { mc ->
            mc.copy().apply {
                addProperty("PartitionKey", "machine"); addProperty("RowKey", mc.str("MachineID"))
                addProperty("Timestamp", 1700000000); addProperty("CreateDateTime", 1700000000); addProperty("UpdateDateTime", 1700000000)
                addProperty("ETag", "W/\"1\"")
            }
        }
        return ok("success" to true, "code" to "200", "message" to "OK", "data" to out)
    }

    private fun register(req: Req, fail: (String, String) -> Resp): Resp {
        val number = req.p("contact_number") ?: ""
        val email = req.p("email")?.ifBlank { null }
        val ref = req.p("refusercode")?.ifBlank { null }
        val pw = req.p("password") ?: ""
        val referrer = ref?.let { r -> users.values.firstOrNull { it.str("UserCode").equals(r, true) } }
        when {
            !checkOtp(number, req.p("otp"), req.p("refcode")) -> return fail("2091", "Invalid OTP")
            userByNumber(number) != null -> return fail("2078", "This mobile number is already registered")
            email != null && users.values.any { it.str("Email").equals(email, true) } -> return fail("2089", "This e-mail is already registered")
            ref != null && referrer == null -> return fail("404", "Referral code not found")
            pw.length < 8 || pw != req.p("confirmpassword") -> return fail("400", "Password and confirmation do not match")
        }
        otps[req.p("refcode")]!!.used = true
        val uid = "U" + (++counter)
        val u = obj(
            "UserId" to uid, "username" to number, "password" to pw, "Points" to 0,
            "FirstName" to req.p("firstname"), "LastName" to req.p("lastname"), "Gender" to req.p("gender"),
            "BirthDate" to req.p("birthdate")?.toLongOrNull(), "Contact_Number" to number, "Email" to email,
            "Address" to req.p("address"), "Locale" to 1054, "UserLevel" to 1, "UserCode" to "SUN${uid.drop(1)}",
            "Consent" to obj("TermAndCondition" to (req.p("termandcondition")?.toIntOrNull() ?: 0), "DataPrivacy" to (req.p("dataprivacy")?.toIntOrNull() ?: 0),
                "MarketingOption" to 0, "EmailMarketing" to 0, "SMSMarketing" to 0, "NotificationMarketing" to 0, "LineMarketing" to 0, "ConsentAge" to 0),
            "RefUserCode" to ref
        )
        req.p("access_token")?.let { u.addProperty("FacebookToken", it) }
        req.p("id_token")?.let { u.addProperty("GoogleToken", it) }
        addUser(u, 0)
        val traces = JsonArray()
        val welcome = config.int("welcomePoints")
        if (welcome > 0) {
            addPoints(u, welcome)
            logPoints(uid, welcome, "earn", "register", "Welcome", "Welcome points", null)
            traces.add(obj("Id" to "SunVendingProjectWelcomePoint", "Points" to welcome, "Change" to 1, "Current" to 1))
        }
        campaigns[config.int("welcomeCouponCampaignId")]?.let { c ->
            newRedemption(uid, c, now(), null)
            traces.add(obj("Id" to "SunVendingProjectWelcomeCoupon", "Points" to 0, "Change" to 1, "Current" to 1, "ObjectId" to c.int("ID").toString()))
        }
        if (referrer != null) {
            val bonus = config.int("referralPoints")
            addPoints(u, bonus)
            logPoints(uid, bonus, "earn", "referral", "Referral", "Referral bonus", null)
            traces.add(obj("Id" to "SunVendingProject_UserReferral", "Points" to bonus, "Change" to 1, "Current" to 1))
            val rid = referrer.str("UserId")!!
            addPoints(referrer, bonus)
            logPoints(rid, bonus, "earn", "referral", "Invited ${req.p("firstname").orEmpty()}", "Friend-get-friend bonus", null)
            progress(rid, "SunVendingProject_Invitor")
        }
        return ok("success" to true, "code" to "200", "message" to "OK", "data" to obj(
            "userId" to uid, "username" to number, "firstname" to u.str("FirstName"), "lastname" to u.str("LastName"),
            "email" to email, "gender" to u.str("Gender"), "app_id" to "YOUR_APP_ID", "status" to "active", "membershipId" to counter,
            "buzzebees" to obj("updated_points" to points(u), "traces" to traces, "description" to "", "points" to u.int("Points"))
        ))
    }

    /** Sets a user's progress on the missions with this TracePlanId (for tests). */
    fun setMission(number: String, tracePlanId: String, current: Int) {
        val uid = userByNumber(number)?.str("UserId") ?: return
        badges[uid].orEmpty().flatMap { it.objects("Missions") }.filter { it.str("TracePlanId") == tracePlanId }.forEach { it.addProperty("Current", current) }
    }

    /** Advances a mission; returns the badge (user's copy) when this step completed it. */
    private fun progress(uid: String, tracePlanId: String): JsonObject? {
        for (b in badges[uid].orEmpty()) for (mi in b.objects("Missions")) {
            if (mi.str("TracePlanId") != tracePlanId || mi.bool("IsCompleted")) continue
            mi.addProperty("Current", mi.int("Current") + 1)
            if (mi.int("Current") >= mi.int("Value")) {
                mi.addProperty("IsCompleted", true)
                if (b.objects("Missions").all { it.bool("IsCompleted") }) {
                    b.addProperty("IsObtain", true)
                    b.addProperty("ObtainOn", now())
                    users[uid]?.let { u ->
                        addPoints(u, b.int("Points"))
                        logPoints(uid, b.int("Points"), "earn", "badge", b.str("Name") ?: "", "Badge reward", null)
                    }
                    notify(uid, "badge", obj("id" to tracePlanId, "name" to b.str("Name"), "description" to b.str("Description"),
                        "points" to b.int("Points"), "level" to b.int("Level")))
                    return b
                }
            }
        }
        return null
    }

    private fun checkIn(u: JsonObject): Resp {
        val uid = u.str("UserId")!!
        val today = LocalDate.now(zone)
        if (checkins[uid] == today) return ok("success" to false, "code" to "409", "message" to "You have already checked in today")
        checkins[uid] = today
        val pts = config.int("checkinPoints")
        addPoints(u, pts)
        logPoints(uid, pts, "earn", "checkin", "Daily check-in", "Check-in bonus", null)
        val checkBadge = badges[uid].orEmpty().firstOrNull { it.str("Grouping") == "checkin" }
        val mission = checkBadge?.objects("Missions")?.firstOrNull()
        val planId = mission?.str("TracePlanId") ?: "checkin"
        val completed = progress(uid, planId)
        val trace = obj("Id" to planId, "Points" to pts, "Change" to 1, "Current" to (mission?.int("Current") ?: 1), "UserLevel" to 1)
        val badgeItems = arr(listOfNotNull(completed?.let {
            obj("id" to it.str("RowKey"), "name" to it.str("Name"), "points" to it.int("Points"), "level" to 1, "UserLevel" to 1, "unlocked_by_others" to false)
        }))
        return ok("success" to true, "code" to "200", "message" to "Checked in", "data" to obj(
            "buzzebees" to obj("updated_points" to points(u), "traces" to arr(listOf(trace)), "badges" to badgeItems, "description" to "", "points" to u.int("Points"))
        ))
    }

    private fun deactivate(u: JsonObject) {
        u.addProperty("Status", "deactivated")
        sessions.entries.removeIf { it.value.userId == u.str("UserId") }
    }

    // ---------- [api] ----------

    private fun socialLogin(req: Req, field: String, key: String): Resp {
        val t = req.p(field)
        val u = users.values.firstOrNull { t != null && it.str(key) == t && it.str("Status") == "active" }
            ?: return Resp.error(409, 2123, 409, "This account is not registered")
        val uuid = req.p("uuid") ?: ""
        return Resp.json(loginJson(u, newToken(u.str("UserId")!!, uuid), uuid))
    }

    private fun api(req: Req, m: Match): Resp {
        // Endpoints open to guests first.
        when {
            m.on("GET", "auth/version") -> return Resp.json(versionJson())
            m.on("POST", "auth/bzbs_login") -> {
                val u = userByNumber(req.p("username") ?: "") ?: return Resp.error(400, 400, 400, "User not found")
                if (u.str("Status") != "active") return Resp.error(403, 403, 403, "This account is closed")
                if (u.str("password") != req.p("password")) return Resp.error(401, 401, 401, "Incorrect password")
                val uuid = req.p("uuid") ?: ""
                return Resp.json(loginJson(u, newToken(u.str("UserId")!!, uuid), uuid))
            }
            m.on("POST", "auth/login") -> return socialLogin(req, "access_token", "FacebookToken")
            m.on("POST", "auth/google_login") -> return socialLogin(req, "id_token", "GoogleToken")
            m.on("GET", "auth/otp") -> {
                val number = req.p("contact_number") ?: ""
                if (number.length != 10) return Resp.error(400, 400, 400, "Invalid mobile number")
                // The change-number call sends channel; that number must be free.
                if (!req.p("channel").isNullOrEmpty() && userByNumber(number) != null) return Resp.error(409, 2078, 409, "This mobile number is already registered")
                return Resp.json(otpJson(issueOtp(number)))
            }
            m.on("GET", "dashboard/{name}") -> {
                val d = dashboards.getAsJsonArray(m["name"]) ?: return bad(404, "Dashboard not found", 404)
                return Resp.json(d.withAliases())
            }
            m.on("GET", "campaigncat/menu") -> {
                val config = req.p("config")
                val list = (config?.let { categories.getAsJsonArray(it) } ?: categories.entrySet().firstOrNull()?.value?.asJsonArray ?: JsonArray())
                val out = list.map { e ->
                    e.asJsonObject.copy().apply {
                        val id = int("id")
                        addProperty("count", campaigns.values.count { c -> c.int("CategoryID") == id && str("list_config") in configs(c) })
                    }
                }
                return Resp.json(arr(out))
            }
            m.on("GET", "campaign") -> {
                val u = sessionUser(req)
                val cfg = req.p("config")
                val cat = req.p("cat")?.ifBlank { null }?.toIntOrNull()
                val q = req.p("q")?.trim()?.ifEmpty { null }
                val list = campaigns.values.filter { c ->
                    (cfg == null || cfg in configs(c)) &&
                        (cat == null || c.int("CategoryID") == cat) &&
                        (q == null || listOf("Name", "Detail", "CategoryName").any { c.str(it)?.contains(q, true) == true })
                }
                return Resp.json(arr(page(list, req).map { campaignJson(it, u) }).withAliases())
            }
            m.on("GET", "campaign/{id}") -> {
                val c = campaigns[m["id"].toIntOrNull() ?: -1] ?: return bad(404, "Campaign not found", 404)
                val o = campaignJson(c, sessionUser(req))
                o.add("Related", arr(campaigns.values.filter { it !== c && it.int("CategoryID") == c.int("CategoryID") && configs(it).isNotEmpty() }
                    .take(3).map { obj("ID" to it.int("ID"), "Name" to it.str("Name"), "FullImageUrl" to it.str("FullImageUrl"), "Type" to it.int("Type"), "PointPerUnit" to it.dbl("PointPerUnit")) }))
                return Resp.json(o.withAliases())
            }
            m.on("GET", "main/postcode") -> {
                val zip = req.p("zip_code")?.trim() ?: ""
                return Resp.json(arr(postcodes.filter { it.str("ZipCode") == zip }))
            }
            m.on("GET", "profile/me/badges") && sessionUser(req) == null -> return Resp.json(JsonArray())
        }
        val u = sessionUser(req)
        if (u == null) {
            val s = sessions[req.token ?: ""]
            return if (s?.kicked == true) Resp.error(409, 1905, 409, "This account has logged in on another device") else unauthorized
        }
        val uid = u.str("UserId")!!
        return when {
            m.on("POST", "auth/device_resume") -> {
                val s = sessions[req.token]!!
                Resp.json(obj(
                    "userId" to uid, "appId" to "YOUR_APP_ID", "isFbUser" to u.has("FacebookToken"), "locale" to u.int("Locale"),
                    "userLevel" to u.long("UserLevel"), "uuid" to s.uuid, "cart_count" to (carts[uid]?.values?.sum() ?: 0),
                    "channel" to "app", "version" to versionJson(), "token" to req.token, "jwt" to req.token
                ))
            }
            m.on("POST", "auth/logout") -> { sessions.remove(req.token); Resp.json(JsonObject()) }
            m.on("GET", "consent") -> Resp.json(consentJson(u))
            m.on("POST", "consent") -> {
                val c = consentJson(u)
                mapOf("termandcondition" to "TermAndCondition", "dataprivacy" to "DataPrivacy", "marketingoption" to "MarketingOption",
                    "email" to "EmailMarketing", "sms" to "SMSMarketing", "notification" to "NotificationMarketing", "line" to "LineMarketing",
                    "consentAge" to "ConsentAge").forEach { (f, k) -> req.p(f)?.toIntOrNull()?.let { c.addProperty(k, it) } }
                Resp.json(c)
            }
            m.on("GET", "profile/me") -> Resp.json(profileJson(u, req.token))
            m.on("POST", "profile/me") -> {
                val keys = mapOf(
                    "firstname" to "FirstName", "lastname" to "LastName", "email" to "Email", "contact_number" to "Contact_Number",
                    "title" to "Title", "gender" to "Gender", "address" to "Address", "subdistrict_name" to "SubDistrictName",
                    "district_name" to "DistrictName", "province_name" to "ProvinceName", "country_name" to "CountryName", "Zipcode" to "Zipcode",
                    "zipcode" to "Zipcode", "idCard" to "NationalIdCard", "passport" to "Passport", "maritalstatus" to "MaritalStatus",
                    "village" to "Village", "building" to "Building", "number" to "Number", "moo" to "Moo", "room" to "Room", "floor" to "Floor",
                    "soi" to "Soi", "city" to "City", "road" to "Road", "landmark" to "Landmark", "alternate_contact_number" to "AlternateContactNumber",
                    "home_contact_number" to "HomeContactNumber", "nationality" to "Nationality", "religion" to "Religion", "location" to "Location",
                    "income" to "Income", "interests" to "Interests", "region" to "Region", "highesteducation" to "HighestEducation",
                    "occupation" to "Occupation", "remark" to "Remark", "displayname" to "DisplayName"
                )
                val ints = mapOf("locale" to "Locale", "subdistrict_code" to "SubDistrictCode", "district_code" to "DistrictCode",
                    "province_code" to "ProvinceCode", "country_code" to "CountryCode", "phonepurchase" to "PhonePurchase")
                val email = req.p("email")?.ifBlank { null }
                if (email != null && !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) return Resp.error(400, 400, 400, "Invalid e-mail")
                keys.forEach { (f, k) -> req.form[f]?.let { u.addProperty(k, it) } }
                ints.forEach { (f, k) -> req.form[f]?.toIntOrNull()?.let { u.addProperty(k, it) } }
                req.form["birthdate"]?.toLongOrNull()?.let { u.addProperty("BirthDate", it) }
                listOf("latitude" to "Latitude", "longitude" to "Longitude").forEach { (f, k) -> req.form[f]?.toDoubleOrNull()?.let { u.addProperty(k, it) } }
                req.files["data"]?.let { img ->
                    val key = nextId("P"); files[key] = img
                    u.addProperty("ImageUrl", "${Backend.url()}files/$key")
                }
                u.addProperty("ModifyDate", now())
                Resp.json(profileJson(u, req.token))
            }
            m.on("POST", "profile/me/change_password") -> {
                val change = req.p("change") ?: ""
                when {
                    u.str("password") != req.p("current") -> Resp.error(409, 2090, 409, "The current password is incorrect")
                    change.length < 8 -> Resp.error(400, 400, 400, "The new password is too short")
                    else -> { u.addProperty("password", change); ok("status" to "success") }
                }
            }
            m.on("GET", "profile/me/updated_points") -> Resp.json(points(u))
            m.on("GET", "profile/me/points_profile") -> Resp.json(obj(
                "updated_points" to points(u),
                "profile" to obj("UserId" to uid, "Name" to "${u.str("FirstName").orEmpty()} ${u.str("LastName").orEmpty()}".trim()),
                "expiring_points" to expiring(u)
            ))
            m.on("GET", "profile/me/allexpiring_points") -> ok("expiring_points" to expiring(u))
            m.on("POST", "profile/me/deactivate") -> { deactivate(u); Resp.json(JsonObject()) }
            m.on("POST", "campaign/{id}/favourite") || m.on("DELETE", "campaign/{id}/favourite") -> {
                val c = campaigns[m["id"].toIntOrNull() ?: -1] ?: return bad(404, "Campaign not found", 404)
                val set = favourites.getOrPut(uid) { LinkedHashSet() }
                val id = c.int("ID")
                val changed = if (req.method == "POST") set.add(id) else set.remove(id)
                if (changed) c.addProperty("PeopleFavourite", (c.int("PeopleFavourite") + if (req.method == "POST") 1 else -1).coerceAtLeast(0))
                ok("PeopleFavourite" to c.int("PeopleFavourite"), "Favourite" to if (set.contains(id)) 1 else 0)
            }
            m.on("POST", "campaign/{id}/redeem") -> redeem(u, m["id"], 1, req)
            m.on("POST", "campaign/{id}/bulkredeem") -> redeem(u, m["id"], req.p("quantity")?.toIntOrNull() ?: 1, req)
            m.on("GET", "profile/me/favourite_campaign") -> {
                val list = favourites[uid].orEmpty().mapNotNull { campaigns[it] }
                Resp.json(arr(page(list, req).map { campaignJson(it, u) }).withAliases())
            }
            m.on("GET", "redeem") -> Resp.json(arr(page(redemptions[uid].orEmpty(), req).map { purchaseJson(it) }).withAliases())
            m.on("POST", "redeem/{key}/use") -> {
                val p = redemptions[uid].orEmpty().firstOrNull { it.str("RedeemKey") == m["key"] } ?: return bad(404, "Redemption not found", 404)
                if (!p.bool("IsUsed")) { p.addProperty("IsUsed", true); p.addProperty("UsedDate", now()) }
                val view = purchaseJson(p)
                val id = p.int("CampaignId")
                ok("CampaignId" to id, "ItemNumber" to 1, "Serial" to p.str("Serial"), "PrivilegeMessage" to p.str("PrivilegeMessage"),
                    "UsedDate" to p.long("UsedDate"), "CurrentDate" to now(), "PrivilegeMessageFormat" to "text",
                    "RedeemCount" to redeemCount(uid, id), "UseCount" to redemptions[uid].orEmpty().count { it.int("CampaignId") == id && it.bool("IsUsed") },
                    "ExpireIn" to view.long("ExpireIn"))
            }
            m.on("GET", "profile/me/addresses") -> Resp.json(arr(addresses[uid].orEmpty()).withAliases())
            m.on("GET", "profile/me/address") -> addresses[uid].orEmpty().firstOrNull { it.str("RowKey") == req.p("key") }
                ?.let { Resp.json(it.withAliases()) } ?: bad(404, "Address not found", 404)
            m.on("POST", "profile/me/address") -> saveAddress(uid, req)
            m.on("DELETE", "profile/me/address") -> {
                val list = addresses[uid] ?: ArrayList()
                val a = list.firstOrNull { it.str("RowKey") == req.p("key") } ?: return bad(404, "Address not found", 404)
                list.remove(a)
                if (a.bool("IsDefault")) list.firstOrNull()?.addProperty("IsDefault", true)
                Resp.json(a.withAliases())
            }
            m.on("GET", "noti") -> {
                val list = notifications[uid].orEmpty().sortedBy { it.long("CreateTime") }
                Resp.json(arr(page(if (req.p("sortby") == "createdate_asc") list else list.reversed(), req)))
            }
            m.on("POST", "noti/read") -> {
                val ids = (req.p("ids") ?: "").split(',').map { it.trim() }.toSet()
                notifications[uid].orEmpty().filter { it.str("RowKey") in ids }.forEach { it.addProperty("IsRead", true) }
                Resp.json(JsonObject())
            }
            m.on("POST", "profile/me/help") -> Resp.json(obj("code" to helpCodes.getOrPut(uid) { "H" + uid.drop(1) + "-" + (1000..9999).random() }).withAliases())
            m.on("GET", "buzz/{topic}/list") -> Resp.json(arr(afterRowKey(threads[m["topic"]].orEmpty(), req.p("lastRowKey"), "BuzzKey")).withAliases())
            m.on("POST", "buzz/{topic}/buzz") -> {
                val message = req.form["message"]?.ifBlank { null }
                if (message == null && req.files["source"] == null) return bad(400, "Message is empty")
                val t = obj("BuzzKey" to nextId("B"), "RowKey" to "", "UserId" to uid, "Message" to message.orEmpty(),
                    "ImageUrl" to upload(req), "CommentCount" to 0, "CreatedTime" to now(), "Topic" to m["topic"])
                t.addProperty("RowKey", t.str("BuzzKey"))
                threads.getOrPut(m["topic"]) { ArrayList() }.add(0, t)
                Resp.json(t.withAliases())
            }
            m.on("GET", "buzz/{key}") -> findThread(m["key"])?.let { Resp.json(it.withAliases()) } ?: bad(404, "Thread not found", 404)
            m.on("GET", "buzz/{key}/comments") -> {
                findThread(m["key"]) ?: return bad(404, "Thread not found", 404)
                Resp.json(arr(afterRowKey(comments[m["key"]].orEmpty(), req.p("lastRowKey"))).withAliases())
            }
            m.on("POST", "buzz/{key}/comments") -> {
                val t = findThread(m["key"]) ?: return bad(404, "Thread not found", 404)
                val message = req.form["message"]?.ifBlank { null }
                if (message == null && req.files["source"] == null) return bad(400, "Message is empty")
                val c = obj("RowKey" to nextId("C"), "UserId" to uid, "Name" to u.str("FirstName"), "Message" to message.orEmpty(),
                    "ImageUrl" to upload(req), "CreatedTime" to now())
                comments.getOrPut(m["key"]) { ArrayList() }.add(c)
                t.addProperty("CommentCount", comments[m["key"]]!!.size)
                Resp.json(c.withAliases())
            }
            m.on("GET", "log/points") -> {
                val month = req.p("month")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
                val type = req.p("type")
                val list = pointLog[uid].orEmpty().filter { e ->
                    val d = Instant.ofEpochSecond(e.long("Timestamp")).atZone(zone).toLocalDate()
                    (type == null || e.str("Type") == type) && (month == null || (d.year == month.year && d.month == month.month))
                }
                Resp.json(arr(afterRowKey(list, req.p("lastRowKey"))))
            }
            m.on("GET", "profile/me/badges") -> {
                val id = req.p("badge_id")?.ifBlank { null }
                Resp.json(arr(badges[uid].orEmpty().filter { b ->
                    id == null || b.str("RowKey") == id || b.str("Name") == id || b.objects("Missions").any { it.str("TracePlanId") == id } ||
                        b.str("RowKey")?.endsWith("_$id") == true
                }))
            }
            else -> bad(404, "Unknown path /api/${req.path.joinToString("/")}", 404)
        }
    }

    private fun expiring(u: JsonObject) = arr(listOf(obj(
        "time" to LocalDate.now(zone).withDayOfYear(1).plusYears(1).atStartOfDay(zone).toEpochSecond() - 1,
        "points" to minOf(u.int("Points"), yearPoints(u, LocalDate.now(zone).year - 1))
    )))

    private fun upload(req: Req): String? = req.files["source"]?.let { key ->
        val id = nextId("F"); files[id] = key; "${Backend.url()}files/$id"
    }

    private fun findThread(key: String) = threads.values.asSequence().flatten().firstOrNull { it.str("BuzzKey") == key }

    private fun saveAddress(uid: String, req: Req): Resp {
        val list = addresses.getOrPut(uid) { ArrayList() }
        val key = req.p("key")?.ifBlank { null }
        val a = if (key == null) JsonObject().also { it.addProperty("RowKey", nextId("A")); list.add(it) }
        else list.firstOrNull { it.str("RowKey") == key } ?: return bad(404, "Address not found", 404)
        val zip = req.p("zipcode")
        if (zip != null && !Regex("\\d{5}").matches(zip)) return Resp.error(400, 400, 400, "Invalid zip code")
        mapOf("name" to "Name", "firstname" to "FirstName", "lastname" to "LastName", "addressName" to "AddressName",
            "contact_number" to "Contact_Number", "taxId" to "TaxId", "address" to "Address", "subdistrict_code" to "SubDistrictCode",
            "subdistrict_name" to "SubDistrictName", "district_code" to "DistrictCode", "district_name" to "DistrictName",
            "province_code" to "ProvinceCode", "province_name" to "ProvinceName", "zipcode" to "Zipcode", "village" to "Village",
            "building" to "Building", "number" to "Number", "moo" to "Moo", "soi" to "Soi", "floor" to "Floor", "road" to "Road", "room" to "Room"
        ).forEach { (f, k) -> req.form[f]?.let { a.addProperty(k, it) } }
        val makeDefault = req.p("isDefault") == "true" || list.size == 1
        if (makeDefault) list.forEach { it.addProperty("IsDefault", it === a) } else if (!a.has("IsDefault")) a.addProperty("IsDefault", false)
        return Resp.json(a.withAliases())
    }

    private fun redeem(u: JsonObject, idText: String, qty: Int, req: Req): Resp {
        val uid = u.str("UserId")!!
        val c = campaigns[idText.toIntOrNull() ?: -1] ?: return bad(404, "Campaign not found", 404)
        val view = campaignJson(c, u)
        if (view.long("StartDate") > now()) return Resp.error(409, 1408, 409, "This reward is not open yet")
        when (view.int("ConditionAlertId")) {
            1409 -> return Resp.error(409, 1409, 409, view.str("ConditionAlert")!!)
            3 -> return Resp.error(409, 1410, 409, view.str("ConditionAlert")!!)
            1 -> return Resp.error(409, 1411, 409, view.str("ConditionAlert")!!)
        }
        if (c.int("Quantity") > 0 && c.int("ItemCountSold") + qty > c.int("Quantity")) return Resp.error(409, 1410, 409, "Not enough stock")
        val cost = if (c.str("PointType") == "get") 0 else (c.dbl("PointPerUnit") * qty).toInt()
        if (u.int("Points") < cost) return Resp.error(409, 1406, 409, "Not enough points")
        var address: JsonObject? = null
        if (c.bool("Delivered")) {
            address = addresses[uid].orEmpty().firstOrNull { it.str("RowKey") == req.p("address_key") }
                ?: return Resp.error(400, 1420, 400, "Choose a shipping address")
        }
        addPoints(u, -cost)
        c.addProperty("ItemCountSold", c.int("ItemCountSold") + qty)
        if (cost > 0) logPoints(uid, -cost, "burn", "redeem", c.str("Name") ?: "", "Redeemed ${c.str("Name")}", c)
        val items = (1..qty).map {
            val p = newRedemption(uid, c, now(), address)
            if (c.int("Type") != 0 && !c.bool("Delivered")) { p.addProperty("IsUsed", true); p.addProperty("UsedDate", now()) }
            p
        }
        notify(uid, "redeem", obj("Name" to c.str("Name"), "message" to "You redeemed ${c.str("Name")}"), c.int("ID"))
        fun resp(p: JsonObject) = obj(
            "CampaignId" to c.int("ID"), "ItemNumber" to 1, "Serial" to p.str("Serial"), "AgencyId" to c.int("AgencyID"),
            "AgencyName" to c.str("AgencyName"), "CatId" to c.int("CategoryID"), "Name" to c.str("Name"), "NextRedeemDate" to 0,
            "CurrentDate" to now(), "RedeemCount" to redeemCount(uid, c.int("ID")), "UseCount" to 0, "Qty" to 1.0,
            "IsConditionPass" to true, "ConditionAlert" to "", "IsNotAutoUse" to false, "PointType" to c.str("PointType"),
            "InterfaceDisplay" to c.str("InterfaceDisplay"), "RedeemKey" to p.str("RedeemKey"), "PricePerUnit" to 0.0,
            "RedeemDate" to p.long("RedeemDate"), "CampaignName" to c.str("Name"), "PointPerUnit" to c.dbl("PointPerUnit"),
            "ExpireIn" to c.long("ExpireIn"), "PrivilegeMessage" to p.str("PrivilegeMessage"), "PrivilegeMessageEN" to c.str("DefaultPrivilegeMessageEN"),
            "PrivilegeMessageFormat" to "text"
        )
        val out = resp(items.first())
        out.add("buzzebees", obj("traces" to JsonArray()))
        out.add("Result", arr(items.map { resp(it) }))
        return Resp.json(out)
    }
}
