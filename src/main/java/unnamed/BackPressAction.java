package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Back on a screen with steps: the screen's steps go one up, and when the first step is already
 * shown (true) the screen closes: the service chooser posts Closed, the help screen FINISH.
 */
public final class BackPressAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ServiceChooseViewModel serviceChooseViewModel;
    public final HelpViewModel helpViewModel;

    public BackPressAction(ServiceChooseViewModel serviceChooseViewModel) {
        super(1);
        this.serviceChooseViewModel = serviceChooseViewModel;
        this.helpViewModel = null;
    }

    public BackPressAction(HelpViewModel helpViewModel) {
        super(1);
        this.serviceChooseViewModel = null;
        this.helpViewModel = helpViewModel;
    }

    @Override
    public Unit invoke(Boolean firstStep) {
        if (firstStep) {
            if (helpViewModel != null) {
                helpViewModel.navigationLiveData.setValue(HelpNavigation.FINISH);
            } else {
                serviceChooseViewModel.mutableUiState.postValue(ServiceChooseViewModel.UiState.Closed.INSTANCE);
            }
        }
        return Unit.INSTANCE;
    }
}
