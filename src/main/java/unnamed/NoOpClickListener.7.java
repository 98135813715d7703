package unnamed;

import android.view.View;

// Does nothing; setting it makes the view consume its clicks
public final class NoOpClickListener implements View.OnClickListener {
    /**
     * It keeps no state, so one shared instance serves every view.
     */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {}
}
