/*
 * Builds the date picker in code, limits it to today through two days later, and checks the
 * wheel's positions, the selected date and the label for today. A click on the first child then
 * moves the selection one day on and reports it once.
 */
package telsanix.all.ui.custom_views;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.threeten.bp.LocalDate;

import telsanix.all.AppTestRunner;

/** Pre-order: the date wheel lists each day from the earliest to the latest allowed, today by name. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class) // a plain application: the test makes what it uses itself
public class OneRowDatePickerTest {

    @Test
    public void daysFromMinToMaxWithTodayNamedAndTheChosenDayReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OneRowDatePicker picker = new OneRowDatePicker(activity, null);
        List<LocalDate> chosen = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        picker.setOnChangeListener(date -> {
            chosen.add(date);
            return Unit.INSTANCE;
        });
        LocalDate today = LocalDate.now();
        picker.setMinDate(today);
        picker.setMaxDate(today.plusDays(2));

        // Today, tomorrow and the day after take positions 0 to 2, so the largest value is 2.
        assertEquals(2, picker.getMaxValue());
        assertEquals(today, picker.getSelectedDate());
        assertEquals("Today", ((EditText) picker.getChildAt(1)).getText().toString());

        ((Button) picker.getChildAt(0)).performClick();
        // The first child's click steps the selection one day forward, and the listener receives
        // exactly that one date.
        assertEquals(List.of(today.plusDays(1)), chosen);
        assertEquals(today.plusDays(1), picker.getSelectedDate());
    }
}
