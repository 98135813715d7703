/*
 * Zero-argument Kotlin function that, each time it is invoked, shows a new rating dialog fragment
 * in the host activity under a fixed tag and returns Unit.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowRatingDialogAction extends Lambda implements Function0 {
    public final FragmentActivity host;

    public ShowRatingDialogAction(FragmentActivity fragmentActivity) {
        super(0);
        this.host = fragmentActivity;
    }

    @Override
    public Object invoke() {
        new GooglePlayRatingFragment().show(this.host.getSupportFragmentManager(), "TelsaNixGooglePlayRatingAlertDialog");
        return Unit.INSTANCE;
    }
}
