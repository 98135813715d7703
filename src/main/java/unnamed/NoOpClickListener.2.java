/*
 * Click listener that does nothing; a shared INSTANCE is provided.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public final void onClick(View it) {
    }
}
