package unnamed

/** The server the app talks to now (ApiConfig: the chosen firm's, or the default one), as host and port. */
object ServerConfig {
    val host: String?
        get() = ApiConfig.serverAddress().substringBeforeLast(':').ifEmpty { null }

    val port: Int?
        get() = ApiConfig.serverAddress().substringAfterLast(':').toIntOrNull()
}
