package unnamed

/** What the chat shows of its order: driverInPath while the driver is on the way. */
data class ChatOrderState(@JvmField val driverInPath: Boolean)
