/*
 * One click listener class shared by three custom views, where kind chooses the action and owner
 * is cast to the view type that kind expects. Kinds 0 and 1 call the plus and minus callbacks of
 * PlusMinusViewImpl. Kinds 2 to 5 act on CurrentPointsViewImpl only while its createdOrders flag
 * is false. Kind 6 calls the point callback of FirstPointViewImpl. A null callback is skipped
 * silently, so a click before a callback is set does nothing.
 */
package unnamed;

import android.view.View;

import telsanix.all.ui.main_screen.authorized.main.view.plus_minus_view.PlusMinusViewImpl;
import telsanix.all.ui.main_screen.authorized.main.view.points_view.current_points_view.CurrentPointsViewImpl;
import telsanix.all.ui.main_screen.authorized.main.view.points_view.first_point_view.FirstPointViewImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PointsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Function0 listener;
        // Owner must match kind: for example, kind 3 with a PlusMinusViewImpl owner throws a
        // ClassCastException.
        switch (kind) {
            case 0:
                listener = ((PlusMinusViewImpl) this.owner).getOnPlusClickListener();
                if (listener != null) {
                    Unit result = (Unit) listener.invoke();
                }
                break;
            case 1:
                listener = ((PlusMinusViewImpl) this.owner).getOnMinusClickListener();
                if (listener != null) {
                    Unit result = (Unit) listener.invoke();
                }
                break;
            case 2:
                // Kind 2 runs an animation directly instead of calling a stored callback.
                if (!((CurrentPointsViewImpl) this.owner).createdOrders) {
                    ((CurrentPointsViewImpl) this.owner).animateLocationIcon(true);
                }
                break;
            case 3:
                if (!((CurrentPointsViewImpl) this.owner).createdOrders) {
                    listener = ((CurrentPointsViewImpl) this.owner).secondPointClickListener;
                    if (listener != null) {
                        Unit result = (Unit) listener.invoke();
                    }
                }
                break;
            case 4:
                if (!((CurrentPointsViewImpl) this.owner).createdOrders) {
                    listener = ((CurrentPointsViewImpl) this.owner).addNewAddressClickListener;
                    if (listener != null) {
                        Unit result = (Unit) listener.invoke();
                    }
                }
                break;
            case 5:
                if (!((CurrentPointsViewImpl) this.owner).createdOrders) {
                    listener = ((CurrentPointsViewImpl) this.owner).firstPointClickListener;
                    if (listener != null) {
                        Unit result = (Unit) listener.invoke();
                    }
                }
                break;
            case 6:
                listener = ((FirstPointViewImpl) this.owner).pointClickListener;
                if (listener != null) {
                    Unit result = (Unit) listener.invoke();
                }
                break;
            default:
                // Any kind outside 0 to 6 throws a NullPointerException.
                throw null;
        }

    }

    /**
     * The caller pairs each kind with an owner of the matching view type.
     */
    public PointsClickListener(int kind, Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }


    public final int kind;
    public final Object owner;
}
