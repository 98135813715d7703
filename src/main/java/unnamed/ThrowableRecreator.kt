package unnamed

import java.lang.reflect.Constructor

internal class ThrowableRecreator(
    private val strategy: Int,
    private val throwableClassStub: Any,
) : (Throwable) -> Throwable? {
    // Builds a new throwable through the stored constructor, chained to the given cause; a failing constructor yields null
    override fun invoke(cause: Throwable): Throwable? {
        // A strategy outside 0..3 throws instead of returning null.
        if (strategy !in 0..3) throw NullPointerException()
        val constructor = throwableClassStub as Constructor<*>
        return runCatching {
            // Each strategy selects a constructor signature. Strategies 2 and 3 take no cause
            // argument, so initCause attaches it.
            when (strategy) {
                0 -> (constructor.newInstance(cause.message, cause) as Throwable)
                1 -> (constructor.newInstance(cause) as Throwable)
                2 -> (constructor.newInstance(cause.message) as Throwable).apply { initCause(cause) }
                else -> (constructor.newInstance() as Throwable).apply { initCause(cause) }
            }
        }.getOrNull()
    }
}
