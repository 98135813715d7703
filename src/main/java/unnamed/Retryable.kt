package unnamed

/** A screen that can run its failed request again. */
interface Retryable {
    fun retry()
}
