package unnamed

import java.util.ArrayDeque
import kotlin.concurrent.read
import kotlin.concurrent.write

private const val BASE_CONTINUATION_IMPL_CLASS = "p72"
private const val ARTIFICIAL_METHOD_NAME = "\b\b\b"
private const val COROUTINE_BOUNDARY = "\b\b\b(Coroutine boundary"

// Class name of BaseContinuationImpl as it is called in this build
val BASE_CONTINUATION_IMPL_CLASS_NAME = runCatching { Class.forName(BASE_CONTINUATION_IMPL_CLASS).canonicalName }
    .getOrElse { "kotlin.coroutines.jvm.internal.BaseContinuationImpl" }
private val STACKTRACE_RECOVERY_CLASS_NAME = runCatching { Class.forName("te2").canonicalName }
    .getOrElse { "kotlinx.coroutines.internal.StackTraceRecoveryKt" }

/**
 * Returns a copy of `exception` whose stack trace is extended with the frames of `continuation`
 * and its callers, or `exception` itself when no copy can be made.
 */
fun <E : Throwable> recoverStackTrace(
    exception: E,
    continuation: CoroutineStackFrame
): Throwable {
    val cause = exception.cause
    // When the cause has the same class as the exception and the exception's trace holds an
    // artificial frame, the exception counts as an earlier recovered copy. The cause becomes the
    // wrapper to copy, and the exception's frames are kept for merging.
    val (wrapper, exceptions) =
        if (cause != null && cause::class.java == exception::class.java) {
            val stackTrace = exception.stackTrace
            if (stackTrace.any { isArtificial(it) }) {
                cause to stackTrace
            } else {
                exception to emptyArray()
            }
        } else {
            exception to emptyArray()
        }

    // Copy the wrapper, either through its own copy method or through a cached constructor
    val copy: Throwable? = if (wrapper is CopyableThrowable<*>) {
        runCatching { wrapper.createCopy() as Throwable? }.getOrNull()
    } else {
        // A stored entry, even one that always yields null, means the class is not probed again.
        val cachedConstructor = exceptionConstructorsLock.read { exceptionConstructors[wrapper.javaClass] }
        if (cachedConstructor != null) {
            cachedConstructor(wrapper)
        } else if (throwableFieldCount == fieldCountOrDefault(wrapper.javaClass, 0)) {
            // Take the first constructor that can rebuild the exception, trying those with more parameters first
            var constructor: ((Throwable) -> Throwable?)? = null
            // Sorting by parameter count makes (String, Throwable) win over (Throwable) or
            // (String), and the no-argument constructor comes last.
            for (candidate in wrapper.javaClass.constructors.sortedByDescending { it.parameterTypes.size }) {
                val parameterTypes = candidate.parameterTypes
                constructor = when (parameterTypes.size) {
                    // Factories that do not pass the cause attach it through initCause. Any
                    // failure while building gives null instead of throwing.
                    0 -> ({ e: Throwable ->
                        runCatching { (candidate.newInstance() as Throwable).also { it.initCause(e) } }.getOrNull()
                    })
                    1 -> when (parameterTypes[0]) {
                        Throwable::class.java -> ({ e: Throwable ->
                            runCatching { candidate.newInstance(e) as Throwable }.getOrNull()
                        })
                        String::class.java -> ({ e: Throwable ->
                            runCatching { (candidate.newInstance(e.message) as Throwable).also { it.initCause(e) } }.getOrNull()
                        })
                        else -> null
                    }
                    2 -> if (parameterTypes[0] == String::class.java && parameterTypes[1] == Throwable::class.java) {
                        ({ e: Throwable ->
                            runCatching { candidate.newInstance(e.message, e) as Throwable }.getOrNull()
                        })
                    } else {
                        null
                    }
                    else -> null
                }
                if (constructor != null) break
            }
            // The outcome is cached even when no constructor fits, as a factory that returns null.
            exceptionConstructorsLock.write { exceptionConstructors[wrapper.javaClass] = constructor ?: { null } }
            constructor?.invoke(wrapper)
        } else {
            // Field count differs from Throwable's: this class is never copied
            exceptionConstructorsLock.write { exceptionConstructors[wrapper.javaClass] = { null } }
            null
        }
    }
    val result = copy ?: return exception
    // A copy whose message differs from the wrapper's is dropped, and the original exception is
    // returned.
    if (result.message != wrapper.message) return exception

    // Frames of the continuation and all its callers
    val bottom = ArrayDeque<StackTraceElement>()
    // Frames run from this continuation outward to its callers. Frames without an element are
    // skipped.
    continuation.getStackTraceElement()?.let { bottom.add(it) }
    var frame = continuation.getCallerFrame()
    while (frame != null) {
        frame.getStackTraceElement()?.let { bottom.add(it) }
        frame = frame.getCallerFrame()
    }

    if (bottom.isEmpty()) return exception

    /*
     * The exception was already recovered once: put the wrapper's frames after the
     * artificial frame in front, dropping a duplicate of the last collected frame.
     */
    if (exception !== wrapper) {
        // This is the index just after the first artificial frame. For exceptions = [a, marker, x,
        // y] it is 2, so y and then x are prepended, giving [x, y, collected...].
        val mmPrefix = exceptions.indexOfFirst { isArtificial(it) } + 1
        var wrapperFrame = exceptions.size - 1
        while (wrapperFrame >= mmPrefix) {
            val remove = exceptions[wrapperFrame]
            val b = bottom.last
            // A wrapper frame equal to the current last collected frame replaces it, so the frame
            // appears only once.
            if (remove.lineNumber == b.lineNumber &&
                remove.methodName == b.methodName &&
                remove.fileName == b.fileName &&
                remove.className == b.className
            ) {
                bottom.removeLast()
            }
            // Prepend with a current wrapper frame to the list of pending
            bottom.addFirst(exceptions[wrapperFrame--])
        }
    }
    // The boundary name starts with the artificial prefix, so this frame is what isArtificial and
    // unwrap detect later.
    bottom.addFirst(StackTraceElement(COROUTINE_BOUNDARY, "\b", "\b", -1))

    // Update stack trace
    val stacktrace = wrapper.stackTrace
    // "BaseContinuationImpl"
    val result_ = BASE_CONTINUATION_IMPL_CLASS_NAME
    // Frames above the first BaseContinuationImpl frame are kept, and everything from it on is
    // replaced. With baseIndex 3 and 5 collected frames, the result has 8.
    val baseIndex = stacktrace.indexOfFirst { it.className == result_ }
    if (baseIndex == -1) {
        result.stackTrace = bottom.toTypedArray() // Fast path
    } else {
        val size = baseIndex + bottom.size
        // Keep the wrapper's frames before BaseContinuationImpl and append the collected ones
        val resultStackTrace = arrayOfNulls<StackTraceElement>(size)
        for (i in 0 until baseIndex) resultStackTrace[i] = stacktrace[i]
        var j = baseIndex
        for (item in bottom) resultStackTrace[j++] = item
        @Suppress("UNCHECKED_CAST")
        result.stackTrace = resultStackTrace as Array<StackTraceElement>
    }

    return result
}

/**
 * This matches both artificial names, since the boundary name starts with the same prefix.
 */
internal fun isArtificial(element: StackTraceElement): Boolean = element.className.startsWith(ARTIFICIAL_METHOD_NAME)

/**
 * Returns the cause when this exception is a recovered copy of it
 * (same class as its cause and an artificial frame in its stack trace), else this exception.
 */
fun <E : Throwable> E.unwrap(): E {
    val cause = cause
    if (cause == null || cause::class.java != this::class.java) {
        return this
    }
    // The +1 turns "not found" (-1) into 0, so 0 means no artificial frame.
    val causeIndex = stackTrace.indexOfFirst { isArtificial(it) } + 1
    if (causeIndex == 0) {
        return this
    }
    @Suppress("UNCHECKED_CAST")
    return cause as E
}
