package unnamed

/** Entrances of the pick-up address (EntranceClientImpl). */
interface EntranceClient {
    suspend fun fetchEntrances(): List<Entrance>
}
