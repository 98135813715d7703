package unnamed;

import android.os.Looper;

/** Thread related utilities. */
public final class ThreadUtil {

  /** Returns whether the current thread is the main thread. */
  public static boolean isMainThread() {
    // A thread without a Looper gets null here, so it reports false.
    return Looper.myLooper() == Looper.getMainLooper();
  }
}
