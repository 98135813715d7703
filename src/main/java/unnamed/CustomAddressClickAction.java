/*
 * Zero-argument callback that opens a new CustomAddressFragment through the given activity's
 * support fragment manager, tagged with the fragment class's simple name, and returns Unit;
 * TypeAddressBottomSheet installs it as the custom client address select listener.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomAddressClickAction extends Lambda implements Function0 {

    @Override
    public Object invoke() {
        CustomAddressFragment fragment = new CustomAddressFragment();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "act.supportFragmentManager");
        String tag = CustomAddressFragment.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(tag, "ClientCustomAddressFragment::class.java.simpleName");
        ResourcesManager.openFragmentInContainer(fragment, fragmentManager, tag);
        return Unit.INSTANCE;
    }

    public final FragmentActivity activity;

    public CustomAddressClickAction(FragmentActivity activity) {
        // The 0 passed to Lambda is the function's arity, matching Function0.
        super(0);
        this.activity = activity;
    }

}
