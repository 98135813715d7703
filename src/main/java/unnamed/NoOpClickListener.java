/*
 * One shared click listener that ignores clicks; setting it makes a view clickable, so taps on
 * that view stop there.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener
    implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
    }

    static {
        NoOpClickListener instance = new NoOpClickListener();
        INSTANCE = instance;
    }

    public NoOpClickListener() {
    }

    public static final NoOpClickListener INSTANCE;
}
