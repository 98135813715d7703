/*
 * A shared click listener whose onClick does nothing, so a view swallows clicks.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick( View view) {
    }
}
