package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on a row of the service chooser: the keyboard of the filter closes and the interactor
 * takes the row of the shown (filtered) list as the choice of the step.
 */
public final class ServiceClickHandler implements Function1<Integer, Unit> {
    public final FragmentActivity activity;
    public final ServiceChooseFragment fragment;
    public final SelectionState model;

    public ServiceClickHandler(FragmentActivity activity, ServiceChooseFragment fragment, SelectionState model) {
        this.activity = activity;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public Unit invoke(Integer position) {
        ResourcesManager.hideKeyboard(activity);
        ServiceChooseInteractor interactor = ServiceChooseFragment.access$getViewModel$p(fragment).serviceChooseInteractor;
        if (interactor instanceof PhoneMasksInteractor2) {
            ((PhoneMasksInteractor2) interactor).select(position);
        }
        return Unit.INSTANCE;
    }
}
