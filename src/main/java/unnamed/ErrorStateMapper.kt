package unnamed

/** A failure as the error a screen shows (the kind of failure, see ErrorKind.fromException). */
object ErrorStateMapper {
    @JvmStatic
    fun fromException(e: Throwable): IError = ErrorKind.fromException(e)
}
