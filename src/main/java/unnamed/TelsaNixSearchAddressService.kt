package unnamed

/** Reverse geocoding on the taxi server (TelsaNixSearchAddressServiceImpl), always asked first. */
interface TelsaNixSearchAddressService : SearchAddressService.SearchSource {
    val serviceName: String

    fun release()

    override fun sourceName(): String = serviceName

    override fun close() = release()
}
