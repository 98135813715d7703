package unnamed;

/**
 * Describes an API call whose result is delivered through a {@link TaskCompletionSource}.
 */
public abstract class TaskApiCall<A extends ApiClient.Member, ResultT> {
    /**
     * Features required by the call; null when none were given.
     */
    public final NameVersionInfo[] methods;

    public final boolean autoResolve;

    /**
     * Leaves methods null and autoResolve false.
     */
    @Deprecated
    public TaskApiCall() {
        methods = null;
        autoResolve = false;
    }

    public TaskApiCall(final NameVersionInfo[] methods, boolean autoResolve, ApiFeatures apiFeatures) {
        this.methods = methods;
        this.autoResolve = autoResolve;
    }

    /**
     * Runs the call on the API client.
     *
     * @param apiClient   the apiClient to use.
     * @param completionSource a TaskCompletionSource for receiving the call result.
     */
    public abstract void execute(A apiClient, TaskCompletionSource<ResultT> completionSource);

    /**
     * The fields are public and mutable. features and executor start null.
     */
    public static class Builder<A extends ApiClient.Member, ResultT> {

        public NameVersionInfo[] features;
        public Executor2<A, TaskCompletionSource<ResultT>> executor;
        /**
         * Defaults to true, unlike the false set by the deprecated constructor.
         */
        public boolean autoResolveEnabled = true;

        public Builder(ApiFeatures presets) {
        }
    }
}
