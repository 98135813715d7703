package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import telsanix.all.ui.registration.EnterActivity;

/**
 * The action code picks the behaviour: 0 opens the dispatcher number in the dialer, and 1 clears
 * the error and reloads. The activity must be an EnterActivity.
 */
public final class EnterActivityClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;

    @Override
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                OrderSettings serviceInfoProvider = ((EnterActivity) this.activity).serviceInfoProvider;
                if (serviceInfoProvider == null) {
                    Intrinsics.k("serviceInfoProvider");
                    throw (RuntimeException) null;
                }
                // DIAL only prefills the dialer and places no call, so no call permission is
                // needed.
                Intent dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel: " + serviceInfoProvider.getDispatcherPhone()));
                ((EnterActivity) this.activity).startActivity(dialIntent);
                break;
            case 1:
                EnterViewModel enterViewModel = ((EnterActivity) this.activity).enterViewModel;
                if (enterViewModel == null) {
                    Intrinsics.k("enterViewModel");
                    throw (RuntimeException) null;
                }
                // The old error is cleared before the reload starts.
                enterViewModel.error.setValue(null);
                ResultKt.L(ViewModelScopes.getViewModelScope(enterViewModel), null, null, new ReloadInitCoroutine(enterViewModel, null), 3, null);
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
