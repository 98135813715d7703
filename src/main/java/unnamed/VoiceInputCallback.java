package unnamed;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import telsanix.global_sev.R;

/** What was said goes into the address field, which searches it like typed text. */
public final class VoiceInputCallback implements Function1<String, Unit> {
    public final TypeAddressBottomSheet host;

    public VoiceInputCallback(TypeAddressBottomSheet host) {
        this.host = host;
    }

    @Override
    public Unit invoke(String text) {
        EditText input = (EditText) host.findCachedView(R.id.type_address_input_field);
        if (input != null) {
            input.setText(text);
            input.setSelection(input.getText().length());
        }
        return Unit.INSTANCE;
    }
}
