package unnamed

/** The firm's order options, cached (OptionsServiceImpl). */
interface OptionsService {
    /** The options with none selected; loaded from the server when nothing is cached or [force] is set. */
    suspend fun fetchOptions(force: Boolean): List<OptionItem>

    fun clear()

    companion object {
        const val MARKER = 0
    }
}
