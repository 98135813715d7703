package unnamed

/** Reverse geocoding through the Yandex geocoder (YandexAddressSearchService). */
interface YandexSearchAddressService : ChannelListener {
    val providerName: String

    fun release()

    override fun sourceName(): String = providerName

    override fun close() = release()
}
