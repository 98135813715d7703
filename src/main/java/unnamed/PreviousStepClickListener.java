package unnamed;

import android.view.View;

/**
 * The previous step's button of the service chooser (it shows the choice made there): back one
 * step, as the back key does.
 */
public final class PreviousStepClickListener implements View.OnClickListener {
    public final ServiceChooseFragment fragment;
    public final SelectionState model;

    public PreviousStepClickListener(ServiceChooseFragment fragment, SelectionState model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        fragment.handleBack();
    }
}
