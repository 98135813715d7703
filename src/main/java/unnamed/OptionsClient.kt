package unnamed

/** The order options of the firm (OptionsClientImpl). */
interface OptionsClient {
    suspend fun loadOptions(): List<LoadedOption>

    companion object {
        /** Callers write OptionsClient.create(). */
        @JvmStatic
        fun create(): OptionsClient = OptionsClientImpl()
    }
}
