/*
 * Mirrors the repository's show-location flag on the order page. The switch is set to the flag,
 * and the label's compound drawables are tinted blue when the flag is on and dark background
 * colour when it is off. The activity is used only to resolve the colour state list.
 */
package unnamed;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.suke.widget.SwitchButton;
import com.lornevex.textviewrichdrawable.TextViewRichDrawable;

import telsanix.global_sev.R;

public final class ShowLocationObserver<T> implements Observer<T> {
    public final FragmentActivity activity;
    public final OrderViewPagerFragment fragment;

    @Override
    public void onChanged(T value) {
        // The cast is unchecked. The value is used both as the switch state and, through
        // booleanValue, to choose the tint colour.
        Boolean showLocation = (Boolean) value;
        SwitchButton locationSwitch = (SwitchButton) fragment.findCachedView(R.id.order_view_item_show_location_switch);
        locationSwitch.setChecked(showLocation);
        TextViewCompat.setCompoundDrawableTintList((TextViewRichDrawable) fragment.findCachedView(R.id.order_view_item_show_location_text_view),
                ResourcesManager.colorStateList(activity,
                        showLocation.booleanValue() ? R.color.colorBlue : R.color.colorDarkBackground));
    }

    public ShowLocationObserver(FragmentActivity activity, OrderViewPagerFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }
}
