package unnamed

/**
 * The result of a login call (AuthorizationApi): the value, and the error when it failed. The code
 * also reads it as a pair (first, second) and as success; the login interactor builds it as
 * AuthResult.
 */
data class Outcome<out T, out E>(val value: T, val error: E?) {
    val first: T
        get() = value

    val second: E?
        get() = error

    val success: T
        get() = value
}

typealias AuthResult<T, E> = Outcome<T, E>

/** An error of the login and the password request (FACTS: the error type is IError). */
typealias AuthError = IError

/** A stream of values (FACTS: OrderStream is rxjava2's Subject). */
typealias OrderStream<T> = io.reactivex.subjects.Subject<T>
