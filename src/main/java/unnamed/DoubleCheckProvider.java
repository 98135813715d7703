package unnamed;

/**
 * A provider that memoizes the value returned from the wrapped provider.
 */
public final class DoubleCheckProvider implements ValueProvider {

  public static final Object UNINITIALIZED = new Object();

  public volatile ValueProvider factory;
  /**
   * The UNINITIALIZED sentinel lets a null result be cached as a real value.
   */
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheckProvider(ValueProvider factory) {
    this.factory = factory;
  }

  /**
   * The volatile read skips the lock once a value is set; the second read inside the lock stops
   * two threads from both calling the factory.
   */
  @Override
  public Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = factory.get();
          // instance is re-read after factory.get() because the factory may have called back into
          // get() and stored a value.
          checkNonReentrant(instance, result);
          instance = result;
          /*
           * Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC.
           */
          factory = null;
        }
      }
    }
    return result;
  }

  /*
   * Fails when the wrapped provider called back into this provider and a different result was
   * stored in the meantime.
   */
  public static Object checkNonReentrant(Object currentInstance, Object newInstance) {
    // We use != instead of equals for identity.
    boolean currentIsInitialized = currentInstance != UNINITIALIZED;
    if (currentIsInitialized && currentInstance != newInstance) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + currentInstance
              + " & "
              + newInstance
              + ". This is likely due to a "
              + "circular dependency.");
    }
    return newInstance;
  }
}
