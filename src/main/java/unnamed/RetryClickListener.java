/*
 * On a click, fetches the entrance screen's view model through EntranceFragment.getViewModel and
 * asks it to retry its request.
 */
package unnamed;

import android.view.View;

/** Loads the entrances again after a failure. */
public final class RetryClickListener implements View.OnClickListener {
    public final EntranceFragment fragment;

    public RetryClickListener(EntranceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EntranceFragment.getViewModel(fragment).retry();
    }
}
