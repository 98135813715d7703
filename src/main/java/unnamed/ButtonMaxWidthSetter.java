/*
 * Kotlin-style one-argument function that caps the width of the fragment's previous-step button.
 * invoke unboxes the incoming Number and hands it to setButtonMaxWidth, which
 * CollapseOffsetListener also calls directly.
 */
package unnamed;

import android.widget.Button;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import telsanix.global_sev.R;

public final class ButtonMaxWidthSetter extends Lambda implements Function1 {
    public final ServiceChooseFragment $fragment;

    public ButtonMaxWidthSetter(ServiceChooseFragment serviceChooseFragment) {
        super(1);
        this.$fragment = serviceChooseFragment;
    }

    @Override 
    public Object invoke(Object o) {
        setButtonMaxWidth(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Does nothing when the button is not found, as after the view is gone, or when it already has
     * this max width, so repeated offsets with the same value trigger no extra layout pass.
     */
    public final void setButtonMaxWidth(int intValue) {
        Button materialButton = (MaterialButton) this.$fragment._$_findCachedViewById(R.id.servicec_choose_previous_step_text);
        if (!(materialButton == null || materialButton.getMaxWidth() == intValue)) {
            materialButton.setMaxWidth(intValue);
        }
    }
}
