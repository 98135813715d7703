/*
 * Builds the counter option view in a bare activity and gives it a counter option. It checks the
 * title, the hidden subtitle, and how plus, minus and setCurrentValue move the picker. Every value
 * the view reports is appended to one list, which is checked at the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import telsanix.all.AppTestRunner;
import telsanix.global_sev.R;

/** A tariff's counter option (title, subtitle, plus/minus within the option's range). */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class CarClassOptionCounterViewTest {

    @Test
    public void counterShowsTheOptionAndReportsEachChangeWithinItsRange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        CarClassOptionCounterView view = new CarClassOptionCounterView(activity);
        List<Integer> values = new ArrayList<>();
        view.setValueChangeListener(value -> {
            values.add(value);
            return Unit.INSTANCE;
        });

        // The subtitle is a single space, which the GONE check shows counts as none.
        view.setupCounterItem(new CarClass.Option.OptionType.Counter("Child seats", " ", 1, 2));
        assertEquals("Child seats", view.titleView.getText().toString());
        assertEquals(View.GONE, view.subtitleView.getVisibility());
        assertEquals(1, view.picker.getCurrentValue());

        view.picker.plusButton.performClick();
        view.picker.plusButton.performClick();
        assertEquals(2, view.picker.getCurrentValue());
        // Two plus clicks from 1 reach 2 and disable plus, so 2 is this option's top.
        assertFalse(view.picker.plusButton.isEnabled());

        // If 7 were kept, minus would give 6; getting 1 shows the value was held at 2.
        view.setCurrentValue(7);
        view.picker.minusButton.performClick();
        assertEquals(1, view.picker.getCurrentValue());
        assertEquals(List.of(1, 2, 1), values);
    }
}
