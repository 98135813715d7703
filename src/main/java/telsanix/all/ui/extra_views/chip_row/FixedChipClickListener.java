package telsanix.all.ui.extra_views.chip_row;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * This class is used to adapt a provided Kotlin function as a common Java [View.OnClickListener].
 */
public final class FixedChipClickListener implements View.OnClickListener {

    public final Function0 listener;

    public FixedChipClickListener(final Function0<Unit> listener) {
        this.listener = listener;
    }

    /**
     * The clicked view is ignored. A null listener only fails here, at click time, with a
     * NullPointerException.
     */
    @Override
    public final void onClick(View view) {
        this.listener.invoke();
    }
}
