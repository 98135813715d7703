/*
 * One shared do-nothing click listener; setting it makes a view consume taps.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(View view) {
  }
}
