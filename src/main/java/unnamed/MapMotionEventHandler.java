/*
 * Bound function reference that forwards map motion events to a CustomAddressFragment and acts on
 * the event's ordinal. For ordinal 0 it hides the keyboard when an activity is attached, clears
 * focus from the fragment's view and turns picking on for the cached view if it is off. For
 * ordinal 1 it turns picking off. Any other ordinal only returns Unit.
 */
package unnamed;

import android.view.View;

import com.calrarex.viewsset.chupachups.ChupaChupsView;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MapMotionEventHandler extends FunctionReferenceImpl implements Function1 {
    public MapMotionEventHandler(CustomAddressFragment customAddressFragment) {
        super(1, customAddressFragment, CustomAddressFragment.class, "onMapMotionEvent", "onMapMotionEvent(Luptaxi/all/ui/main_screen/authorized/map_interface/MapMotionEvent;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        MapState p1 = (MapState) obj;
        Intrinsics.checkNotNullParameter(p1, "");
        CustomAddressFragment customAddressFragment = (CustomAddressFragment) this.receiver;
        int defaultValue = CustomAddressFragment.DEFAULT_VALUE;
        customAddressFragment.getClass();
        switch (p1.ordinal()) {
            case 0:
                FragmentActivity activity = customAddressFragment.getActivity();
                if (activity != null) {
                    ResourcesManager.hideKeyboard(activity);
                }
                View view = customAddressFragment.getView();
                if (view != null) {
                    view.clearFocus();
                }
                // Checking first avoids calling setPicking(true) again when picking is already on.
                if (!((ChupaChupsView) customAddressFragment.findViewCached(telsanix.global_sev.R.id.client_address_chupa_chups)).picking) {
                    ((ChupaChupsView) customAddressFragment.findViewCached(telsanix.global_sev.R.id.client_address_chupa_chups)).setPicking(true);
                    break;
                }
                break;
            case 1:
                ((ChupaChupsView) customAddressFragment.findViewCached(telsanix.global_sev.R.id.client_address_chupa_chups)).setPicking(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
