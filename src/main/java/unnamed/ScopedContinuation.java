/*
 * Resumes the wrapped continuation from inside a scope coroutine, with its own thread context
 * installed for that call.
 */
package unnamed;

public final class ScopedContinuation<T> extends ScopeCoroutine<T> {
    public ScopedContinuation(CoroutineContext coroutineContext, Continuation<? super T> continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public void afterResume(Object obj) {
        // The raw result is first passed through recoverResult with the wrapped continuation.
        Object result = CoroutineUtils.recoverResult(obj, this.uCont);
        Continuation<? super T> continuation = this.uCont;
        CoroutineContext context = continuation.getContext();
        Object updateThreadContext = ThreadContextKt.updateThreadContext(context, null);
        try {
            continuation.resumeWith(result);
        } finally {
            ThreadContextKt.restoreThreadContext(context, updateThreadContext);
        }
    }
}
