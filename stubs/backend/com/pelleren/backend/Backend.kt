// Local in-memory replacement of the app's backend (the four Retrofit bases and the blob hosts), for the start command and tests.
package com.pelleren.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * One HTTP server on 127.0.0.1 that serves every base the app talks to under a path prefix taken from
 * the first label of the real host: `/api/`, `/module/`, `/cart/`, and `/storage/`, `/cdn/`,
 * `/blobstore/` (the blob hosts); plus `/img/` (generated pictures), `/files/` (uploads), `/web/`, and `/graph/`
 * (Facebook's Graph API, where a test routes the sign-in SDK's graph.facebook.com requests).
 * The app is pointed here by the system property [PROPERTY] (read by the app's `backendUrl` helper).
 */
object Backend {
    const val PROPERTY = "sunvending.backend"

    /** `auth/version` answers `allow_use` with this. */
    @Volatile @JvmStatic var versionAllowed = true
    /** `auth/version` answers `has_new_version` with this. */
    @Volatile @JvmStatic var hasNewVersion = false
    /** The blob file `config/maintenance/<appId>.json` answers `enabled` with this. */
    @Volatile @JvmStatic var maintenance = false
    /** `auth/version` answers `use_cdn` with this (the app then switches its blob host). */
    @Volatile @JvmStatic var useCdn = false

    /** Seconds added to the replacement's clock (e.g. to let an OTP expire); back to 0 on [reset]. */
    @Volatile @JvmStatic var clockOffsetSeconds = 0L

    internal val gson = Gson()
    private var server: HttpServer? = null
    private var rootUrl = ""
    internal var state: State? = null
    internal val lock = Any()

    /** Starts the server once per JVM (later calls return the running one) and sets [PROPERTY]. */
    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun start(port: Int = Integer.getInteger("$PROPERTY.port", 0)): String {
        if (server == null) {
            val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            s.createContext("/") { ex -> handle(ex) }
            s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
            s.start()
            server = s
            rootUrl = "http://127.0.0.1:${s.address.port}/"
            reset()
            println("Backend replacement listening on $rootUrl")
        }
        System.setProperty(PROPERTY, rootUrl)
        return rootUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The server's root URL, e.g. `http://127.0.0.1:PORT/`. */
    @JvmStatic
    fun url(): String = rootUrl

    /** Reloads the seed data and resets the switches to the seed's config. */
    @JvmStatic
    fun reset() {
        synchronized(lock) {
            val seed = JsonParser.parseString(seedFile().readText(Charsets.UTF_8).replace("{base}", rootUrl)).asJsonObject
            val config = seed.getAsJsonObject("config")
            val version = config.getAsJsonObject("version")
            versionAllowed = version.get("allow_use")?.asBoolean ?: true
            hasNewVersion = version.get("has_new_version")?.asBoolean ?: false
            useCdn = version.get("use_cdn")?.asBoolean ?: false
            maintenance = config.getAsJsonObject("maintenance").get("enabled")?.asBoolean ?: false
            clockOffsetSeconds = 0L
            state = State(seed)
        }
    }

    /** The last OTP sent to this mobile number (or e-mail), or null. */
    @JvmStatic
    fun lastOtp(number: String): String? = synchronized(lock) { state?.lastOtp(number)?.code }

    /** The reference code of the last OTP sent to this mobile number (or e-mail), or null. */
    @JvmStatic
    fun lastOtpRef(number: String): String? = synchronized(lock) { state?.lastOtp(number)?.ref }

    /** Current point balance of a user, by mobile number (for tests). */
    @JvmStatic
    fun points(number: String): Int? = synchronized(lock) { state?.userByNumber(number)?.int("Points") }

    /** A user's saved consent (versions and marketing choices), by mobile number (for tests). */
    @JvmStatic
    fun consent(number: String): Map<String, Int>? = synchronized(lock) {
        state?.userByNumber(number)?.getAsJsonObject("Consent")?.entrySet()?.associate { it.key to it.value.asInt }
    }

    /** Sets a user's progress (`Current`) on a badge mission, by mobile number and TracePlanId (for tests). */
    @JvmStatic
    fun setMission(number: String, tracePlanId: String, current: Int) = synchronized(lock) { state?.setMission(number, tracePlanId, current) }

    /** Number of items in a user's cart, by mobile number (for tests). */
    @JvmStatic
    fun cartCount(number: String): Int? = synchronized(lock) { state?.run { userByNumber(number)?.str("UserId")?.let { cartCount(it) } } }
    /** A stored field of a user's record (e.g. "FirstName", "ImageUrl"), by mobile number (for tests). */
    @JvmStatic
    fun userField(number: String, key: String): String? = synchronized(lock) { state?.userByNumber(number)?.str(key) }

    private fun seedFile(): File {
        val given = System.getProperty("$PROPERTY.seed")
        if (given != null) return File(given)
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            val f = File(dir, "stubs/backend/seed.json")
            if (f.isFile) return f
            dir = dir.parentFile
        }
        error("stubs/backend/seed.json not found")
    }

    private fun handle(ex: HttpExchange) {
        val resp = try {
            val req = Req.read(ex)
            synchronized(lock) { state!!.route(req) }
        } catch (e: Throwable) {
            e.printStackTrace()
            Resp.error(500, 500, 500, "Server error: $e")
        }
        // Failures always, every request with -Dsunvending.backend.log=true.
        if (resp.status >= 400 || System.getProperty("$PROPERTY.log") == "true") {
            println("backend: ${ex.requestMethod} ${ex.requestURI} -> ${resp.status}" + if (resp.status >= 400) " ${String(resp.body, Charsets.UTF_8)}" else "")
        }
        try {
            ex.responseHeaders.add("Content-Type", resp.type)
            val bytes = resp.body
            ex.sendResponseHeaders(resp.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
        } finally {
            ex.close()
        }
    }

    /** A PNG picture for any name, its colour taken from the name. */
    internal fun png(name: String, w: Int = 480, h: Int = 270): ByteArray {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        val hue = (name.hashCode() and 0xffff) / 65535f
        g.color = Color.getHSBColor(hue, 0.45f, 0.95f)
        g.fillRect(0, 0, w, h)
        g.color = Color.getHSBColor(hue, 0.6f, 0.6f)
        g.fillOval(w / 3, h / 4, w / 3, h / 2)
        g.color = Color.WHITE
        g.fillRect(0, h - h / 6, w * ((name.length % 7) + 3) / 10, h / 12)
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(img, "png", out)
        return out.toByteArray()
    }
}

/** A parsed request: path segments after the base prefix, query, form or multipart fields, uploaded files. */
internal class Req(
    val method: String,
    val base: String,
    val path: List<String>,
    val query: Map<String, String>,
    val form: Map<String, String>,
    val files: Map<String, ByteArray>,
    val token: String?
) {
    /** A field from the body, else from the query. */
    fun p(name: String): String? = form[name] ?: query[name]

    companion object {
        fun read(ex: HttpExchange): Req {
            val uri = ex.requestURI
            val segs = uri.rawPath.split('/').filter { it.isNotEmpty() }.map { URLDecoder.decode(it, "UTF-8") }
            val query = parseForm(uri.rawQuery ?: "")
            val body = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val form = HashMap<String, String>()
            val files = HashMap<String, ByteArray>()
            when {
                type.startsWith("application/x-www-form-urlencoded") -> form.putAll(parseForm(String(body, Charsets.UTF_8)))
                type.startsWith("multipart/") -> parseMultipart(body, type, form, files)
            }
            val auth = ex.requestHeaders.getFirst("Authorization")
            val token = auth?.trim()?.split(' ', limit = 2)?.getOrNull(1)?.trim()?.ifEmpty { null }
            return Req(ex.requestMethod.uppercase(), segs.firstOrNull() ?: "", segs.drop(1), query, form, files, token)
        }

        private fun parseForm(s: String): Map<String, String> {
            val m = LinkedHashMap<String, String>()
            s.split('&').filter { it.isNotEmpty() }.forEach {
                val i = it.indexOf('=')
                val k = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
                val v = if (i < 0) "" else URLDecoder.decode(it.substring(i + 1), "UTF-8")
                m[k] = v
            }
            return m
        }

        private fun parseMultipart(body: ByteArray, type: String, form: MutableMap<String, String>, files: MutableMap<String, ByteArray>) {
            val boundary = type.substringAfter("boundary=", "").trim('"', ' ')
            if (boundary.isEmpty()) return
            // ISO-8859-1 keeps one char per byte, so indexes map back to the raw bytes.
            val text = String(body, Charsets.ISO_8859_1)
            val delim = "--$boundary"
            var pos = text.indexOf(delim)
            while (pos >= 0) {
                val start = pos + delim.length
                if (text.startsWith("--", start)) break
                val next = text.indexOf("\r\n$delim", start)
                if (next < 0) break
                val part = text.substring(start, next).removePrefix("\r\n")
                val sep = part.indexOf("\r\n\r\n")
                if (sep >= 0) {
                    val headers = part.substring(0, sep)
                    val content = part.substring(sep + 4)
                    val disp = headers.lines().firstOrNull { it.lowercase().startsWith("content-disposition") } ?: ""
                    val name = Regex("name=\"([^\"]*)\"").find(disp)?.groupValues?.get(1) ?: ""
                    val isFile = disp.contains("filename=")
                    val bytes = content.toByteArray(Charsets.ISO_8859_1)
                    if (isFile) files[name] = bytes else form[name] = String(bytes, Charsets.UTF_8)
                }
                pos = next + 2
            }
        }
    }
}

internal class Resp(val status: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8") {
    companion object {
        fun json(e: JsonElement, status: Int = 200) = Resp(status, Backend.gson.toJson(e).toByteArray(Charsets.UTF_8))
        fun png(bytes: ByteArray) = Resp(200, bytes, "image/png")
        fun html(s: String) = Resp(200, s.toByteArray(Charsets.UTF_8), "text/html; charset=utf-8")

        /** The error body the app parses: `{"error":{"id","code","message","type"}}`. */
        fun error(status: Int, id: Int, code: Int, message: String) = json(
            obj("error" to obj("id" to id, "code" to code, "message" to message, "type" to "error")), status
        )
    }
}

// ---- small JSON helpers ----

internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().also { o -> pairs.forEach { (k, v) -> o.add(k, v.toJson()) } }

internal fun arr(items: Iterable<Any?>): JsonArray = JsonArray().also { a -> items.forEach { a.add(it.toJson()) } }

internal fun Any?.toJson(): JsonElement = when (this) {
    null -> JsonNull.INSTANCE
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Iterable<*> -> arr(this)
    else -> Backend.gson.toJsonTree(this)
}

internal fun JsonObject.str(k: String): String? = get(k)?.takeIf { it.isJsonPrimitive }?.asString
internal fun JsonObject.int(k: String): Int = get(k)?.takeIf { it.isJsonPrimitive }?.asDouble?.toInt() ?: 0
internal fun JsonObject.long(k: String): Long = get(k)?.takeIf { it.isJsonPrimitive }?.asDouble?.toLong() ?: 0L
internal fun JsonObject.dbl(k: String): Double = get(k)?.takeIf { it.isJsonPrimitive }?.asDouble ?: 0.0
internal fun JsonObject.bool(k: String): Boolean = get(k)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
internal fun JsonObject.copy(): JsonObject = deepCopy()
internal fun JsonObject.objects(k: String): List<JsonObject> = getAsJsonArray(k)?.map { it.asJsonObject } ?: emptyList()

/**
 * Adds the camelCase, PascalCase, snake_case and flat lower-case spellings of every key (recursively),
 * for entities whose JSON names the app's missing classes fix only by their property names.
 */
internal fun JsonElement.withAliases(): JsonElement = when {
    isJsonArray -> arr(asJsonArray.map { it.withAliases() })
    isJsonObject -> {
        val src = asJsonObject
        val out = JsonObject()
        src.entrySet().forEach { (k, v) -> out.add(k, v.withAliases()) }
        src.entrySet().forEach { (k, v) ->
            val words = k.split('_').flatMap { it.split(Regex("(?<=[a-z0-9])(?=[A-Z])")) }.filter { it.isNotEmpty() }
            if (words.isEmpty()) return@forEach
            val lower = words.map { it.lowercase() }
            val camel = lower.first() + lower.drop(1).joinToString("") { w -> w.replaceFirstChar { it.uppercase() } }
            listOf(camel, camel.replaceFirstChar { it.uppercase() }, lower.joinToString("_"), lower.joinToString(""))
                .forEach { alias -> if (!out.has(alias)) out.add(alias, out.get(k)) }
        }
        out
    }
    else -> this
}
