package unnamed;

import android.view.View;

import com.calrarex.viewsset.chupachups.ChupaChupsView;

public final class MapMotionEventHandler extends ReflectedMember implements n82 {
    public MapMotionEventHandler(CustomAddressFragment customAddressFragment) {
        super(1, customAddressFragment, CustomAddressFragment.class, "onMapMotionEvent", "onMapMotionEvent(Luptaxi/all/ui/main_screen/authorized/map_interface/MapMotionEvent;)V", 0);
    }

    @Override
    public Object E(Object obj) {
        MapMotionEvent p1 = (MapMotionEvent) obj;
        j92.e(p1, "");
        CustomAddressFragment customAddressFragment = (CustomAddressFragment) this.h;
        int defaultValue = CustomAddressFragment.DEFAULT_VALUE;
        customAddressFragment.getClass();
        switch (p1.ordinal()) {
            case 0:
                rd activity = customAddressFragment.y();
                if (activity != null) {
                    ResourceProvider.extensions.hideKeyboard(activity);
                }
                View view = customAddressFragment.K;
                if (view != null) {
                    view.clearFocus();
                }
                if (!((ChupaChupsView) customAddressFragment.findViewCached(telsanix.global_sev.R.id.client_address_chupa_chups)).picking) {
                    ((ChupaChupsView) customAddressFragment.findViewCached(telsanix.global_sev.R.id.client_address_chupa_chups)).setPicking(true);
                    break;
                }
                break;
            case 1:
                ((ChupaChupsView) customAddressFragment.findViewCached(telsanix.global_sev.R.id.client_address_chupa_chups)).setPicking(false);
                break;
        }
        return t62.a;
    }
}
