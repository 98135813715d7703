/*
 * Declares callbacks for a subscription, for each value, for an error and for completion.
 */
package unnamed;

public interface Callback<T> {
	void onSubscribe(TickListener listener);
	void onNext(T val);
	void onError(Throwable throwable);
	void onComplete();
}
