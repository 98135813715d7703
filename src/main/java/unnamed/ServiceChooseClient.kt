package unnamed

/** Firms of the app, near a point, or by ids (ServiceChooseClientImpl). */
interface ServiceChooseClient {
    suspend fun fetchFirms(region: String): List<FirmApiModel>

    suspend fun fetchNearestFirms(region: String, latitude: Double, longitude: Double): List<FirmApiModel>
}
