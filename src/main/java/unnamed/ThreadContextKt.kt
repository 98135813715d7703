/*
 * Installs and restores per-thread state for the ThreadContextElements of a coroutine context.
 * updateThreadContext first counts them and returns zeroMarker when there are none. With exactly
 * one, it returns that element's own saved state. With several, it returns a ye2 filled by folding
 * updateState over the context. restoreThreadContext expects the value that updateThreadContext
 * returned for the same context: it does nothing for zeroMarker, replays a ye2 in the same fold
 * order, or finds the single element again with findOne.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val zeroMarker = ue2("ZERO")

// Counts the ThreadContextElements of a context; a single element is returned itself
private val countAll = { countOrElement: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        // Trace: the fold starts at 0, and the first element replaces it. The second element finds
        // a non-Int, counts it as 1 and gives 2; a third gives 3.
        val count = countOrElement as? Int ?: 1
        if (count == 0) element else count + 1
    } else {
        countOrElement
    }
}

private val findOne = { found: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    found ?: element as? ThreadContextElement<*>
}

private val updateState = { state: ye2, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        state.a[state.b++] = element.updateThreadContext(state.c)
    }
    state
}

private val restoreState = { state: ye2, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        (element as ThreadContextElement<Any?>).restoreThreadContext(state.c, state.a[state.b++])
    }
    state
}

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is taken as an earlier count result, skipping the counting fold.
    val state = oldState ?: countThreadContext(context)
    @Suppress("UNCHECKED_CAST")
    return when {
        state == 0 -> zeroMarker
        state is Int -> context.fold(ye2(context, state), updateState)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === zeroMarker -> return
        oldState is ye2 -> {
            // b is reset to 0 so restoreState reads state.a from the start, in the order
            // updateState filled it.
            oldState.b = 0
            context.fold(oldState, restoreState)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (context.fold<ThreadContextElement<*>?>(null, findOne) as ThreadContextElement<Any?>)
                .restoreThreadContext(context, oldState)
        }
    }
}

internal fun countThreadContext(context: CoroutineContext): Any =
    context.fold<Any?>(0, countAll)!!
