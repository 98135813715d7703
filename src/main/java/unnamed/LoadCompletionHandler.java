/*
 * Passes a completion onward to a ResultSink, delivering either the exception or the LoadOutcome
 * fixed at construction.
 */
package unnamed;

public final class LoadCompletionHandler implements CompletionListener {
    public final ResultSink callback;
    public final LoadOutcome result;

    public LoadCompletionHandler(ResultSink callback, LoadOutcome result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void onComplete(Exception exc) {
        ResultSink callback = this.callback;
        LoadOutcome result = this.result;
        // The shared component is read but its value is not used
        LoadComponent component = LoadDefaults.component;
        // A null exception means success. Each onComplete calls exactly one of setError or
        // setResult.
        if (exc != null) {
            callback.setError(exc);
        } else {
            callback.setResult(result);
        }
    }
}
