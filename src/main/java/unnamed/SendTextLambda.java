/*
 * Callback that copies an Entrance's text into the point comment of the activity's current-order
 * view model. A null text is stored as an empty string, and the callback always returns Unit.
 */
package unnamed;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SendTextLambda extends Lambda implements Function1 {
    public SendTextLambda(AuthorizedActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        Entrance it = (Entrance) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        CurrentOrderViewModel model = AuthorizedActivity.getCurrentOrderViewModel(this.activity);
        String text = it.getText();
        model.setPointComment(null == text ? "" : text);
        return Unit.INSTANCE;
    }

    public final AuthorizedActivity activity;
}
