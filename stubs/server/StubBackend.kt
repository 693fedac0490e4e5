// Stand-in for the back end that the app, its notification library and its update check talk to
// (configuration, CMS strings, navigation, CDN bottom links, request info, marketing, password reset,
// biometric login, the notification inbox API, the SignalR notification hub and the app version
// service), which cannot be reached here. A small working replacement on 127.0.0.1 built on OkHttp's
// MockWebServer: it answers from its data files (stubs/server/data, read relative to the project
// root) and from state it keeps in memory.
package stubs.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.ByteString

class StubBackend(private val dataDir: File = File("stubs/server/data")) {

    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val server = MockWebServer()

    private val languages = read("languages.json").asJsonObject
    private val resourceStrings = read("resourceStrings.json").asJsonObject
    private val navigation = read("navigation.json").asJsonObject
    private val bottomNavLinks = read("bottomNavLinks.json").asJsonObject
    private val appVersions = read("appVersions.json").asJsonObject
    private val notifications = read("notifications.json").asJsonArray.map { it.asJsonObject }.toMutableList()

    /** The country that GET api/v1/RequestInfo reports. */
    @Volatile
    var countryCode: String = read("requestInfo.json").asJsonObject["countryCode"].asString

    /** While true every request gets a 500 whose body is not JSON (the app treats it as a failed call). */
    @Volatile
    var failing = false

    private val resetCodes = HashMap<String, String>()
    private val newPasswords = HashMap<String, String>()
    private val bioKeys = HashMap<String, Pair<String, String>>() // bio key -> (Basic credential, device id)
    private val marketing = ArrayList<JsonObject>()
    private val hubTokens = HashSet<String>()
    private val hubClients = CopyOnWriteArrayList<WebSocket>()

    fun start(): StubBackend {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                synchronized(this@StubBackend) { route(request) }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    /** "http://127.0.0.1:<port>/": the base URL that every client is pointed at. */
    val url: String
        get() = "http://127.0.0.1:${server.port}/"

    fun shutdown() {
        hubClients.forEach { it.close(1001, "shutdown") }
        server.shutdown()
    }

    /** The reset code last sent (as if by SMS) to username and not yet used. */
    @Synchronized
    fun resetCode(username: String): String? = resetCodes[username]

    /** The password that username set with a successful reset. */
    @Synchronized
    fun newPassword(username: String): String? = newPasswords[username]

    /** The bodies of AddMarketingSession calls, in order. */
    val marketingSessions: List<JsonObject>
        @Synchronized get() = marketing.toList()

    /** Hub clients that have completed the SignalR handshake and are still connected. */
    val hubClientCount: Int
        get() = hubClients.size

    /** The latest version per region code and store ("google" / "huawei") for the update check. */
    @Synchronized
    fun setAppVersion(regionCode: String, store: String, versionName: String) {
        val region = entry(appVersions, regionCode)?.asJsonObject
            ?: JsonObject().also { appVersions.add(regionCode, it) }
        region.addProperty(store, versionName)
    }

    /** Turns one navigation feature flag (for example "requireMobileAppSynapse") of a brand on or off. */
    @Synchronized
    fun setFeature(brand: String, name: String, on: Boolean) {
        entry(navigation, brand)!!.asJsonObject["features"].asJsonObject.addProperty(name, on)
    }

    /**
     * Stores event (a NotificationEvent as JSON text, a map or a JsonObject) in the inbox and sends it
     * as a NotificationPanelMessage invocation to every connected hub client. Returns how many got it.
     */
    fun sendNotificationPanelMessage(event: Any): Int {
        val json = if (event is String) JsonParser.parseString(event) else gson.toJsonTree(event)
        synchronized(this) {
            val id = json.asJsonObject["notificationId"]?.asInt
            notifications.removeAll { it["notificationId"].asInt == id }
            notifications.add(json.asJsonObject.deepCopy())
        }
        val invocation = JsonObject().apply {
            addProperty("type", 1)
            addProperty("target", "NotificationPanelMessage")
            add("arguments", JsonArray().apply { add(json) })
        }
        val record = gson.toJson(invocation) + RS
        return hubClients.count { it.send(record) }
    }

    private fun route(request: RecordedRequest): MockResponse {
        if (failing) return MockResponse().setResponseCode(500).setBody("Internal Server Error")
        val url = request.requestUrl ?: return error(400, "Bad request")
        val segments = url.pathSegments
        val call = request.method + " " + url.encodedPath
        return when {
            call.matches(Regex("GET /api/v3/Configuration/Language/[^/]+")) ->
                entry(languages, segments[4])?.let { json(200, it) } ?: error(404, "Unknown region")
            call == "GET /gmapi/Resource/GetByCulture" ->
                resourceStrings(url.queryParameter("culture").orEmpty(), url.queryParameter("key").orEmpty())
            call.matches(Regex("GET /api/v3/Navigation/region/[^/]+/ios")) ->
                entry(navigation, segments[4])?.let { json(200, it) } ?: error(404, "Unknown brand")
            call.matches(Regex("GET /app/[^/]+/BottomNavLinks.json")) ->
                entry(bottomNavLinks, segments[1])?.let { json(200, it) } ?: error(404, "Not found")
            call == "GET /api/v1/RequestInfo" -> json(200, mapOf("countryCode" to countryCode))
            call == "POST /api/v2/Marketing/AddMarketingSession" -> {
                marketing.add(JsonParser.parseString(request.body.readUtf8()).asJsonObject)
                json(200, JsonObject())
            }
            call == "POST /auth/users/forgotten-password" -> forgottenPassword(body(request))
            call == "POST /auth/users/reset-request" -> resetPassword(body(request))
            call == "POST /api/v4/Authenticate/Vuvuzela/Bio/Login" -> bioLogin(request)
            call == "POST /api/v4/Authenticate/Vuvuzela/Bio" -> bioCheck(request)
            call.startsWith("GET /api/v1/Notification") || call.startsWith("POST /api/v1/Notification/") ->
                if (request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }
                        ?.removePrefix("Bearer ").isNullOrBlank()
                ) error(401, "Unauthorized") else inbox(call, request)
            call.matches(Regex("GET /api/v1/AppVersion/[^/]+/[^/]+")) ->
                entry(appVersions, segments[3])?.asJsonObject?.let { entry(it, segments[4]) }
                    ?.let { json(200, mapOf("versionName" to it.asString)) } ?: error(404, "Unknown app")
            call == "POST /hubs/notification/negotiate" -> negotiate()
            call == "GET /hubs/notification" && url.queryParameter("id") in hubTokens ->
                MockResponse().withWebSocketUpgrade(HubListener())
            else -> error(404, "Not found")
        }
    }

    private fun resourceStrings(culture: String, key: String): MockResponse {
        val language = culture.substringBefore('-')
        val strings = (entry(resourceStrings, culture)
            ?: resourceStrings.entrySet().firstOrNull { it.key.substringBefore('-').equals(language, true) }?.value)
            ?.asJsonArray?.filter { it.asJsonObject["key"].asString.startsWith(key, true) }
            ?: emptyList()
        return json(200, mapOf("resourceStringInfo" to strings))
    }

    private fun forgottenPassword(body: JsonObject): MockResponse {
        val username = body.string("username")
        if (username.isNullOrBlank()) return error(400, "Please enter your mobile number")
        resetCodes[username] = Random.nextInt(0, 1_000_000).toString().padStart(6, '0')
        return json(200, mapOf("success" to true, "message" to "A reset code was sent to $username"))
    }

    private fun resetPassword(body: JsonObject): MockResponse {
        val username = body.string("username").orEmpty()
        val password = body.string("password")
        return when {
            resetCodes[username] == null || resetCodes[username] != body.string("token") ->
                error(400, "The reset code is not valid")
            password.isNullOrEmpty() || password != body.string("confirmPassword") ->
                error(400, "The passwords do not match")
            else -> {
                resetCodes.remove(username)
                newPasswords[username] = password
                json(200, mapOf("success" to true, "message" to "Your password has been changed"))
            }
        }
    }

    private fun bioLogin(request: RecordedRequest): MockResponse {
        val credential = request.getHeader("Authorization")
        if (credential == null || !credential.startsWith("Basic ") || credential.removePrefix("Basic ").isBlank())
            return error(401, "Unauthorized")
        val key = UUID.randomUUID().toString()
        bioKeys[key] = credential to request.getHeader("X-DeviceId").orEmpty()
        return json(200, mapOf("bioKey" to key, "basicToken" to credential))
    }

    private fun bioCheck(request: RecordedRequest): MockResponse {
        val key = request.getHeader("X-Bio-Key").orEmpty()
        val issued = bioKeys[key]
        if (issued == null || issued.second != request.getHeader("X-DeviceId").orEmpty())
            return error(401, "Biometric login is not enabled on this device")
        return json(200, mapOf("bioKey" to key, "basicToken" to issued.first))
    }

    private fun inbox(call: String, request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val isRead = url.queryParameter("isRead") == "true"
        when (call) {
            "GET /api/v1/Notification" -> {
                val culture = url.queryParameter("cultureCode").orEmpty()
                val skip = url.queryParameter("skip")?.toIntOrNull() ?: 0
                val limit = url.queryParameter("limit")?.toIntOrNull() ?: 10
                val all = notifications.filter { it.string("messageLanguage").equals(culture, true) }
                    .sortedByDescending { it.string("notificationDate").orEmpty() }
                return json(200, mapOf(
                    "notifications" to all.drop(skip).take(limit),
                    "unreadNotificationsCount" to all.count { it["isRead"]?.asBoolean != true },
                    "total" to all.size,
                    "offset" to skip
                ))
            }
            "POST /api/v1/Notification/Status" -> {
                val ids = ids(request)
                notifications.filter { it["notificationId"].asInt in ids }.forEach { it.addProperty("isRead", isRead) }
            }
            "POST /api/v1/Notification/Status/All" -> notifications.forEach { it.addProperty("isRead", isRead) }
            "POST /api/v1/Notification/Delete" -> {
                val ids = ids(request)
                notifications.removeAll { it["notificationId"].asInt in ids }
            }
            else -> return error(404, "Not found")
        }
        return json(200, JsonObject())
    }

    private fun negotiate(): MockResponse {
        val token = UUID.randomUUID().toString()
        hubTokens.add(token)
        return json(200, mapOf(
            "connectionId" to UUID.randomUUID().toString(),
            "connectionToken" to token,
            "negotiateVersion" to 1,
            "availableTransports" to listOf(
                mapOf("transport" to "WebSockets", "transferFormats" to listOf("Text", "Binary"))
            )
        ))
    }

    /** SignalR JSON hub protocol over one WebSocket: records end with RS; handshake first, then pings. */
    private inner class HubListener : WebSocketListener() {
        override fun onMessage(webSocket: WebSocket, text: String) {
            text.split(RS).filter { it.isNotBlank() }.forEach { record ->
                val message = JsonParser.parseString(record).asJsonObject
                if (webSocket !in hubClients) {
                    if (message.string("protocol") == "json") {
                        webSocket.send("{}$RS")
                        hubClients.add(webSocket)
                    } else {
                        webSocket.send("{\"error\":\"Only the json protocol is served\"}$RS")
                        webSocket.close(1000, null)
                    }
                } else when (message["type"]?.asInt) {
                    // This hub sends a ping only in answer to a client ping and never on its own,
                    // unlike a SignalR hub server, which sends pings on its keep-alive interval
                    // regardless of what the client sends.
                    PING -> webSocket.send("{\"type\":$PING}$RS")
                    CLOSE -> webSocket.close(1000, null)
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) = onMessage(webSocket, bytes.utf8())

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            hubClients.remove(webSocket)
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            hubClients.remove(webSocket)
        }
    }

    private fun read(name: String): JsonElement = JsonParser.parseString(File(dataDir, name).readText())

    /** The value under key, matched ignoring case (region, brand, culture and store codes). */
    private fun entry(obj: JsonObject, key: String): JsonElement? =
        obj.entrySet().firstOrNull { it.key.equals(key, true) }?.value

    private fun body(request: RecordedRequest): JsonObject =
        JsonParser.parseString(request.body.readUtf8()).asJsonObject

    private fun ids(request: RecordedRequest): Set<Int> =
        JsonParser.parseString(request.body.readUtf8()).asJsonArray.map { it.asInt }.toSet()

    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun json(code: Int, body: Any): MockResponse = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun error(code: Int, message: String): MockResponse = json(code, mapOf("message" to message))

    private companion object {
        const val RS = "\u001e"
        const val PING = 6
        const val CLOSE = 7
    }
}
