/*
 * A Function1 run by the password screen's dialog: it ignores the dialog's data and passes the
 * stored action back to the screen's view model.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * "Repeat" in the password screen's dialog: the action that failed runs again.
 */
public final class RepeatCallback implements Function1<YandexAlertDialogFragment.AlertData, Unit> {
    public final EnterPasswordFragment fragment;
    /**
     * Fixed at construction, so every invoke replays that same action.
     */
    public final EnterPassViewModel.Action action;

    public RepeatCallback(EnterPasswordFragment fragment, EnterPassViewModel.Action action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public Unit invoke(YandexAlertDialogFragment.AlertData data) {
        EnterPasswordFragment.requireViewModel(fragment).onAction(action);
        return Unit.INSTANCE;
    }
}
