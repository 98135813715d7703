package unnamed

import stubs.server.TaxiServer

/** Test helper: starts the server stand-in, points the app at it and logs a client in (token in ApiConfig). */
object ServerLogin {
    const val PHONE = "+77011234567"

    fun start(server: TaxiServer) {
        ApiConfig.ip = ""
        ApiConfig.port = -15
        ApiConfig.defaultIp = "127.0.0.1"
        ApiConfig.defaultPort = server.start(0)
        ApiConfig.token = ""
        LoggedInServer.login(server, PHONE, 1, 2)
    }
}
