/*
 * Handles two buttons of the entry screen in one listener, with the action number choosing the
 * branch. Action 0 opens the dialer with the dispatcher's phone number, and action 1 clears the
 * shown error and restarts initialization in a coroutine on the view model's scope.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import telsanix.all.ui.registration.EnterActivity;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class EnterActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                ServiceInfoProvider serviceInfoProvider = ((EnterActivity) this.activity).serviceInfoProvider;
                if (serviceInfoProvider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("serviceInfoProvider");
                    throw (RuntimeException) null;
                }
                // ACTION_DIAL only fills the number into the dialer, so no call permission is
                // needed; the number is given the tel scheme.
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + serviceInfoProvider.getDispatcherPhone()));
                ((EnterActivity) this.activity).startActivity(dialIntent);
                break;
            case 1:
                EnterViewModel enterViewModel = ((EnterActivity) this.activity).enterViewModel;
                if (enterViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("enterViewModel");
                    throw (RuntimeException) null;
                }
                // The error is cleared before the reload starts, so only an error from the new
                // attempt can show.
                enterViewModel.error.setValue(null);
                // The coroutine runs in the view model's scope, so it is cancelled when the view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(enterViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadInitCoroutine(enterViewModel, null));
                break;
            default:
                throw (RuntimeException) null;
        }
    }

    public EnterActivityClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }
}
