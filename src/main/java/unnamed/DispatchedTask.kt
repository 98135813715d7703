/*
 * Runs a pending continuation resumption as a scheduled task. run takes the saved state and,
 * inside the continuation's context, resumes with the value, with the stored exception, or with
 * the job's cancellation exception when a cancellable-mode job is no longer active. Subclasses
 * supply the delegate and state, and may convert a successful state or release a result that
 * arrives after cancellation. Anything thrown while resuming, or by taskContext.afterTask, is
 * wrapped and sent to the context's exception handler.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.DispatchedContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.SchedulerTask
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.isCancellableMode
import kotlinx.coroutines.withCoroutineContext

internal abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : SchedulerTask() {
    internal abstract fun getDelegate(): kotlin.coroutines.Continuation<T>

    internal abstract fun takeState(): Any?

    public open fun <T> getSuccessfulResult(state: Any?) : T = state as T
    public open fun cancelCompletedResult(takenState: Any?, cause: Throwable) {}

    public final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            // The cast requires the delegate to be a DispatchedContinuation; a failed cast is
            // caught below and reported as fatal instead of resuming.
            val delegate = getDelegate() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val context = continuation.context
            val state = takeState() // Taken in any case, even if cancelled
            withCoroutineContext(context, delegate.countOrElement) {
                // check cancellation first
                var exception = (state as? CompletedExceptionally)?.cause
                // Outside cancellable mode the job is not looked up, so an inactive job cannot
                // turn the resumption into a cancellation.
                val job = if (resumeMode.isCancellableMode) context[Job] else null
                when {
                    // The cancellation check applies only when the state holds no exception. A
                    // state carrying an exception is delivered as that exception even if the job
                    // was cancelled meanwhile.
                    exception == null && job != null && !job.isActive -> {
                        val cause = job.getCancellationException()
                        // Gives the subclass the state that will never be delivered, so it can
                        // dispose of it before the cancellation is sent.
                        cancelCompletedResult(state, cause)
                        continuation.resumeWithException(recoverStackTrace(cause, continuation))
                    }
                    exception != null -> continuation.resumeWithException(exception)
                    else -> continuation.resume(getSuccessfulResult(state))
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            var contextCaughtException: Throwable? = null
            try {
                // Runs in finally, so afterTask happens even when resuming threw; its own failure
                // is kept separately so that both can be reported together.
                taskContext.afterTask()
            } catch (e: Throwable) {
                contextCaughtException = e
            }

            handleFatalException(fatalException, contextCaughtException)
        }
    }

    /*
     * Reports an exception thrown while running the task, or while finishing it, to the
     * exception handler of the delegate's context. When both are present, the second one
     * is added to the first as suppressed.
     */
    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }

        // After the early return above, at least one argument is non-null, so the non-null
        // assertion on cause holds.
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", cause!!
        )
        handleCoroutineException(getDelegate().context, reason)
    }
}
