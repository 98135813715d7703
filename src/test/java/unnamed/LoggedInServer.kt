package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import stubs.server.TaxiServer

/**
 * The server stand-in on a free port with PHONE logged in to firm 3 (service 4): the app's
 * ApiConfig points at it and holds the token.
 */
class LoggedInServer(val phone: String = "+996700123456") {
    val server = TaxiServer()

    init {
        val port = server.start(0)
        ApiConfig.ip = ""
        ApiConfig.port = -1
        ApiConfig.defaultIp = "127.0.0.1"
        ApiConfig.defaultPort = port
        ApiConfig.token = ""
        login(server, phone)
    }

    companion object {
        /** Logs phone in on server (firm 3, service 4); ApiConfig takes its token, also returned. */
        fun login(server: TaxiServer, phone: String): Pair<String, String> = runBlocking {
            PasswordRequestClient().requestSmsPass(phone, "3", "wid")
            val hash = TaxiServer.sha512Hex(server.passwordFor(phone, 3))
            val token = AuthorizationClientImpl().authorizeWithPass(phone, hash, 3, 4, "key")
            ApiConfig.token = token
            Pair(token, phone)
        }
    }

    /** An order of PHONE from one street to the next (order/create, as the order screen sends it). */
    fun createOrder(vararg streets: String): Int {
        val points = JsonArray()
        streets.forEachIndexed { i, street ->
            points.add(JsonObject().apply {
                addProperty("street", street)
                addProperty("house", "1")
                addProperty("x", 43.24 + i / 100.0)
                addProperty("y", 76.94)
            })
        }
        val json = JsonObject().apply { add("points", points) }
        val request = Request.Builder()
            .url(ApiClientFactory.baseUrl() + "order/create")
            .header("Authorization", "Bearer " + ApiConfig.token)
            .post(FormBody.Builder().add("json", json.toString()).build())
            .build()
        OkHttpClient().newCall(request).execute().use { response ->
            return JsonParser.parseString(response.body()!!.string()).asJsonObject
                .getAsJsonObject("data").get("id").asInt
        }
    }

    fun stop() = server.stop()
}
