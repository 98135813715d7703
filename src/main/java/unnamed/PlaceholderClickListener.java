/*
 * Two shared instances act as do-nothing click listeners for the adapter's entrance row and
 * general-addresses header.
 */
package unnamed;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
  public static final PlaceholderClickListener ENTRANCE = new PlaceholderClickListener(0);
  public static final PlaceholderClickListener GENERAL_HEADER = new PlaceholderClickListener(1);
  public final int kind;

  public PlaceholderClickListener(int i) { this.kind = i; }

  // both known kinds do nothing on click
  @Override
  public final void onClick(View view) {
    int i = this.kind;
    if (i != 0) {
      if (i == 1) {
        return;
      }
      // Any kind other than 0 or 1 ends in an exception.
      throw null;
    }
  }
}
