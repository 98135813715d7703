/*
 * Abstract lookup of views by id, plus a check that reports whether a view is attached.
 */
package unnamed;

import android.view.View;

public abstract class ViewFinder {
  public abstract View findViewById(int viewId);

  public abstract boolean hasViewAttached();
}
