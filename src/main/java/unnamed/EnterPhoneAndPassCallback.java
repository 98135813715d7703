/*
 * Runs one of three login actions for an EnterPhoneAndPassFragment, chosen by actionId: 0 calls
 * submit on the password view model, 1 moves the main view model to the Authorized screen, and 2
 * starts the help screen. The fragment is kept as an Object and cast inside each branch, so it
 * must be an EnterPhoneAndPassFragment.
 */
package unnamed;

import telsanix.all.ui.secondary_screens.help_new.HelpActivity;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * super(0) gives the lambda an arity of zero, which matches the no-argument invoke of Function0.
 */
public final class EnterPhoneAndPassCallback extends Lambda implements Function0 {
    /**
     * Only 0, 1 and 2 have a branch in invoke.
     */
    public final int actionId;
    public final Object fragment;

    @Override
    public final Object invoke() {
        // An unknown action id throws NullPointerException. Case 0 does nothing while the password
        // view model is still null.
        switch(this.actionId) {
            case 0:
                EnterViewModel passwordVM = ((EnterPhoneAndPassFragment)this.fragment).passwordVM;
                if(passwordVM != null) {
                    passwordVM.submit();
                }

                return Unit.INSTANCE;
            case 1:
                // navigateTo sets the main view model's screen event to Authorized.
                EnterPhoneAndPassFragment.getMainVM((EnterPhoneAndPassFragment)this.fragment).navigateTo(EnterPhoneAndPassViewModel.Screen.Authorized.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                HelpActivity.Launcher companion = HelpActivity.Companion;
                FragmentActivity activity = ((EnterPhoneAndPassFragment)this.fragment).requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                // Starts the help screen from the hosting activity; requireActivity throws if the
                // fragment is detached.
                companion.start(activity, 0, -1);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public EnterPhoneAndPassCallback(int actionId, Object fragment) {
        // The arity passed here must stay 0 while the class implements Function0.
        super(0);
        this.actionId = actionId;
        this.fragment = fragment;
    }
}
