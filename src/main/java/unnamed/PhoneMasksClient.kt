package unnamed

/** The phone masks of the countries (PhoneMasksClientImpl). */
interface PhoneMasksClient {
    suspend fun fetchPhoneMasks(): List<PhoneMask>
}
