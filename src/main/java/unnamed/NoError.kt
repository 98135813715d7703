package unnamed

/** A stream of errors starts with this: nothing went wrong (yet). */
object NoError : IError
