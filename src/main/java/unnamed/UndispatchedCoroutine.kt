/*
 * A hand-built state-machine continuation that runs a suspend block on a receiver when first
 * resumed and completes with the block's result when resumed again.
 */
package unnamed

import kotlin.coroutines.Continuation

class UndispatchedCoroutine<R, T>(
    private val originalCompletion: Continuation<T>,
    superCompletion: Continuation<Any?>,
    private val block: suspend R.() -> T,
    private val receiver: R
) : RestrictedContinuation(superCompletion) {
    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            // The block is called with this object as its continuation, so after it suspends its
            // result returns here under label 1.
            0 -> {
                label = 1
                // A failed first resume throws before the block starts.
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                // The suspended block's result is returned, or its exception is rethrown.
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
