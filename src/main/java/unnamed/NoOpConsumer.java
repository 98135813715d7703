/*
 * SuccessListener whose onSuccess only casts the result to TaskResult. A result of another type
 * throws ClassCastException.
 */
package unnamed;

public final class NoOpConsumer<TResult> implements SuccessListener {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public void onSuccess(Object result) {
        TaskResult taskResult = (TaskResult) result;
    }
}
