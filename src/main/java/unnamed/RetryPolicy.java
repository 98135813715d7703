/*
 * Decides whether an exception may be retried and whether a given attempt should retry.
 */
package unnamed;

public interface RetryPolicy {
   boolean isRetryable(Exception exception);

   boolean shouldRetry(RetryAttempt attempt);
}
