package unnamed;

/**
 * @param <ResultT> The result type of the completed task.
 */
public interface TaskCompleteListener<ResultT> {
    /**
     * Receives the task after it has completed, whatever its outcome.
     */
    void onComplete(Task2<ResultT> task);
}
