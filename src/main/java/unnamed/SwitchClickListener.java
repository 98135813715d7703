/*
 * Click listener for address sheet actions chosen by kind, where owner is the
 * TypeAddressBottomSheet and target is its FragmentActivity. Kind 0 reports the map toggle and
 * then goes back; kind 1 goes back and then reports cancellation.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                TypeAddressBottomSheet it = (TypeAddressBottomSheet) this.owner;
                Function1<? super Boolean, Unit> onMapToggle = it.onMapToggle;
                if (onMapToggle != null) {
                    // The toggle callback receives true when the address input field is empty, so
                    // an empty field passes true and "a" passes false.
                    onMapToggle.invoke(((EditText) it.findCachedView(R.id.type_address_input_field)).getText().length() == 0);
                }

                ResourcesManager.hideKeyboard((FragmentActivity) this.target);
                ((FragmentActivity) this.target).onBackPressed();
                break;
            }
            case 1: {
                ResourcesManager.hideKeyboard((FragmentActivity) this.target);
                ((FragmentActivity) this.target).onBackPressed();
                // Unlike kind 0, the callback here runs after the back press.
                Function0<Unit> onCancel = ((TypeAddressBottomSheet) this.owner).onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                break;
            }
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }

    }

    public SwitchClickListener(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }
}
