package unnamed

/**
 * What the network layer needs to reach the taxi server, held in memory. Persistence seeds it when
 * it loads (the saved token, languages, and the ip and port of the firm chosen last: keys
 * "token", "uslge", "siklg", "sikswsip", "sikswsport") and saveFirm, the login and
 * CheckForIpChangeAction point it at a new server or token. Before any firm is chosen the
 * default server is used: the system properties `telsanix.server.ip` and `telsanix.server.port`
 * (the start command and the tests set them), or what code assigns to [defaultIp] and
 * [defaultPort].
 */
object ApiConfig {
    /** The token the Authorized client sends; empty before the first login. */
    @JvmField
    var token: String = ""

    @JvmField
    var language: String = ""

    /** The language the server answers in; sent with every request when set. */
    @JvmField
    var apiLanguage: String = ""

    /** The chosen firm's server. */
    @JvmField
    var ip: String = ""

    @JvmField
    var port: Int = -1

    @JvmField
    var defaultIp: String = System.getProperty("telsanix.server.ip", "")

    @JvmField
    var defaultPort: Int = Integer.getInteger("telsanix.server.port", -1)

    /** The key the firm lists are asked for with (ServiceChooseApi's region). */
    @JvmField
    var AUTH: String = ""

    /** The language the OSM search asks in first. */
    val primaryLanguage: String
        get() = apiLanguage

    val secondaryLanguage: String
        get() = language

    /** The chosen firm's server while one is set, otherwise the default one. */
    @JvmStatic
    fun serverAddress(): String =
        if (ip.isNotEmpty() && port > 0) "$ip:$port" else "$defaultIp:$defaultPort"
}
