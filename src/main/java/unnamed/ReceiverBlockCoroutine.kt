/*
 * A two-step continuation that calls a suspending receiver block exactly once and then returns its
 * result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

internal class ReceiverBlockCoroutine(
    private val context: Continuation<*>,
    private val block: CoroutineContext,
    completion: Continuation<Any?>,
    completionContext: CoroutineContext,
    private val receiverBlock: suspend Any?.() -> Any?,
    private val receiver: Any?
) : ContinuationImpl(completion, completionContext) {
    private var label = 0

    // Runs the block once with its receiver, then hands back its result
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            // The first step rethrows any failure, then invokes the block with the receiver and
            // this continuation; if the block suspends, its suspension marker is returned.
            0 -> {
                label = 1
                result.getOrThrow()
                (receiverBlock as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            // On resumption the block's result is returned, or its failure is rethrown.
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
