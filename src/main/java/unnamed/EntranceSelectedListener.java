package unnamed;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entrance picked in EntranceFragment goes into the custom address form's entrance field (its name, or its id without one). */
public final class EntranceSelectedListener implements Function1<Entrance, Unit> {
    public final CustomAddressFragment fragment;

    public EntranceSelectedListener(CustomAddressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Entrance entrance) {
        TextInputLayout layout = (TextInputLayout) fragment.findViewCached(telsanix.global_sev.R.id.client_address_entrance);
        EditText field = layout != null ? layout.getEditText() : null;
        if (field != null) {
            field.setText(entrance.getName() != null ? entrance.getName() : entrance.getId());
        }
        return Unit.INSTANCE;
    }
}
