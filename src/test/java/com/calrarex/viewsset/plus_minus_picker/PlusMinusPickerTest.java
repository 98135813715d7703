/*
 * Checks that a PlusMinusPicker built from XML attributes starts at its current value and that its
 * buttons clamp the value to the range. Two plus clicks from 2 stop at the maximum 3 and disable
 * plus. Three minus clicks from 3 stop at the minimum 1, disable minus and enable plus again.
 */
package com.calrarex.viewsset.plus_minus_picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import telsanix.all.AppTestRunner;
import telsanix.global_sev.R;

@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class PlusMinusPickerTest {

    @Test
    public void buttonsKeepTheValueWithinItsRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.minValue, "1")
                .addAttribute(R.attr.maxValue, "3")
                .addAttribute(R.attr.currentValue, "2")
                .build();
        PlusMinusPicker picker = new PlusMinusPicker(activity, attrs);
        assertEquals(2, picker.getCurrentValue());

        picker.plusButton.performClick();
        // This second click starts at the maximum, so it must leave the value at 3.
        picker.plusButton.performClick();
        assertEquals(3, picker.getCurrentValue());
        assertEquals("3", picker.valueView.getText().toString());
        assertFalse(picker.plusButton.isEnabled());

        for (int i = 0; i < 3; i++) {
            // Starting from 3, two clicks reach 1, and the third is held at the lower bound.
            picker.minusButton.performClick();
        }
        assertEquals(1, picker.getCurrentValue());
        assertFalse(picker.minusButton.isEnabled());
        assertTrue(picker.plusButton.isEnabled());
    }
}
