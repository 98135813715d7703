/*
 * Shared click listener that does nothing; attaching it still makes a view clickable, so taps on
 * that view are consumed.
 */
package unnamed;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
