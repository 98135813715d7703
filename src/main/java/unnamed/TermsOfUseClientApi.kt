package unnamed

/** The terms of use of a service (TermsOfUseClientImpl, in TermsOfUseClient.kt). */
interface TermsOfUseClient {
    suspend fun fetchTermsOfUse(serviceId: Int): String

    companion object {
        /** Callers write TermsOfUseClient(). */
        operator fun invoke(): TermsOfUseClient = TermsOfUseClientImpl()
    }
}
