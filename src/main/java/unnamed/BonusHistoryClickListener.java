/*
 * Provides one shared click listener whose onClick does nothing; the fragment sets it on its root
 * view.
 */
package unnamed;

import android.view.View;

public final class BonusHistoryClickListener implements View.OnClickListener {
    public static final BonusHistoryClickListener INSTANCE;

    static {
        INSTANCE = new BonusHistoryClickListener();
    }

    @Override
    public final void onClick(View view) {
    }
}
