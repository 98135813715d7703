package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * The push token's sender as its coroutines (PostTokenCoroutine, SendTokenTimerCoroutine) name it:
 * FirebaseTokenManager, its held token and its retry timer under their other names, and the parts
 * of the retry (the timer, its loop, the timed send).
 */
typealias TokenManager = FirebaseTokenManager

/** The retry timer of a failed send: CreationDateTimer. */
typealias PeriodicTask = CreationDateTimer

/** The token not sent yet (FirebaseTokenManager.token: cleared by a successful send). */
var FirebaseTokenManager.pendingToken: String?
    get() = token
    set(value) {
        token = value
    }

/** The retry timer a successful send cancels (FirebaseTokenManager.pendingRequest). */
var FirebaseTokenManager.retryTask: CreationDateTimer?
    get() = pendingRequest
    set(value) {
        pendingRequest = value
    }

/** Sends the token with the Firebase project's id (sendFireBaseToken). */
suspend fun FirebaseTokenManager.sendToken(token: String?, fbProjectId: Int) =
    sendFireBaseToken(token, fbProjectId)

/** A token not had yet fails the send like any other failure. */
suspend fun FirebaseTokenManager.sendFireBaseToken(token: String?, fbProjectId: Int) =
    sendFireBaseToken(requireNotNull(token) { "No firebase token to send" }, fbProjectId)

/** The timed send the retry timer repeats. */
fun TokenRetryCoroutine(manager: FirebaseTokenManager, token: String): suspend () -> Unit =
    { SendTokenTimerCoroutine(manager, token)() }

/** The loop of a retry timer as a coroutine block (CreationDateTimerTask). */
fun PeriodicTaskCoroutine(task: CreationDateTimer): suspend CoroutineScope.() -> Unit =
    CreationDateTimerTask(task, null)

/** The dispatcher the timer runs its block on. */
var CreationDateTimer.blockDispatcher: CoroutineDispatcher?
    get() = dispatcher
    set(value) {
        dispatcher = value
    }

/** True once the timer is cancelled. */
val CreationDateTimer.isStopped: Boolean
    get() = cancelled
