package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The custom address screen's events: it closes once the address was saved, and shows the text
 * of a refused form or a failed save.
 */
public final class EventsHandler implements Function1<ClientCustomAddressViewModel.FormEvent, Unit> {
    public final CustomAddressFragment fragment;

    public EventsHandler(CustomAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ClientCustomAddressViewModel.FormEvent event) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return Unit.INSTANCE;
        }
        if (event instanceof ClientCustomAddressViewModel.FormEvent.Success) {
            ResourcesManager.hideKeyboard(activity);
            activity.onBackPressed();
        } else if (event instanceof ClientCustomAddressViewModel.FormEvent.ShowError) {
            Toast.makeText(activity, ((ClientCustomAddressViewModel.FormEvent.ShowError) event).getText(), Toast.LENGTH_LONG).show();
        }
        return Unit.INSTANCE;
    }
}
