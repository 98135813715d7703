/*
 * Stateless provider that returns a new SystemClock2 on each get, shared through the Holder
 * singleton.
 */
package unnamed;

public final class ModelProvider implements Provider {
	@Override
	public Object get() {
		return new SystemClock2();
	}

	public static final class Holder {
		public static final ModelProvider INSTANCE = new ModelProvider();
	}
}
