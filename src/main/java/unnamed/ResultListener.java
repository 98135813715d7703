package unnamed;

/**
 * Listener that receives a result.
 * @param <T> type of the result value.
 */
public interface ResultListener<T>{

    /**
     * Receives the AsyncResult wrapper rather than a bare value.
     */
    void onResult(AsyncResult<T> result);
}
